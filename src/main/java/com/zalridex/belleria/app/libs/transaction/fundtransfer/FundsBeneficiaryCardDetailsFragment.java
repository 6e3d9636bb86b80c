/*
 * Shows the beneficiary bank account locked in preferences, together with a card number taken from
 * the fragment arguments when one is supplied. The page's model is set from preferences when the
 * view is created, and bindDataToView copies its bank name, account number and IFSC into text
 * views. The continue button and the swipe control both end the host activity with RESULT_OK. A
 * link in the warning text opens a support email.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.ui.SwipeButtonCallback;
import com.zalridex.common.framework.ui.view.SwipeButtonLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class FundsBeneficiaryCardDetailsFragment extends PageItemFragment<BankInfo> {

    /**
     * Argument key. The host activity reads the same literal from its own Intent before calling
     * newInstance.
     */
    private static final String CARD_NUMBER = "CARD_NUMBER";
    private TextView mTxtBankName;
    private TextView mTxtAccountNumber;
    private TextView mTxtIfsc;
    private TextView mTxtUpdateWarning;
    private ImageView mCreditCardArt;
    private TextView mTxtCardNumber;
    private Button mContinueButton;
    private SwipeButtonLayout mSwipeButton;



    /**
     * Packs the card number into the arguments, so it is read back in onCreateView.
     */
    public static FundsBeneficiaryCardDetailsFragment newInstance(String cardNumber) {
        Bundle args = new Bundle();
        args.putString(CARD_NUMBER, cardNumber);
        FundsBeneficiaryCardDetailsFragment fragment = new FundsBeneficiaryCardDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_beneficiary_card_details, container, false);

        // The card number view is looked up and filled only when arguments exist. An instance made
        // with the plain constructor leaves mTxtCardNumber null and keeps the layout's text.
        if (getArguments() != null) {
            String cardNumber = getArguments().getString(CARD_NUMBER);
            mTxtCardNumber = rootView.findViewById(R.id.txt_card_number);
            mTxtCardNumber.setText(cardNumber);
        }
        mTxtBankName = rootView.findViewById(R.id.txt_bank_info_bank_name);
        mTxtAccountNumber = rootView.findViewById(R.id.txt_bank_info_account_number);
        mTxtIfsc = rootView.findViewById(R.id.txt_bank_info_ifsc);
        mTxtUpdateWarning = rootView.findViewById(R.id.txt_bank_info_update_warning);
        mContinueButton = rootView.findViewById(R.id.btn_bank_info_view_proceed);
        mSwipeButton = rootView.findViewById(R.id.swipe_button);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the locked bank info as the page model and then notifies the change.
        setModel(MTApplication.getInstance().getPreferences().getLockedBankInfo());

        notifyDataChanged();

        // Turns the support email address inside the warning into a link. The email subject
        // includes the user's stored email id.
        ViewUtils.addLinkToTextView(mTxtUpdateWarning, getString(R.string.contact_email_id), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query Beneficiary Info - " + MTApplication.getInstance().getPreferences().getEmailId());
            }
        });
        // Continue and swipe produce the same outcome: RESULT_OK and the host activity finishes.
        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        mSwipeButton.setOnSwipeChangedListener(new SwipeButtonCallback() {
            @Override
            public void onButtonSwipe(Bundle buttonState) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    /**
     * Fills the three text fields from the bank info. A null model returns early and leaves the
     * fields as they are.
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
     * The page collects no input, so it returns null.
     */
    @Override
    public BankInfo getDataFromView() {
        return null;
    }
}
