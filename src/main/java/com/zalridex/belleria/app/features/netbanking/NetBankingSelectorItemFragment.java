/*
 * Lets the user choose how to submit bank statements: a login pane and an upload pane, each with
 * its own floating button. The login pane raises the primary action and the upload pane raises the
 * secondary action, both through the Actionable host. When the partner bank allows only net
 * banking and the application is not POS-sourced, the upload pane and title are hidden. In that
 * case a proceed button wired to the primary action is shown instead. Back press and the toolbar
 * home item both raise the same back action. mActionable is read in onCreate, and every listener
 * relies on it being set.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.ApplicationModel;

public class NetBankingSelectorItemFragment extends Hilt_NetBankingSelectorItemFragment<DomainModel> {
	private LinearLayout mPaneLogin;
	private LinearLayout mPaneUpload;

	private TextView mTxtTitle;

	private FloatingActionButton mFabLogin;
	private FloatingActionButton mFabUpload;

	private Button mBtnProceed;

	private Actionable mActionable;

	/**
	 * Shared by the login pane, its floating button and, in the single-option case, the proceed
	 * button, so all three raise the same primary action.
	 */
	private View.OnClickListener mPrimaryActionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mActionable.doAction("ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION", null, null);
		}
	};
	/**
	 * Shared by the upload pane and its floating button, which are hidden in the single-option
	 * case.
	 */
	private View.OnClickListener mSecondaryActionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mActionable.doAction("ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION", null, null);
		}
	};

	public static NetBankingSelectorItemFragment newInstance() {
		return new NetBankingSelectorItemFragment();
	}

	/**
	 * True only when the application is not POS-sourced and the bank's submission type list has
	 * exactly one entry equal to "NETBANKING".
	 */
	private boolean onlyNetBankingAllowed() {
		PartnerBank bankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
		ApplicationModel application = MTApplication.getInstance().getPreferences().getApplicationModel();

		// A missing application model counts as not POS-sourced.
		boolean posSourceApplication = application != null ? application.isPosApplicationSource() : false;

		// POS-sourced applications always offer every submission option
		if (posSourceApplication) return false;

		// Worked cases: ["NETBANKING"] gives true; a null configuration, a null or empty list, or
		// any list with two entries gives false.
		return bankConfiguration != null && bankConfiguration.getBankStatementsSubmissionType() != null
				&& bankConfiguration.getBankStatementsSubmissionType().size() == 1
				&& bankConfiguration.getBankStatementsSubmissionType().get(0)
				.equals("NETBANKING");
	}

	/* Event Actions */

	@Override
	public void onBackPressed() {
		mActionable.doAction("ACTION_NETBANKING_SELECTOR_BACK", null, null);
	}

	/* Callbacks */

	@Override
	public void bindDataToView(DomainModel data) {

	}

	/**
	 * This screen collects no input, so there is no model to return.
	 */
	@Override
	public DomainModel getDataFromView() {
		return null;
	}

	/* Lifecycle Callbacks */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needed so the toolbar home item reaches onOptionsItemSelected below.
		setHasOptionsMenu(true);

		AnalyticsManager.trackNetBankingSelector();

		// Taken before any view exists, because the click listeners and onBackPressed call it.
		mActionable = getActionable();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_item_netbanking_selector, container, false);

		mPaneLogin = (LinearLayout) rootView.findViewById(R.id.pane_netbanking_selector_login);
		mFabLogin = (FloatingActionButton) rootView.findViewById(R.id.fab_netbanking_selector_login);

		mPaneLogin.setOnClickListener(mPrimaryActionClickListener);
		mFabLogin.setOnClickListener(mPrimaryActionClickListener);

		mPaneUpload = (LinearLayout) rootView.findViewById(R.id.pane_netbanking_selector_upload);
		mFabUpload = (FloatingActionButton) rootView.findViewById(R.id.fab_netbanking_selector_upload);

		mPaneUpload.setOnClickListener(mSecondaryActionClickListener);
		mFabUpload.setOnClickListener(mSecondaryActionClickListener);

		mTxtTitle = (TextView) rootView.findViewById(R.id.txt_netbanking_selector_submit_title);

		mBtnProceed = rootView.findViewById(R.id.btn_netbanking_selector_proceed);

		// The proceed button gets a listener only in the single-option case; otherwise it stays
		// unwired.
		if (onlyNetBankingAllowed()) {
			mBtnProceed.setOnClickListener(mPrimaryActionClickListener);
		}

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar up button raises the same back action as onBackPressed.
			case android.R.id.home:
				mActionable.doAction("ACTION_NETBANKING_SELECTOR_BACK", null, null);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The check is evaluated again here rather than stored from onCreateView, reading the
		// configuration and preferences a second time.
		if (onlyNetBankingAllowed()) {
			mPaneUpload.setVisibility(View.GONE);
			mTxtTitle.setVisibility(View.GONE);

			mBtnProceed.setVisibility(View.VISIBLE);
		}
	}
}
