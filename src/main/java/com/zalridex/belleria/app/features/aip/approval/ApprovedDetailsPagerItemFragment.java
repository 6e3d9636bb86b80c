/*
 * Shows charges and benefits in two tabs and offers two choices: continue, which hands an action
 * to the hosting activity, or not interested. The not-interested path writes that status into the
 * stored client data and logs it. It then posts an AIP_NOT_INTERESTED credit line status while a
 * progress dialog is shown. On success it stores the returned application state and requests the
 * NI confirmation action; on failure it shows a generic error. The not-interested button is hidden
 * once the stored user status is already interested.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.view.TabItemView;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;

import java.util.ArrayList;

public class ApprovedDetailsPagerItemFragment extends MTPageItemFragment<DomainModel> {

	private ViewPager mViewPager;
	private TabLayout mTabLayout;
	private ApprovalDetailsPagerAdapter mPagerAdapter;

	/**
	 * Items are added on each initTabLayout call and never cleared, so these lists grow if the
	 * view is created again.
	 */
	private ArrayList<Integer> mTabs = new ArrayList<Integer>(2);
	private ArrayList<String> mTabTitles = new ArrayList<>(2);
	private ProgressDialog mProgressDialog;

	private DetailButton mBtnContinueApplication;
	private DetailButton mBtnNIConfirmation;


	public static ApprovedDetailsPagerItemFragment newInstance() {
		return new ApprovedDetailsPagerItemFragment();
	}

	public ApprovedDetailsPagerItemFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsManager.trackPageEvent("Benefits Pager");
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_item_approval_details_pager, container, false);
		mViewPager = rootView.findViewById(R.id.pager_approval_details);
		mTabLayout = rootView.findViewById(R.id.tab_layout);
		// The child fragment manager ties the tab fragments to this fragment.
		mPagerAdapter = new ApprovalDetailsPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mPagerAdapter);
		mTabLayout.setupWithViewPager(mViewPager);
		// Must come after setupWithViewPager, which creates the tabs that initTabLayout decorates.
		initTabLayout();

		mBtnContinueApplication = rootView.findViewById(R.id.btn_approved_continue);
		mBtnContinueApplication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assumes the host is ApprovedDetailsPageActivity; when the fragment is detached,
				// getActivity is null and the click does nothing.
				ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
				if (activity
						!= null) {
					activity.doAction("action_credit_line_interested", null, null);
				}
			}
		});

		mBtnNIConfirmation = rootView.findViewById(R.id.btn_ni_continue);
		mBtnNIConfirmation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
				// A missing status object is created so the not-interested value can always be
				// written.
				UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
				if (userApplicationStatus == null) {
					userApplicationStatus = new UserApplicationStatus();
				}
				userApplicationStatus.setStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
				clientData.setUserApplicationStatus(userApplicationStatus);
				MTApplication.getInstance().getPreferences().setClientData(clientData);
				EventLogger.logEventNow("User Application Status : Not Interested (Benefits Pager)");
				// The preference is written before the request, so it stays not interested even if
				// the post fails.
				submitCreditLineStatus(ApprovedDetailsPagerItemFragment.this, new CreditLineStatus("AIP_NOT_INTERESTED"));
			}
		});

		UserApplicationStatus userApplicationStatus = MTApplication.getInstance().getPreferences().getClientData().getUserApplicationStatus();
		// The button is visible for any status other than interested, including when no status is
		// stored.
		mBtnNIConfirmation.setVisibility((userApplicationStatus != null && "APPLICATION_USER_STATUS_INTERESTED".equals(userApplicationStatus.getStatus())) ? View.GONE : View.VISIBLE);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		getActionable().doAction("ACTION_CHARGES_BENEFITS_PAGER_BACK", null, null);
	}

	@Override
	public String getScreenId() {
		return "APPROVED_DETAILS_PAGER";
	}

	@Override
	public void bindDataToView(DomainModel data) {

	}

	@Override
	public DomainModel getDataFromView() {
		return null;
	}

	private void initTabLayout() {
		mTabs.add(0);
		mTabTitles.add(getString(R.string.view_charges));
		mTabs.add(1);
		mTabTitles.add(getString(R.string.title_mt_benefits));


		// Example: when the view is created a second time, the lists hold four entries. getTabAt
		// returns null for indices 2 and 3, so only the two real tabs get custom views.
		for (int i = 0; i < mTabs.size(); i++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(new TabItemView(getActivity(), -1, mTabTitles.get(i)));
			}
		}
	}

	public class ApprovalDetailsPagerAdapter extends FragmentStatePagerAdapter {

		public static final int TAB_CHARGES = 0;
		public static final int TAB_BENEFITS = 1;

		public ApprovalDetailsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// Positions come from getCount, which is fixed at 2, so the pager never reaches the
			// null result for any other position.
			switch (position) {
				case TAB_CHARGES:
					fragment = LoanChargesItemViewFragment.newInstance();
					break;

				case TAB_BENEFITS:
					fragment = BenefitsItemFragment.newInstance();
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case TAB_CHARGES:
					return getString(R.string.view_charges);

				case TAB_BENEFITS:
					return getString(R.string.title_mt_benefits);
			}
			// Fallback title for positions outside the two tabs.
			return getString(R.string.app_name_belleria);
		}
	}

	public static void submitCreditLineStatus(ApprovedDetailsPagerItemFragment instance, CreditLineStatus creditLineStatus) {

		instance.createCreditLineStatusRequest(creditLineStatus);
	}

	public static void handleRequestError(ApprovedDetailsPagerItemFragment instance) {
		instance.onError();
	}

	private void createCreditLineStatusRequest(CreditLineStatus request) {
		// A new dialog is built for each request, and either callback hides it again.
		mProgressDialog = getProgressDialog(getActivity());
		showLoading();
		new LoanApplyService(getActivity()).postCreditLineStatus(request, new DomainCallback() {
			@Override
			public void onSuccess(DomainModel domainModel) {
				// The success payload is cast to ApplicationState and stored. The loading dialog
				// then closes, and the host moves on with the benefits pager as origin.
				MTApplication.getInstance().getPreferences().setApplicationState((ApplicationState) domainModel);
				hideLoading();
				getActionable().doAction("ACTION_NI_CONFIRMATION", "ORIGIN_BENEFITS_PAGER", null);
			}

			@Override
			public void onFailure(DomainErrors domainErrors) {
				handleRequestError(ApprovedDetailsPagerItemFragment.this);
			}
		});
	}


	public void showLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.show();
		}
	}

	public void hideLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	private void onError() {
		// A detached fragment skips the dialog and the toast, because getString and the activity
		// need an attached fragment.
		if (!isAdded()) {
			return;
		}
		hideLoading();
		Toast.makeText(getActivity(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
	}

	private ProgressDialog getProgressDialog(Context context) {
		// The given context supplies both the message string and the circular drawable.
		ProgressDialog progressDialog = new ProgressDialog(context);
		String progressMsg = context.getString(R.string.loading_progress);
		progressDialog.setMessage(progressMsg);
		Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular);
		progressDialog.setIndeterminateDrawable(progressDrawable);
		return progressDialog;
	}
}
