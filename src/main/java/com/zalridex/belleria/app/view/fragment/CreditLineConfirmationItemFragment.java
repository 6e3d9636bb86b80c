/*
 * Shows the approved credit line from the last stored loan response and counts the amount up while
 * a ring animates, then sends a status update once the user accepts the terms. onCreate reads the
 * stored loan response and builds the progress dialog, and onCreateView needs both: it fills the
 * interest, tenure and fee texts and queues the ring animation, whose listener writes the amount.
 * Proceed requires the terms checkbox to be ticked. The request keeps the button disabled while it
 * runs; on success it stores the returned application state, opens the bank info screen and
 * finishes the host activity. getDataFromView returns the terms acceptance time.
 */
package com.zalridex.belleria.app.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.RingView;

import java.text.SimpleDateFormat;
import java.util.Date;

import dagger.hilt.EntryPoints;

public class CreditLineConfirmationItemFragment extends MTPageItemFragment<MTProfile> {

    /**
     * Delay passed to runPendingAnimations before the queued ring animation starts.
     */
    private static final int RING_ANIMATION_START_DELAY = 500;

    /**
     * Read once in onCreate from preferences. The view texts and both animation callbacks
     * dereference it, so it must be present before onCreateView runs.
     */
    private LoanResponse mLoanResponse;

    private TextView mTxtAmount;
    private RingView mRingView;
    private ImageView mImgProfile;

    private TextView mTxtInterest;
    private TextView mTxtTenure;
    private TextView mTxtFee;

    private CheckBox mCheckBoxTerms;
    private TextView mTxtTerms;

    private Button mBtnProceed;

