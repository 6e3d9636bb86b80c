/*
 * Shows a credit dashboard with the approved limit, the used amount and the available balance, and
 * a ring that animates to the available share of the limit while the balance text counts up with
 * it. onResume refetches the balance every time. onBalanceLoaded then either runs the ring
 * animation, when this is the first load since the last pause, or writes the final values
 * directly. The fields firstLoad, loadingBalance and creditBalance carry that state between the
 * callbacks. Tiles open other screens, and the fund transfer button checks the balance and bank
 * info before opening EMI selection. A TransactionEvent from the EventBus is saved as a pending
 * transaction and shown in a tag sheet that cannot be cancelled, and tagging it can lead on to a
 * rating dialog and a store prompt.
 */
package com.zalridex.belleria.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.billinginfo.BillingInfoActivity;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.activity.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.activity.page.BankInfoPageActivity;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.event.TransactionEvent;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.business.service.CreditBalanceService;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.dialog.RatingDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.MTRingView;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.ui.view.TransactionTagBottomSheet;
import com.zalridex.belleria.app.common.ui.view.base.RingProgressView;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

/**
 * Implements TagListener so that the tag sheet opened by showImpsDialog reports back through
 * onTagSet and onTagEdit.
 */
public class CreditDashboardFragment extends BaseFragment implements TransactionTagFragment.TagListener
{
    private static final String TAG = "e";
    private static final String ARG_CREDIT_BALANCE = "ARG_CREDIT_BALANCE";

    private LinearLayout billAmountPane;
    private FormButton fundTransferButton;
    private TextView approvedLimitView;
    private TextView usedAmountView;
    private LinearLayout ongoingEmiPane;
    private LinearLayout transactionsPane;
    private TextView titleText;
    private TextView availableBalanceView;
    private CircularImageView profileImage;
    private LinearLayout availableBalancePane;
    private MTRingView ringView;
    private TransactionTagBottomSheet transactionDialog;
    private TextView approvedLimitRupeeView;
    private TextView usedAmountRupeeView;
    private TextView availableBalanceRupeeView;
    private ProgressBar progressBar;

    /**
     * True until the ring has been started once after a resume, and onPause sets it back to true,
     * so every return to the screen animates again instead of jumping to the values.
     */
    private boolean firstLoad = true;
    /**
     * Set while a balance request is in flight; startRingAnimation does nothing while it is true,
     * so the ring never animates against a balance that is about to be replaced.
     */
    private boolean loadingBalance;

    /**
     * Target percentage for the ring, from 0 to 100, computed in startRingAnimation and read later
     * by ringProgressUpdater when the ring runs its pending animations.
     */
    private int ringProgress = 0;

    /**
     * Starts as the balance passed to newInstance, is replaced by each successful fetch, and stays
     * null if neither supplied one; several methods return early or show an error on null.
     */
    private CreditBalance creditBalance;

    private CreditBalanceService creditBalanceService;

    private ClientDataService clientDataService;

