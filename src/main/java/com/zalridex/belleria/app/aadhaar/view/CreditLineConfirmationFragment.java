/*
 * Shows the approved credit line and lets the user accept it. The approved amount counts up on a
 * progress ring, and the interest rate, tenure and setup fee come from the stored LoanResponse.
 * onCreate must run first, because it loads that LoanResponse and creates the progress dialog that
 * onCreateView and the submit flow rely on. Proceed works only once the terms checkbox is ticked.
 * It then posts a "CM_LINE_STARTED" credit-line status, stores the returned ApplicationState,
 * opens the bank info page and finishes the current activity. createModel returns a profile that
 * records today's date as the partner terms agreement date.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.WebViewActivity;
import com.zalridex.belleria.app.activity.page.BankInfoPageActivity;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.ui.view.base.RingProgressView;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreditLineConfirmationFragment extends LockableFragment {

  private ImageView profileImage;
  private TextView approvedAmountText;
  private TextView interestRateText;
  private TextView tenureText;
  private TextView setupFeeText;

  private CheckBox termsCheckBox;
  private TextView termsLinkText;

  private RingProgressView progressRing;

  private Button proceedButton;

  /**
   * Loaded from preferences in onCreate. onCreateView and the ring listener dereference it without
   * checks, so a stored loan response is required.
   */
  private LoanResponse loanResponse;
  /**
   * Created in onCreate and shown or dismissed only by showLoading and hideLoading.
   */
  private ProgressDialog loadingDialog;

  public static CreditLineConfirmationFragment newInstance() {
    return new CreditLineConfirmationFragment();
  }

  ///////////////////////////////////////////////////////////////////////////
  // Confirmation Ring
  ///////////////////////////////////////////////////////////////////////////

  private Runnable startRingAnimation = new Runnable() {
    @Override
    public void run() {
      // Guards against the ring field being unset when this queued runnable runs. Progress goes
      // from 0 to 100, which the listener treats as a percentage.
      if (progressRing != null) {
        progressRing.animateProgress(0, 100);
      }
    }
  };

  private RingProgressView.AnimationProgressListener ringAnimationListener = new RingProgressView.AnimationProgressListener() {
    @Override
    public void onAnimationProgress(int progress) {
      // Progress 0 is skipped, so the text is never set to a zero amount. For example, an approved
      // amount of 50000 at progress 37 gives round(50000 × 0.37) = 18500, which is then formatted
      // as rupees.
      if (progress > 0) {
        String value = TextFormatUtils.formatRupees(Math.round(loanResponse.getBankerApprovedAmount() * ((float) progress / 100.0f)));
        approvedAmountText.setText(value);
      }
    }

    @Override
    public void onAnimationComplete() {
      // Writes the exact approved amount at the end, so the final text does not depend on rounding
      // at the last progress step.
      approvedAmountText.setText(TextFormatUtils.formatRupees(loanResponse.getBankerApprovedAmount()));
    }
  };

  ///////////////////////////////////////////////////////////////////////////
  // Web Service
  ///////////////////////////////////////////////////////////////////////////

  private void submitCreditLine() {
    // Disables proceed while the request runs, so a second tap cannot submit again until
    // hideLoading.
    showLoading();
    CreditLineStatus creditLineStatus = new CreditLineStatus("CM_LINE_STARTED");
    LoanService loanService = new LoanService(getActivity());
    loanService.submitCreditLineStatus(creditLineStatus, new EntityCallback() {
      public void handleSuccess(Entity entity) {
        ApplicationState applicationState = (ApplicationState) entity;
        // The state is saved before the isAdded check, so it is kept even if the fragment has been
        // detached meanwhile.
        MTApplication.getInstance().getPreferences().setApplicationState(applicationState);
        // Once detached, getActivity() may be null, so all UI work is skipped.
        if (!isAdded()) {
          return;
        }
        hideLoading();
        // The bank info page is started before this activity finishes, so Back does not return to
        // the confirmation screen.
        startActivity(BankInfoPageActivity.createIntent(getActivity()));
        getActivity().finish();
      }

      public void handleFailure(Failure failure) {
        if (!isAdded()) {
          return;
        }
        hideLoading();
        // Shows the failure's own message when it has one, otherwise the generic error string.
        UiUtils.showLongToast(getActivity(), ResponseErrors.getMessageOrDefault(failure, getString(R.string.error_generic)));
      }

      @Override
      public void onSuccess(Entity entity) {
        // The framework callbacks only delegate to the two handlers above.
        handleSuccess(entity);
      }

      @Override
      public void onFailure(Failure failure) {
        handleFailure(failure);
      }
    });
  }

  ///////////////////////////////////////////////////////////////////////////
  // Private Methods
  ///////////////////////////////////////////////////////////////////////////

  private void showLoading() {
    proceedButton.setEnabled(false);
    loadingDialog.show();
  }

  private void hideLoading() {
    loadingDialog.dismiss();
    proceedButton.setEnabled(true);
  }

  private void loadProfileImage() {
    // Read up front but used only in the else branch. When no local image exists, a stored
    // customer is required.
    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
    // Priority order: a local image file at ImageUtils.getImagePath(3), then the customer's image
    // URL loaded over the placeholder, then the placeholder alone when the URL is null or empty.
    if (ImageUtils.pathExists(ImageUtils.getImagePath(3))) {
      Bitmap loadedImage = ImageUtils.getBitmapFromFilePath(getActivity(), ImageUtils.getImagePath(3));
      profileImage.setImageBitmap(loadedImage);
    } else {
      String profileImageUrl = customer.getImageUrl();
      Drawable defaultProfilePlaceholder = ContextCompat.getDrawable(profileImage.getContext(), R.drawable.ic_account_circle_placeholder);
      if (!TextUtils.isEmpty(profileImageUrl)) {
        ImageLoader.getInstance().loadWithPlaceholder(getActivity(), profileImage,
                defaultProfilePlaceholder, profileImageUrl, null);
      } else {
        profileImage.setImageDrawable(defaultProfilePlaceholder);
      }
    }
  }

  private void setupTermsLink() {
    // Only the configured link text within the terms view is made clickable.
    UiUtils.linkifyAccentText(termsLinkText, getString(R.string.credit_line_confirmation_terms_link_text), new UiUtils.LinkSpan.OnSpanClickListener() {
      @Override
      public void onSpanClick() {
        // The BelleRia flavor opens the terms in the in-app WebView. Other flavors hand the URL to
        // an external app with ACTION_VIEW.
        if(MTApplication.isBelleRiaFlavor()) {
          Intent intent = WebViewActivity.createIntent(getContext(), getString(R.string.loan_terms_url), getString(R.string.loan_terms_url));
          startActivity(intent);
        } else {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.loan_terms_url))));
        }
      }
    });
  }

  ///////////////////////////////////////////////////////////////////////////
  // Lifecycle
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_credit_line_confirmation_old, container, false);

    approvedAmountText = (TextView) layoutView.findViewById(R.id.txt_credit_line_confirmation_approved_amount);
    progressRing = (RingProgressView) layoutView.findViewById(R.id.ring_clc);
    // Configures the ring and attaches the listener before queuing the animation, so the first
    // progress callbacks already update the amount text.
    progressRing.setStrokeWidth(getContext().getResources().getDimension(R.dimen.aip_ring_stroke_width));
    progressRing.setAnimationListener(ringAnimationListener);
    progressRing.addPendingAnimation(startRingAnimation);
    progressRing.runPendingAnimations(500);
    profileImage = (ImageView) layoutView.findViewById(R.id.img_profile_clc);
    loadProfileImage();

    interestRateText = (TextView) layoutView.findViewById(R.id.txt_credit_line_confirmation_interest_rate);
    // Each term is looked up by its label key in the loan response, so the labels must match the
    // keys the response carries exactly.
    interestRateText.setText(loanResponse.getValueForLoanTermKey("Interest Rates"));
    tenureText = (TextView) layoutView.findViewById(R.id.txt_credit_line_confirmation_emi_tenure);
    tenureText.setText(loanResponse.getValueForLoanTermKey("Loan Tenure"));
    setupFeeText = (TextView) layoutView.findViewById(R.id.txt_credit_line_confirmation_line_setup);
    // The fee value is inserted into the amount_with_gst format string.
    setupFeeText.setText(getString(R.string.amount_with_gst, loanResponse.getValueForLoanTermKey("Upfront Fee")));

    termsCheckBox = (CheckBox) layoutView.findViewById(R.id.checkbox_credit_line_confirmation_terms);
    termsLinkText = (TextView) layoutView.findViewById(R.id.txt_credit_line_confirmation_terms);
    setupTermsLink();

    proceedButton = (Button) layoutView.findViewById(R.id.btn_credit_line_confirmation_proceed);
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Submission requires ticking the terms checkbox; otherwise only a toast is shown.
        if (termsCheckBox.isChecked()) {
          submitCreditLine();
        } else {
          UiUtils.showToastResource(getActivity(), R.string.credit_check_approve);
        }
      }
    });

    return layoutView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public void bindProfile(MTProfile profile) {

  }

  @Override
  public String getLockKey() {
    return "CREDIT_LINE_CONFIRMATION";
  }

  public MTProfile buildProfile() {
    // Sets partnerTncAgreedOn under applicationModel to the current date. The pattern comes from
    // the stored default date format, and SimpleDateFormat uses the default locale.
    return new ProfileBuilder()
            .setProperty("applicationModel",
                    "partnerTncAgreedOn",
                    new SimpleDateFormat(MTApplication.getInstance().getPreferences().getDefaultDateFormat()).format(new Date()))
            .build();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before onCreateView, which reads loanResponse and, through submit, the dialog.
    loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
    loadingDialog = UiUtils.createProgressDialog(getActivity(), R.string.loading_progress);
  }

  @Override
  public void bindModel(Entity model) {
    // A model that is not an MTProfile fails this cast. bindProfile does nothing.
    bindProfile((MTProfile) model);
  }

  @Override
  public Entity createModel() {
    return buildProfile();
  }
}
