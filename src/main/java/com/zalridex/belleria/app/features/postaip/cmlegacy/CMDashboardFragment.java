/*
 * Shows a credit-line dashboard: approved limit, used amount and available balance, with a ring
 * that animates the available percentage, plus panes that open transactions, EMIs and billing
 * screens. The balance arrives as a fragment argument and is fetched again on every resume through
 * CreditBalanceService; the callback feeds invalidateUI, which either starts the ring animation or
 * writes the final text, and the ring listener fills in the text as the animation runs. A fund
 * transfer is started from the button only once the balance is known and sufficient and locked
 * bank info exists. Each FundTransferCompletionEvent received over EventBus is saved as a pending
 * untagged transaction and opens a tag sheet. Tagging it can lead into a rating and store-prompt
 * chain of dialogs.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.api.service.legacy.CreditBalanceService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.billinginfo.BillingInfoActivity;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.CreditBalance;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.fragment.RatingDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTRingView;
import com.zalridex.belleria.app.view.widget.RatingLayout;
import com.zalridex.belleria.app.view.widget.RingView;

import dagger.hilt.EntryPoints;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * CM Dashboard
 *
 */
public class CMDashboardFragment extends AppBaseFragment implements TransactionTagFragment.TransactionTagListener{

    /**
     * Delay in milliseconds passed to runPendingAnimations before the ring starts filling.
     */
    private static final int RING_ANIMATION_START_DELAY = 500;
    private final static String ARG_CREDIT_BALANCE = "ARG_CREDIT_BALANCE";
    private static final String TAG = CMDashboardFragment.class.getSimpleName();

    /**
     * Starts as the argument passed to newInstance, which may be null, and is replaced by each
     * successful fetch. Every text and animation path reads it, so the methods that touch it
     * without a null check depend on the callers having checked first.
     */
    private CreditBalance mCreditBalance;
    /**
     * True from the start of getCreditBalance until its callback runs. While it is true,
     * animateAvailableBalance does nothing, so the ring never animates stale data.
     */
    private boolean mPendingCreditBalanceRequest;
    /**
     * Lets the ring animate once per visible stretch. invalidateUI clears it after the first load,
     * so later loads only set the text. onStop sets it again, so the next return to the screen
     * animates again.
     */
    private boolean mShouldAnimateRing = true;
    /**
     * Whole-number percentage of the limit still available. animateAvailableBalance computes it,
     * and mDefaultAnimation reads it as the ring's target.
     */
    private int mPercentRemaining = 0;

    private CreditBalanceService mCreditBalanceService;
    private RestService mClientDataService;

    private MTRingView mRingView;
    private LinearLayout mPaneAvailableBalanceText;

    private TextView mTxtTitle;
    private TextView mTxtApprovedLimit;
    private TextView mTxtUsedAmount;
    private TextView mTxtAvailableBalance;
    private TextView mTxtApprovedLimitRupeeSymbol;
    private TextView mTxtUsedAmountRupeeSymbol;
    private TextView mTxtAvailableBalanceRupeeSymbol;
    private CircularImageView mImgProfile;

    private LinearLayout mPaneTransactions;
    private LinearLayout mPaneEmis;
    private LinearLayout mPaneTad;

    private ProgressBar mProgressBar;

    private FormButton mBtnFundTransfer;

    /**
     * Held so that onTagSet can dismiss the sheet that showTransactionTagBottomSheet last opened.
     */
    private TransactionTagBottomSheetDialogFragment mBottomSheetDialogFragment;

    /**
     * Queued on the ring by animateAvailableBalance and animates from 0 to mPercentRemaining. It
     * reads the field when it runs, not when it is queued.
     */
    private Runnable mDefaultAnimation = new Runnable() {
        @Override
        public void run() {
            if (mRingView != null) {
                mRingView.animateFromValueToValue(0, mPercentRemaining);
            }
        }
    };


    public CMDashboardFragment() {
    }

