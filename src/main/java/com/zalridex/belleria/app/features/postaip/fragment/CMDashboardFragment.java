/*
 * Shows the active credit line's limits in an animated ring and sends the "get money" button to
 * the matching withdrawal flow. On each resume it shows the cached active line, then fetches fresh
 * line info. A successful fetch stores it in preferences, re-reads the active line, redraws the
 * limit display and ring, checks for a pending consumer-finance transaction and handles a shortcut
 * deep link. A three-page blank ViewPager behind the root view and a segment indicator stay in
 * step, switching between approved, available and used limits and re-animating the ring. Ring
 * completion can trigger rating and card prompts, and EventBus registration lasts from onResume to
 * onPause.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.api.service.legacy.CreditLineService;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsentActivity;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFChannelOfflineSelectionBottomSheet;
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFChannelPartnerSelectionBottomSheet;
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFShoppingSelectionBottomSheet;
import com.zalridex.belleria.app.features.postaip.view.LimitDisplayView;
import com.zalridex.belleria.app.features.postaip.view.SegmentIndicatorLayout;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductAction;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLimit;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTEnableCardPromptDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.ShortcutManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.Feature;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.belleria.app.view.fragment.BlankOverlayFragment;
import com.zalridex.belleria.app.view.fragment.RatingDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.LabelInfoView;
import com.zalridex.belleria.app.view.widget.MTRingView;
import com.zalridex.belleria.app.view.widget.RatingLayout;
import com.zalridex.belleria.app.view.widget.RingView;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both listener interfaces so the transaction tag sheet can call back into onTagSet and
 * the bottom sheets this fragment opens with itself as listener can call back into
 * onBottomSheetClick.
 */
@AndroidEntryPoint
public class CMDashboardFragment extends Hilt_CMDashboardFragment implements TransactionTagFragment.TransactionTagListener, BottomSheetClickListener {

  public static final String EXTRA_BELLERIA_REF_NUMBER = "EXTRA_BELLERIA_REF_NUMBER";

  private static final String TAG = CMDashboardFragment.class.getSimpleName();

  /**
   * Delay handed to the ring's runPendingAnimations for the first balance display after the
   * fragment starts; segment switches pass zero instead, so those animate at once.
   */
  private static final int RING_ANIMATION_START_DELAY = 500;

  /**
   * Holds only blank overlay pages; it tracks swipes, because the root view forwards every touch
   * to it and each page change selects the matching segment.
   */
  private ViewPager mBlankViewPager;
  private Button mBtnGetMoney;
  private CircularImageView mImgProfile;
  private MTRingView mRingView;
  private LimitDisplayView mLimitDisplayView;
  private LabelInfoView mLabelInfoView;
  private SegmentIndicatorLayout mSegmentIndicatorLayout;
  private TextView mTxtCfTransactionRemaining;

  /**
   * Active line taken from CreditLineManager on resume and again after each successful fetch; it
   * can be null, so most paths that read it check it first.
   */
  private CreditLineInfo mCreditLineInfo;
  /**
   * Written by animateBalance before the ring animation is queued, then read by whichever rotation
   * runnable the ring later runs.
   */
  private int mPercentRemaining;
  private MTEnableCardPromptDialogFragment mEnableCardPromptDialogFragment;

  /**
   * Public and only read after a null check in onRequestsComplete; while it is null, the deep-link
   * step after a fetch is skipped.
   */
  public DeepLinkManager deepLinkManager;