    /**
     * Queued on the ring rather than run at once, so it reads ringProgress when the ring runs it,
     * after startRingAnimation has set the value.
     */
    private Runnable ringProgressUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            if (ringView != null)
            {
                ringView.animateProgress(0, ringProgress);
            }
        }
    };

    /**
     * Drives the balance text from the ring: each progress step shows the matching fraction of the
     * balance, and completion writes the exact values.
     */
    private RingProgressView.AnimationProgressListener ringAnimationListener =
            new RingProgressView.AnimationProgressListener()
    {
        @Override
        public void onAnimationProgress(int progress)
        {
            // Progress 0 neither reveals the pane nor changes the text, so a ring that animates
            // only to 0 relies on onBalanceLoaded to make the pane visible.
            if (progress > 0)
            {
                setAvailableBalancePaneVisible(true);

                // count the shown balance up in step with the ring
                float currentValue = progress / 100f;
                // For example, an available balance of 25000 at progress 40 gives 0.4 × 25000 =
                // 10000, and at progress 100 it gives the full 25000.
                long animProgress = Math.round(creditBalance.getAvailableBalance() * currentValue);

                final String availableBalanceText = TextFormatUtils.formatAmount(animProgress);
                availableBalanceView.setText(availableBalanceText);

                // The store prompt is tied to the ring reaching exactly 100, which happens only
                // when the available balance equals or exceeds the approved limit.
                if (progress == 100)
                {
                    // Shows the prompt only for the BelleRia flavor and when the preference check
                    // passes, then clears the show flag so later animations skip it.
                    if (MTApplication.isBelleRiaFlavor() && MTApplication.getInstance().getPreferences().isPlayStorePromptShown())
                    {
                        showCmRatingPrompt();
                        MTApplication.getInstance().getPreferences().setShowPlayStorePrompt(false);
                    }
                }
            }
        }

        // Replaces the rounded values from the counting animation with the values from
        // showAvailableBalance, showApprovedLimit and showUsedAmount.
        @Override
        public void onAnimationComplete()
        {
            refreshBalanceViews();
        }
    };

    /**
     * onCreate reads the balance back from these arguments, so the fragment must be created here;
     * creating it without arguments makes getArguments() return null in onCreate.
     */
    public static CreditDashboardFragment newInstance(CreditBalance creditBalance)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CREDIT_BALANCE, creditBalance);
        CreditDashboardFragment fragment = new CreditDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The sheet cannot be cancelled, so it stays up until onTagSet dismisses it through the stored
     * transactionDialog reference.
     */
    private void showImpsDialog(CMTransaction transaction)
    {
        transactionDialog = TransactionTagBottomSheet.newInstance(transaction, "IMPS");
        transactionDialog.setTagListener(this);
        transactionDialog.setCancelable(false);
        transactionDialog.show(getFragmentManager(), TAG);
    }

    /**
     * Sends the client data that onCreate marked as credit management mode; both callbacks are
     * empty, so neither success nor failure changes the screen.
     */
    private void fetchClientData(ClientData clientData)
    {
        clientDataService.submitClientData(clientData, new EntityCallback()
        {
            @Override
            public void onSuccess(Entity entity)
            {

            }

            @Override
            public void onFailure(Failure failure)
            {

            }
        });
    }

    /**
     * INVISIBLE keeps the space of the rupee signs in the layout, so the amounts do not shift when
     * the signs are hidden after a failed fetch.
     */
    private void setRupeeViewsVisible(boolean visible)
    {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        approvedLimitRupeeView.setVisibility(visibility);
        usedAmountRupeeView.setVisibility(visibility);
        availableBalanceRupeeView.setVisibility(visibility);
    }

    /**
     * Writes the final numbers without animation; it is used on animation completion and on later
     * reloads, and does nothing before any balance is known.
     */
    private void refreshBalanceViews()
    {
        if (creditBalance == null)
        {
            return;
        }

        showAvailableBalance();
        showApprovedLimit();
        showUsedAmount();
    }

    private void showAvailableBalance()
    {
        double availableBalance = creditBalance.getAvailableBalance();
        // The negated test also catches NaN, so a negative, zero or NaN balance is shown as 0.
        if (!(availableBalance > 0))
        {
            availableBalance = 0;
        }
        else
        {
            availableBalance = creditBalance.getAvailableBalance();
        }
        String amount = TextFormatUtils.formatAmount(availableBalance);
        availableBalanceView.setText(amount);
    }

    private void showApprovedLimit()
    {
        double approvedLimit = creditBalance.getInitialBalance();
        String amount = TextFormatUtils.formatAmount(approvedLimit);
        approvedLimitView.setText(amount);
    }

    /**
     * A positive balance gives limit minus balance, for example 100000 − 25000 = 75000; a zero or
     * negative balance counts the whole limit as used, so a balance of −500 still shows 100000.
     */
    private void showUsedAmount()
    {
        double usedAmount;
        if (creditBalance.getAvailableBalance() > 0)
        {
            usedAmount = creditBalance.getInitialBalance() - creditBalance.getAvailableBalance();
        }
        else
        {
            usedAmount = creditBalance.getInitialBalance();
        }

        String amount = TextFormatUtils.formatAmount(usedAmount);
        usedAmountView.setText(amount);
    }

    /**
     * Uses the second store prompt layout and logs separate analytics events for this dashboard;
     * confirming marks the app as rated before opening the store.
     */
    private void showCmRatingPrompt()
    {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(null, null,
                getString(R.string.sure), getString(R.string.remind_later),
                0);
        dialogFragment.setCustomLayoutRes(R.layout.dialog_play_store_prompt_2);
        dialogFragment.setCancelListener(new InfoDialog.CancelListener()
        {
            @Override
            public void onConfirm()
            {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Confirm");

                MTApplication.getInstance().getPreferences().setAppRated(true);
                AppUtils.openPlayStore(getActivity());
            }

            @Override
            public void onCancel()
            {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Cancel");
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Only a rating of 5 leads to the store prompt, and any other value gets the thanks dialog;
     * the rating is logged and sent first in every case.
     */
    private void showRatingDialog()
    {
        RatingDialog ratingDialog = RatingDialog.newInstance(getString(R.string.rating_title),
                R.drawable.ic_star_black_24dp);
        ratingDialog.setRatingListener(new RatingLayout.RatingChangeListener()
        {
            @Override
            public void onRatingChanged(int newRating)
            {
                EventlyFacade.logAndSendEvent("IMPS Success Rating", Event.getParam("Rating", newRating));

                if (newRating == 5)
                {
                    showRatingPrompt();
                }
                else
                {
                    showThanksDialog();
                }
            }
        });
        ratingDialog.show(getFragmentManager(), RatingDialog.class.getSimpleName());
    }

    /**
     * Confirming saves the rated flag, so onTagSet stops offering the rating dialog after that.
     */
    private void showRatingPrompt()
    {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(null, null,
                getString(R.string.okay), getString(R.string.later),
                0);
        dialogFragment.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
        dialogFragment.setCancelListener(new InfoDialog.CancelListener()
        {
            @Override
            public void onConfirm()
            {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog : Confirm");

                MTApplication.getInstance().getPreferences().setAppRated(true);
                AppUtils.openPlayStore(getActivity());
            }

            @Override
            public void onCancel()
            {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog : Cancel");
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * An informational dialog; both listener callbacks are empty, so closing it has no further
     * effect.
     */
    private void showThanksDialog()
    {
        AlertDialogFragment.showWithDefaultLabel(getContext(),
                getFragmentManager(), R.string.rating_title,
                R.string.rating_thanks, R.string.close,
                R.drawable.ic_star_black_24dp,
                new InfoDialog.CancelListener()
        {
            @Override
            public void onConfirm()
            {

            }

            @Override
            public void onCancel()
            {

            }
        });
    }

    /**
     * Hides the balance pane and shows the spinner until a result arrives, and sets loadingBalance
     * so that the ring cannot start in the meantime.
     */
    private void fetchCreditBalance()
    {
        setAvailableBalancePaneVisible(false);
        progressBar.setVisibility(View.VISIBLE);
        loadingBalance = true;
        creditBalanceService.fetchBalanceForCustomer(null, new EntityCallback()
        {
            @Override
            public void onSuccess(Entity entity)
            {
                loadingBalance = false;
                // A response of the wrong class counts as an error, but unlike onFailure it keeps
                // whatever values are already shown and only reports the error in a toast.
                if (ResponseErrors.checkResponseClass(entity, CreditBalance.class))
                {
                    // The callback can arrive after the fragment has left its activity, and in
                    // that case no view or context work is done.
                    if (!isAdded())
                    {
                        return;
                    }
                    creditBalance = (CreditBalance) entity;
                    onBalanceLoaded();
                }
                else if (isAdded())
                {
                    progressBar.setVisibility(View.GONE);
                    setAvailableBalancePaneVisible(true);
                    Toast.makeText(getActivity(), R.string.error_available_balance_fetching, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Failure failure)
            {
                // Clears the flag before the isAdded check, so a detached fragment does not leave
                // it set.
                loadingBalance = false;
                if (!isAdded())
                {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                setAvailableBalancePaneVisible(true);
                setRupeeViewsVisible(false);
                // Dashes replace all three amounts and the rupee signs are hidden, so stale
                // numbers are not shown as if they were current.
                approvedLimitView.setText("---");
                usedAmountView.setText("---");
                availableBalanceView.setText("---");

                String message = ResponseErrors.getErrorMessage(getActivity(), failure,
                        R.string.error_available_balance_fetching);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Picks the message variant based on whether the application reports credit card support for
     * the partner.
     */
    private String getInsufficientFundsMessage()
    {
        if(MTApplication.getInstance().isCreditCardSupportedPartner()) {
            return getString(R.string.ft_insufficient_funds_dialog_detail);
        } else {
            return getString(R.string.ft_insufficient_funds_dialog_detail_without_belleria_card);
        }
    }

    /**
     * A locally stored image file takes priority. Without one, the customer's image URL is loaded
     * with a placeholder for errors, and with no URL the placeholder is set directly.
     */
    private void loadProfileImage()
    {
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        if(ImageUtils.pathExists((ImageUtils.getImagePath(3)))){
            Bitmap myBitmap = ImageUtils.getBitmapFromFilePath(getActivity(),
                    (ImageUtils.getImagePath(3)));
            profileImage.setImageBitmap(myBitmap);
        }
        else
        {
            String imageUrl;
            imageUrl = customer.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Drawable errorDrawable = ContextCompat.getDrawable(profileImage.getContext(), R.drawable.ic_account_circle_placeholder);
                ImageLoader.getInstance().loadWithPlaceholder(getActivity(),
                        profileImage, errorDrawable, imageUrl, null);
            } else {
                profileImage.setImageResource(R.drawable.ic_account_circle_placeholder);
            }
        }
    }

    private void setAvailableBalancePaneVisible(boolean visible)
    {
        availableBalancePane.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called only after a successful fetch. A zero or negative balance reveals the pane at once,
     * because the ring then animates to 0 and the progress listener never shows it.
     */
    private void onBalanceLoaded()
    {
        progressBar.setVisibility(View.GONE);
        setRupeeViewsVisible(true);
        if (creditBalance != null && (creditBalance.getAvailableBalance() <= 0))
        {
            setAvailableBalancePaneVisible(true);
        }

        if (firstLoad)
        {
            startRingAnimation();
            firstLoad = false;
        }
        else
        {
            setAvailableBalancePaneVisible(true);
            refreshBalanceViews();
        }
    }

    /**
     * Resets the ring to zero and queues the animation to ringProgress; it does nothing without a
     * ring view or a balance, or while a fetch is running.
     */
    @SuppressWarnings("ConstantConditions")
    private void startRingAnimation()
    {
        if (ringView == null || creditBalance == null)
        {
            return;
        }
        if (loadingBalance)
        {
            return;
        }
        ringView.setProgressWithoutAnimation(0);

        // A zero or negative limit gives 0 and avoids dividing by it, and a zero or negative
        // balance also gives an empty ring.
        if ((creditBalance.getInitialBalance() <= 0) ||
                (creditBalance.getAvailableBalance() <= 0))
        {
            ringProgress = 0;
        }
        else
        {
            double availableBalance = creditBalance.getAvailableBalance();
            double approvedLimit = creditBalance.getInitialBalance();
            // The cast truncates, so a balance of 25500 against a limit of 100000 gives 25.5,
            // shown as 25; a balance above the limit gives more than 100.
            ringProgress = (int)(availableBalance / approvedLimit * 100);
        }

        ringView.addPendingAnimation(ringProgressUpdater);
        ringView.runPendingAnimations(500);
    }

    /**
     * Registers with the EventBus only when not registered yet, so repeated resumes do not
     * register twice; onPause unregisters.
     */
    @Override public void onResume()
    {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        fetchCreditBalance();
        // The profile image is reloaded here only when the flag says it changed, and the flag is
        // then cleared so the next resume skips the reload.
        if(MTApplication.getInstance().getPreferences().isProfileImageUpdated()){
            loadProfileImage();
            MTApplication.getInstance().getPreferences().setProfileImageUpdated(false);
        }
    }

    /**
     * Binds the views and their click handlers, and fills the amounts from the argument balance so
     * that numbers appear before the first fetch returns.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_cm_dashboard, container, false);

        transactionsPane = (LinearLayout) rootView.findViewById(R.id.pane_cmd_transactions);
        transactionsPane.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(TransactionsActivity.createIntent(getActivity()));
            }
        });

        ongoingEmiPane = (LinearLayout) rootView.findViewById(R.id.pane_cmd_ongoing_emi);
        ongoingEmiPane.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(EmiListActivity.createIntent(getActivity()));
            }
        });
        billAmountPane = (LinearLayout) rootView.findViewById(R.id.pane_cmd_bill_amount);

        billAmountPane.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(BillingInfoActivity.createIntent(getActivity()));
            }
        });

        availableBalancePane = (LinearLayout) rootView.findViewById(R.id.pane_available_balance_text);

        ringView = (MTRingView) rootView.findViewById(R.id.ring_cmd);
        ringView.setAnimationListener(ringAnimationListener);

        profileImage = (CircularImageView) rootView.findViewById(R.id.img_cmd_profile);
        // Runs after profileImage is bound, since loadProfileImage writes to that view.
        loadProfileImage();
        profileImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(SettingsActivity.createIntent(getActivity()));
            }
        });

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        titleText = (TextView) rootView.findViewById(R.id.txt_cmd_title);
        // Reads the customer from preferences and uses getFirstName() to fill the title string.
        String introTitle = getString(R.string.cmd_intro_title, customer.getFirstName());
        titleText.setText(introTitle);

        approvedLimitView = (TextView) rootView.findViewById(R.id.txt_cmd_approved_limit);
        String approvedLimit = TextFormatUtils.formatAmount(creditBalance != null ? creditBalance.getInitialBalance() : 0.0);
        approvedLimitView.setText(approvedLimit);

        usedAmountView = (TextView) rootView.findViewById(R.id.txt_cmd_used_amount);
        // The initial used amount is limit minus balance without the clamping in showUsedAmount,
        // so a negative balance shows more than the limit until the values are refreshed.
        String usedAmount = TextFormatUtils.formatAmount(creditBalance != null
                ? creditBalance.getInitialBalance() - creditBalance.getAvailableBalance() : 0.0);
        usedAmountView.setText(usedAmount);

        availableBalanceView = (TextView) rootView.findViewById(R.id.txt_cmd_available_balance);
        String availableBalance = TextFormatUtils.formatAmount(creditBalance != null ? creditBalance.getAvailableBalance() : 0.0);
        availableBalanceView.setText(availableBalance);

        approvedLimitRupeeView = (TextView) rootView.findViewById(R.id.txt_cmd_approved_limit_rupee);
        usedAmountRupeeView = (TextView) rootView.findViewById(R.id.txt_cmd_used_amount_rupee);
        availableBalanceRupeeView = (TextView) rootView.findViewById(R.id.txt_cmd_available_balance_rupee);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_cm_dashboard);

        fundTransferButton = (FormButton) rootView.findViewById(R.id.btn_cmd_fund_transfer);
        // onClick returns false for each case that stops the transfer and true only when EMI
        // selection is opened.
        fundTransferButton.setOnClickListener(new ProgressCallbackClickListener()
        {
            @Override
            public ProgressLoadingCallback getCallback()
            {
                return null;
            }

            @Override
            public String getMessage()
            {
                return null;
            }

            @Override
            public int getMode()
            {
                return 4;
            }

            @Override
            public boolean onClick()
            {
                AnalyticsEvents.logGetMoneyClicked();
                // No balance has been loaded or passed in, so there is nothing to transfer
                // against.
                if (creditBalance == null)
                {
                    Toast.makeText(getActivity(), getString(R.string.error_credit_limit_get), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (creditBalance.isInsufficientBalance())
                {
                    InfoDialog.newInstance(getString(R.string.ft_insufficient_funds_dialog_title),
                            getInsufficientFundsMessage(),
                            getString(R.string.ft_insufficient_funds_dialog_confirm))
                            .show(getFragmentManager(), TAG);
                    return false;
                }
                // Without saved bank info the user is offered the bank info page instead of the
                // transfer.
                if (MTApplication.getInstance().getPreferences().getBankInfo() == null)
                {
                    AlertDialogFragment.showWithIcon(getContext(),
                            getFragmentManager(), R.string.title_cm_fund_transfer,
                            R.string.cm_beneficiary_info_empty, R.string.update,
                            R.string.cancel, R.drawable.ic_account_balance_black_24dp,
                            new InfoDialog.CancelListener()
                    {
                        @Override
                        public void onConfirm()
                        {
                            Intent intent = BankInfoPageActivity.createIntent(getActivity());
                            // Passes a boolean extra under this key to the bank info page.
                            intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel()
                        {

                        }
                    });
                    return false;
                }
                startActivity(FundTransferEmiSelectionActivity.createIntent(getActivity(), creditBalance));
                return true;
            }
        });

        // The pane stays hidden until the ring reveals it, onBalanceLoaded shows it, or a failed
        // fetch shows it with dashes.
        setAvailableBalancePaneVisible(false);

        return rootView;
    }

    /**
     * A transaction saved by onEvent is shown again here, so the tag sheet comes back after the
     * view is recreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        CMTransaction transaction = MTApplication.getInstance().getPreferences().getPendingTransaction();
        if(transaction != null){
            showImpsDialog(transaction);
        }
    }

    /**
     * Loads the argument balance and builds the two services before any view exists, then stores
     * the client data in credit management mode and submits it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        creditBalance = (CreditBalance) getArguments().getSerializable(ARG_CREDIT_BALANCE);
        creditBalanceService = new CreditBalanceService(getActivity());
        clientDataService = new ClientDataService(getActivity());
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        clientData.setAppMode("CREDIT_MANAGEMENT");
        MTApplication.getInstance().getPreferences().setClientData(clientData);
        fetchClientData(clientData);
    }

    /**
     * Resets firstLoad so the next resume animates the ring again.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        firstLoad = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The transaction is saved to preferences before the sheet is shown, so onViewCreated can show
     * it again if the view is rebuilt.
     */
    @Subscribe
    public void onEvent(TransactionEvent transactionEvent){
         CMTransaction transaction = new CMTransaction(transactionEvent);
         MTApplication.getInstance().getPreferences().setPendingTransaction(transaction);
         showImpsDialog(transaction);
    }

    @Override
    public void onTagSet(String transactionType, TransactionTag tag)
    {
        // Dismisses the sheet stored by showImpsDialog. The rating dialog follows only on the
        // BelleRia flavor and only when the app is not yet rated.
        transactionDialog.dismiss();
        if(!MTApplication.getInstance().getPreferences().hasRatedApp() && MTApplication.isBelleRiaFlavor()){
            showRatingDialog();
        }
    }

    /**
     * Editing a tag has no effect on this screen.
     */
    @Override
    public void onTagEdit(TransactionTag tag)
    {

    }
}