    /**
     * The dialog body depends on whether the partner supports the credit card, and is checked on
     * each click.
     */
    private String getInsufficientBalanceAlertMessage() {
        if (PartnerBankUtils.isCreditCardSupportedPartner()) {
            return getString(R.string.ft_insufficient_funds_dialog_detail);
        } else {
            return getString(R.string.ft_insufficient_funds_dialog_detail_without_belleria_card);
        }
    }

    /**
     * Looks up the repository dependencies through a Hilt entry point on the application context,
     * because this fragment gets no injected fields.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(
                context.getApplicationContext(),
                RepositoryModuleAppDependencies.class
        );
    }

    /**
     * Public helper used by populateProfileImage to load the remote profile picture.
     */
    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    public static CMDashboardFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A null balance is stored as a null argument, so onCreate reads back null and the three
     * amounts show 0 until the first fetch succeeds.
     */
    public static CMDashboardFragment newInstance(CreditBalance creditBalance) {
        // Construct new fragment
        Bundle args = new Bundle();
        args.putSerializable(ARG_CREDIT_BALANCE, creditBalance);
        CMDashboardFragment fragment = new CMDashboardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * getArguments() is assumed non-null, which holds when the fragment comes from either
     * newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize with the bundle object.
        mCreditBalance = (CreditBalance) getArguments().getSerializable(ARG_CREDIT_BALANCE);

        // Instantiate credit balance service to fetch credit balance
        mCreditBalanceService = new CreditBalanceService(getActivity());
    }