    /**
     * Built in onCreate. showLoading and hideLoading always pair it with disabling and re-enabling
     * the proceed button.
     */
    private ProgressDialog mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLoanResponse = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse();
        mProgressBar = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_line_confirmation, container, false);

        // mTxtAmount and the listener are set before the animation is queued, because progress
        // callbacks write into this view.
        mTxtAmount = view.findViewById(R.id.txt_credit_line_confirmation_approved_amount);
        mRingView = view.findViewById(R.id.ring_clc);
        mRingView.setStrokeWidth(getContext().getResources().getDimension(R.dimen.aip_ring_stroke_width));
        mRingView.setAnimationListener(mRingAnimationListener);

        mRingView.addPendingAnimation(mDefaultAnimation);
        mRingView.runPendingAnimations(RING_ANIMATION_START_DELAY);

        mImgProfile = view.findViewById(R.id.img_profile_clc);
        populateProfileImage();

        mTxtInterest = view.findViewById(R.id.txt_credit_line_confirmation_interest_rate);
        // Each term text is whatever getValueForLoanTermKey returns for the given key string; the
        // keys must match the loan response exactly.
        mTxtInterest.setText(mLoanResponse.getValueForLoanTermKey("Interest Rates"));

        mTxtTenure = view.findViewById(R.id.txt_credit_line_confirmation_emi_tenure);
        mTxtTenure.setText(mLoanResponse.getValueForLoanTermKey("Loan Tenure"));

        mTxtFee = view.findViewById(R.id.txt_credit_line_confirmation_line_setup);
        // The upfront fee value is inserted into the amount_with_gst format string rather than
        // shown raw.
        mTxtFee.setText(getString(R.string.amount_with_gst, mLoanResponse.getValueForLoanTermKey("Upfront Fee")));

        mCheckBoxTerms = view.findViewById(R.id.checkbox_credit_line_confirmation_terms);
        mTxtTerms = view.findViewById(R.id.txt_credit_line_confirmation_terms);
        initTermsLink();

        mBtnProceed = view.findViewById(R.id.btn_credit_line_confirmation_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the terms unticked, only an error toast is shown and no request is sent.
                if (!mCheckBoxTerms.isChecked()) {
                    ViewUtils.showErrorToast(getActivity(), R.string.credit_check_approve);
                    return;
                }

                postCreditLineConfirmation();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindDataToView(MTProfile data) {
        // No data to bind
    }

    @Override
    public MTProfile getDataFromView() {
        // Formats the current time with the date pattern stored in preferences. The returned
        // profile carries only partnerTncAgreedOn under applicationModel, since this page has no
        // other input.
        final String dateFormat = MTApplication.getInstance().getPreferences().getDefaultDateFormat();
        final String termsAcceptedOn = new SimpleDateFormat(dateFormat).format(new Date());
        return new MTProfileBuilder()
                .addProperty("applicationModel", "partnerTncAgreedOn", termsAcceptedOn)
                .build();
    }

    @Override
    public String getScreenId() {
        return "CREDIT_LINE_CONFIRMATION";
    }

    /**
     * Tries a local image file first, then the customer's remote image URL loaded with a
     * placeholder, and finally the placeholder alone. The customer is read up front but used only
     * when the local file is missing.
     */
    private void populateProfileImage() {
        final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        final String localProfileImagePath = ImageUtils.getFilePathForType(3);
        if (ImageUtils.fileExists(localProfileImagePath)) {
            final Bitmap imageBitmap = ImageUtils.getBitmapFromFilePath(getActivity(), localProfileImagePath);
            mImgProfile.setImageBitmap(imageBitmap);
        } else {
            final String profileImageUrl = customer.getImageUrl();
            final Drawable profilePlaceholderDrawable = ContextCompat.getDrawable(mImgProfile.getContext(), R.drawable.ic_account_circle_placeholder);
            if (!TextUtils.isEmpty(profileImageUrl)) {
                // With no attached activity the remote load is skipped and the image view keeps
                // its layout default.
                if (getActivity() != null) {
                    getPicassoUseCase(getActivity()).load(mImgProfile, profilePlaceholderDrawable, profileImageUrl);
                }
            } else {
                mImgProfile.setImageDrawable(profilePlaceholderDrawable);
            }
        }
    }

    /**
     * Resolves the Picasso use case through a Hilt entry point on every call; nothing is cached in
     * the fragment.
     */
    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        // The application context is used because the entry point lives on the application's
        // component.
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }


    /**
     * Makes the link text inside mTxtTerms clickable. Both branches open the loan_terms_url
     * string; WebViewActivity receives it as both of its string arguments.
     */
    private void initTermsLink() {
        ViewUtils.addLinkToTextView(mTxtTerms, getString(R.string.credit_line_confirmation_terms_link_text), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                // The BelleRia flavor opens the terms URL in WebViewActivity. Other flavors hand
                // it to any app that handles ACTION_VIEW.
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.loan_terms_url),
                            getString(R.string.loan_terms_url)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.loan_terms_url))));
                }
            }
        });
    }

    /**
     * Reports the status CM_LINE_STARTED. The button stays disabled until one of the callbacks
     * runs hideLoading.
     */
    private void postCreditLineConfirmation() {
        showLoading();

        CreditLineStatus creditLineStatus = new CreditLineStatus("CM_LINE_STARTED");
        new LoanApplyService(getActivity()).postCreditLineStatus(creditLineStatus, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                // If the fragment is detached, the callback returns before touching views,
                // resources or the activity, all of which need it attached.
                if (!isAdded()) return;

                hideLoading();
                ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(domainErrors, getString(R.string.error_generic)));
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                // The state is saved before the isAdded check, so it is kept even when the user
                // has already left this screen. The cast expects the service to deliver an
                // ApplicationState.
                ApplicationState applicationState = (ApplicationState) domainModel;
                MTApplication.getInstance().getPreferences().setApplicationState(applicationState);

                if (!isAdded()) return;

                hideLoading();

                startActivity(BankInfoPageActivity.createIntent(getActivity()));
                // Finishing the host means Back from the bank info screen does not return to this
                // confirmation.
                getActivity().finish();
            }
        });
    }

    /**
     * Disabling the button blocks a second submission while the request is pending.
     */
    private void showLoading() {
        mBtnProceed.setEnabled(false);
        mProgressBar.show();
    }
    private void hideLoading() {
        mProgressBar.dismiss();
        mBtnProceed.setEnabled(true);
    }

    private Runnable mDefaultAnimation = new Runnable() {
        @Override
        public void run() {
            // The runnable runs after the start delay, so the view may already be gone.
            if (mRingView != null) {
                mRingView.animateFromValueToValue(0, 100);
            }
        }
    };

    private RingView.ProgressAnimationListener mRingAnimationListener = new RingView.ProgressAnimationListener() {
        @Override
        public void onAnimationComplete() {
            // On completion the exact approved amount replaces the rounded intermediate values.
            mTxtAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mLoanResponse.getBankerApprovedAmount()));
        }

        @Override
        public void onAnimationProgress(int currentValue) {
            // A value of 0 is skipped, so the text keeps its layout default until the first real
            // step.
            if(currentValue > 0) {
                // Scales the approved amount by the ring percentage and rounds it; for example,
                // 50000 at 40 gives 50000 × 0.4 = 20000.
                final String formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(Math.round(mLoanResponse.getBankerApprovedAmount() * (currentValue / 100.0f)));
                mTxtAmount.setText(formattedAmount);
            }
        }
    };

}
