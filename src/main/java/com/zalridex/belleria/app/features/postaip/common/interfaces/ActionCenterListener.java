/*
 * Maps each kind of action card to a static nested ActionListener that turns a tap into
 * navigation: starting an activity, opening a Flutter route, showing a bottom sheet, opening a web
 * link or raising a gold-loan milestone. Every listener receives the card model and a metaData
 * map, and takes the host activity from that map, mostly through
 * PostQualActionCenterListener.getContextFromParams and in a few cases straight from its "context"
 * entry. Most launches that expect a result choose their request code by host:
 * ACTION_SOURCE_FLUTTER inside FlutterPluginActivity, otherwise a feature-specific code. Most of
 * them also pass the card's message id under ARG_MESSAGE_ID. Several listeners first call
 * isActivityCollapsed, which can expand a collapsed PostAipActivity bottom sheet and swallow that
 * tap. The class keeps no mutable state of its own; shared values come from singletons such as
 * CreditLineManager, MTPreferencesManager and ConfigurationManager.
 */
package com.zalridex.belleria.app.features.postaip.common.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.models.qualification.PreferredLineType;
import com.zalridex.common.framework.media.activity.VideoMediaActivity;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.cards.BelleRiaCard;
import com.zalridex.belleria.app.features.cupi.activity.UpiPageActivity;
import com.zalridex.belleria.app.features.docpickup.DocPickupPageActivity;
import com.zalridex.belleria.app.features.docupload.activity.DocUploadPageActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.insurance.InsuranceActivity;
import com.zalridex.belleria.app.features.karza.KarzaActivity;
import com.zalridex.belleria.app.features.kyc.KycDocumentPageActivity;
import com.zalridex.belleria.app.features.kyc.KycExplanationActivity;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseBottomSheetFragment;
import com.zalridex.belleria.app.features.loanrestructure.LoanRestructureActivity;
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsentActivity;
import com.zalridex.belleria.app.features.nach.enach.ENachDescriptionActivity;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.postaip.actioncenter.rating.RatingReviewActivity;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFIntentProductBottomSheet;
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementBottomSheetFragment;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileCompletionActivity;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.features.rentpay.PayeeDetails;
import com.zalridex.belleria.app.features.rentpay.RentCategory;
import com.zalridex.belleria.app.features.rentpay.RentPayTransactionArguments;
import com.zalridex.belleria.app.features.repayment.activity.MakePaymentActivity;
import com.zalridex.belleria.app.features.repaymentV2.activity.RepaymentPageActivity;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.legacy.ProductSelectionBottomSheet;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.nimanagement.activity.SubmitBankStatementActivity;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.manager.ReapplyManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.GoldLoanMilestone;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.belleria.app.view.activity.CreditLimitUpsellActivity;

import dagger.hilt.EntryPoints;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Responsible for triggering various functions defined on different Action Cards.
 */
public class ActionCenterListener {

  /**
   * Extra key that carries the card's message id to the launched screen; LimitEnhancementListener
   * also uses it as a bundle key for its bottom sheet.
   */
  public static final String ARG_MESSAGE_ID = "message_id";
  /**
   * Extra key for a numeric action code; only BankStatementUploadListener sets it, with the value
   * 49.
   */
  public static final String ARG_ACTION_CODE = "action_code";
  /**
   * Key of the metaData entry holding the host activity; AvailOfferListener, LoanInsuranceListener
   * and ErrorListener read the same "context" literal directly instead of this constant.
   */
  public static final String PARAM_CONTEXT = "context";
  private static final String TAG = ActionCenterListener.class.getSimpleName();

  /**
   * Returns true when the caller must not go on with its launch. For a PostAipActivity whose
   * bottom sheet is collapsed, it expands the sheet as a side effect and returns true, so the
   * first tap only opens the sheet and a later tap on the expanded sheet falls through. Any
   * PostQualActivity yields true whatever its state; every other activity, and null, yields false.
   */
  private static boolean isCollapsed(Activity activity) {
    boolean isInFlutterModule = activity instanceof PostQualActivity;
    if (activity instanceof PostAipActivity) {
      PostAipActivity postAipActivity = (PostAipActivity) activity;
      if (postAipActivity.isBottomSheetCollapsed()) {
        postAipActivity.expandBottomSheet();
        return true;
      }
    }
    return isInFlutterModule;
  }

  /**
   * Public wrapper over isCollapsed. Calling it can expand the PostAipActivity bottom sheet, so
   * use it only where a true result is meant to stop the action.
   */
  public static boolean isActivityCollapsed(Activity activity) {
    return isCollapsed(activity);
  }

  /**
   * Looks up the Hilt entry point on the application context, so any Context passed in, an
   * Activity included, resolves the same application-scoped dependencies.
   */
  private static AppDependencies getAppDependencies(Context context) {
    return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
  }

  /**
   * Reads the current access token from the user manager provided by the entry point; the e-sign
   * and web-link listeners append it as a query parameter.
   */
  private static String getAccessToken(Context context) {
    return getAppDependencies(context).getUserManager().getAccessToken();
  }