    /**
     * Builds the views with values taken from the argument balance, hides the available-balance
     * pane, and leaves the real numbers to the fetch started in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cm_dashboard, container, false);

        mPaneTransactions = (LinearLayout) view.findViewById(R.id.pane_cmd_transactions);
        mPaneTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(TransactionsActivity.createIntent(getActivity()));
            }
        });

        mPaneEmis = (LinearLayout) view.findViewById(R.id.pane_cmd_ongoing_emi);
        mPaneEmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EmiListActivity.createIntent(getActivity()));
            }
        });

        mPaneTad = (LinearLayout) view.findViewById(R.id.pane_cmd_bill_amount);
        mPaneTad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BillingInfoActivity.createIntent(getActivity()));
            }
        });

        mPaneAvailableBalanceText = (LinearLayout) view.findViewById(R.id.pane_available_balance_text);

        mRingView = (MTRingView) view.findViewById(R.id.ring_cmd);
        // The listener is attached before any animation can be queued, so the progress and
        // completion callbacks drive the text.
        mRingView.setAnimationListener(mRingAnimationListener);

        mImgProfile = (CircularImageView) view.findViewById(R.id.img_cmd_profile);
        populateProfileImage();
        mImgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingsActivity.createIntent(getActivity()));
            }
        });

        // Get global customer info for the intro title .
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        mTxtTitle = (TextView) view.findViewById(R.id.txt_cmd_title);
        String title = getString(R.string.cmd_intro_title, customer.getFirstName());
        mTxtTitle.setText(title);

        mTxtApprovedLimit = (TextView) view.findViewById(R.id.txt_cmd_approved_limit);
        // With no balance every amount is 0. Otherwise used = limit − available. For example, a
        // limit of 50000 and 12500 available show 50000, 37500 and 12500.
        String approvedLimitFormatted = StringUtils.getFormattedIndianNumber(mCreditBalance != null ? mCreditBalance.getInitialBalance() : 0d);
        mTxtApprovedLimit.setText(approvedLimitFormatted);

        mTxtUsedAmount = (TextView) view.findViewById(R.id.txt_cmd_used_amount);
        String usedAmountFormatted = StringUtils.getFormattedIndianNumber(mCreditBalance != null ? (mCreditBalance.getInitialBalance() - mCreditBalance.getAvailableBalance()) : 0d);
        mTxtUsedAmount.setText(usedAmountFormatted);

        mTxtAvailableBalance = (TextView) view.findViewById(R.id.txt_cmd_available_balance);
        String availableBalanceFormatted = StringUtils.getFormattedIndianNumber(mCreditBalance != null ? mCreditBalance.getAvailableBalance() : 0d);
        mTxtAvailableBalance.setText(availableBalanceFormatted);

        mTxtApprovedLimitRupeeSymbol = (TextView) view.findViewById(R.id.txt_cmd_approved_limit_rupee);
        mTxtUsedAmountRupeeSymbol = (TextView) view.findViewById(R.id.txt_cmd_used_amount_rupee);
        mTxtAvailableBalanceRupeeSymbol = (TextView) view.findViewById(R.id.txt_cmd_available_balance_rupee);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar_cm_dashboard);

        // CLICK
        mBtnFundTransfer = (FormButton) view.findViewById(R.id.btn_cmd_fund_transfer);
        // Each guard returns false and ends the click with a toast or dialog. Only the path that
        // starts FundTransferEmiSelectionActivity returns true.
        mBtnFundTransfer.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public boolean onClick() {
                AnalyticsManager.trackGetMoneyClick();
                // A null balance means neither the argument nor a fetch has supplied one yet.
                if (mCreditBalance == null) {
                    Toast.makeText(getActivity(), getString(R.string.error_credit_limit_get), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (mCreditBalance.isInsufficientBalance()) {
                    MTInfoDialogFragment.newInstance(getString(R.string.ft_insufficient_funds_dialog_title),
                            getInsufficientBalanceAlertMessage(),
                            getString(R.string.ft_insufficient_funds_dialog_confirm))
							.show(getFragmentManager(),TAG);
                    return false;
                }

                // Without locked bank info the user is offered the bank info screen, opened in
                // forced-edit mode, instead of the transfer.
                if (MTApplication.getInstance().getPreferences().getLockedBankInfo() == null) {
                    MTAlertDialogFragment.showDoubleAction(getContext(), getFragmentManager(),
                            R.string.title_cm_fund_transfer,
                            R.string.cm_beneficiary_info_empty,
                            R.string.update, R.string.cancel,R.drawable.ic_account_balance_black_24dp,
                            new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = BankInfoPageActivity.createIntent(getActivity());
                                    intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    return false;
                } else {
                    startActivity(FundTransferEmiSelectionActivity.createIntent(getActivity(), mCreditBalance));
                    return true;
                }
            }

            @Override
            public ProgressHandler getProgressHandler() {
                return null;
            }

            @Override
            public int getTransition() {
                return 4;
            }

            @Override
            public String getMessage() {
                return null;
            }
        });

        // The pane stays hidden until invalidateUI or the ring's first positive progress reveals
        // it.
        setAvailableBalanceVisibility(false);

        return view;
    }

    /**
     * Receives events only between register in onResume and unregister in onDestroy. The
     * transaction is saved to preferences before the sheet opens, so it survives the sheet or the
     * view being lost.
     */
    @Subscribe
    public void onEvent(FundTransferCompletionEvent event) {
        CMTransaction newTransaction = new CMTransaction(event);
        MTApplication.getInstance().getPreferences().setPendingUntaggedTransaction(newTransaction);
        showTransactionTagBottomSheet(newTransaction);
    }


