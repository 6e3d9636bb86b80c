/*
 * Read-only screen that shows the stored bank details, a warning whose contact email is a tappable
 * link, and a proceed button that closes the section. onViewCreated reads BankInfo from
 * preferences with getBankInfo, not the getSavedBankInfo draft used by the edit screen, and asks
 * rebindModel to fill the text views. createModel always returns null through buildModel, so this
 * screen hands back no edited model.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.common.util.UiUtils;

public class BankInfoViewFragment extends HostFragment {
	private TextView bankNameText;
	private TextView accountNumberText;
	private TextView ifscText;
	private FormButton proceedButton;
	private TextView updateWarningText;
	
	public static BankInfoViewFragment newInstance() {
		BankInfoViewFragment fragment = new BankInfoViewFragment();
		
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_item_bank_info_view, container, false);
		bankNameText = (TextView) view.findViewById(R.id.txt_bank_info_bank_name);
		accountNumberText = (TextView) view.findViewById(R.id.txt_bank_info_account_number);
		ifscText = (TextView) view.findViewById(R.id.txt_bank_info_ifsc);
		
		updateWarningText = (TextView) view.findViewById(R.id.txt_bank_info_update_warning);
		// The contact email inside the warning text becomes an accent-coloured link; tapping it
		// opens a feedback email whose subject ends with the user's stored email id.
		UiUtils.linkifyAccentText(updateWarningText, getString(R.string.contact_email_id),
				new UiUtils.LinkSpan.OnSpanClickListener() {
					@Override
					public void onSpanClick() {
						AppUtils.sendFeedbackEmail(getActivity(), "App Query Beneficiary Info - " +
								MTApplication.getInstance().getPreferences().getEmailId());
					}
				});
		
		proceedButton = (FormButton) view.findViewById(R.id.btn_bank_info_view_proceed);
		proceedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnalyticsEvents.logScreenEvent("Bank Info Locked");
				
				// Proceeding only logs a screen event and asks the host to close the section;
				// nothing is saved.
				getActionHandler().doAction("ACTION_SECTION_CLOSED", null, null);
			}
		});
		
		return view;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		inflater.inflate(R.menu.menu_share, menu);
		((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		setModel(MTApplication.getInstance().getPreferences().getBankInfo());
		
		rebindModel();
	}
	
	public void showBankInfo(BankInfo bankInfo) {
		// If preferences hold no bank info, the text views keep their layout defaults.
		if (bankInfo == null) {
			return;
		}
		
		ViewBinder.setText(bankInfo.getBankName(), bankNameText);
		// The account number is shown through BankInfo's display getter, not as the raw stored
		// value.
		ViewBinder.setText(bankInfo.getObfuscatedAccountNumber(), accountNumberText);
		ViewBinder.setText(bankInfo.getIfsc(), ifscText);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_share) {
			ShareHelper.shareView(getView(), R.id.pane_form_root);
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Always returns null.
	 */
	public BankInfo buildModel() {
		return null;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The locked-screen event is logged each time the fragment's activity is created.
		AnalyticsEvents.logBankInfoLocked();
		
		setHasOptionsMenu(true);
	}
	
	@Override
	public void bindModel(Entity model) {
		showBankInfo((BankInfo) model);
	}
	
	@Override
	public Entity createModel() {
		return buildModel();
	}
}
