/*
 * Asks the host to send a statement upload link and moves on only once sending succeeds. The
 * primary button shows a progress dialog and raises ACTION_SEND_STATEMENT_UPLOAD_LINK with a
 * callback. Success raises the primary navigation action, and failure shows an error toast. The
 * secondary button raises its action directly, with no request. onCreate builds the dialog and
 * takes the Actionable before onCreateView wires the buttons that use both. Back press and the
 * home item raise the same back action.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ViewUtils;

public class NetBankingUploadDetailsFragment extends Hilt_NetBankingUploadDetailsFragment<DomainModel>{
	private Button mBtnPrimary;
	private Button mBtnSecondary;

	private ProgressDialog mLoadingProgress;

	private Actionable mActionable;

	public static NetBankingUploadDetailsFragment newInstance() {
		return new NetBankingUploadDetailsFragment();
	}

	/* Event Actions */

	private void sendStatementUploadLink() {
		// Both callbacks dismiss the dialog before their isAdded check, so it closes even if the
		// fragment has already left.
		mLoadingProgress.show();

		mActionable.doAction("ACTION_SEND_STATEMENT_UPLOAD_LINK", null, new Actionable.ActionCallback() {
			@Override
			public void onSuccess(Object data) {
				mLoadingProgress.dismiss();
				if (!isAdded()) return;

				// The primary action is raised only once the link has been sent. On failure the
				// user stays on this screen and sees a toast. A screen left meanwhile gets neither.
				mActionable.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION", null, null);
			}

			@Override
			public void onFailure(Object errors) {
				mLoadingProgress.dismiss();
				if (!isAdded()) return;

				// The screen's own send-error text is passed as the default message, for when the
				// errors carry none.
				String errorMessage = WebServiceResponse.getErrorMessage((DomainErrors)errors,
						getString(R.string.error_netbanking_upload_link_send));
				ViewUtils.showErrorToast(getActivity(), errorMessage);
			}
		});
	}


	/* Callbacks */

	@Override
	public void bindDataToView(DomainModel data) {

	}

	/**
	 * No input is collected, so no model is returned.
	 */
	@Override
	public DomainModel getDataFromView() {
		return null;
	}

	/**
	 * Unlike the selector screen, this calls super first and then raises the back action.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mActionable.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_BACK", null, null);
	}

	/* Lifecycle Callbacks */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AnalyticsManager.trackNetBankingUploadDetails();

		// Built once per fragment with a fixed message; it needs the activity as context, so it is
		// created here rather than at field declaration.
		mLoadingProgress = new ProgressDialog(getActivity());
		mLoadingProgress.setMessage(getString(R.string.netbanking_link_sending));
		mLoadingProgress.setIndeterminateDrawable(ContextCompat
				.getDrawable(getActivity(),R.drawable.bg_progress_bar_circular));

		mActionable = getActionable();

		// Lets the toolbar home item reach onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_item_netbanking_upload_details, container, false);

		mBtnPrimary = (Button) rootView.findViewById(R.id.btn_netbanking_upload_details_primary);

		// The primary button does not navigate by itself; navigation waits for the send request's
		// success callback.
		mBtnPrimary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendStatementUploadLink();
			}
		});

		mBtnSecondary = (Button) rootView.findViewById(R.id.btn_netbanking_upload_details_secondary);

		mBtnSecondary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActionable.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION", null, null);
			}
		});

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Same back action as onBackPressed.
			case android.R.id.home:
				mActionable.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_BACK", null, null);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