    /**
     * EventBus throws if the same subscriber registers twice, hence the guard across repeated
     * resumes. The check covers only this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Refetches on every resume, so the figures catch up after a transfer made in another
        // screen.
        getCreditBalance();

        // The picture is reloaded only when preferences say it changed. The flag is then cleared
        // so later resumes skip the reload.
        if (MTApplication.getInstance().getPreferences().getProfileImageUpdated()) {
            populateProfileImage();
            MTApplication.getInstance().getPreferences().setProfileImageUpdated(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Arms the ring animation again for the next load after the screen returns.
        mShouldAnimateRing = true;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * While a transaction saved by onEvent is still in preferences, each new view opens the tag
     * sheet for it again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CMTransaction pendingUntaggedTransaction = MTApplication.getInstance().getPreferences().getPendingUntaggedTransaction();
        if (pendingUntaggedTransaction != null) {
            showTransactionTagBottomSheet(pendingUntaggedTransaction);
        }
    }


    /**
     * Picks the image source in priority order: a locally stored file, then the customer's image
     * URL loaded with a placeholder, then the placeholder alone when the URL is empty.
     */
    private void populateProfileImage() {
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        if (ImageUtils.fileExists(ImageUtils.getFilePathForType(3))) {
            Bitmap bitmap = ImageUtils.getBitmapFromFilePath(getActivity(), ImageUtils.getFilePathForType(3));
            mImgProfile.setImageBitmap(bitmap);
        } else {
            String imgUrl = customer.getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                Drawable placeholder = ContextCompat.getDrawable(mImgProfile.getContext(), R.drawable.ic_account_circle_placeholder);
                getPicassoUseCase(getActivity()).load(mImgProfile, placeholder, imgUrl);
            } else {
                mImgProfile.setImageResource(R.drawable.ic_account_circle_placeholder);
            }
        }
    }

    private void animateAvailableBalance() {
        // Runs only when the view exists, a balance is present and no fetch is in flight.
        // Otherwise the ring is left untouched.
        if (mRingView != null && mCreditBalance != null && !mPendingCreditBalanceRequest) {
            mRingView.setProgressWithoutAnimation(0);
            // A non-positive limit or balance gives 0, so there is never a division by zero and
            // the target is never negative.
            if (mCreditBalance.getInitialBalance() <= 0 || mCreditBalance.getAvailableBalance() <= 0) {
                mPercentRemaining = 0;
            } else {
                // Example: 12500 available of a 50000 limit gives 0.25 × 100, so the target is 25.
                // The cast truncates, so 33.9 becomes 33.
                mPercentRemaining = (int) (mCreditBalance.getAvailableBalance() / mCreditBalance.getInitialBalance() * 100d);
            }

            // The ring was reset to 0 above, so the queued animation always starts from empty
            // after the delay.
            mRingView.addPendingAnimation(mDefaultAnimation);
            mRingView.runPendingAnimations(RING_ANIMATION_START_DELAY);
        }
    }

    /**
     * Hides the pane and shows the spinner, then marks a request in flight. Both callbacks clear
     * the flag before the isAdded check, so a reply that arrives after detach still unblocks later
     * animations without touching the views.
     */
    private void getCreditBalance() {
        setAvailableBalanceVisibility(false);
        mProgressBar.setVisibility(View.VISIBLE);

        mPendingCreditBalanceRequest = true;
        mCreditBalanceService.getCreditBalance(null,
                new DomainCallback()
                {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        mPendingCreditBalanceRequest = false;
                        if (!isAdded()) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        setAvailableBalanceVisibility(true);
                        setCurrencySymbolVisibility(false);
                        // On failure the amounts are replaced by dashes and the currency symbols
                        // are hidden, so no stale figure stays on screen.
                        mTxtApprovedLimit.setText("---");
                        mTxtUsedAmount.setText("---");
                        mTxtAvailableBalance.setText("---");
                        String toastMessage = WebServiceResponse.getErrorMessage(CMDashboardFragment.this.getActivity(), errors, R.string.error_available_balance_fetching);
                        Toast.makeText(CMDashboardFragment.this.getActivity(), toastMessage,Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(DomainModel result) {
                        // The flag is cleared and the balance replaced only when the result passes
                        // assertResponse as a CreditBalance.
                        if (WebServiceResponse.assertResponse(result, CreditBalance.class)) {
                            mPendingCreditBalanceRequest = false;
                            if (!isAdded()) {
                                return;
                            }
                            CMDashboardFragment.this.mCreditBalance = (CreditBalance)result;

                            invalidateUI();
                        }
                    }
                }
        );
    }

    /**
     * Runs after a successful fetch. It chooses between the animated reveal and writing the final
     * figures at once, depending on mShouldAnimateRing.
     */
    private void invalidateUI() {
        mProgressBar.setVisibility(View.GONE);
        setCurrencySymbolVisibility(true);

        // With nothing available, the ring target is 0, and the listener reveals the pane only on
        // positive progress, so the pane is shown here directly.
        if (mCreditBalance != null && mCreditBalance.getAvailableBalance() <= 0) {
            setAvailableBalanceVisibility(true);
        }

        // The flag is cleared even when animateAvailableBalance bails out, so each visible stretch
        // attempts the animation only once.
        if (mShouldAnimateRing) {
            animateAvailableBalance();
            mShouldAnimateRing = false;
        } else {
            setAvailableBalanceVisibility(true);
            showText();
        }
    }

    /**
     * The animation is queued only when mCreditBalance is non-null, so these callbacks read it
     * without a check. When the animation completes, showText overwrites the counting figure with
     * the exact values.
     */
    private RingView.ProgressAnimationListener mRingAnimationListener = new RingView.ProgressAnimationListener() {
        @Override
        public void onAnimationComplete() {
            showText();
        }

        @Override
        public void onAnimationProgress(int progress) {

            if (progress > 0) {
                setAvailableBalanceVisibility(true);

                // Scales the available balance by the ring's progress. For example, 12500 at
                // progress 40 gives 5000, which is rounded before formatting.
                double currentValue = mCreditBalance.getAvailableBalance() * (progress / 100.0F);
                String formattedValue =
                        StringUtils.getFormattedIndianNumber(Math.round(currentValue));
                mTxtAvailableBalance.setText(formattedValue);

                // The store prompt is shown at most once: only on the Belleria flavor, only when
                // the ring reports exactly 100, and only while the preference allows it. The
                // preference is turned off right after showing.
                if (progress == 100 && Build.isBelleRiaFlavor()) {
                    if (MTApplication.getInstance().getPreferences().shouldShowPlayStorePrompt()) {
                        showPlayStoreRatingPromptDialog();
                        MTApplication.getInstance().getPreferences().setShouldShowPlayStorePrompt(false);
                    }
                }
            }
        }
    };

    /**
     * INVISIBLE rather than GONE keeps the pane's space in the layout while it is hidden.
     */
    private void setAvailableBalanceVisibility(boolean visible) {
        mPaneAvailableBalanceText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Toggles the three currency symbol views together, and hides them while the amounts show
     * dashes.
     */
    private void setCurrencySymbolVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        mTxtApprovedLimitRupeeSymbol.setVisibility(visibility);
        mTxtUsedAmountRupeeSymbol.setVisibility(visibility);
        mTxtAvailableBalanceRupeeSymbol.setVisibility(visibility);
    }

    /**
     * Writes the final figures and does nothing while no balance is known.
     */
    private void showText() {
        if (mCreditBalance == null) {
            return;
        }
        showAvailableBalance();
        showApprovedLimit();
        showUsedAmount();
    }

    private void showApprovedLimit() {
        double value = mCreditBalance.getInitialBalance();
        String formattedValue = StringUtils.getFormattedIndianNumber(value);
        mTxtApprovedLimit.setText(formattedValue);
    }

    private void showUsedAmount() {
        double availableBalance = mCreditBalance.getAvailableBalance();
        double initialBalance = mCreditBalance.getInitialBalance();
        // A non-positive balance counts as fully used. With a 50000 limit and −200 available, this
        // shows 50000, while onCreateView's plain subtraction would show 50200.
        double leftValue = availableBalance > 0 ? initialBalance - mCreditBalance.getAvailableBalance() : initialBalance;
        String formattedLeftValue = StringUtils.getFormattedIndianNumber(leftValue);
        mTxtUsedAmount.setText(formattedLeftValue);
    }

    /**
     * Negative balances are shown as 0.
     */
    private void showAvailableBalance() {
        double availableBalance = mCreditBalance.getAvailableBalance() > 0 ? mCreditBalance.getAvailableBalance() : 0;
        String formattedAvailableBalance = StringUtils.getFormattedIndianNumber(availableBalance);
        mTxtAvailableBalance.setText(formattedAvailableBalance);
    }

    /**
     * Confirming marks the rating dialog dismissed, which stops onTagSet from offering the
     * post-transfer rating later, and then opens the store listing.
     */
    private void showPlayStoreRatingPromptDialog() {
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(null,
                null,
                getString(R.string.sure),
                getString(R.string.remind_later),
                0
        );
        dialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt_2);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Cancel");
            }

            @Override
            public void onConfirm() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Confirm");
                MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
                AppUtils.launchMarket(getActivity());
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    @Override
    public void onTagEdit(TransactionTag transactionTag) {

    }

    @Override
    public void onTagSet(String transactionID, TransactionTag tag) {
        // Closes the sheet first, then offers the rating dialog only on the Belleria flavor and
        // only while the user has not confirmed a store prompt.
        mBottomSheetDialogFragment.dismiss();

        // Show dialog asking IMPS success rating.
        if (!MTApplication.getInstance().getPreferences().getRatingDialogDismissed()
                && Build.isBelleRiaFlavor()) {
            showPostFundTransferRatingDialog();
        }
    }

    private void showTransactionTagBottomSheet(CMTransaction transaction) {
        mBottomSheetDialogFragment = TransactionTagBottomSheetDialogFragment.newInstance(transaction, "IMPS");
        mBottomSheetDialogFragment.setTransactionTagListener(this);
        // Not cancelable, so the sheet closes through onTagSet rather than by a tap outside or
        // back.
        mBottomSheetDialogFragment.setCancelable(false);
        mBottomSheetDialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * A rating of 5 leads to the store prompt, and any other rating to a thanks dialog. Every
     * rating is logged with its value.
     */
    private void showPostFundTransferRatingDialog() {
        RatingDialogFragment ratingDialogFragment = RatingDialogFragment.newInstance(getString(R.string.rating_title), R.drawable.ic_star_black_24dp);
        ratingDialogFragment.setRatingChangeListener(new RatingLayout.RatingChangeListener() {
            @Override
            public void onRatingChanged(int newRating) {
                EventLogger.logEventNow("IMPS Success Rating", "Rating", Integer.valueOf(newRating));
                if (newRating == 5) {
                    showPostFundTransferPlayStoreRatingPromptDialog();
                } else {
                    showRatingThanksDialog();
                }
            }
        });

        ratingDialogFragment.show(getFragmentManager(), RatingDialogFragment.class.getSimpleName());
    }

    /**
     * Same flow as the dashboard store prompt but with a different layout and button labels.
     * Confirming likewise suppresses future post-transfer rating dialogs.
     */
    private void showPostFundTransferPlayStoreRatingPromptDialog() {
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(null,
                null,
                getString(R.string.okay),
                getString(R.string.later),
                0
        );
        dialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Cancel");
            }

            @Override
            public void onConfirm() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Confirm");
                MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
                AppUtils.launchMarket(getActivity());
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Both buttons only close the dialog, which ends the rating chain.
     */
    private void showRatingThanksDialog() {
        MTAlertDialogFragment.showSingleAction(getContext(), getFragmentManager(),
                R.string.rating_title,
                R.string.rating_thanks, R.string.close,R.drawable.ic_star_black_24dp,
                new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        // Do nothing, let it dismiss.
                    }

                    @Override
                    public void onCancel() {
                        // Do nothing, let it dismiss.
                    }
                });
	}

    /**
     * Prompts the user to set a passcode.
     */
    public void showPasscodePrompt() {
        // Confirming opens the PIN screen in SET_PIN mode. Later only closes the dialog.
        MTAlertDialogFragment.showDoubleAction(getContext(), getFragmentManager(), R.string.settings_set_passcode,
                R.string.cm_passcode_empty,
                R.string.set, R.string.later,R.drawable.ic_action_bar_mt_white,
                new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(PinLockActivity.createIntent(getActivity(),
                                PinLockFragment.PinLockViewType.SET_PIN));
                    }

                    @Override
                    public void onCancel() {
                        // Do nothing, let it dismiss.
                    }
                });
    }

}