  /**
   * Shared by ESignListener, TermsListener and the public openEsign, which differ only in the type
   * string handed to ESignActivity.createIntent. It returns early when isCollapsed reports that
   * the host must expand first. When the card data has a "url" entry, it builds the page address,
   * appends the query parameters and stores the result as EXTRA_URL. Without that entry the intent
   * carries only the message id.
   */
  private static void openEsignActivity(ActionCenterItemModel item, Map<String, Object> metaData,
      String type) {
    Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
    if (isCollapsed(activity)) {
      return;
    }
    Intent intent = ESignActivity.createIntent(activity, "actionable", type);
    // A null data map and a map without "url" both skip URL building entirely.
    if (item.getData() != null && item.getData().containsKey("url")) {
      String url;
      // An explicit "baseUrl" in the card takes precedence over the app's web-services base. The
      // strings are joined with no separator handling: baseUrl "B/" with url "sign" gives
      // "B/sign", while "B" with "sign" gives "Bsign".
      if (item.getData().containsKey("baseUrl")) {
        url = item.getData().get("baseUrl") + item.getData()
            .get("url");
      } else {
        url = FileUtils.getWebServicesBaseUrl(activity) + item.getData()
            .get("url");
      }
      // LinkedHashMap keeps insertion order, so buildUrlWithParams iterates customerId, token,
      // deviceId, sourceId, source and then creditLineType in that order.
      Map<String, String> paramMap = new LinkedHashMap<>();
      paramMap.put("customerId", MTApplication.getInstance().getPreferences().getCustomerId());
      paramMap.put("token", getAccessToken(activity));
      paramMap.put("deviceId", IdentityUtils.getDeviceId());
      paramMap.put("sourceId", "actionable");
      paramMap.put("source", "ANDROID");

      // Without an active credit line, the creditLineType parameter is left out and a non-fatal
      // exception is recorded in Crashlytics; the page still opens.
      CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
      if (creditLineInfo != null) {
        paramMap.put("creditLineType", creditLineInfo.getLineType());
      } else {
        FirebaseCrashlytics.getInstance().recordException(
            new Exception("openEsignActivity:CreditLineInfo was null"));
      }

      intent.putExtra("EXTRA_URL", StringUtils.buildUrlWithParams(url, paramMap));
    }

    // This is set whether or not a URL was built, so the launched screen always gets the card's
    // message id.
    intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());

