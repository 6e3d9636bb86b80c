/*
 * Shows description pages for the NACH repayment mandate and sends the user on to either the soft
 * NACH page or the Razorpay eNach flow. The caller passes a comma-separated list of supported
 * types and an eNach start date as extras. initUI turns these into eligibility flags and a timeout
 * flag, then picks which flipper child to show. The soft NACH path starts NachPageActivity with
 * request code 31 and finishes with RESULT_OK when that screen returns OK. The eNach path starts
 * Razorpay checkout, whose payment callbacks are wrapped in an EnachPayload and passed to
 * RazorPayENachManager, which reports back through enachListener.
 */
package com.zalridex.belleria.app.features.nach;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.nach.enach.model.EnachPayload;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.RazorPayENachManager;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Displays information pages about the NACH process by flipping between soft nach, eNach or both
 * contents based on which are available for the user, and redirects the user to the Nach page or
 * the eNach flow
 */
public class NachDescriptionActivity extends AppCompatActivity
    implements PaymentResultListener, View.OnClickListener {

  private static final String TAG = NachDescriptionActivity.class.getSimpleName();

  /**
   * Extra key for the comma-separated list of supported NACH types, for example "snach,enach".
   */
  private static final String SUPPORTNED_NACH = "SUPPORTED_NACH";

  /**
   * Extra key for the eNach start date, parsed with the yyyy-MM-dd'T'HH:mm:ssZ pattern.
   */
  private static final String ENACH_START_DATE = "ENACH_START_DATE";

  /**
   * Child indexes passed to mViewFlipper.setDisplayedChild by initUI.
   */
  private static final int SOFT_NACH_VIEW = 0;

  private static final int ENACH_VIEW = 1;

  private static final int BOTH_NACH_VIEW = 2;
  // ViewFlipper between soft nach and enach details
  private MTViewFlipper mViewFlipper;

  private TextView mNachHeader, mNachTitle, mNachDesc;

  private TextView mENachHeader, mENachTitle, mENachDesc;

  // Buttons to proceed to enach or soft nach
  private Button mBtnProceedSoftNach, mBtnProceedENach, mBtnContinueSoftNach, mBtnContinueENach;

  // Progress dialog for loading and processing
  private ProgressDialog mProgressDialog;

  private static final String MANUAL_NACH_TYPE = "manual";

  public static final String ENACH_TYPE = "enach";

  public static final String SOFT_NACH_TYPE = "snach";

  /**
   * Eligibility flags set by processNachTypes; they stay false when the supported-types extra is
   * absent.
   */
  private boolean mManualNachEligible = false;

  private boolean mENachEligible = false;

  private boolean mSoftNachEligible = false;

  /**
   * Stays null until a start date is parsed. It becomes true once the configured number of hours
   * has passed, and initUI treats null the same as true.
   */
  private Boolean mEnachDefaultTimeOut;

  /**
   * Creates an intent for opening {@link NachDescriptionActivity}
   *
   * @param ctx context to create the intent from
   * @return A newly created intent
   */
  public static Intent createIntent(Context ctx, String supportedNaches, String eNachStartDate) {
    final Intent intent = new Intent(ctx, NachDescriptionActivity.class);
    intent.putExtra(SUPPORTNED_NACH, supportedNaches);
    intent.putExtra(ENACH_START_DATE, eNachStartDate);
    return intent;
  }

  /**
   * Creates flipper views and the buttons on view. Instantiates a progress dialog.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_nach_description);
    Toolbar toolbar = findViewById(R.id.toolbar_nach_desc);

    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.title_repayments));

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // Init soft nach view
    mNachHeader = findViewById(R.id.tv_nach_header);
    mNachTitle = findViewById(R.id.tv_nach_title);
    mNachDesc = findViewById(R.id.tv_nach_description);

    // Init eNach View
    mENachHeader = findViewById(R.id.tv_enach_header);
    mENachTitle = findViewById(R.id.tv_enach_title);
    mENachDesc = findViewById(R.id.tv_enach_description);

    mViewFlipper = (MTViewFlipper) findViewById(R.id.nach_desc_view_flipper);

    // Instantiate buttons
    mBtnProceedSoftNach = (Button) findViewById(R.id.btn_continue_nach);

    mBtnProceedENach = (Button) findViewById(R.id.btn_continue_enach);

    mBtnContinueSoftNach = (Button) findViewById(R.id.btn_proceed_soft_nach);

    mBtnContinueENach = (Button) findViewById(R.id.btn_proceed_enach);

    // Set click listeners
    mBtnProceedSoftNach.setOnClickListener(NachDescriptionActivity.this);

    mBtnProceedENach.setOnClickListener(NachDescriptionActivity.this);

    mBtnContinueSoftNach.setOnClickListener(NachDescriptionActivity.this);

    mBtnContinueENach.setOnClickListener(NachDescriptionActivity.this);

    // One dialog is shown before each navigation or checkout step and dismissed by the result
    // callbacks.
    mProgressDialog = ViewUtils.getProgressDialog(this, getString(R.string.loading_progress));

    // Called after every view field is assigned, because initUI switches the flipper.
    initUI();
  }

  /**
   * Set the views based on eNach and Soft nach availability
   */
  private void initUI() {
    Intent resultIntent = getIntent();
    if (resultIntent != null) {
      if (resultIntent.hasExtra(SUPPORTNED_NACH)) {
        processNachTypes();
      }
      if (resultIntent.hasExtra(ENACH_START_DATE)) {
        processEnachStartDate();
      }
    }
    // With "enach" alone, ENACH_VIEW is shown, and with "snach" alone, SOFT_NACH_VIEW is shown.
    // With both types and a 24-hour timeout, a start date 30 hours ago shows BOTH_NACH_VIEW, while
    // one 10 hours ago leaves ENACH_VIEW. With neither type, setDisplayedChild is not called.
    if (mENachEligible) {
      mViewFlipper.setDisplayedChild(ENACH_VIEW);
    }
    if (mSoftNachEligible && !mENachEligible) {
      mViewFlipper.setDisplayedChild(SOFT_NACH_VIEW);
    }
    if (mENachEligible && mSoftNachEligible) {
      // A missing start date, or one the helper returns as -1, leaves the flag null, which also
      // leads to the combined view.
      if (mEnachDefaultTimeOut == null || mEnachDefaultTimeOut) {
        mViewFlipper.setDisplayedChild(BOTH_NACH_VIEW);
      }
    }
  }

  private void processEnachStartDate() {
    Intent resultIntent = getIntent();
    // When the helper returns -1, the timeout flag is left as it was.
    long enachStartDate = DateUtils.getTimeFromTimestamp(resultIntent.getStringExtra(ENACH_START_DATE), "yyyy-MM-dd'T'HH:mm:ssZ");
    if (enachStartDate != -1) {
      // hours elapsed since the eNach start date
      long mEnachTimeOut = (System.currentTimeMillis() - enachStartDate) / (60 * 60 * 1000);
      // The comparison is inclusive: with a 24-hour timeout, exactly 24 elapsed hours already
      // counts as timed out.
      if (mEnachTimeOut >= ConfigurationManager.getInstance().getAppConfiguration().getNachConfig().getNachTimeout()) {
        mEnachDefaultTimeOut = true;
      } else {
        mEnachDefaultTimeOut = false;
      }
    }
  }

  private void processNachTypes() {
    Intent resultIntent = getIntent();
    // Each token must match exactly, so "snach, enach" yields " enach" and does not set eNach
    // eligibility; repeated tokens change nothing.
    List<String> nachTypes = Arrays.asList(resultIntent.getStringExtra(SUPPORTNED_NACH).split(","));
    if (nachTypes.contains(SOFT_NACH_TYPE)) {
      mSoftNachEligible = true;
    }
    if (nachTypes.contains(ENACH_TYPE)) {
      mENachEligible = true;
    }
    if (nachTypes.contains(MANUAL_NACH_TYPE)) {
      mManualNachEligible = true;
    }
  }

  /**
   * Dismisses progress dialog. Handles onSuccess() if resultCode is
   * {@link android.app.Activity#RESULT_OK}
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Dismissed for every returned result, because onClick shows the dialog before launching
    // NachPageActivity.
    mProgressDialog.dismiss();
    // 31 is the request code onClick uses; a cancelled or non-OK result keeps this screen open.
    if (requestCode == 31 && resultCode == RESULT_OK)
      onSuccess();
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up navigation reports a cancel to the caller before closing.
        setResult(RESULT_CANCELED);
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Opens {@link NachPageActivity} or starts the eNach flow upon clicking on buttons.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_continue_nach:
      case R.id.btn_proceed_soft_nach:
        // Both soft NACH buttons open the same page, and its OK result comes back through
        // onActivityResult.
        mProgressDialog.show();
        Intent nachIntent = NachPageActivity.createIntent(this);
        startActivityForResult(nachIntent, 31);
        break;
      case R.id.btn_continue_enach:
      case R.id.btn_proceed_enach:
        // On each tap the manager is set up and Checkout is preloaded before initENach runs;
        // Razorpay then reports back through onPaymentSuccess or onPaymentError.
        RazorPayENachManager.init(this);
        Checkout.preload(getApplicationContext());
        mProgressDialog.show();
        RazorPayENachManager.initENach(this, enachListener);
        break;
    }
  }

  /**
   * Triggers when the NACH process succeeds
   *
   * <p>Sets the result OK and finishes current activity
   */
  private void onSuccess() {
    // Returning the launching intent gives the caller its own extras back along with RESULT_OK.
    setResult(RESULT_OK, getIntent());
    finish();
  }

  @Override
  public void onPaymentSuccess(String paymentId) {
    try {
      mProgressDialog.dismiss();
      // Wraps the Razorpay payment id in a SUCCESS payload for the manager. Any exception thrown
      // while building or passing it on goes to onEnachFailed with the exception message.
      EnachPayload enachPayload = new EnachPayload();
      enachPayload.setStatus("SUCCESS");
      enachPayload.setProvider("MT_RAZORPAY");
      HashMap<String, String> providerMetadata = new HashMap<>();
      providerMetadata.put("rp_payment_id", paymentId);
      enachPayload.setProvider_metadata(providerMetadata);
      RazorPayENachManager.handleENach(this, enachPayload, enachListener);
    } catch (Exception e) {
      enachListener.onEnachFailed(e.getMessage());
    }
  }

  @Override
  public void onPaymentError(int code, String response) {
    try {
      mProgressDialog.dismiss();
      EnachPayload enachPayload = new EnachPayload();
      // The failure payload carries an empty payment id plus Razorpay's error code and response
      // text. If passing it on throws, the raw response text is shown instead.
      enachPayload.setStatus("FAILED");
      enachPayload.setProvider("MT_RAZORPAY");
      HashMap<String, String> providerMetadata = new HashMap<>();
      providerMetadata.put("rp_payment_id", "");
      providerMetadata.put("errorCode", String.valueOf(code));
      providerMetadata.put("errorMessage", response);
      enachPayload.setProvider_metadata(providerMetadata);
      RazorPayENachManager.handleENach(this, enachPayload, enachListener);
    } catch (Exception e) {
      enachListener.onEnachFailed(response);
    }
  }

  /**
   * Created with the activity, so the click path and both payment callbacks share one listener;
   * each outcome dismisses the dialog first.
   */
  private RazorPayENachManager.EnachListener enachListener =
      new RazorPayENachManager.EnachListener() {
        @Override
        public void onEnachFailed(String msg) {
          mProgressDialog.dismiss();
          ViewUtils.showErrorToast(NachDescriptionActivity.this, msg);
        }

        @Override
        public void onEnachSuccess() {
          mProgressDialog.dismiss();
          // Success closes this screen with RESULT_OK, the same as the soft NACH path.
          onSuccess();
        }
      };
}
