/*
 * Form screen where the user enters bank name, account number (typed twice) and IFSC, then submits
 * them through the host's action handler. onViewCreated seeds the model from the saved draft, or a
 * new BankInfo, and asks rebindModel to fill the views. formToBankInfo copies the views back into
 * that model. onActivityCreated fetches actionHandler and progressView, which the proceed click
 * and the create callbacks rely on. A successful create shows and locks the returned BankInfo,
 * then completes the section. onPause saves the current form state.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.business.model.validation.BankInfoValidator;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.common.util.TouchDismissListener;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.List;

public class BankInfoEditFragment extends HostFragment {
	private ActionHandler actionHandler;
	private EditText accountNumberField;
	private EditText accountNumberRetypeField;
	private Spinner bankNameSpinner;
	private FormFieldLayout accountNumberConfirmRetypeLayout;
	private FormFieldLayout bankNameLayout;
	private FormButton proceedButton;
	private LinearLayout paneFormRoot;
	private TextView contactIssuesText;
	private EditText ifscField;
	private ProgressLoadingCallback progressView;
	
	/**
	 * complete decides whether a successful create also marks the section done; the proceed
	 * button, its only caller, passes true.
	 */
	private void createBankInfo(final boolean complete) {
		Object input = loadModel();
		ActionHandler.ResultHandler resultHandler =new ActionHandler.ResultHandler() {
			@Override
			public void onSuccess(Object output) {
				// Only a BankInfo result is shown and locked; any other output is ignored here.
				if (ResponseErrors.checkResponseClass(output, BankInfo.class)) {
					BankInfo bankInfo = (BankInfo) output;
					
					showBankInfo(bankInfo);
					bankInfo.lock();
					
					if (complete) {
						completeSection();
					}
				}
			}
			
			@Override
			public void onFailure(Object output) {
				// A failure can arrive after the fragment has left the screen, so the error is
				// shown only while it is still added, visible and attached.
				if (isAdded() && isVisible() && (getActivity() != null)) {
					progressView.onError(ResponseErrors.getErrorMessage(getActivity(), output, R.string.error_bank_info_update));
				}
			}
		};
		
		actionHandler.doAction("ACTION_DEFAULT_CREATE", input, resultHandler);
	}
	
	public static BankInfoEditFragment newInstance() {
		BankInfoEditFragment fragment = new BankInfoEditFragment();
		return fragment;
	}
	
	private void completeSection() {
		if (getModel() != null) {
			// The cast assumes the current model implements Lockable; it is queued for locking
			// before the section-complete action is sent.
			LockManager.getInstance().addPendingLockable((Lockable) getModel());
		}
		AnalyticsEvents.logScreenEvent("Bank Info Edit");
		actionHandler.doAction("ACTION_SECTION_COMPLETE", null, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Runs on every pause, so whatever the form holds at that moment is saved through
		// BankInfo.save.
		BankInfo info = (BankInfo) loadModel();
		info.save();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_item_bank_info_edit, container, false);
		paneFormRoot = (LinearLayout) view.findViewById(R.id.pane_form_root);
		accountNumberConfirmRetypeLayout = (FormFieldLayout) view.findViewById(R.id.field_bank_info_account_number_confirm_retype);
		bankNameLayout = (FormFieldLayout) view.findViewById(R.id.field_bank_info_bank_name);
		bankNameSpinner = (Spinner) view.findViewById(R.id.spn_bank_info_bank_name);
		
		// The bank spinner is filled only when both the app configuration and its bank list exist;
		// otherwise it stays empty.
		AppConfiguration configuration = MTApplication.getInstance().getAppConfiguration();
		if (configuration != null) {
			List<String> bankNames = configuration.getBeneficiaryBankNames();
			if (bankNames != null) {
				// The same array serves as labels and values, so the stored bank name equals the
				// shown one.
				FieldBinder.setupSpinner(
						getActivity(), bankNameSpinner, bankNameLayout,
						bankNames.toArray(new String[0]),
						bankNames.toArray(new String[0]),
						getString(R.string.bank_info_select_bank));
			}
		}
		
		accountNumberField = (EditText) view.findViewById(R.id.edt_bank_info_account_number_confirm);
		accountNumberField.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			
			}
			
			@Override
			public void beforeTextChanged(
					CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the account number clears and disables the retype field, which forces
				// the number to be typed again; accountNumberRetypeField is assigned below, which
				// works because text changes arrive only after onCreateView returns.
				boolean enabled = (s.toString().length() > 0);
				if (!enabled) {
					accountNumberRetypeField.setText("");
				}
				accountNumberRetypeField.setEnabled(enabled);
			}
		});
		accountNumberField.requestFocus();
		
		accountNumberRetypeField = (EditText) view.findViewById(R.id.edt_bank_info_account_number_confirm_retype);
		
		ifscField = (EditText) view.findViewById(R.id.edt_bank_info_ifsc);
		
		contactIssuesText = (TextView) view.findViewById(R.id.txt_contact_issues);
		contactIssuesText.setOnClickListener(
				UiUtils.createInfoClickListener(getActivity(), "App Query BI"));
		
		// Touches on the form root go to TouchDismissListener, with the three text fields as the
		// views it may act on.
		paneFormRoot.setOnTouchListener(new TouchDismissListener() {
			@Override
			public Activity getActivity() {
				return BankInfoEditFragment.this.getActivity();
			}
			
			@Override
			public View[] getFocusableViews() {
				return new View[] {
					accountNumberField,
					accountNumberRetypeField,
					ifscField
				};
			}
		});
		
		proceedButton = (FormButton) view.findViewById(R.id.btn_bank_info_edit_proceed);
		proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
			@Override
			public boolean onClick() {
				UiUtils.hideKeyboard(getActivity());
				
				BankInfo model = (BankInfo) loadModel();
				ValidationErrors errors = BankInfoValidator.getInstance().validateModel(model, new Object[0]);
				
				String accountNumber = accountNumberField.getText().toString();
				String accountNumberRetype = accountNumberRetypeField.getText().toString();
				// A mismatch error is added only when the validator has not already flagged
				// ACCOUNT_NUMBER. For example, "123" against "124" with no other errors adds the
				// mismatch. If the number was already flagged, only the validator's message shows.
				if (
						(!accountNumber.equals(accountNumberRetype)) &&
						(!errors.hasErrors() || (errors.getErrorsFor("ACCOUNT_NUMBER").size() == 0))) {
					errors.addError("ACCOUNT_NUMBER", "error_bank_account_mismatch");
				}
				
				// On errors they are drawn onto the form and false is returned; otherwise the
				// create request is sent and true is returned.
				if (errors.hasErrors()) {
					ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
					return false;
				} else {
					createBankInfo(true);
					return true;
				}
			}
			
			@Override
			public ProgressLoadingCallback getCallback() {
				return progressView;
			}
			
			@Override
			public String getMessage() {
				return null;
			}
			
			@Override
			public int getMode() {
				return 1;
			}
		});
		
		return view;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps items from the host activity out of this screen's menu; the cast
		// below assumes the host is a DefaultPageActivity.
		menu.clear();
		inflater.inflate(R.menu.menu_share, menu);
		((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		BankInfo savedBankInfo = MTApplication.getInstance().getPreferences().getSavedBankInfo();
		// A saved draft is used when one exists, so returning to the screen restores earlier
		// input.
		setModel(savedBankInfo == null ? new BankInfo() : savedBankInfo);
		
		rebindModel();
	}
	
	public void showBankInfo(BankInfo bankInfo) {
		// A null model leaves the views as they are.
		if (bankInfo == null) {
			return;
		}
		
		ViewBinder.selectSpinnerValue(bankInfo.getBankName(), bankNameSpinner);
		ViewBinder.setEditText(bankInfo.getAccountNumber(), accountNumberField);
		ViewBinder.setEditText(bankInfo.getIfsc(), ifscField);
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
	
	public BankInfo formToBankInfo() {
		// Reusing the current model keeps any of its fields that the form does not show.
		BankInfo model = (BankInfo) getModel();
		if (model == null) {
			model = new BankInfo();
		}
		
		// The bank name is read from the spinner's tag, not from its selected item.
		model.setBankName((String) bankNameSpinner.getTag());
		model.setAccountNumber(accountNumberField.getText().toString());
		model.setIfsc(ifscField.getText().toString());
		
		return model;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		AnalyticsEvents.logBankInfoEdit();
		
		setHasOptionsMenu(true);
		
		this.actionHandler = getActionHandler();
		// The host activity doubles as the progress callback, so this must run after the activity
		// is attached and before any proceed click.
		this.progressView = (DefaultPageActivity) getActivity();
	}
	
	@Override
	public void bindModel(Entity model) {
		showBankInfo((BankInfo) model);
	}
	
	@Override
	public Entity createModel() {
		return formToBankInfo();
	}
}