    // A null host ends here without launching. Inside FlutterPluginActivity, the common
    // ACTION_SOURCE_FLUTTER code replaces the e-sign code, so results reaching the Flutter host
    // carry that one code.
    if (activity != null) {
      int requestCode =
          activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
              : ActivityRequestCode.ACTION_CENTER_E_SIGN;
      activity.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Public entry to the same e-sign launch for callers that hold a raw Map; the map is passed on
   * unchecked as metaData.
   */
  public static void openEsign(ActionCenterItemModel item, Map metaData, String type) {
    openEsignActivity(item, metaData, type);
  }

  /**
   * Public wrapper over getAccessToken, used by EmploymentStabilityCheck and
   * LoanRestructureListener when they build URLs.
   */
  public static String fetchAccessToken(Context context) {
    return getAccessToken(context);
  }

  /**
   * Fallback for cards that just open a web link. A null url or title is replaced by "" before
   * tracking and launching, so neither analytics nor the launchers get null from here. The
   * gold-loan listeners below repeat this same tail after raising their milestone.
   */
  public static class DefaultActionListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      action.getData();
      String actionUrl = action.getUrl();
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      // The comparison is case-insensitive and safe for null. A null link type, or any value other
      // than "internal" such as "external", goes to the outside browser.
      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Opens a Flutter route with plain startActivity, so no result returns to the host; a null host
   * does nothing.
   */
  public static class CreditCardOffersListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivity(
            FlutterPluginActivity.createIntent(activity, Route.RblCreditCardOffers));
      }
    }
  }

  /**
   * Opens profile completion for a result. The intent is built from the passed context, while the
   * host activity performs the launch.
   */
  public static class BankFormalitiesListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(CustomerProfileCompletionActivity.createIntent(context),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_CUSTOMER_PROFILE);
      }
    }
  }

  /**
   * Passes the host activity, as resolved, straight to AppUtils.launchMarket. Unlike most
   * listeners, it does not test the activity for null first.
   */
  public static class UnknownCardListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      AppUtils.launchMarket(activity);
    }
  }

  /**
   * Opens the credit-limit upsell screen by explicit class. The intent is built before the null
   * check but is started only when a host exists.
   */
  public static class AipIntroduction implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      Intent intent = new Intent(context, CreditLimitUpsellActivity.class);
      if (activity != null) {
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTIVITY_CREDIT_LIMIT_UPSELL;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Starts a Flutter route without expecting a result; nothing happens when no host activity is
   * found.
   */
  public static class FinshotsDailyListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivity(FlutterPluginActivity.createIntent(activity, Route.Finshots));
      }
    }
  }

  /**
   * Guarded by isActivityCollapsed: in a collapsed PostAipActivity the first tap only expands the
   * sheet, and from a PostQualActivity nothing opens. The message id travels with the intent.
   */
  public static class ApplicationStatusListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        Intent intent = ApplicationStatusActivity.createIntent(context);
        intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.FAST_CASH_APP_STATUS_TRACKER;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Resumes a rent payment in Flutter using ids from the card data. Only the payment category id
   * and the payee id are copied. When a key is absent, that field keeps whatever default the
   * freshly built object has. setFirstTxn(false) marks the payment as not being a first
   * transaction.
   */
  public static class RentPaymentReminderListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {

        Map<String, String> extras = action.getData();
        RentPayTransactionArguments rentPayTransactionArguments = new RentPayTransactionArguments();
        PayeeDetails payeeDetails = new PayeeDetails();
        RentCategory selectedRentCategory = new RentCategory();

        if (extras.containsKey("paymentCategoryId")) {
          selectedRentCategory.setPaymentCategoryId(extras.get("paymentCategoryId"));
        }

        if (extras.containsKey("payeeId")) {
          payeeDetails.setId(extras.get("payeeId"));
        }

        rentPayTransactionArguments.setPayeeDetails(payeeDetails);
        rentPayTransactionArguments.setSelectedRentCategory(selectedRentCategory);
        rentPayTransactionArguments.setFirstTxn(false);
        // Order matters here: the arguments are serialized with Gson and handed to the Flutter
        // side through resumeRentPayment before the empty Flutter host starts. The request code
        // stays ACTION_RENT_PAYMENT_REMINDER even inside FlutterPluginActivity, unlike in most
        // listeners.
        Intent intent = FlutterPluginActivity.createEmptyIntent(activity);
        FlutterManager.INSTANCE.getNativeToFlutterInterface()
            .resumeRentPayment(activity, new Gson().toJson(rentPayTransactionArguments));
        activity.startActivityForResult(intent, ActivityRequestCode.ACTION_RENT_PAYMENT_REMINDER);
      }
    }
  }

  /**
   * Opens the same InsuranceActivity as InsuranceListener in "type_view_policies" mode instead of
   * "type_buy_insurance". Outside Flutter, both share INSURANCE_ACTIVITY as their request code.
   */
  public static class InsuranceViewPolicyListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            InsuranceActivity.createIntent(activity, "type_view_policies"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.INSURANCE_ACTIVITY);
      }
    }
  }

  /**
   * Buy mode of the insurance screen; see InsuranceViewPolicyListener for the shared request code.
   */
  public static class InsuranceListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            InsuranceActivity.createIntent(activity, "type_buy_insurance"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.INSURANCE_ACTIVITY);
      }
    }
  }

  /**
   * Delegates to BelleRiaCard.launchCardsModule with the host activity as resolved, null included.
   */
  public static class CardAccessListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      BelleRiaCard.launchCardsModule(activity);
    }
  }

  /**
   * Opens the pickup scheduler with a preset bundle: the address type cannot be changed, and the
   * address is prefilled with the "Residence address" entry.
   */
  public static class DocPickupSchedulerListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);

      Bundle bundle = new Bundle();
      // The scheduled flag comes from metaData, not from the card data, and is true only when both
      // appointment keys are present. For example, metaData with "appointment_date" but no
      // "appointment_time" yields false.
      bundle.putBoolean("is_appointment_scheduled",
          metaData.containsKey("appointment_date") && metaData.containsKey("appointment_time"));
      bundle.putBoolean("ADDRESS_TYPE_SELECTABLE", false);
      bundle.putString("PREFILL_LOCATION_ADDRESS",
          "Residence address");
      if (activity != null) {
        int requestCode = activity instanceof FlutterPluginActivity
            ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
            : ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER;
        activity.startActivityForResult(DocPickupPageActivity.createIntent(context, bundle),
            requestCode);
      }
    }
  }

  /**
   * Variant of DocPickupSchedulerListener that passes no bundle, leaving all defaults to
   * DocPickupPageActivity. It builds the intent from the host activity rather than the passed
   * context.
   */
  public static class DocPickupScheduler implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(DocPickupPageActivity.createIntent(activity),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER);
      }
    }
  }

  /**
   * Always marks the appointment as scheduled, whatever the card holds. It starts the pickup page
   * without a request code, so no result returns to the host.
   */
  public static class AppointmentScheduledListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);

      Bundle bundle = new Bundle();
      bundle.putBoolean("is_appointment_scheduled", true);

      if (activity != null) {
        activity.startActivity(DocPickupPageActivity.createIntent(context, bundle));
      }
    }
  }

  /**
   * Starts a UPI payment from the card data, and does nothing when the card has no data. Cards
   * carrying one of three UPI error codes are dropped silently. An amount above the UPI channel's
   * available limit shows a toast and stops. Each remaining known key is copied into the bundle;
   * absent keys are simply left out.
   */
  public static class UpiFundTransfer implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      Map<String, String> extras = action.getData();
      if (extras != null) {
        Bundle bundle = new Bundle();
        String errorCode = null;
        if (extras.containsKey("errorCode")) {
          errorCode = extras.get("errorCode");
        }
        // Only these three codes abort. Any other errorCode value, or none at all, goes on to the
        // amount check.
        if (errorCode != null && ("UPI_INVALID_AMOUNT".equals(errorCode)
            || "UPI_INVALID_PAYEE_CODE".equals(errorCode)
            || "UPI_TRANSACTION_EXPIRED".equals(errorCode))) {
          return;
        }
        // Worked case: with an available UPI limit of 3000.0, amount "5000" parses to 5000.0,
        // which is above the limit, so the toast shows and nothing launches; "2500" passes. If the
        // amount does not parse, the exception is swallowed inside the try and the raw string is
        // still put in the bundle. Without a UPI channel partner, the limit check is skipped.
        if (extras.containsKey("amount")) {
          String amount = extras.get("amount");

          ChannelPartner channelPartner = CreditLineManager.getInstance()
              .getChannelPartnerByChannel("UPI");
          if (channelPartner != null) {
            try {
              double payeeRequestedAmount = Double.parseDouble(amount);
              if (payeeRequestedAmount > channelPartner.getLimit().getAvailable()) {
                ViewUtils.showInfoToast(activity, R.string.upi_amount_validation_failed);
                return;
              }
            } catch (Exception e) {
              // ignored
            }
          }

          bundle.putString("amount", amount);
        }
        if (extras.containsKey("payeeVirAddr")) {
          bundle.putString("payeeVirAddr", extras.get("payeeVirAddr"));
        }
        if (extras.containsKey("payeeCode")) {
          bundle.putString("payeeCode", extras.get("payeeCode"));
        }
        if (extras.containsKey("payeeName")) {
          bundle.putString("payeeName", extras.get("payeeName"));
        }
        if (extras.containsKey("payeePhone")) {
          bundle.putString("payeePhone", extras.get("payeePhone"));
        }
        if (extras.containsKey("expiryTimeStamp")) {
          bundle.putString("expiryTimeStamp", extras.get("expiryTimeStamp"));
        }
        if (extras.containsKey("txnId")) {
          bundle.putString("txnId", extras.get("txnId"));
        }

        // A null host still goes through all the checks above but launches nothing. The intent
        // passes the literal 3 along with the bundle, and the message id goes under
        // ARG_MESSAGE_ID.
        if (activity != null) {
          Intent intent = FundTransferEmiSelectionActivity.createIntent(activity,
              3, bundle);
          intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
          int requestCode =
              activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                  : ActivityRequestCode.START_UPI_PAYMENT;
          activity.startActivityForResult(intent, requestCode);
        }
      }
    }
  }

  /**
   * Starts UPI activation. regType defaults to "NEW" and is replaced by the card's "regType" when
   * that key is present. Outside Flutter the request code is the literal 41 rather than an
   * ActivityRequestCode constant.
   */
  public static class SetupUpi implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      Map<String, String> extras = action.getData();
      String regType = "NEW";
      if (extras != null && extras.containsKey("regType")) {
        regType = extras.get("regType");
      }
      Bundle bundle = new Bundle();
      bundle.putString("FLOW_TYPE", "ACTIVATION");
      bundle.putString("regType", regType);
      if (activity != null) {
        activity.startActivityForResult(UpiPageActivity.createIntent(activity, bundle),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : 41);
      }
    }
  }

  /**
   * Opens the same UPI page in the "SETTINGS" flow instead of "ACTIVATION", with no request code
   * and no card data.
   */
  public static class UpiDetailsItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      Bundle bundle = new Bundle();
      bundle.putString("FLOW_TYPE", "SETTINGS");
      if (activity != null) {
        activity.startActivity(UpiPageActivity.createIntent(activity, bundle));
      }
    }
  }

  /**
   * TransactionsActivity and MyTransactionsActivity are both opened with a "selected_tab" index.
   * This listener opens TransactionsActivity at index 0; BankTransferItemListener opens the same
   * activity at index 1.
   */
  public static class CreditCardItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = TransactionsActivity.createIntent(activity);
        intent.putExtra("selected_tab", 0);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Chooses the screen by partner: RepaymentPageActivity when PartnerSpecific.condition matches
   * the partner constant, otherwise MyTransactionsActivity. Either screen receives the same
   * selected_tab value of 2.
   */
  public static class PaymentsItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent;
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
          intent = RepaymentPageActivity.createIntent(activity);
        } else {
          intent = MyTransactionsActivity.createIntent(activity);
        }
        intent.putExtra("selected_tab", 2);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Opens MyTransactionsActivity at tab index 0 without an origin extra, so the target screen
   * applies its own default origin.
   */
  public static class BillDetailsItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = MyTransactionsActivity.createIntent(activity);
        intent.putExtra("selected_tab", 0);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Same screen as CreditCardItemListener, opened at tab index 1 instead of 0.
   */
  public static class BankTransferItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = TransactionsActivity.createIntent(activity);
        intent.putExtra("selected_tab", 1);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * EMI and voucher cards open MyTransactionsActivity at the same tab index 1. They differ only by
   * EXTRA_DATA_ORIGIN: "ORIGIN_EMI" here and "ORIGIN_VOUCHER" in VouchersItemListener.
   */
  public static class EMITransactionsItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = MyTransactionsActivity.createIntent(activity);
        intent.putExtra("selected_tab", 1);
        intent.putExtra("EXTRA_DATA_ORIGIN", "ORIGIN_EMI");
        activity.startActivity(intent);
      }
    }
  }

  public static class VouchersItemListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      // Clears all stored transaction notifications before the host is resolved, so they are
      // cleared even when no screen opens.
      MTPreferencesManager.getInstance(context).removeAllTransactionNotify();
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = MyTransactionsActivity.createIntent(activity);
        intent.putExtra("selected_tab", 1);
        intent.putExtra("EXTRA_DATA_ORIGIN", "ORIGIN_VOUCHER");
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Opens the default FAQ intent from FAQManager, built from the passed context, only when the
   * collapse guard allows it.
   */
  public static class CustomerSupportListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        Intent intent = FAQManager.getDefaultIntent(context);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Opens the bank info page in "actionable_card" mode for a result, behind the collapse guard.
   */
  public static class BeneficiaryDetailsListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        Intent intent = BankInfoPageActivity.createIntent(activity, "actionable_card");
        intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());
        // The whole card model is attached as well as its message id. This compiles only because
        // ActionCenterItemModel matches one of Intent's Serializable or Parcelable putExtra
        // overloads.
        intent.putExtra("EXTRA_BANK_DATA", item);
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_CENTER_BENEFICIARY_DETAILS_PENDING;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Opens the PIN lock screen in SET_PIN mode behind the collapse guard, passing the message id
   * along.
   */
  public static class SetPasscodeListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        Intent intent = PinLockActivity.createIntent(activity, PinLockFragment.PinLockViewType.SET_PIN);
        intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.PIN_LOCK;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Starts the growth flow through CyveRiaManager with a fixed label and a null third argument,
   * behind the collapse guard; no result is requested.
   */
  public static class ReferralListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        CyveRiaManager.getInstance().startGrowthHackActivity(activity, "Credit Management Dashboard", null);
      }
    }
  }

  /**
   * Shows one of two confirmation sheets, chosen by the isCfIntentReapply preference; confirming
   * either one runs a freshly created ReapplyManager's reapply. The consumer-finance sheet first
   * stores CONSUMER_FINANCE as the preferred line type for reapply. Both showDialog calls cast the
   * host to AppActivity, so the host must be one.
   */
  public static class ReApplyListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (MTPreferencesManager.getInstance(activity).isCfIntentReapply()) {
        CFIntentProductBottomSheet bottomSheet = CFIntentProductBottomSheet.newInstance();
        bottomSheet.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
          @Override
          public void onConfirm() {
            MTPreferencesManager.getInstance(activity)
                .setPreferredLineTypeForReApply(PreferredLineType.CONSUMER_FINANCE.name());
            new ReapplyManager(activity).reapply();
          }
        });
        bottomSheet.showDialog((AppActivity) activity, null);
      } else {
        ProductSelectionBottomSheet bottomSheet = ProductSelectionBottomSheet.newInstance();
        bottomSheet.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
          @Override
          public void onConfirm() {
            new ReapplyManager(activity).reapply();
          }
        });
        bottomSheet.showDialog((AppActivity) activity, null);
      }
    }
  }

  /**
   * Forwards the "rating_number" entry from metaData rather than from the card data. The cast
   * needs that entry to be a Float or absent; an absent entry is passed as null.
   */
  public static class FeedbackRatingListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = RatingReviewActivity.createIntent(activity);
        intent.putExtra("rating_number", (Float) metaData.get("rating_number"));
        intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.RATING_REVIEW;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Document upload in "ITR" mode. SalarySlipUpload is the same call with "SALARY_SLIP" and its
   * own request code.
   */
  public static class ITRForm16Upload implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            DocUploadPageActivity.createInstance(activity, "ITR"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_UPLOAD_ITR_FORM_16);
      }
    }
  }

  /**
   * Same launch shape as ITRForm16Upload; only the document type string and the request code
   * differ.
   */
  public static class SalarySlipUpload implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            DocUploadPageActivity.createInstance(activity, "SALARY_SLIP"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_UPLOAD_SALARY_SLIP);
      }
    }
  }

  /**
   * Reuses the KYC document page in "SELFIE_UPLOAD" mode. Outside Flutter it shares
   * ACTION_CENTER_KYC_PENDING with the plain KYC upload path of KycUploadListener.
   */
  public static class SelfieUpload implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            KycDocumentPageActivity.createIntent(context, "SELFIE_UPLOAD"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_CENTER_KYC_PENDING);
      }
    }
  }

  /**
   * Shows the limit-increase sheet only inside PostQualActivity, and only when the card data has
   * "increasedLimit". The reminder is cancelled before the sheet is added, and the sheet reuses
   * the host's bottom-sheet click listener.
   */
  public static class CreditLimitIncreaseListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (item.getData() != null) {
        Map<String, String> extras = item.getData();
        if (extras.containsKey("increasedLimit")) {
          // A value such as "25000" becomes 25000.0; that number is passed to the fragment and
          // also formatted into the title with the Indian currency formatter. Parsing happens
          // before the host check, so a non-numeric value makes parseDouble throw out of onAction.
          double limitIncreaseAmount = Double.parseDouble(extras.get("increasedLimit"));

          // The instanceof test already excludes null, so the host type alone decides whether the
          // sheet appears.
          if (activity != null && activity instanceof PostQualActivity) {
            PostQualActivity postQualActivity = (PostQualActivity) activity;
            postQualActivity.cancelLimitIncreaseReminder();
            BottomSheetClickListener bottomSheetClickListener =
                postQualActivity.getBottomSheetClickListener();
            CreditLimitIncreaseBottomSheetFragment fragment = new CreditLimitIncreaseBottomSheetFragment(limitIncreaseAmount,
                bottomSheetClickListener, context.getString(R.string.credit_limit_increase_title_alt, StringUtils.getFormattedIndianCurrencyWithSymbol(limitIncreaseAmount)), null);
            // commitAllowingStateLoss lets the transaction go through even after the host has
            // saved its state, where commit would throw; the sheet can then be missing after a
            // restore.
            postQualActivity.getSupportFragmentManager().beginTransaction()
                .add(fragment, CreditLimitIncreaseBottomSheetFragment.class.getSimpleName())
                .commitAllowingStateLoss();
          }
        }
      }
    }
  }

  /**
   * Opens the moratorium consent screen for a result; this card needs no data from the model.
   */
  public static class MoratoriumConsentListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(MoratoriumConsentActivity.createIntent(activity),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_CENTER_MORATORIUM_CONSENT);
      }
    }
  }

  /**
   * Reads the comma-separated "supported_digital_mandate" list. If the list names "emandate" or
   * "upi", the Flutter mandate route opens for a result. Otherwise the update-app error toast
   * shows and the market opens. Without data or without that key, nothing happens.
   */
  public static class SetupRepayments implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      String digitalMandate = "";
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (action.getData() != null) {
        Map<String, String> extras = action.getData();
        if (extras.containsKey("supported_digital_mandate")) {
          digitalMandate = extras.get("supported_digital_mandate");
          // split does not trim. "emandate,nach" matches, but "nach, upi" yields " upi" with a
          // leading space and falls to the toast branch. An empty value gives [""], which matches
          // nothing.
          String[] digitalMandateArray = digitalMandate.split(",");
          List<String> digitalMandateList = Arrays.asList(digitalMandateArray);
          if (digitalMandateList.contains("emandate") || digitalMandateList.contains("upi")) {
            if (activity != null) {
              Intent intent =
                  FlutterPluginActivity.createIntent(activity, Route.EmandateRoute);
              intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
              activity.startActivityForResult(intent,
                  activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                      : ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS);
            }
          } else {
            ViewUtils.showErrorToast(activity, R.string.setup_repayments_update_app_toast_message);
            AppUtils.launchMarket(activity);
          }
        }
      }
    }
  }

  /**
   * Opens the eNACH description screen behind the collapse guard, with the message id attached.
   */
  public static class RecurringPaymentListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null && !isActivityCollapsed(activity)) {
        Intent intent = ENachDescriptionActivity.createIntent(activity);
        intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_CENTER_ENACH_PENDING;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Thin entry into openEsignActivity with the "type_e_sign" type.
   */
  public static class ESignListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      openEsignActivity(action, metaData, "type_e_sign");
    }
  }

  /**
   * Thin entry into openEsignActivity with the "type_terms_conditions" type; all URL building is
   * shared.
   */
  public static class TermsListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      openEsignActivity(action, metaData, "type_terms_conditions");
    }
  }

  /**
   * KycReuploadListener and AdditionalProofUpload both open the KYC page and share
   * ACTION_KYC_REUPLOAD outside Flutter; they differ only in the mode string, "REUPLOAD" versus
   * "CPV_PROOF".
   */
  public static class KycReuploadListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            KycDocumentPageActivity.createIntent(context, "REUPLOAD"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_KYC_REUPLOAD);
      }
    }
  }

  /**
   * Shares its request code with KycReuploadListener, so the code alone does not tell the host
   * which of the two cards launched the screen.
   */
  public static class AdditionalProofUpload implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivityForResult(
            KycDocumentPageActivity.createIntent(context, "CPV_PROOF"),
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_KYC_REUPLOAD);
      }
    }
  }

  /**
   * Chooses one of three KYC paths from the card data, after logging the KYC-initiated milestone
   * unconditionally, even when no host is found. Without data it goes straight to the plain
   * document upload.
   */
  public static class KycUploadListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {

      EventLogger.logMilestone("ONBRD.KYC.INITIATED");

      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      Map<String, String> dataMap = action.getData();
      if (dataMap != null) {
        Map<String, String> extras = action.getData();
        String isDocUploadAllowed = "";
        String isEkycAllowed = "";
        String okycEnabled = "";

        // Missing flags stay as empty strings, which never equal "YES" or "true", so a data map
        // with none of these keys falls through to the explanation screen.
        if (extras.containsKey("isDocUploadAllowed")) {
          isDocUploadAllowed = extras.get("isDocUploadAllowed");
        }

        if (extras.containsKey("isEkycAllowed")) {
          isEkycAllowed = extras.get("isEkycAllowed");
        }

        if (extras.containsKey("okycEnabled")) {
          okycEnabled = extras.get("okycEnabled");
        }
        // OKYC takes precedence when okycEnabled is "yes" in any case and the vendor URL is
        // non-empty. Otherwise the document upload runs only when upload is allowed and eKYC is
        // not. For example, isDocUploadAllowed "true" with isEkycAllowed "false" goes to upload,
        // while both "true" goes to the explanation screen.
        if (okycEnabled.equalsIgnoreCase("YES") && !TextUtils.isEmpty(
            extras.get("okycVendorURL"))) {
          Intent intent = KycDocumentPageActivity.createIntent(context, "OKYC");
          intent.putExtra("ARG_OKYC_URL", extras.get("okycVendorURL"));
          if (activity != null) {
            int requestCode = activity instanceof FlutterPluginActivity
                ? ActivityRequestCode.ACTION_SOURCE_FLUTTER : ActivityRequestCode.ACTION_OKYC;
            activity.startActivityForResult(intent, requestCode);
          }
        } else if (isDocUploadAllowed.equalsIgnoreCase("true") && !isEkycAllowed.equalsIgnoreCase(
            "true")) {
          if (activity != null) {
            activity.startActivityForResult(
                KycDocumentPageActivity.createIntent(context),
                activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                    : ActivityRequestCode.ACTION_CENTER_KYC_PENDING);
          }
        } else {
          if (activity != null) {
            Intent intent = KycExplanationActivity.createIntent(activity);
            // The explanation screen receives the full card model under "extra", so it can read
            // the same flags itself.
            intent.putExtra("extra", action);
            int requestCode =
                activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                    : ActivityRequestCode.ACTION_E_KYC;
            activity.startActivityForResult(intent, requestCode);
          }
        }
      } else {
        if (activity != null) {
          activity.startActivityForResult(
              KycDocumentPageActivity.createIntent(context),
              activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                  : ActivityRequestCode.ACTION_CENTER_KYC_PENDING);
        }
      }
    }
  }

  /**
   * Narrower than SetupRepayments: reads "supported_nach" and acts only when the list contains
   * "emandate". Any other content, missing data or a missing key does nothing, with no toast or
   * market fallback.
   */
  public static class InitRepayments implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      String supportedNach = "";
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (action.getData() != null) {
        Map<String, String> extras = action.getData();
        if (extras.containsKey("supported_nach")) {
          supportedNach = extras.get("supported_nach");
          String[] supportedNachArray = supportedNach.split(",");
          List<String> supportedNachList = Arrays.asList(supportedNachArray);
          if (supportedNachList.contains("emandate")) {
            if (activity != null) {
              Intent intent =
                  FlutterPluginActivity.createIntent(activity, Route.EmandateRoute);
              intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
              activity.startActivityForResult(intent,
                  activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                      : ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS);
            }
          }
        }
      }
    }
  }

  /**
   * Reads the host straight from the "context" entry, so the cast needs that entry to be an
   * Activity or null. Calls invokeGetMoney on either host type; any other activity is ignored.
   */
  public static class AvailOfferListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = (Activity) metaData.get("context");
      if (activity instanceof PostAipActivity) {
        PostAipActivity postAipActivity = (PostAipActivity) activity;
        postAipActivity.invokeGetMoney();
      } else if (activity instanceof PostQualActivity) {
        PostQualActivity postQualActivity = (PostQualActivity) activity;
        postQualActivity.invokeGetMoney();
      }
    }
  }

  /**
   * Same delegation as AvailOfferListener, but a PostAipActivity must first pass the collapse
   * guard: a collapsed sheet is only expanded. The PostQualActivity branch does not call the
   * guard, which would always return true for that type.
   */
  public static class LoanInsuranceListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = (Activity) metaData.get("context");
      if (activity instanceof PostAipActivity && !isActivityCollapsed(activity)) {
        PostAipActivity postAipActivity = (PostAipActivity) activity;
        postAipActivity.invokeGetMoney();
      } else if (activity instanceof PostQualActivity) {
        PostQualActivity postQualActivity = (PostQualActivity) activity;
        postQualActivity.invokeGetMoney();
      }
    }
  }

  /**
   * Shows the limit-enhancement sheet only in an expanded PostAipActivity. The sheet gets the
   * parsed amount as "enhanced_limit" and the message id, and uses the host's
   * bottomSheetClickListener field.
   */
  public static class LimitEnhancementListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      LimitEnhancementBottomSheetFragment limitEnhancementBottomSheetFragment;
      Bundle bundle = null;
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (action.getData() != null) {
        Map<String, String> extras = action.getData();
        if (extras.containsKey("enhanced_limit_amount")) {
          // "15000.5" becomes 15000.5. A non-numeric value throws from parseDouble before any host
          // check.
          double enhancedAmount = Double.parseDouble(extras.get("enhanced_limit_amount"));
          bundle = new Bundle();
          bundle.putDouble("enhanced_limit", enhancedAmount);
          bundle.putString(ARG_MESSAGE_ID, action.getMessageId());

          if (activity instanceof PostAipActivity && !isActivityCollapsed(activity)) {
            limitEnhancementBottomSheetFragment = LimitEnhancementBottomSheetFragment.newInstance();
            limitEnhancementBottomSheetFragment.setBottomSheetClickListener(
                ((PostAipActivity) activity).bottomSheetClickListener);
            limitEnhancementBottomSheetFragment.showDialog((AppActivity) activity, bundle);
          }
        }
      }
    }
  }

  /**
   * Asks either host type to refresh the action center. The host comes straight from the "context"
   * entry, so it must be an Activity or null.
   */
  public static class ErrorListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = (Activity) metaData.get("context");
      if (activity instanceof PostAipActivity) {
        PostAipActivity postAipActivity = (PostAipActivity) activity;
        postAipActivity.refreshActionCenter();
      } else if (activity instanceof PostQualActivity) {
        PostQualActivity postQualActivity = (PostQualActivity) activity;
        postQualActivity.refreshActionCenter();
      }
    }
  }

  /**
   * Opens NetBankingPageActivity for a result with the message id attached.
   */
  public static class SubmitBankStatementListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = NetBankingPageActivity.createIntent(activity);
        intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_SUBMIT_PERFIOS;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Opens SubmitBankStatementActivity for a result with the message id attached.
   */
  public static class SubmitPerfiosListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = SubmitBankStatementActivity.createIntent(activity);
        intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.PERFIOS_NET_BANKING;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Starts the support email with a subject read through the host activity's getString, so this
   * path needs a resolved host.
   */
  public static class ContactUsListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      AppUtils.startSupportEmailActivity(activity,
          activity.getString(R.string.unconfirmed_emi_subject));
    }
  }

  /**
   * Opens a payment address kept in string resources with ACTION_VIEW, leaving the choice of
   * handler to Android; no result is expected.
   */
  public static class MakePaymentReminderListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
            activity.getString(R.string.rbl_make_payment_url))));
      }
    }
  }

  /**
   * Needs "totalAmountDue" in the card data. The value is handed to MakePaymentActivity as the raw
   * string, without parsing.
   */
  public static class MakeRepaymentReminderListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel item,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);

      if (item.getData() != null) {
        Map<String, String> extras = item.getData();
        if (extras.containsKey("totalAmountDue")) {
          String totalAmountDue = extras.get("totalAmountDue");
          if (activity != null) {
            Intent intent = MakePaymentActivity.createIntent(activity, totalAmountDue);
            intent.putExtra(ARG_MESSAGE_ID, item.getMessageId());
            int requestCode =
                activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                    : ActivityRequestCode.ACTION_CENTER_MAKE_PAYMENT;
            activity.startActivityForResult(intent, requestCode);
          }
        }
      }
    }
  }

  /**
   * Opens the repayment page for a result with the message id; unlike PaymentsItemListener, it
   * does not branch on the partner.
   */
  public static class LoanLevelRepayment implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = RepaymentPageActivity.createIntent(activity);
        intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.ACTION_LOAN_LEVEL_REPAYMENT;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Reuses BankInfoPageActivity in "statement_upload" mode, the same screen
   * BeneficiaryDetailsListener opens in "actionable_card" mode. It is the only listener that sets
   * ARG_ACTION_CODE.
   */
  public static class BankStatementUploadListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      if (activity != null) {
        Intent intent = BankInfoPageActivity.createIntent(activity, "statement_upload");
        intent.putExtra(ARG_MESSAGE_ID, action.getMessageId());
        intent.putExtra(ARG_ACTION_CODE, 49);
        int requestCode =
            activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                : ActivityRequestCode.BANK_STATEMENT_UPLOAD;
        activity.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Internal links get token and source appended and open in the in-app page for a result,
   * provided the built URL is non-null. External links get the same parameters only when the URL
   * contains the checked host substring; any other URL, null included, reaches the browser
   * unchanged.
   */
  public static class EmploymentStabilityCheck implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      String url = action.getUrl();
      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", fetchAccessToken(activity));
        paramMap.put("source", "ANDROID");
        String finalUrl = StringUtils.buildUrlWithParams(url, paramMap);
        if (activity != null && finalUrl != null) {
          int requestCode =
              activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                  : ActivityRequestCode.ACTION_EMPLOYMENT_STABILITY_CHECK;
          activity.startActivityForResult(KarzaActivity.createIntent(activity, finalUrl),
              requestCode);
        }
      } else {
        // contains matches anywhere in the string, so the substring also counts when it appears in
        // a path or query.
        if (url != null && url.contains("lender.example")) {
          Map<String, String> paramMap = new LinkedHashMap<>();
          paramMap.put("token", fetchAccessToken(activity));
          paramMap.put("source", "ANDROID");
          url = StringUtils.buildUrlWithParams(url, paramMap);
        }
        AppUtils.launchExternalWebBrowser(context, url);
      }
    }
  }

  /**
   * Same two-way scheme as EmploymentStabilityCheck; only the internal target activity and its
   * request code differ.
   */
  public static class LoanRestructureListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> metaData) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(metaData);
      String url = action.getUrl();
      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", fetchAccessToken(activity));
        paramMap.put("source", "ANDROID");
        String finalUrl = StringUtils.buildUrlWithParams(url, paramMap);
        if (activity != null && finalUrl != null) {
          int requestCode =
              activity instanceof FlutterPluginActivity ? ActivityRequestCode.ACTION_SOURCE_FLUTTER
                  : ActivityRequestCode.START_LOAN_RESTRUCTURE;
          activity.startActivityForResult(LoanRestructureActivity.createIntent(activity, finalUrl),
              requestCode);
        }
      } else {
        if (url != null && url.contains("lender.example")) {
          Map<String, String> paramMap = new LinkedHashMap<>();
          paramMap.put("token", fetchAccessToken(activity));
          paramMap.put("source", "ANDROID");
          url = StringUtils.buildUrlWithParams(url, paramMap);
        }
        AppUtils.launchExternalWebBrowser(context, url);
      }
    }
  }

  /**
   * Raises a gold-loan milestone for a fixed provider string, then opens the card's link the same
   * way DefaultActionListener does, without waiting for the reply. On a successful response it
   * dismisses a fixed actionable key and refreshes the host; failures are ignored.
   */
  public static class MuthootGoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {

      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider("muthoot");

      RestService restService = new RestService(context);
      // raiseMilestone takes a Retrofit Callback, so the link-opening code after it runs before
      // onResponse can fire.
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // isSuccessful is true only for HTTP 2xx; other statuses still reach onResponse but
          // change nothing.
          if (response.isSuccessful()) {
            // The host is resolved here, when the reply arrives, from the params map captured by
            // the callback.
            Activity activity = PostQualActionCenterListener.getContextFromParams(params);
            ActionCenterUtils.dismissActionable("gold_loan_muthoot_red");

            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
      });

      String actionUrl = action.getUrl();
      // Same empty-string normalization and link-type routing as DefaultActionListener.
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Same flow as the listener above, with its own provider string and its own dismissed key.
   */
  public static class RupeekGoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {

      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider("rupeek");

      RestService restService = new RestService(context);
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            Activity activity = PostQualActionCenterListener.getContextFromParams(params);
            ActionCenterUtils.dismissActionable("gold_loan_ruptok");

            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
      });

      String actionUrl = action.getUrl();
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Same flow again with another fixed provider string and dismissed key; the link opens whatever
   * the milestone outcome.
   */
  public static class FincareGoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {

      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider("fincare");

      RestService restService = new RestService(context);
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            Activity activity = PostQualActionCenterListener.getContextFromParams(params);
            ActionCenterUtils.dismissActionable("gold_loan_fincare");

            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
      });

      String actionUrl = action.getUrl();
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Differs from the other fixed-provider listeners: the host is resolved before the request and
   * no link is opened. Success shows a confirmation toast before dismissing and refreshing.
   */
  public static class RuptokGoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(params);
      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider("ruptok");

      RestService restService = new RestService(context);
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            // The toast uses the passed context, so it shows whether or not a host activity was
            // resolved.
            Toast.makeText(context, R.string.ruptok_gold_loan_milestone_raised, Toast.LENGTH_SHORT)
                .show();
            ActionCenterUtils.dismissActionable("gold_loan_ruptok");
            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          // onFailure fires for transport errors such as a lost connection. A non-2xx reply goes
          // to onResponse instead and shows nothing.
          ViewUtils.showInfoToast(context, context.getString(R.string.error_generic_message));
        }
      });
    }
  }

  /**
   * Refreshes the host on success but dismisses no actionable. The host is captured before the
   * request rather than inside the callback.
   */
  public static class IndiaGoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(params);

      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider("indiagold");

      RestService restService = new RestService(context);
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
      });

      String actionUrl = action.getUrl();
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Generic form driven by card fields. The provider comes from action.getProvider, and the
   * dismissed key is the card's own action type, so no provider-specific constants are needed
   * here.
   */
  public static class GoldLoanListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {

      GoldLoanMilestone goldLoanMilestone = new GoldLoanMilestone();
      goldLoanMilestone.addGoldLoanProvider(action.getProvider());

      RestService restService = new RestService(context);
      restService.raiseMilestone(goldLoanMilestone, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            Activity activity = PostQualActionCenterListener.getContextFromParams(params);
            // Dismisses by the card's action type, so the dismissed key always matches the card
            // that was tapped.
            ActionCenterUtils.dismissActionable(action.getActionType());

            if (activity instanceof PostAipActivity) {
              ((PostAipActivity) activity).refreshActionCenter();
            } else if (activity instanceof PostQualActivity) {
              ((PostQualActivity) activity).refreshActionCenter();
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
      });

      String actionUrl = action.getUrl();
      if (actionUrl == null) {
        actionUrl = "";
      }
      String actionTitle = action.getTitle();
      if (actionTitle == null) {
        actionTitle = "";
      }

      AnalyticsManager.trackActionableWebLinkOpen(action.getActionType(), actionUrl);

      if ("internal".equalsIgnoreCase(action.getLinkType())) {
        AppUtils.launchInAppWebView(context, actionUrl, actionTitle);
      } else {
        AppUtils.launchExternalWebBrowser(context, actionUrl);
      }
    }
  }

  /**
   * Plays a promotional video for the active credit line's product. The media is found by mapping
   * the line type to a product offering in the partner-bank config, then looking up that
   * offering's media group and id in the media list config. Any missing link in that chain leaves
   * mediaViewConfig null, and nothing opens.
   */
  public static class ProductPromotionListener implements ActionListener {

    @Override
    public void onAction(Context context, ActionCenterItemModel action,
        Map<String, Object> params) {
      Activity activity = PostQualActionCenterListener.getContextFromParams(params);
      CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();

      MediaViewConfig mediaViewConfig = null;

      PartnerBank partnerBankConfig =
          ConfigurationManager.getInstance().getPartnerBankConfiguration();
      if (partnerBankConfig != null && creditLineInfo != null) {
        ProductOffering productOffering =
            partnerBankConfig.getProductOfferingForCode(creditLineInfo.getLineType());

        String mediaId = "", mediaGroup = "";
        if (productOffering != null) {
          mediaId = productOffering.getPromotionalMedia().getMediaId();
          mediaGroup = productOffering.getPromotionalMedia().getMediaGroup();
        }
        // Both ids must be non-empty; the "" defaults cover a missing product offering.
        if (!TextUtils.isEmpty(mediaId) && !TextUtils.isEmpty(mediaGroup)) {
          mediaViewConfig =  ConfigurationManager.getInstance().getMediaListConfig().getMediaViewConfig(mediaGroup, mediaId);
        }
      }

      // The collapse guard runs first and may expand a PostAipActivity sheet even when no media
      // was found. A null host passes the guard because isCollapsed returns false for it, and the
      // intent is started from the passed context.
      if (!isActivityCollapsed(activity) && mediaViewConfig != null) {
        // The config travels as a JSON string under ARG_MEDIA_CONFIG, produced by
        // MediaViewUtils.serializeJson, for the video screen to read back.
        String mediaInfoJson = MediaViewUtils.serializeJson(mediaViewConfig);
        Intent intent = new Intent(context, VideoMediaActivity.class);
        intent.putExtra("ARG_MEDIA_CONFIG", mediaInfoJson);
        context.startActivity(intent);
      }
    }
  }
}
