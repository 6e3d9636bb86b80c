/*
 * Shown after an upload link has been sent, with a title naming the stored email address. The
 * proceed button asks the host for net banking status through ACTION_GET_NETBANKING_STATUS. If at
 * least one BankDetail returns, the first is locked and handed on with the manual-upload-complete
 * action. An empty list, null data, bad data or a failed request shows a retry/close dialog, and
 * retry runs the status check again. The resend link repeats the send request, and both requests
 * share one progress dialog whose message is swapped per request. Back and home finish the host
 * activity instead of raising actions.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.List;

public class NetBankingUploadLinkItemFragment extends Hilt_NetBankingUploadLinkItemFragment<DomainModel> {
	private TextView mTxtTitle;
	private TextView mTxtResend;

	private Button mBtnProceed;

	private ProgressDialog mLoadingProgress;

	private Actionable mActionable;

	public static NetBankingUploadLinkItemFragment newInstance() {
		return new NetBankingUploadLinkItemFragment();
	}

	/* Event Actions */

	private void getNetBankingStatus() {
		// The dialog is shared, so its message is set before every show.
		showLoading(R.string.netbanking_fetch_upload_status);
		mActionable.doAction("ACTION_GET_NETBANKING_STATUS", null, new Actionable.ActionCallback() {
			@Override
			public void onSuccess(Object data) {
				try {
					// Any exception in this block, including a ClassCastException when the data is
					// not a list of BankDetail, ends in the same not-detected dialog.
					List<BankDetail> bankDetails = (List<BankDetail>)data;

					if (bankDetails != null && bankDetails.size() > 0) {
						// Only the first entry is used; any further entries are ignored.
						BankDetail bankDetail = bankDetails.get(0);

						// Locked before being passed to the host through complete.
						bankDetail.lock();

						complete(bankDetail);

						// The dialog is hidden only after the completion action has been raised.
						mLoadingProgress.hide();
					} else {
						// A null or empty list is treated the same as a failed fetch.
						showStatementNotDetectedError();
					}
				} catch (Exception e) {
					e.printStackTrace();
					showStatementNotDetectedError();
				}
			}

			@Override
			public void onFailure(Object errors) {
				// Hiding also happens inside showStatementNotDetectedError, so the dialog is
				// hidden either way.
				hideLoading();
				showStatementNotDetectedError();
			}
		});
	}

	/**
	 * Passes the detail as the action's data, with no callback.
	 */
	private void complete(BankDetail bankDetail) {
		mActionable.doAction("ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE", bankDetail, null);
	}

	/**
	 * Sends the same request as the details screen, but success raises the resend-complete action
	 * instead of navigating.
	 */
	private void resendStatementUploadLink() {
		showLoading(R.string.netbanking_link_resending);

		mActionable.doAction("ACTION_SEND_STATEMENT_UPLOAD_LINK", null, new Actionable.ActionCallback() {
			@Override
			public void onSuccess(Object data) {
				hideLoading();
				// A screen left while the request ran gets no follow-up action or toast.
				if (!isAdded()) return;

				mActionable.doAction("ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE", null, null);
			}

			@Override
			public void onFailure(Object errors) {
				hideLoading();
				if (!isAdded()) return;

				String errorMessage = WebServiceResponse.getErrorMessage((DomainErrors)errors,
						getString(R.string.error_netbanking_upload_link_send));
				ViewUtils.showErrorToast(getActivity(), errorMessage);
			}
		});
	}

	/**
	 * Hides rather than dismisses, so the same dialog can be shown again; it is dismissed only in
	 * onDestroy.
	 */
	private void hideLoading() {
		mLoadingProgress.hide();
	}

	private void showLoading(int messageResId) {
		mLoadingProgress.setMessage(getString(messageResId));
		mLoadingProgress.show();
	}

	/**
	 * Retry reruns the whole status fetch, so the cycle repeats until the user picks close. Close
	 * does nothing and leaves the user on this screen.
	 */
	private void showStatementNotDetectedError() {
		hideLoading();

		MTAlertDialogFragment.showDoubleAction(getActivity(), getFragmentManager(),
				R.string.netbanking_fetch_error_dialog_title, R.string.netbanking_fetch_error_dialog_detail,
				R.string.retry, R.string.close, R.drawable.ic_error_black_24dp,
				new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
					@Override
					public void onConfirm() {
						getNetBankingStatus();
					}

					@Override
					public void onCancel() {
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
	 * Finishes the host activity after super rather than raising a back action.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		getActivity().finish();
	}

	/* Lifecycle Callbacks */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AnalyticsManager.trackNetBankingUploadLink();

		// No message is set here; showLoading supplies one before each show.
		mLoadingProgress = new ProgressDialog(getActivity());
		mLoadingProgress.setIndeterminateDrawable(ContextCompat
				.getDrawable(getActivity(),R.drawable.bg_progress_bar_circular));

		mActionable = getActionable();
	}

	@Override
	public void onDestroy() {
		// Dismissed before super so the dialog window goes away with the fragment.
		mLoadingProgress.dismiss();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_item_netbanking_submit_link, container, false);

		mTxtTitle = (TextView) rootView.findViewById(R.id.txt_netbanking_submit_link_title);

		// The format string is filled with the email id stored in preferences.
		mTxtTitle.setText(getString(R.string.netbanking_link_sent,
				MTApplication.getInstance().getPreferences().getEmailId()));

		mTxtResend =
				(TextView) rootView.findViewById(R.id.txt_netbanking_submit_link_resend);

		String txtResendDetail = getString(R.string.netbanking_link_resend);
		// Turns the resend text into a clickable link that starts resendStatementUploadLink.
		ViewUtils.addLinkToTextView(mTxtResend, txtResendDetail, new ViewUtils.ClickSpan.OnLinkClickListener() {
			@Override
			public void onLinkClick() {
				resendStatementUploadLink();
			}
		});

		// Proceed starts the status check rather than navigating directly.
		mBtnProceed = (Button) rootView.findViewById(R.id.btn_netbanking_selector_link_proceed);

		mBtnProceed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNetBankingStatus();
			}
		});

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home finishes the activity, matching onBackPressed.
			case android.R.id.home:
				getActivity().finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
