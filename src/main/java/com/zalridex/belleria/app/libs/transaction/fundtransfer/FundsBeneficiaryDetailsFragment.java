/*
 * Shows the beneficiary bank account locked in preferences, for confirmation before a fund
 * transfer. Opening the view records the user action "ft_beneficiary_confirm_shown". Swiping
 * records "ft_beneficiary_confirmed" and then ends the host activity with RESULT_OK. A support
 * email link sits in the warning text.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.ui.SwipeButtonCallback;
import com.zalridex.common.framework.ui.view.SwipeButtonLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class FundsBeneficiaryDetailsFragment extends PageItemFragment<BankInfo> {
    private TextView mTxtBankName;
    private TextView mTxtAccountNumber;
    private TextView mTxtIfsc;
    private TextView mTxtUpdateWarning;
    private Button mContinueButton;
    private SwipeButtonLayout mSwipeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_beneficiary_details, container, false);
        mTxtBankName = rootView.findViewById(R.id.txt_bank_info_bank_name);
        mTxtAccountNumber = rootView.findViewById(R.id.txt_bank_info_account_number);
        mTxtIfsc = rootView.findViewById(R.id.txt_bank_info_ifsc);
        mTxtUpdateWarning = rootView.findViewById(R.id.txt_bank_info_update_warning);
        mSwipeButton = rootView.findViewById(R.id.swipe_button);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recorded each time the view is created, before the model is set.
        MTPreferencesManager.getInstance(getActivity()).addUserAction("ft_beneficiary_confirm_shown");
        // Sets the locked bank info as the page model and then notifies the change.
        setModel(MTApplication.getInstance().getPreferences().getLockedBankInfo());

        notifyDataChanged();

        ViewUtils.addLinkToTextView(mTxtUpdateWarning, getString(R.string.contact_email_id), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query Beneficiary Info - " + MTApplication.getInstance().getPreferences().getEmailId());
            }
        });

        // Swipe is the only confirm path here. The action is logged before the activity finishes.
        mSwipeButton.setOnSwipeChangedListener(new SwipeButtonCallback() {
            @Override
            public void onButtonSwipe(Bundle buttonState) {
                MTPreferencesManager.getInstance(getActivity()).addUserAction("ft_beneficiary_confirmed");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    /**
     * Copies bank name, account number and IFSC into the text views. A null model returns early
     * and leaves the fields as they are.
     */
    @Override
    public void bindDataToView(BankInfo data) {
        if (data == null) {
            return;
        }

        ViewBinder.bindData(data.getBankName(), mTxtBankName);
        ViewBinder.bindData(data.getAccountNumber(), mTxtAccountNumber);
        ViewBinder.bindData(data.getIfsc(), mTxtIfsc);
    }

    /**
     * Nothing is read back from this page.
     */
    @Override
    public BankInfo getDataFromView() {
        return null;
    }
}
