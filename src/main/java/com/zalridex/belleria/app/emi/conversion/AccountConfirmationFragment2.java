/*
 * Runs an account confirmation screen that collects a 10-character phone number and two consent
 * checkboxes, then opens RegistrationPageActivity with request code 4 and finishes the host
 * activity with whatever that activity returns. When the configuration turns on the TrueSDK path,
 * onViewCreated calls verifyPhone(true) after 500 ms to fire the TrueButton and prefill the
 * number. A later Proceed tap calls verifyPhone(false), whose callback either creates a verified
 * customer through CustomerRegistration or falls back to the registration page.
 * CustomerRegistration answers through onRegistrationComplete and onRegistrationFailed. The user
 * visible hint acts as a launch gate: proceedRegistration clears it before launching, and onStart,
 * the Proceed click and some SDK callbacks set it back to true.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.WebViewActivity;
import com.zalridex.belleria.app.activity.page.RegistrationPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.IntentFactory;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.ui.CustomerRegistration;
import com.zalridex.belleria.app.referral.TrueCallerManager;
import com.squareup.picasso.Callback;
import com.obromex.android.sdk.TrueButton;
import com.obromex.android.sdk.TrueProfile;
import com.obromex.android.sdk.TrueSDK;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class AccountConfirmationFragment2 extends HostFragment
        implements CustomerRegistration.RegistrationListener {

  private CircularImageView profileImage;

  private TextView emailText;

  private TrueButton truecallerButton;

  private FormFieldLayout phoneField;


  private FormButton proceedButton;
  private TextView cibilText;
  private TextView termsText;
  private TextView wrongAccountLink;
  private CheckBox cibilCheckBox;
  private CheckBox termsCheckBox;
  /**
   * Holds the phone number, whether typed, filled by fillPhoneFromLine or filled from a shared
   * profile; validatePhone, verifyPhone and proceedRegistration all read it.
   */
  private EditText otpInput;

  private ProgressLoadingLayout progressLayout;

  /**
   * Read from the ARG_ACTION argument in onCreate and passed on as EXTRA_ACTION to the
   * registration activity.
   */
  private Action action;

  /**
   * Set by onOtpRequired and never cleared here; once true, a Proceed tap with an unverified
   * number calls requestVerification instead of firing the TrueButton again.
   */
  private boolean otpRequested = false;

  /**
   * Both flags come from the app configuration in onCreate(). A missing configuration turns both off.
   */
  private boolean trueCallerEnabled = false;
  private boolean profileVerificationEnabled = false;

  /**
   * Last profile from onProfileShared; verifyPhone compares its number, without the country code
   * part, against the input to decide whether to verify again.
   */
  private TrueProfile truecallerProfile;

  /**
   * Obtained in onCreate with this fragment set as its listener, so results come back through
   * onRegistrationComplete and onRegistrationFailed.
   */
  private CustomerRegistration customerRegistration;

  /**
   * Returns without launching when isAdded() is false, getActivity() is null or getUserVisibleHint() is false. Request code 4 is
   * answered in onActivityResult. isTrueCallerFlow is true only from onOtpSent.
   */
  private void proceedRegistration(boolean isTrueCallerFlow) {
    if (!isAdded() || getActivity() == null) {
      return;
    }

    if (!getUserVisibleHint()) {
      return;
    }

    // Closing the gate before launching means a second call, such as a callback arriving just
    // after a Proceed tap, returns early until something sets the hint back to true.
    setUserVisibleHint(false);

    // Expects the ARG_USER_INFO argument that onViewCreated also reads.
    BasicUserInfo model = (BasicUserInfo) getArguments().getSerializable("ARG_USER_INFO");
    String phone = otpInput.getText().toString();

    Intent intent = RegistrationPageActivity.createIntent(getActivity(), model, phone);
    intent.putExtra("EXTRA_ACTION", action);
    intent.putExtra("EXTRA_IS_TRUE_CALLER_FLOW", isTrueCallerFlow);
    getActivity().startActivityForResult(intent, 4);

    // Restores the Proceed button and drops the callback that verifyPhone installed once the
    // registration page is on its way.
    hideVerifying();
    TrueCallerManager.clearCallback();
  }

  /**
   * Checks only for an empty value and an exact length of 10 characters; for example "98765" gets
   * the invalid-number error and "" gets the empty-number error.
   */
  private boolean validatePhone() {
    String phone = otpInput.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      phoneField.setError(R.string.error_empty_new_user_phone);
      return false;
    } else if (phone.length() != 10) {
      phoneField.setError(R.string.error_invalid_new_user_phone);
      return false;
    }

    return true;
  }

  /**
   * Sets up two pieces of legal text. The CIBIL line is linked through UiUtils. The terms line is
   * built as prefix, terms, privacy prefix, privacy text and a period, with clickable spans over
   * the two linked phrases. When MTApplication.isBelleRiaFlavor() is true, each link opens inside
   * WebViewActivity. Otherwise an ACTION_VIEW intent hands the URL to whatever app handles it.
   */
  private void setupLegalText() {
    UiUtils.linkifyAccentText(cibilText, getString(R.string.cibil_approval_line_link_text), new UiUtils.LinkSpan.OnSpanClickListener() {
      @Override
      public void onSpanClick() {
        if (MTApplication.isBelleRiaFlavor()) {
          Intent intent = WebViewActivity.createIntent(
                  getContext(),
                  getString(R.string.user_consent_url),
                  getString(R.string.user_consent)
          );
          startActivity(intent);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.user_consent_url)));
          startActivity(intent);
        }
      }
    });

    SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.terms_and_conditions_prefix));
    ssb.append(getString(R.string.terms_and_conditions));
    // The span starts at the current length minus the phrase length, so it covers exactly the
    // phrase just appended; for example, a 12-character prefix and a 20-character phrase give the
    // range 12 to 32.
    ssb.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        if (MTApplication.isBelleRiaFlavor()) {
          Intent intent = WebViewActivity.createIntent(
                  getContext(),
                  getString(R.string.terms_and_conditions_url),
                  getString(R.string.title_tnc)
          );
          startActivity(intent);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_conditions_url)));
          startActivity(intent);
        }
      }
    }, ssb.length() - getString(R.string.terms_and_conditions).length(), ssb.length(), 0);
    // At this point only the prefix and terms have been appended, so this color range matches the
    // terms span; the privacy phrase gets no color span.
    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorAccent)), getString(R.string.terms_and_conditions_prefix).length(), ssb.length(), 0);

    ssb.append(getString(R.string.privacy_policy_prefix));
    ssb.append(getString(R.string.privacy_policy));
    ssb.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        if (MTApplication.isBelleRiaFlavor()) {
          Intent intent = WebViewActivity.createIntent(
                  getContext(),
                  getString(R.string.privacy_policy_url),
                  getString(R.string.title_privacy_policy)
          );
          startActivity(intent);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
          startActivity(intent);
        }
      }
    }, ssb.length() - getString(R.string.privacy_policy).length(), ssb.length(), 0);
    // Appended after the privacy span has been placed, so the period sits after the span's end
    // offset.
    ssb.append(".");
    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
    termsText.setMovementMethod(LinkMovementMethod.getInstance());
    termsText.setText(ssb, TextView.BufferType.SPANNABLE);
  }

  /**
   * Hides Proceed while verifyPhone is pending so it cannot be tapped again; hideVerifying brings
   * it back.
   */
  private void showVerifying() {
    progressLayout.setVisibility(View.VISIBLE);
    String message = getString(R.string.phone_number_verifying_wait);
    progressLayout.showLoadingMessage(message);

    proceedButton.setVisibility(View.GONE);
  }

  private void hideVerifying() {
    // SDK and registration callbacks may arrive after the fragment is detached, when the views and
    // activity can no longer be used.
    if (!isAdded() || getActivity() == null) {
      return;
    }

    progressLayout.setVisibility(View.GONE);
    progressLayout.hide();
    proceedButton.setVisibility(View.VISIBLE);
  }

  /**
   * Reached only after validatePhone passes and both checkboxes are ticked; with the SDK path off
   * it goes straight to the registration page.
   */
  private void onProceedClicked() {
    if (trueCallerEnabled) {
      showVerifying();
      verifyPhone(false);
    } else {
      proceedRegistration(false);
    }
  }

  private void clickTruecallerButton() {
    // Calls the TrueButton's own onClick with itself as the view, so the SDK flow starts without a
    // user tap.
    truecallerButton.onClick(truecallerButton);
  }

  /**
   * Prefills the phone field from the SIM line number only when READ_PHONE_STATE is already
   * granted; it never requests the permission. Only the second element of the pair returned by
   * AppUtils.splitCountryCode goes into the field.
   */
  private void fillPhoneFromLine() {
    if (!isAdded() || getActivity() == null) {
      return;
    }

    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) !=
        PackageManager.PERMISSION_GRANTED) {
      return;
    }

    TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    String mLine = tMgr.getLine1Number();
    // A null or empty line number leaves the field as it is.
    if (!TextUtils.isEmpty(mLine)) {
      Pair<String, String> phoneParts = AppUtils.splitCountryCode(mLine);
      otpInput.setText(phoneParts.second);
    }
  }

  /**
   * Does nothing when the SDK path is off. Otherwise it dismisses the disclaimer 1000 ms later on
   * a Handler bound to the calling thread's looper. It is called from the lifecycle methods, text
   * edits, checkbox changes and background taps.
   */
  private void dismissTruecallerDisclaimer() {
    if (!trueCallerEnabled) {
      return;
    }

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        TrueSDK.getInstance().dismissDisclaimer();
      }
    }, 1000);
  }

  private void verifyPhone(final boolean isTrueCallerButtonClicked) {
    // Captured once, so the callback below uses the number as it was at call time, not any later
    // edit.
    final String phone = otpInput.getText().toString();
    // Called for its effect; the returned instance is not used.
    TrueCallerManager.getInstance(getActivity());
    // Each call installs a new callback whose branches depend on isTrueCallerButtonClicked: true
    // for the automatic start in onViewCreated, false for a Proceed tap.
    TrueCallerManager.setCallback(new TrueCallerManager.VerificationCallback() {

      @Override
      public void onProfileShared(TrueProfile trueProfile) {
        truecallerProfile = trueProfile;

        // Button flow: put the shared number, without the country code part, into the field, then
        // lock and dim it; registration waits for Proceed.
        if (isTrueCallerButtonClicked) { // If clicked Truecaller Button
          if (truecallerProfile.phoneNumber != null
              && !TextUtils.isEmpty(truecallerProfile.phoneNumber)) {
            Pair<String, String> phoneParts = AppUtils.splitCountryCode(truecallerProfile.phoneNumber);
            otpInput.setText(phoneParts.second);
            otpInput.setEnabled(false);
            otpInput.setAlpha(0.5f);
          }
        }

        if (isTrueCallerButtonClicked) {
          return;
        }

        // Proceed flow: with profile verification on, create a verified customer from the captured
        // phone and the profile, and the result arrives through the listener methods. Otherwise
        // reopen the gate and go to the registration page.
        if (profileVerificationEnabled) {
          customerRegistration.createVerifiedCustomer(getContext(), phone, "", trueProfile);
        } else {
          setUserVisibleHint(true);
          proceedRegistration(false);
        }
      }

      @Override
      public void onOtpSent() {
        // The only path that launches the registration page with isTrueCallerFlow set to true.
        proceedRegistration(true);
      }

      @Override
      public void onOtpRequired() {
        // Remembered so the next Proceed tap requests verification of the typed number directly;
        // the SIM prefill and the restored Proceed button let the user continue by hand.
        otpRequested = true;

        fillPhoneFromLine();
        hideVerifying();
      }

      @Override
      public void onOtpVerified(String otp) {
      }

      @Override
      public void onVerificationFailed(int errorcode) {
        // Reopens the gate in both flows; in the button flow nothing else happens, so the user can
        // still type a number and tap Proceed.
        setUserVisibleHint(true);
        if (!isTrueCallerButtonClicked) {
          proceedRegistration(false);
        }
      }
    });

    // Goes through the SDK again when this is the button flow, when no profile exists yet, or when
    // the input differs, ignoring case, from the profile number after splitCountryCode. For
    // example, a split profile number of 9876543210 and an input of 9876543211 force a new
    // verification.
    if (isTrueCallerButtonClicked || truecallerProfile == null ||
        !phone.equalsIgnoreCase(AppUtils
            .splitCountryCode(truecallerProfile.phoneNumber).second)) { // Phone number is not verified or entered phone number is different
      // After the SDK has asked for an OTP, a Proceed tap sends the typed number to
      // requestVerification; in every other case the TrueButton is fired.
      if (!isTrueCallerButtonClicked && otpRequested) {
        TrueCallerManager.requestVerification(phone);
      } else {
        clickTruecallerButton();
      }
    } else { // Phone number is verified
      // The input already matches the stored profile, so the SDK is skipped and that profile is
      // reused.
      if (profileVerificationEnabled) {
        customerRegistration.createVerifiedCustomer(getContext(), phone, "", truecallerProfile);
      } else {
        proceedRegistration(false);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reopens the launch gate each time the fragment starts.
    setUserVisibleHint(true);
    dismissTruecallerDisclaimer();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Closes the launch gate while the fragment is stopped.
    setUserVisibleHint(false);
    dismissTruecallerDisclaimer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_item_account_confirmation_sign_up, container, false);

    LinearLayout paneRoot = (LinearLayout) rootView.findViewById(R.id.pane_root);
    // Tapping the pane background dismisses the disclaimer and hides the keyboard.
    paneRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismissTruecallerDisclaimer();
        UiUtils.hideKeyboard(getActivity());
      }
    });
    profileImage = (CircularImageView) rootView.findViewById(R.id.img_profile_circular);
    emailText = (TextView) rootView.findViewById(R.id.txt_email_id);
    wrongAccountLink = (TextView) rootView.findViewById(R.id.txt_wrong_account_link);
    wrongAccountLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishes the host activity with result code 50 without registering; what that code means
        // is left to the caller.
        getActivity().setResult(50);
        getActivity().finish();
      }
    });

    otpInput = (EditText) rootView.findViewById(R.id.edt_otp_number);
    otpInput.requestFocus();
    // Minimum length 10 matches the exact length validatePhone requires; each edit also dismisses
    // the disclaimer.
    otpInput.addTextChangedListener(new MinLengthWatcher() {
      @Override
      public EditText getEditText() {
        return otpInput;
      }

      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        dismissTruecallerDisclaimer();
      }

      @Override
      public int getMinLength() {
        return 10;
      }
    });

    phoneField = (FormFieldLayout) rootView.findViewById(R.id.field_account_phone);
    cibilCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_cibil_approval);
    termsCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_terms_and_conditions);
    cibilText = (TextView) rootView.findViewById(R.id.txt_cibil_approval);
    termsText = (TextView) rootView.findViewById(R.id.txt_terms_and_conditions);
    cibilCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag records when the box was ticked as a Date and is reset to null when it is
        // unticked; the terms checkbox does the same.
        cibilCheckBox.setTag(isChecked ? new Date() : null);
        dismissTruecallerDisclaimer();
      }
    });
    termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        termsCheckBox.setTag(isChecked ? new Date() : null);
        dismissTruecallerDisclaimer();
      }
    });
    setupLegalText();

    progressLayout = (ProgressLoadingLayout) rootView
        .findViewById(R.id.progress_loading_layout);
    truecallerButton = (TrueButton) rootView.
        findViewById(R.id.com_obromex_android_sdk_truebutton);
    proceedButton = (FormButton) rootView.findViewById(R.id.btn_account_confirmation_proceed);
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UiUtils.hideKeyboard(getActivity());
        // The gate is reopened before validation, so a tap that fails validation or consent still
        // leaves it open.
        setUserVisibleHint(true);
        if (validatePhone()) {
          // Both consents are required; if either is missing, a long toast appears and nothing is
          // sent.
          if (cibilCheckBox.isChecked() && termsCheckBox.isChecked()) {
            onProceedClicked();
          } else {
            Toast.makeText(getActivity(), getString(R.string.credit_check_approve), Toast.LENGTH_LONG).show();
          }
        }
      }
    });

    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (getActivity() == null || !isAdded()) {
      return;
    }

    // Every result is handed to the SDK when its path is on, whatever the request code, so its own
    // activity results are processed here.
    if (trueCallerEnabled) {
      TrueSDK.getInstance().onActivityResultObtained(getActivity(), resultCode, data);
    }

    // Request code 4 is the registration page; its result code and data pass straight to the host
    // activity, which then finishes.
    if (requestCode == 4) {
      getActivity().setResult(resultCode, data);
      getActivity().finish();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Puts the argument's BasicUserInfo on screen through setModel and rebindModel; bindModel
    // below passes it to showUserInfo.
    BasicUserInfo model = (BasicUserInfo) getArguments().getSerializable("ARG_USER_INFO");
    setModel(model);
    rebindModel();

    // Without the SDK path, only the SIM prefill runs and no prompt is shown.
    if (!trueCallerEnabled) {
      fillPhoneFromLine();
      return;
    }

    TrueCallerManager.getInstance(getActivity());
    // Waits 500 ms, then starts the button flow, which fires the TrueButton.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        EventlyFacade.logEvent("TrueSDK Popup Init");
        verifyPhone(true);
      }
    }, 500);

    dismissTruecallerDisclaimer();
  }

  /**
   * A null user leaves the email and photo views unchanged; the photo falls back to the
   * placeholder drawable.
   */
  public void showUserInfo(BasicUserInfo user) {
    if (user == null) {
      return;
    }

    ViewBinder.setText(user.getEmailId(), emailText);
    ViewBinder.loadImageWithPlaceholder(getActivity(),
        user.getPhotoUrl(), R.drawable.ic_account_circle_placeholder, profileImage, new Callback() {
          @Override
          public void onSuccess() {

          }

          @Override
          public void onError(Exception e) {

          }
        });
  }

  public BasicUserInfo getUserInfo() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsEvents.logAccountConfirmationPageView();


    AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
    // The configuration is read each time the fragment is created, so both flags reflect it at
    // that moment.
    trueCallerEnabled = appConfiguration != null && appConfiguration.isTrueCallerEnabled();
    profileVerificationEnabled = appConfiguration != null && appConfiguration.isTrueProfileVerificationEnabled();
    EventlyFacade.flush();
    action = (Action) getArguments().getSerializable("ARG_ACTION");
    // This fragment is set as the registration listener here, before any verified-customer request
    // can be made.
    customerRegistration = CustomerRegistration.getInstance(getActivity());
    customerRegistration.setRegistrationListener(this);
  }

  @Override
  public void bindModel(Entity model) {
    showUserInfo((BasicUserInfo) model);
  }

  @Override
  public Entity createModel() {
    return getUserInfo();
  }

  @Override
  public void onRegistrationComplete() {
    if (!isAdded() || getActivity() == null) {
      return;
    }

    hideVerifying();

    // With both flags on, verification ends here: if the dashboard type is "CREDIT_MANAGEMENT",
    // the credit dashboard starts in a new, cleared task; otherwise the host gets RESULT_OK. The
    // host activity finishes in both cases. With either flag off, the flow goes to the
    // registration page.
    if (trueCallerEnabled && profileVerificationEnabled) {
      if ("CREDIT_MANAGEMENT".equals(IntentFactory.DeepLinkIntentFactory.getDashboardType())) {
        Intent intent = IntentFactory.createCreditDashboardIntent(getActivity(), null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      } else {
        getActivity().setResult(Activity.RESULT_OK);
      }
      getActivity().finish();
    } else {
      hideVerifying();
      proceedRegistration(false);
    }
  }

  @Override
  public void onRegistrationFailed(Failure failure) {
    // A failed verified-customer creation still goes to the registration page; no error message is
    // shown.
    hideVerifying();
    proceedRegistration(false);
  }
}