  /**
   * Read in onViewCreated and may be null; onGetMoneyClicked then never shows the fund transfer
   * delay dialog.
   */
  private AppConfiguration mAppConfiguration;
  /**
   * Assigned in showTransactionTagBottomSheet; onTagSet dismisses this instance, so it must have
   * been shown through that method first.
   */
  private TransactionTagBottomSheetDialogFragment mBottomSheetDialogFragment;
  /**
   * Chooses the prompt in showPlayStoreRatingPromptDialog, where only "v1" and "v2" show anything;
   * it is replaced from configuration in onViewCreated, falling back to "v1" without
   * configuration.
   */
  private String mPlayStoreRatingDialogVersion = "v1";

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_cm_dashboard_v3;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The beneficiary screen refreshes the action list whatever its result, while the moratorium
    // consent screen does so only when it returns RESULT_OK.
    if (requestCode == ActivityRequestCode.ACTION_UPDATE_BENEFICIARY || (requestCode == ActivityRequestCode.ACTION_CENTER_MORATORIUM_CONSENT && resultCode == Activity.RESULT_OK)) {
      getPostAipBaseFragment().refreshActionableList();
    }
  }

  /**
   * Starts true and is reset on every onStop, so the first balance display after coming back
   * animates; onCreditBalanceSet clears it, so later refreshes in the same visible session show
   * the text without animation.
   */
  private boolean mShouldAnimateRing = true;
  /**
   * True while getCreditLineInfo is in flight; animateBalance returns early meanwhile, so the ring
   * is not animated from the cached line while fresh data is pending.
   */
  private boolean mPendingCreditBalanceRequest;

  public static CMDashboardFragment newInstance() {
    return new CMDashboardFragment();
  }

  /**
   * Single callback for the shopping, channel partner and block communication sheets; the type
   * tells them apart, and nothing runs once the activity is gone or finishing.
   */
  @Override
  public void onBottomSheetClick(int type, Bundle bundle) {
    FragmentActivity fragmentActivity = getActivity();
    if (fragmentActivity == null || fragmentActivity.isFinishing()) {
      return;
    }

    switch (type) {
      case CFShoppingSelectionBottomSheet.ACTION_SHOPPING_SELECTION:
        String option = bundle.getString("shopping_option");
        // Offline shopping opens the offline selection sheet for the PINE_LABS partner, while
        // online shopping goes to the channel partner sheet; any other option does nothing.
        if ("OFFLINE_SHOPPING".equals(option)) {
          showOfflineSelectionDetails("PINE_LABS");
        } else if ("ONLINE_SHOPPING".equals(option)) {
          consumerFinanceWithdraw();
        }
        break;
      // Closing the block sheet needs no action here.
      case BlockCodeCommunicationBottomSheetFragment.ACTION_CLOSE:
        break;
      case CFChannelPartnerSelectionBottomSheet.ACTION_CHANNEL_SELECTION:
        // The partner picked in the sheet arrives as a Serializable and goes straight to EMI
        // selection, always with fromOffer set to false.
        ChannelPartner channelPartner =
            (ChannelPartner) bundle.getSerializable("channel_partner");
        startActivity(FundTransferEmiSelectionActivity.createIntent(getActivity(), channelPartner, false));
        break;
      default:
        // Any other type is treated as a block sheet action; a missing reason code matches no
        // named case and falls through to the generic support email.
        String reasonCode = bundle.getString("BLOCK_REASON_CODE", "");
        switch (reasonCode) {
          // These three IMPS block codes open a support email whose subject is the code itself.
          case "IMPS_TEMP":
          case "IMPS_PERMANENT":
          case "IMPS_MANUAL_BLOCKED":
            AppUtils.startSupportEmailActivity(getActivity(), reasonCode);
            break;
          // For these two codes the sheet just closes, with no follow-up screen.
          case "CF_IMPS_MAX_WITHDRAWALS_EXHAUST":
          case "IMPS_LINE_NOT_ISSUED":
            break;
          case "IMPS_LATE_PAYMENT":
            // Late payment opens the payment URL from resources with ACTION_VIEW, letting the
            // system pick a handler such as a browser.
            Uri blockWebLink = Uri.parse(getString(R.string.rbl_make_payment_url));
            startActivity(new Intent(Intent.ACTION_VIEW, blockWebLink));
            break;
          default:
            AppUtils.startSupportEmailActivity(getActivity(), "IMPS BLOCKED");
            break;
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsManager.trackPostAipCMDashboardPageView();
    // Launcher shortcuts are created only when the OS version supports them and ShortcutManager
    // says they should be shown; ShortcutManager here is the app's own class.
    if (ShortcutManager.isShortcutsSupportedForOsVersion() && ShortcutManager.shouldDisplayShortcuts()) {
      ShortcutManager.getInstance().createShortcuts(getActivity());
    }
  }

  /**
   * Chooses the withdrawal path. Example: a cash line with 2 IMPS withdrawals left, the delay
   * dialog enabled in configuration and a partner other than RBL shows the delay dialog, whose OK
   * then runs cashLineWithdraw. A consumer-finance line with 0 remaining withdrawals shows the
   * exhausted block. If mCreditLineInfo is null, that first check is skipped and the later
   * branches decide.
   */
  public void onGetMoneyClicked(boolean fromOffer, String messageId) {
    if (CreditLineManager.getInstance().isConsumerFinanceLine() && mCreditLineInfo != null &&
            mCreditLineInfo.getRemainingWithdrawals() <= 0) {
      showWithdrawalsExaustedBlock();
    } else if (CreditLineManager.getInstance().isCashLine() || CreditLineManager.getInstance()
            .isFastCash()) {
      // The IMPS count comes from CreditLineManager per channel, not from mCreditLineInfo, so it
      // can be checked even before the fetch finishes.
      if (CreditLineManager.getInstance().getRemainingWithdrawalsByChannel("IMPS") > 0) {
        // The delay dialog needs non-null configuration with the flag on and a partner other than
        // RBL; otherwise the withdrawal starts directly.
        if (mAppConfiguration != null && mAppConfiguration.isFundTransferDelayDialogEnabled() &&
                (!BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank()))) {
          showFundTransferDelayDialog(fromOffer, messageId);
        } else {
          cashLineWithdraw(fromOffer, messageId);
        }
      } else {
        showWithdrawalsExaustedBlock();
      }
    } else if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
      // Consumer-finance lines with withdrawals left go to the shopping or channel-partner choice
      // rather than IMPS.
      showConsumerFinanceOptions();
    }
  }

  @Override
  public void onLayoutInflated(View view) {
    mBlankViewPager = view.findViewById(R.id.pager_cm_dashboard);
    // Pages are created by the child fragment manager, so they belong to this fragment and not to
    // the activity.
    mBlankViewPager.setAdapter(new BlankPagerAdapter(getChildFragmentManager()));
    // Page 1 matches the available-limit segment selected below, so the pager and indicator start
    // out in agreement.
    mBlankViewPager.setCurrentItem(1);
    mBlankViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Moves the indicator only when it differs from the new page, so a page change caused by a
        // segment tap does not select that segment again.
        if (mSegmentIndicatorLayout.getSelectedSegment() != position) {
          mSegmentIndicatorLayout.selectSegment(position);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Every touch on the root view goes to the pager and is consumed by returning true, so a swipe
    // anywhere on the dashboard changes the segment.
    mRootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        mBlankViewPager.onTouchEvent(event);
        return true;
      }
    });

    mRingView = view.findViewById(R.id.ring_cmd);
    // The listener writes the growing amount into the limit display while the ring fills, and runs
    // follow-up prompts when it completes.
    mRingView.setAnimationListener(mRingAnimationListener);

    mImgProfile = view.findViewById(R.id.img_cmd_profile);
    ViewBinder.bindProfileImage(mImgProfile);
    // Tapping the profile image opens settings.
    mImgProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(SettingsActivity.createIntent(getActivity()));
      }
    });

    mLimitDisplayView = view.findViewById(R.id.limit_display_view_cmd);
    // Starts in available-limit mode with the value hidden; it is revealed only once data arrives
    // and the animation or onCreditBalanceSet shows it.
    mLimitDisplayView.setMode(LimitDisplayView.Mode.AVAILABLE_LIMIT, true, false);
    setLimitDisplayVisibility(false);

    mSegmentIndicatorLayout = view.findViewById(R.id.segment_indicator_cmd);
    // Index 1, matching the pager's starting page.
    mSegmentIndicatorLayout.selectSegment(getSegmentIndexForLimitDisplayMode(LimitDisplayView.Mode.AVAILABLE_LIMIT));
    mSegmentIndicatorLayout.setOnSegmentIndicatorSelectedListener(mOnSegmentIndicatorSelectedListener);

    mBtnGetMoney = view.findViewById(R.id.btn_cmd_get_money);
    mBtnGetMoney.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsManager.trackGetMoneyClick();
        MTPreferencesManager.getInstance(getActivity()).addUserAction("get_money_click");
        // Passes the action card ID for pending beneficiary details, which is attached to the bank
        // info screen if the beneficiary prompt appears.
        onGetMoneyClicked(false, ActionCenterUtils.getActionCardID("beneficiary_details_pending"));
      }
    });
    // The button label comes from the partner bank's "withdrawal" action; without a partner
    // configuration the layout's own label stays and the partner, email and approved partner are
    // logged to Crashlytics.
    PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
    if (partnerBankConfiguration != null) {
      ProductAction productAction = partnerBankConfiguration.getActionForCode("withdrawal");
      mBtnGetMoney.setText(productAction.getTitle());
    } else {
      FirebaseCrashlytics.getInstance().recordException(new Exception("Partner bank was null :" + MTApplication.getInstance().getPartnerBank() + " : " + MTApplication.getInstance().getPreferences().getEmailId() + " :" + MTApplication.getInstance().getPreferences().getApprovedPartner()));
    }
    mTxtCfTransactionRemaining = view.findViewById(R.id.tv_cf_transactions_remaining);
    mLabelInfoView = view.findViewById(R.id.labelInfoView);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Makes the next balance display after the fragment returns animate the ring again.
    mShouldAnimateRing = true;
  }

  @Override
  public void onPause() {
    // Unregisters in onPause to match the registration in onResume, so events are only delivered
    // while the fragment is resumed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // EventBus rejects registering the same subscriber twice, and onResume runs on every return to
    // the screen. Registration is skipped when this fragment is already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Shows the cached line at once, before the network call below replaces it.
    mCreditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
    if (mCreditLineInfo != null) {
      onCreditBalanceSet();
    }

    // Always fetches fresh line info, which hides the value and marks the request pending until it
    // completes.
    getPartnerBalance();
    // EMI history is fetched only for credit-card partners and only while the "has done IMPS" flag
    // is still false, since it exists just to set that flag.
    if (PartnerBankUtils.isCreditCardSupportedPartner()) {
      if(!MTPreferencesManager.getInstance(getActivity()).hasDoneImps()) {
        getAllEmiInfo();
      }
    }
    // Reloads the profile image once after another screen flags an update, then clears the flag so
    // later resumes skip it.
    if (MTApplication.getInstance().getPreferences().getProfileImageUpdated()) {
      populateProfileImage();
      MTApplication.getInstance().getPreferences().setProfileImageUpdated(false);
    }
  }

  @Subscribe
  public void onEvent(FundTransferCompletionEvent event) {
  }

  @Override
  public void onTagSet(String feedbackCode, TransactionTag tag) {
    // Closes the tag sheet, then offers the rating dialog only in the BelleRia flavor and only
    // while the user has not dismissed rating before.
    mBottomSheetDialogFragment.dismiss();
    if(!MTApplication.getInstance().getPreferences().getRatingDialogDismissed() &&  Build.isBelleRiaFlavor()) {
      showPostFundTransferRatingDialog();
    }

  }

  @Override
  public void onTagEdit(TransactionTag tag) {

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Configuration is read here rather than in onLayoutInflated; onGetMoneyClicked and the ring
    // listener rely on it being set by then.
    mAppConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
    mPlayStoreRatingDialogVersion = mAppConfiguration != null ? mAppConfiguration.getPlayStoreRatingDialogVersion() : "v1";
    // Opens the moratorium consent screen when that action card is present and not dismissed; the
    // result comes back through onActivityResult.
    showEmiMoratoriumConsentIfApplicable();
  }

  /**
   * Requires mCreditLineInfo to be non-null, since its limit is read directly. It fills the
   * display with sanctioned, available and withdrawn amounts, then either animates the ring or
   * shows the text straight away.
   */
  private void onCreditBalanceSet() {
    mLimitDisplayView.setInProgress(false);
    setLimitDisplayVisibility(false);
    CreditLimit creditLimit = mCreditLineInfo.getLimit();
    // With a MAX_OUTSTANDING_PRINCIPAL restriction, the available figure is the restriction's
    // effective limit instead of the line's own available amount.
    if (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")) {
      mLimitDisplayView.setValues(creditLimit.getSanctioned(), WithdrawalRestriction.getEffectiveAvailableLimit(), creditLimit.getWithdrawn());
    } else {
      mLimitDisplayView.setValues(creditLimit.getSanctioned(), creditLimit.getAvailable(), creditLimit.getWithdrawn());
    }
    mLimitDisplayView.setData(mCreditLineInfo);
    // Only the first display after the fragment starts animates; later calls show the final text
    // directly.
    if (mShouldAnimateRing) {
      animateBalance(RING_ANIMATION_START_DELAY);
      mShouldAnimateRing = false;
    } else {
      setLimitDisplayVisibility(true);
      showLimitDisplayText();
    }
    // Runs on every refresh, so the remaining-withdrawals line and the restriction label follow
    // the latest data.
    validateLimits();
    showLabelInfoViewIfApplicable();
  }

  /**
   * After a successful fetch, a valid deep link with action code 13 starts the get-money flow as
   * if the button were tapped, and the shortcut extra on the activity intent is overwritten.
   */
  private void onRequestsComplete() {
    AppActivity activity = (AppActivity) getActivity();
    Uri uri = activity.getDeepLink();
    if(deepLinkManager != null) {
      if (deepLinkManager.validDeepLink(uri) && 13 == deepLinkManager.getDeepLinkAction(uri)) {
        ((AppActivity) getActivity()).getIntent().putExtra("EXTRA_DEEP_LINK_SHORTCUT", "");
        onGetMoneyClicked(false, ActionCenterUtils.getActionCardID("beneficiary_details_pending"));
      }
    }
  }

  /**
   * Maps indicator index to display mode: 0 approved, 1 available, 2 used; any other index falls
   * back to approved.
   */
  private LimitDisplayView.Mode getLimitDisplayModeForSegmentSelection() {
    switch (mSegmentIndicatorLayout.getSelectedSegment()) {
      case 0:
        return LimitDisplayView.Mode.APPROVED_LIMIT;
      case 1:
        return LimitDisplayView.Mode.AVAILABLE_LIMIT;
      case 2:
        return LimitDisplayView.Mode.USED_LIMIT;
    }
    return LimitDisplayView.Mode.APPROVED_LIMIT;
  }

  /**
   * Skips when the ring or line is missing or a fetch is pending. The percentage is the displayed
   * amount over the sanctioned limit. Example: available 6000 of 10000 sanctioned gives 60.0,
   * stored as 60; a negative amount is clamped to 0 first.
   */
  private void animateBalance(int delay) {
    if (mRingView == null || mCreditLineInfo == null || mPendingCreditBalanceRequest) {
      return;
    }
    // Clears the ring so each run starts from empty, even after a previous animation left it full.
    mRingView.setProgressWithoutAnimation(0);
    double value = Math.max(mLimitDisplayView.getAmount(), 0.0);
    double percentage = (value / mCreditLineInfo.getLimit().getSanctioned()) * 100;
    mPercentRemaining = (int) percentage;
    // At 0 percent the listener's progress callback never passes its greater-than-zero check, so
    // the value text is shown here instead.
    if (mPercentRemaining == 0) {
      setLimitDisplayVisibility(true);
    }
    // Used limit fills clockwise; approved and available fill anticlockwise. The choice is queued
    // and run after the given delay.
    mRingView.addPendingAnimation(LimitDisplayView.Mode.USED_LIMIT.equals(getLimitDisplayModeForSegmentSelection())
        ? mClockwiseAnimation : mAntiClockwiseAnimation);
    mRingView.runPendingAnimations(delay);
  }

  /**
   * Fills the ring anticlockwise from 0 to the percentage stored when the animation was queued; it
   * does nothing if the ring view is gone.
   */
  private Runnable mAntiClockwiseAnimation = new Runnable() {
    @Override
    public void run() {
      if (mRingView != null) {
        mRingView.setAntiClockwise(true);
        mRingView.animateFromValueToValue(0, mPercentRemaining);
      }
    }
  };

  /**
   * Same as the anticlockwise animation, but the ring fills clockwise, for the used-limit segment.
   */
  private Runnable mClockwiseAnimation = new Runnable() {
    @Override
    public void run() {
      if (mRingView != null) {
        mRingView.setAntiClockwise(false);
        mRingView.animateFromValueToValue(0, mPercentRemaining);
      }
    }
  };

  private void showLimitDisplayText() {
    if (mCreditLineInfo == null) {
      return;
    }
    // Sets the display to the mode of the selected segment, which writes its final text; it needs
    // a loaded line.
    mLimitDisplayView.setMode(getLimitDisplayModeForSegmentSelection(), true, false);
  }

  private void setLimitDisplayVisibility(boolean visible) {
    // INVISIBLE rather than GONE keeps the value's space in the layout, so hiding it during
    // loading or animation does not shift the view.
    mLimitDisplayView.getValueTextView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Makes the amount text count up with the ring.
   */
  private RingView.ProgressAnimationListener mRingAnimationListener = new RingView.ProgressAnimationListener() {
    @Override
    public void onAnimationProgress(int progress) {
      if (progress > 0) {
        setLimitDisplayVisibility(true);
        // Shows the full amount scaled by progress and rounded. Example: an amount of 8000 at
        // progress 25 shows 8000 × 0.25 = 2000 in Indian currency format.
        String formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(Math.round(mLimitDisplayView.getAmount() * (progress / 100.0F)));
        mLimitDisplayView.setValue(formattedAmount);
        // The Play Store prompt fires at most once per preference flag, at full progress in the
        // BelleRia flavor, and the flag is cleared straight away.
        if (progress == 100 && Build.isBelleRiaFlavor() && MTApplication.getInstance().getPreferences().shouldShowPlayStorePrompt()) {
          showPlayStoreRatingPromptDialog();
          MTApplication.getInstance().getPreferences().setShouldShowPlayStorePrompt(false);
        }
      }
    }

    @Override
    public void onAnimationComplete() {
      // Replaces the counted-up text with the mode's final text.
      showLimitDisplayText();
      // With a PIN set, the parent's pending animations run only after the activity reports the
      // PIN as validated; without a PIN they run straight away.
      if (MTApplication.getInstance().getPreferences().isPinSet()) {
        AppActivity activity = (AppActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
          return;
        }
        PostAipBaseFragment postAipBaseFragment = getPostAipBaseFragment();
        if (activity.isPinValidated() && postAipBaseFragment != null) {
          postAipBaseFragment.runPendingAnimations();
        }
      } else {
        PostAipBaseFragment postAipBaseFragment = getPostAipBaseFragment();
        if(postAipBaseFragment != null) {
          postAipBaseFragment.runPendingAnimations();
        }
      }
      AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
      // The RBL card prompt needs configuration, a mandate config with mandate changes on, and the
      // preference flag still set.
      if (appConfiguration!=null && appConfiguration.getRblMandateConfig()!=null && appConfiguration.getRblMandateConfig().isMandateChangesEnabled() && MTApplication.getInstance().getPreferences().shouldShowRBLEnableCardPrompt()) {
        showRBLEnableCardPrompt();
      }

    }

  };

  private void consumerFinanceWithdraw() {
    // Opens the sheet only while the fragment is visible and attached, since the sheet needs the
    // activity to show itself.
    if (isVisible() && isAdded() && getActivity() != null) {
      Bundle bundle = new Bundle();
      CFChannelPartnerSelectionBottomSheet.getInstance()
              .setBottomSheetClickListener(this)
              .showDialog(getActivity(), bundle);
    }
  }

  private void showOfflineSelectionDetails(@ChannelPartner.ChannelPartnerName String channelPartnerName) {

    if (isVisible() && isAdded() && getActivity() != null) {
      Bundle bundle = new Bundle();
      // Opened with no click listener, so choices in the offline sheet are not delivered to
      // onBottomSheetClick.
      CFChannelOfflineSelectionBottomSheet.getInstance()
              .setBottomSheetClickListener(null)
              .showDialog(getActivity(), bundle);
    }
  }

  private void showConsumerFinanceOptions() {
    // With at least one offline channel partner the user first picks online or offline shopping;
    // otherwise the online channel-partner sheet opens directly.
    if (!CreditLineManager.getInstance().getOfflineActiveChannelPartners().isEmpty()) {
      showShoppingOptions();
    } else {
      consumerFinanceWithdraw();
    }
  }

  private void showEmiMoratoriumConsentIfApplicable() {
    // Returns unless the moratorium consent action card is present and not dismissed.
    if (!ActionCenterUtils.isActionablePresentAndNotDismissed("moratorium_consent")) {
      return;
    }
    startActivityForResult(MoratoriumConsentActivity.createIntent(getActivity()), ActivityRequestCode.ACTION_CENTER_MORATORIUM_CONSENT);
  }

  /**
   * Checks run in a fixed order, and the first that applies wins: disabled IMPS feature, missing
   * line, insufficient balance, no locked bank info, non-credit-card partner, prior IMPS, and
   * otherwise the set-PIN helper sheet. Example: a line loaded with no bank info shows the update
   * dialog and never reaches EMI selection.
   */
  private void cashLineWithdraw(boolean fromOffer, String messageId) {
    Feature feature = getBlockedFeature();
    if (feature != null) {
      showBlockCommunication(feature);
      return;
    }
    if (mCreditLineInfo == null) {
      // Without a loaded line, the beneficiary prompt appears only when no bank info is locked and
      // the partner is not RBL; otherwise the user gets an error toast.
      if (shouldForceUpdateBeneficiary()) {
        showBeneficiaryUpdatePrompt(messageId);
      } else {
        Toast.makeText(getActivity(), getString(R.string.error_credit_limit_get), Toast.LENGTH_LONG).show();
      }
    } else if (CreditLineManager.getInstance().isInsufficientBalanceCashLine()) {
      // The message depends on whether the partner supports credit cards.
      MTInfoDialogFragment.newInstance(getString(R.string.ft_insufficient_funds_dialog_title), getInsufficientBalanceAlertMessage(), getString(R.string.ft_insufficient_funds_dialog_confirm)).show(getFragmentManager(), TAG);
    } else if (MTApplication.getInstance().getPreferences().getLockedBankInfo() == null) {
      // Offers to open the bank info form in forced-edit mode; cancelling does nothing.
      MTAlertDialogFragment.showDoubleAction(getContext(), getFragmentManager(), R.string.title_cm_fund_transfer, R.string.cm_beneficiary_info_empty, R.string.update, R.string.cancel, R.drawable.ic_account_balance_black_24dp, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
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
    } else if (!PartnerBankUtils.isCreditCardSupportedPartner()) {
      // Partners without credit-card support go straight to EMI selection with the approved
      // partner's IMPS channel.
      startActivity(FundTransferEmiSelectionActivity.createIntent(
              getActivity(),
              CreditLineManager.getInstance().getChannelPartnerByChannelName(MTApplication.getInstance().getPreferences().getApprovedPartner(), "IMPS"), fromOffer));
    } else if (MTPreferencesManager.getInstance(getActivity()).hasDoneImps()) {
      // Credit-card partners reach EMI selection directly once the "has done IMPS" flag is set,
      // which getAllEmiInfo maintains.
      startActivity(FundTransferEmiSelectionActivity.createIntent(
              getActivity(),
              CreditLineManager.getInstance().getChannelPartnerByChannelName(MTApplication.getInstance().getPreferences().getApprovedPartner(), "IMPS"), fromOffer));
    } else {
      Bundle bundle = new Bundle();
      // The helper sheet gets the offer flag so it can carry it forward.
      bundle.putBoolean("is_from_offer", fromOffer);
      GetMoneySetPinHelperBottomSheetFragment.newInstance().showDialog(getActivity(), bundle);
    }
  }

  /**
   * Returns the first feature named "imps" with status "DISABLED", or null when the list has none,
   * in which case the withdrawal goes on.
   */
  private Feature getBlockedFeature() {
    List<Feature> features = MTApplication.getInstance().getPreferences().getFeatureList();
    Feature feature = null;

    for (Feature f : features) {
      if (f.getName().equals("imps") && f.getStatus().equals("DISABLED")) {
        feature = f;
        break;
      }
    }
    return feature;
  }

  private String getInsufficientBalanceAlertMessage() {
    // Credit-card partners get the message variant that mentions the card.
    if (PartnerBankUtils.isCreditCardSupportedPartner()) {
      return getString(R.string.ft_insufficient_funds_dialog_detail);
    }

    return getString(R.string.ft_insufficient_funds_dialog_detail_without_belleria_card);
  }

  /**
   * True only when no bank details are locked and the partner is not BelleRiaPartner.RBL.
   */
  private boolean shouldForceUpdateBeneficiary() {
    return MTApplication.getInstance().getPreferences().getLockedBankInfo() == null &&
        !BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank());
  }

  /**
   * Single-button dialog that cannot be cancelled, so the user must go to the bank info form. A
   * non-empty message ID is passed on, and the result code makes onActivityResult refresh the
   * action list.
   */
  private void showBeneficiaryUpdatePrompt(String message_id) {
    final MTAlertDialogFragment dialogFragment =
        MTAlertDialogFragment.newInstance(
            getString(R.string.title_beneficiary_info),
            getString(R.string.cm_beneficiary_info_empty),
            getString(R.string.update),
            null,
            R.drawable.ic_account_balance_black_24dp
        );
    dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
      @Override
      public void onConfirm() {
        Intent intent = BankInfoPageActivity.createIntent(getActivity());
        intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);

        // An empty ID, as passed from the fetch failure path, is left out of the intent.
        if (!message_id.isEmpty())
          intent.putExtra("message_id", message_id);

        startActivityForResult(intent, ActivityRequestCode.ACTION_UPDATE_BENEFICIARY);
      }
    });
    dialogFragment.setCancelable(false);
    // Shown only when no MTAlertDialogFragment is already in the fragment manager, so repeated
    // taps or fetch failures do not stack dialogs.
    if (!FragmentUtils.isFragmentInBackstack(getFragmentManager(), MTAlertDialogFragment.class)) {
      dialogFragment.show(getFragmentManager(), TAG);
    }
  }

  /**
   * An informational dialog whose OK continues with cashLineWithdraw using the same offer flag and
   * message ID; it is also skipped while another MTAlertDialogFragment is showing.
   */
  private void showFundTransferDelayDialog(boolean fromOffer, String messageId) {
    final MTAlertDialogFragment dialogFragment =
            MTAlertDialogFragment.newInstance(
                    getString(R.string.doc_upload_item_info_link),
                    getString(R.string.cm_fund_transfer_delay_dialog),
                    getString(R.string.okay),
                    null,
                    0);
    dialogFragment.setListener(() -> cashLineWithdraw(fromOffer, messageId));
    if (!FragmentUtils.isFragmentInBackstack(getFragmentManager(), MTAlertDialogFragment.class)) {
      dialogFragment.show(getFragmentManager(), TAG);
    }
  }

  /**
   * Sets the "has done IMPS" flag from EMI history: a failure sets it false, and a success ends
   * true only when the completed or ongoing list is non-null and non-empty. Example: completed
   * empty and ongoing with one entry first sets false, then the last check sets true.
   */
  private void getAllEmiInfo() {
    MyTransactionService service = new MyTransactionService(getActivity());
    service.getAllEmis(new DomainCallback() {
      @Override
      public void onFailure(DomainErrors errors) {
        MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(false);
      }

      @Override
      public void onSuccess(DomainModel response) {
        AllEmiResponseModel emiResponseModel = (AllEmiResponseModel) response;
        if(emiResponseModel.getCompletedEmis() == null) {
          MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(false);
        }
        else if(emiResponseModel.getCompletedEmis().size() == 0) {
          MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(false);
        }
        if(emiResponseModel.getOngoingEmis() == null){
          MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(false);
        }
        else if(emiResponseModel.getOngoingEmis().size() == 0) {
          MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(false);
        }
        if((emiResponseModel.getCompletedEmis() != null && emiResponseModel.getCompletedEmis().size() > 0) || (emiResponseModel.getOngoingEmis() != null && emiResponseModel.getOngoingEmis().size() > 0)) {
          MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(true);
        }
      }
    });
  }

  /**
   * Hides the value, shows progress and marks the request pending before the call, so
   * animateBalance waits for fresh data.
   */
  private void getPartnerBalance() {
    setLimitDisplayVisibility(false);
    mLimitDisplayView.setInProgress(true);
    mPendingCreditBalanceRequest = true;
    CreditLineService service = new CreditLineService(getActivity());
    service.getCreditLineInfo(new DomainCallback() {
      public void onSuccess(DomainModel response) {
        // A success response that is not a BigCookie is ignored, so the pending flag and progress
        // state stay as set above.
        if (WebServiceResponse.assertResponse(response, BigCookie.class)) {
          mPendingCreditBalanceRequest = false;
          // The pending flag is cleared before the attachment check, so a detached fragment still
          // leaves it false for a later resume.
          if (!isAdded()) {
            return;
          }
          BigCookie bigCookie = (BigCookie) response;
          // Restrictions are stored first because onCreditBalanceSet and the label check read them
          // through WithdrawalRestriction.
          MTApplication.getInstance().getPreferences().setWithdrawalRestrictions(bigCookie.getWithdrawalRestrictions());
          List<CreditLineInfo> creditLineInfos = bigCookie.getCreditLinesInfo();
          // A null or empty list is logged and not stored, so the active line below comes from
          // whatever was stored before.
          if (creditLineInfos == null || creditLineInfos.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("PartnerBalance creditLineInfo was null|empty :" + creditLineInfos));
          } else {
            MTApplication.getInstance().getPreferences().setCreditLineInfoList(bigCookie.getCreditLinesInfo());
          }
          mCreditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
          // Redraws the limits, then checks pending consumer-finance transactions, then handles
          // the deep link, which may start the get-money flow using the fresh line.
          onCreditBalanceSet();
          transactionNotifyPending();
          onRequestsComplete();
        }
      }

      public void onFailure(DomainErrors errors) {
        // Cleared before the attachment check for the same reason as on success.
        mPendingCreditBalanceRequest = false;
        if (!isAdded()) {
          return;
        }
        mLimitDisplayView.setInProgress(false);
        setLimitDisplayVisibility(true);
        // The value shows a placeholder string instead of an amount, and the error message comes
        // from the server errors, falling back to a resource string.
        mLimitDisplayView.setValue(getString(R.string.error_server_value_fetch_placeholder));
        String message = WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.error_available_balance_fetching);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // cash line or fast cash customer who has to update the beneficiary first
        if ((CreditLineManager.getInstance().isCashLine() || CreditLineManager.getInstance().isFastCash()) && shouldForceUpdateBeneficiary()) {
          showBeneficiaryUpdatePrompt("");
        } else {
          // In every other case the parent fragment is asked to show its bottom sheet.
          getPostAipBaseFragment().forceShowBottomSheet();
        }
      }
    });
  }

  /**
   * Only consumer-finance lines are checked, and only the first stored reference is looked up per
   * refresh.
   */
  private void transactionNotifyPending() {
    ArrayList<String> transactionNotifyList = MTPreferencesManager.getInstance(getActivity()).getTransactionNotifyList();
    if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
      if (!transactionNotifyList.isEmpty()) {
        getTransactionDetails(transactionNotifyList.get(0));
      }
    }
  }

  /**
   * Opens the result screen only when the transaction reports "SUCCESS" and carries at least one
   * voucher; failures and other statuses do nothing.
   */
  private void getTransactionDetails(String belleRiaReferenceNumber) {
    CMTransaction transaction = new CMTransaction();
    transaction.setBelleRiaReferenceNumber(belleRiaReferenceNumber);
    CMTransactionService service = new CMTransactionService(getActivity());
    service.getTransactionDetails(transaction, new DomainCallback() {
      @Override
      public void onSuccess(DomainModel response) {
        if (WebServiceResponse.assertResponse(response, CreditLineImpsTransaction.class)) {
          // Returns if the fragment was detached while the request was running, since starting an
          // activity needs it attached.
          if (!isAdded()) {
            return;
          }
          CreditLineImpsTransaction transaction = (CreditLineImpsTransaction) response;
          if ("SUCCESS".equals(transaction.getStatus()) && transaction.getVouchers() != null && !transaction.getVouchers().isEmpty()) {
            startFundTransferResultActivity(transaction);
          }
        }
      }

      @Override
      public void onFailure(DomainErrors errors) {

      }
    });
  }

  private void startFundTransferResultActivity(CreditLineImpsTransaction transaction) {
    startActivityForResult(FundTransferResultActivity.createIntent(getActivity(), transaction), ActivityRequestCode.FUND_TRANSFER_RESULT);
  }

  /**
   * Prefers the locally saved image file, then the customer's image URL loaded through Picasso
   * with a placeholder, and finally the placeholder alone.
   */
  private void populateProfileImage() {
    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
    // The same file path is built twice, once for the existence check and once for loading.
    boolean isImageExists = ImageUtils.fileExists(ImageUtils.getFilePathForType(3));
    if (isImageExists) {
      Bitmap bitmap = ImageUtils.getBitmapFromFilePath
          (getActivity(), ImageUtils.getFilePathForType(3));
      mImgProfile.setImageBitmap(bitmap);
    } else {
      String imageUrl = customer.getImageUrl();
      if (!TextUtils.isEmpty(imageUrl)) {
        Drawable placeHolder = ContextCompat.getDrawable(mImgProfile.getContext(), R.drawable.ic_account_circle_placeholder);
        getPicassoUseCase(getActivity()).load(mImgProfile, placeHolder, imageUrl);
      } else {
        mImgProfile.setImageResource(R.drawable.ic_account_circle_placeholder);
      }
    }
  }

  /**
   * Keeps the pager on the tapped segment, switches the display mode, hides the value and animates
   * straight away with no delay.
   */
  private SegmentIndicatorLayout.OnSegmentIndicatorSelectedListener mOnSegmentIndicatorSelectedListener = new SegmentIndicatorLayout.OnSegmentIndicatorSelectedListener() {
    @Override
    public void onSegmentSelected(int position) {
      mBlankViewPager.setCurrentItem(position);
      mLimitDisplayView.setMode(getLimitDisplayModeForSegmentSelection(), true, true);
      setLimitDisplayVisibility(false);
      animateBalance(0);
    }
  };

  /**
   * Inverse of the segment-to-mode mapping: available is 1, used is 2, and approved or null is 0.
   */
  private int getSegmentIndexForLimitDisplayMode(LimitDisplayView.Mode mode) {
    if (mode != null) {
      switch (mode) {
        case AVAILABLE_LIMIT:
          return 1;
        case USED_LIMIT:
          return 2;
      }
    }
    return 0;
  }

  /**
   * Serves three blank overlay pages, one per limit segment; getItem creates a new fragment each
   * time the adapter asks for a page.
   */
  public static class BlankPagerAdapter extends FragmentStatePagerAdapter {

    public BlankPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return BlankOverlayFragment.newInstance();
    }

    @Override
    public int getCount() {
      return 3;
    }
  }

  private void showLabelInfoViewIfApplicable() {
    // The restriction label is shown only with a loaded line and a MAX_OUTSTANDING_PRINCIPAL
    // restriction. It shows the sanctioned limit and the restriction's maximum outstanding
    // principal, each in Indian currency format; otherwise it is removed from layout.
    if (mCreditLineInfo != null && WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")) {
      mLabelInfoView.setVisibility(View.VISIBLE);
      mLabelInfoView.setData(
          getString(R.string.covid_label),
          getString(R.string.covid_temp_limit_cm_title),
          getString(R.string.covid_temp_limit_cm_detail,
              StringUtils.getFormattedIndianCurrencyWithSymbol(mCreditLineInfo.getLimit().getSanctioned()),
              StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL").getMaxOutstandingPrincipal())),
          R.drawable.ic_virus);
    } else {
      mLabelInfoView.setVisibility(View.GONE);
    }

  }

  /**
   * Builds a disabled IMPS Feature from inline JSON with the withdrawals-exhausted reason code and
   * shows it through the same block sheet as features disabled in preferences.
   */
  private void showWithdrawalsExaustedBlock() {
    Gson gson = new Gson();
    String mockFeatureJSON = "    {\n" +
        "      \"name\": \"imps\",\n" +
        "      \"status\": \"DISABLED\",\n" +
        "      \"reasonCode\": \"CF_IMPS_MAX_WITHDRAWALS_EXHAUST\",\n" +
        "      \"reasonMessage\": \"IMPS is blocked as the line is not yet issued to the customer.\"\n" +
        "    }\n";
    Feature feature = gson.fromJson(mockFeatureJSON, Feature.class);
    showBlockCommunication(feature);
  }

  /**
   * The feature goes to the sheet as a Serializable, with this fragment as listener so the sheet's
   * action reaches onBottomSheetClick; nothing is shown when the fragment is not visible or
   * attached.
   */
  private void showBlockCommunication(Feature feature) {
    if (isVisible() && isAdded() && getActivity() != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("feature", feature);
      BlockCodeCommunicationBottomSheetFragment.getInstance()
              .setBottomSheetClickListener(this)
              .showDialog(getActivity(), bundle);
    }
  }

  private BigCookie mockCreditLine() {
    Gson gson = new Gson();
    String mockCreditLineJSON = "{\n" +
        "  \"maxLimit\": 10000,\n" +
        "  \"creditLineInfo\": [\n" +
        "    {\n" +
        "      \"maxLimit\": 10000,\n" +
        "      \"lineType\": \"CASH_LINE\",\n" +
        "      \"activeStatus\": \"ACTIVE\",\n" +
        "      \"priority\": 1,\n" +
        "      \"channelPartners\": [\n" +
        "        {\n" +
        "          \"mode\": \"ONLINE\",\n" +
        "          \"lineType\": \"CASH_LINE\",\n" +
        "          \"channelPartner\": \"MUSKMELON\",\n" +
        "          \"channel\": \"IMPS\",\n" +
        "          \"limit\": {\n" +
        "            \"approved\": 10000,\n" +
        "            \"sanctioned\": 10000,\n" +
        "            \"pending\": 0,\n" +
        "            \"withdrawn\": 10000,\n" +
        "            \"available\": 10000\n" +
        "          },\n" +
        "          \"rateOfInterest\": 24,\n" +
        "          \"activeStatus\": \"ACTIVE\",\n" +
        "          \"status\": \"31000.50000\",\n" +
        "          \"statusCode\": \"AIP_INTERESTED\",\n" +
        "          \"successfulWithdrawals\": 20,\n" +
        "          \"tenures\": [\n" +
        "            {\n" +
        "              \"tenure\": 2,\n" +
        "              \"interestRate\": 24,\n" +
        "              \"minimumWithdrawal\": 5000,\n" +
        "              \"maximumWithdrawal\": 5000,\n" +
        "              \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_5000_5000_2\",\n" +
        "              \"planType\": \"FIXED\",\n" +
        "              \"processingFeeFlat\": 399,\n" +
        "              \"processingFeePercentage\": 0,\n" +
        "              \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
        "              \"impsTransferTaxOnProcessingFee\": 18\n" +
        "            },\n" +
        "            {\n" +
        "              \"tenure\": 2,\n" +
        "              \"interestRate\": 24,\n" +
        "              \"minimumWithdrawal\": 10000,\n" +
        "              \"maximumWithdrawal\": 10000,\n" +
        "              \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10000_10000_2\",\n" +
        "              \"planType\": \"FIXED\",\n" +
        "              \"processingFeeFlat\": 499,\n" +
        "              \"processingFeePercentage\": 0,\n" +
        "              \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
        "              \"impsTransferTaxOnProcessingFee\": 18\n" +
        "            },\n" +
        "            {\n" +
        "              \"tenure\": 3,\n" +
        "              \"interestRate\": 24,\n" +
        "              \"minimumWithdrawal\": 5000,\n" +
        "              \"maximumWithdrawal\": 5000,\n" +
        "              \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_5000_5000_3\",\n" +
        "              \"planType\": \"FIXED\",\n" +
        "              \"processingFeeFlat\": 399,\n" +
        "              \"processingFeePercentage\": 0,\n" +
        "              \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
        "              \"impsTransferTaxOnProcessingFee\": 18\n" +
        "            },\n" +
        "            {\n" +
        "              \"tenure\": 3,\n" +
        "              \"interestRate\": 24,\n" +
        "              \"minimumWithdrawal\": 10000,\n" +
        "              \"maximumWithdrawal\": 10000,\n" +
        "              \"emiPlanId\": \"dmi_cash_line_dmi_imps_partner_b_default_10000_10000_3\",\n" +
        "              \"planType\": \"FIXED\",\n" +
        "              \"processingFeeFlat\": 499,\n" +
        "              \"processingFeePercentage\": 0,\n" +
        "              \"processingFeeFlag\": \"FIXED_AMOUNT\",\n" +
        "              \"impsTransferTaxOnProcessingFee\": 18\n" +
        "            }\n" +
        "          ],\n" +
        "          \"deductionsFromWithdrawalAmount\": {\n" +
        "            \"lineSetupFeeAmount\": 0,\n" +
        "            \"interestForDays\": \"21\",\n" +
        "            \"reduceDeductionsFromRequestedAmount\": true,\n" +
        "            \"interestDeductionReason\": \"Pre-EMI\"\n" +
        "          },\n" +
        "          \"options\": null,\n" +
        "          \"active\": true\n" +
        "        }\n" +
        "      ],\n" +
        "      \"limit\": {\n" +
        "        \"approved\": 10000,\n" +
        "        \"sanctioned\": 10000,\n" +
        "        \"pending\": 0,\n" +
        "        \"withdrawn\": 10000,\n" +
        "        \"available\": 10000\n" +
        "      },\n" +
        "      \"successfulWithdrawals\": 20,\n" +
        "      \"remainingWithdrawals\": 2147483627,\n" +
        "      \"maxWithdrawals\": 2147483647\n" +
        "    }\n" +
        "  ]\n" +
        "}";
    return gson.fromJson(mockCreditLineJSON, BigCookie.class);
  }

  /**
   * Consumer-finance lines show how many transactions remain, formatted into the string resource;
   * every other case hides the line completely.
   */
  private void validateLimits() {
    if (CreditLineManager.getInstance().isConsumerFinanceLine() && mCreditLineInfo != null) {
      int remainingWithdrawals = mCreditLineInfo.getRemainingWithdrawals();
      mTxtCfTransactionRemaining.setText(getString(R.string.no_transaction_s_can_be_done, remainingWithdrawals));
      mTxtCfTransactionRemaining.setVisibility(View.VISIBLE);
    } else {
      mTxtCfTransactionRemaining.setVisibility(View.GONE);
    }
  }

  private void showShoppingOptions() {

    // Same visibility and attachment guard as the other sheets; the shopping choice comes back
    // through onBottomSheetClick.
    if (isVisible() && isAdded() && getActivity() != null) {
      Bundle bundle = new Bundle();
      CFShoppingSelectionBottomSheet.getInstance()
              .setBottomSheetClickListener(this)
              .showDialog(getActivity(), bundle);
    }
  }

  /**
   * Logs the chosen rating; exactly 5 leads to the Play Store prompt, and any lower rating gets a
   * thank-you dialog.
   */
  private void showPostFundTransferRatingDialog() {
    RatingDialogFragment dialog = RatingDialogFragment.newInstance(getString(R.string.rating_title),
            R.drawable.ic_star_black_24dp);
    dialog.setRatingChangeListener(new RatingLayout.RatingChangeListener() {
      @Override
      public void onRatingChanged(int newRating) {
        EventLogger.logEventNow("IMPS Success Rating", "Rating", newRating);
        if (newRating == 5) {
          showPostFundTransferPlayStoreRatingPromptDialog();
        } else {
          showRatingThanksDialog();
        }
      }
    });
    dialog.show(getFragmentManager(), RatingDialogFragment.class.getSimpleName());
  }

  /**
   * The sheet cannot be cancelled, so it stays until onTagSet dismisses it after a tag is chosen.
   */
  private void showTransactionTagBottomSheet(CMTransaction transaction) {
    mBottomSheetDialogFragment =
            TransactionTagBottomSheetDialogFragment.newInstance(transaction, "IMPS");
    mBottomSheetDialogFragment.setTransactionTagListener(this);
    mBottomSheetDialogFragment.setCancelable(false);
    mBottomSheetDialogFragment.show(getFragmentManager(), TAG);
  }

  /**
   * Confirming marks rating as dismissed and opens the store listing; cancelling only logs, so the
   * prompt can come back.
   */
  private void showPostFundTransferPlayStoreRatingPromptDialog() {
    MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
    dialog.setContainerLayout(R.layout.dialog_play_store_prompt);
    dialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
      @Override
      public void onConfirm() {
        EventLogger.logEvent("Play Store Rating Prompt Dialog : Confirm");
        MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
        AppUtils.launchMarket(getActivity());
      }

      @Override
      public void onCancel() {
        EventLogger.logEvent("Play Store Rating Prompt Dialog : Cancel");
      }
    });
    dialog.show(getFragmentManager(), TAG);
  }

  private void showRatingThanksDialog() {
    // Both callbacks are empty; the dialog only thanks the user.
    MTAlertDialogFragment.showSingleAction(getContext(), getFragmentManager(), R.string.rating_title, R.string.rating_thanks, R.string.close,
            R.drawable.ic_star_black_24dp, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
              @Override
              public void onConfirm() {

              }

              @Override
              public void onCancel() {

              }

            });
  }

  /**
   * "v1" shows a store prompt, and either button marks rating as dismissed; confirming also
   * dismisses the feedback action card, refreshes the list and opens the store. "v2" shows the
   * rating dialog fragment; any other version shows nothing.
   */
  private void showPlayStoreRatingPromptDialog() {
    switch (mPlayStoreRatingDialogVersion) {
      case "v1":
        final MTAlertDialogFragment dialogFragment =
                MTAlertDialogFragment.newInstance(
                        null,
                        null,
                        getString(R.string.sure),
                        getString(R.string.remind_later),
                        0
                );
        dialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt_2);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
          @Override
          public void onConfirm() {
            EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Confirm");
            MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
            ActionCenterUtils.dismissActionable("line_issued_feedback");
            getPostAipBaseFragment().refreshActionableList();
            AppUtils.launchMarket(getActivity());
          }
          @Override
          public void onCancel() {
            EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Cancel");
            MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
          }
        });
        dialogFragment.show(getFragmentManager(), TAG);
        break;
      case "v2":
        final FragmentActivity activity = getActivity();
        // Skipped after state is saved, since showing a dialog fragment then is not allowed, and
        // skipped when one with the same tag already exists.
        if (activity != null && !isStateSaved()) {
          final String tag = AppRatingDialogFragment.class.getSimpleName();
          final FragmentManager fm = activity.getSupportFragmentManager();
          if (fm.findFragmentByTag(tag) == null) {
            AppRatingDialogFragment.newInstance().show(fm, tag);
          }
        }
        break;
    }
  }

  /**
   * Uses the activity's fragment manager and the class name as tag, so at most one prompt is
   * added, and never after state is saved.
   */
  private void showRBLEnableCardPrompt() {
    final FragmentActivity activity = getActivity();
    if (activity != null && !isStateSaved()) {
      final String tag = MTEnableCardPromptDialogFragment.class.getSimpleName();
      final FragmentManager fm = activity.getSupportFragmentManager();
      if (fm.findFragmentByTag(tag) == null) {
        MTEnableCardPromptDialogFragment.newInstance().show(fm, tag);
      }
    }
  }

  /**
   * Gets the Picasso use case through a Hilt entry point on the application context, not by field
   * injection.
   */
  public PicassoUseCase getPicassoUseCase(Context context) {
    RepositoryModuleAppDependencies dependencies = getRepoDependencies(context);
    return dependencies.picassoUseCase();
  }

  private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
    return EntryPoints.get(
            context.getApplicationContext(),
            RepositoryModuleAppDependencies.class);
  }

}
