/*
 * Gives typed access to every identified view in the inflated fragment_foreclosure_post_payment
 * layout, so callers avoid their own findViewById calls. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each required child id in a fixed order, builds a
 * nested binding for the included layout, and only then calls the private constructor. A missing
 * id ends the lookups with a NullPointerException that names that id. Every public field is final
 * and set once, so a binding instance stays tied to the one view tree it was built from.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.RatingLayoutV2;

public final class FragmentForeclosurePostPaymentBinding {
  /**
   * The root is kept private and exposed only through getRoot; it is the same object bind
   * received, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRedirectForeclosureStatus;

  @NonNull
  public final Button btnRedirectHome;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final Button btnSubmitReferReview;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout containerPostRating;

  @NonNull
  public final ConstraintLayout containerRatingViews;

  @NonNull
  public final ConstraintLayout containerReferralResponse;

  @NonNull
  public final LinearLayout containerStarPostRating;

  @NonNull
  public final ConstraintLayout containerUserRating;

  @NonNull
  public final ConstraintLayout containerUserReferReview;

  /**
   * Found by id like the other fields, but typed as the app's own widget class rather than a
   * platform view.
   */
  @NonNull
  public final RatingLayoutV2 foreclosureRatingBar;

  @NonNull
  public final ConstraintLayout foreclosureStatusContainer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgPaymentFailed;

  @NonNull
  public final ImageView imgPaymentPending;

  @NonNull
  public final ImageView imgPaymentSuccessful;

  @NonNull
  public final ImageView imgReferralNegative;

  @NonNull
  public final ImageView imgReferrralPositive;

  /**
   * Holds a second binding object rather than a view, so the included layout's children are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutBottomForeclosureStatusBinding includedLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout negativeResponse;

  @NonNull
  public final ConstraintLayout positiveResponse;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The five stars are separate fields rather than an array, so code that updates them all must
   * name each one.
   */
  @NonNull
  public final ImageView ratingStar1;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final ImageView ratingStar3;

  @NonNull
  public final ImageView ratingStar4;

  @NonNull
  public final ImageView ratingStar5;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The one editable field in this binding; every other text field is a plain TextView.
   */
  @NonNull
  public final EditText txtBoxUserFeedback;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtPaymentStatusTitle;

  @NonNull
  public final TextView txtReferReviewTitle;

  @NonNull
  public final TextView txtReferralNegative;

  @NonNull
  public final TextView txtReferralPositive;

  @NonNull
  public final TextView txtViewThanksFeedback;

  private FragmentForeclosurePostPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRedirectForeclosureStatus, @NonNull Button btnRedirectHome,
      @NonNull Button btnSubmitRating, @NonNull Button btnSubmitReferReview,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout containerPostRating,
      @NonNull ConstraintLayout containerRatingViews,
      @NonNull ConstraintLayout containerReferralResponse,
      @NonNull LinearLayout containerStarPostRating, @NonNull ConstraintLayout containerUserRating,
      @NonNull ConstraintLayout containerUserReferReview,
      @NonNull RatingLayoutV2 foreclosureRatingBar,
      @NonNull ConstraintLayout foreclosureStatusContainer, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imgPaymentFailed,
      @NonNull ImageView imgPaymentPending, @NonNull ImageView imgPaymentSuccessful,
      @NonNull ImageView imgReferralNegative, @NonNull ImageView imgReferrralPositive,
      @NonNull LayoutBottomForeclosureStatusBinding includedLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout negativeResponse, @NonNull ConstraintLayout positiveResponse,
      @NonNull ProgressBar progressBar, @NonNull ImageView ratingStar1,
      @NonNull ImageView ratingStar2, @NonNull ImageView ratingStar3,
      @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5,
      @NonNull TextView textView27, @NonNull TextView textView29, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull EditText txtBoxUserFeedback, @NonNull TextView txtPaymentAmount,
      @NonNull TextView txtPaymentStatusTitle, @NonNull TextView txtReferReviewTitle,
      @NonNull TextView txtReferralNegative, @NonNull TextView txtReferralPositive,
      @NonNull TextView txtViewThanksFeedback) {
    this.rootView = rootView;
    this.btnRedirectForeclosureStatus = btnRedirectForeclosureStatus;
    this.btnRedirectHome = btnRedirectHome;
    this.btnSubmitRating = btnSubmitRating;
    this.btnSubmitReferReview = btnSubmitReferReview;
    this.constraintLayout4 = constraintLayout4;
    this.containerPostRating = containerPostRating;
    this.containerRatingViews = containerRatingViews;
    this.containerReferralResponse = containerReferralResponse;
    this.containerStarPostRating = containerStarPostRating;
    this.containerUserRating = containerUserRating;
    this.containerUserReferReview = containerUserReferReview;
    this.foreclosureRatingBar = foreclosureRatingBar;
    this.foreclosureStatusContainer = foreclosureStatusContainer;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgPaymentFailed = imgPaymentFailed;
    this.imgPaymentPending = imgPaymentPending;
    this.imgPaymentSuccessful = imgPaymentSuccessful;
    this.imgReferralNegative = imgReferralNegative;
    this.imgReferrralPositive = imgReferrralPositive;
    this.includedLayout = includedLayout;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.negativeResponse = negativeResponse;
    this.positiveResponse = positiveResponse;
    this.progressBar = progressBar;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtBoxUserFeedback = txtBoxUserFeedback;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentStatusTitle = txtPaymentStatusTitle;
    this.txtReferReviewTitle = txtReferReviewTitle;
    this.txtReferralNegative = txtReferralNegative;
    this.txtReferralPositive = txtReferralPositive;
    this.txtViewThanksFeedback = txtViewThanksFeedback;
  }

  /**
   * Returns the top-level view of the inflated layout, which is the view to add to a parent or
   * hand to the host.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent type from which to build LayoutParams for
   * the root's layout attributes.
   */
  @NonNull
  public static FragmentForeclosurePostPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeclosurePostPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is refused here, so the inflater can build LayoutParams
    // matching the parent's type while the actual attach stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_foreclosure_post_payment, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check applies whether or not the root
    // was attached.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. It fails with a NullPointerException if any
   * required id is absent below the root, and with a ClassCastException if a found view or the
   * root is not the expected class.
   */
  @NonNull
  public static FragmentForeclosurePostPaymentBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    // A break jumps past the return to the code after the block, so reaching the constructor call
    // requires every check in the block to pass.
    missingId: {
      id = R.id.btn_redirect_foreclosure_status;
      // findChildViewById is generic and its result is assigned to the declared type, so a view
      // with this id but of another class fails here with a ClassCastException, not with the
      // missing-view error.
      Button btnRedirectForeclosureStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectForeclosureStatus == null) {
        break missingId;
      }

      id = R.id.btn_redirect_home;
      Button btnRedirectHome = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectHome == null) {
        break missingId;
      }

      id = R.id.btn_submit_rating;
      Button btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.btn_submit_refer_review;
      Button btnSubmitReferReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReferReview == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.container_post_rating;
      ConstraintLayout containerPostRating = ViewBindings.findChildViewById(rootView, id);
      if (containerPostRating == null) {
        break missingId;
      }

      id = R.id.container_rating_views;
      ConstraintLayout containerRatingViews = ViewBindings.findChildViewById(rootView, id);
      if (containerRatingViews == null) {
        break missingId;
      }

      id = R.id.container_referral_response;
      ConstraintLayout containerReferralResponse = ViewBindings.findChildViewById(rootView, id);
      if (containerReferralResponse == null) {
        break missingId;
      }

      id = R.id.container_star_post_rating;
      LinearLayout containerStarPostRating = ViewBindings.findChildViewById(rootView, id);
      if (containerStarPostRating == null) {
        break missingId;
      }

      id = R.id.container_user_rating;
      ConstraintLayout containerUserRating = ViewBindings.findChildViewById(rootView, id);
      if (containerUserRating == null) {
        break missingId;
      }

      id = R.id.container_user_refer_review;
      ConstraintLayout containerUserReferReview = ViewBindings.findChildViewById(rootView, id);
      if (containerUserReferReview == null) {
        break missingId;
      }

      id = R.id.foreclosure_rating_bar;
      RatingLayoutV2 foreclosureRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (foreclosureRatingBar == null) {
        break missingId;
      }

      id = R.id.foreclosure_status_container;
      ConstraintLayout foreclosureStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (foreclosureStatusContainer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_payment_failed;
      ImageView imgPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentFailed == null) {
        break missingId;
      }

      id = R.id.img_payment_pending;
      ImageView imgPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentPending == null) {
        break missingId;
      }

      id = R.id.img_payment_successful;
      ImageView imgPaymentSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentSuccessful == null) {
        break missingId;
      }

      id = R.id.img_referral_negative;
      ImageView imgReferralNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgReferralNegative == null) {
        break missingId;
      }

      id = R.id.img_referrral_positive;
      ImageView imgReferrralPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgReferrralPositive == null) {
        break missingId;
      }

      id = R.id.included_layout;
      // The included layout is fetched as a plain View because only its id is checked here. Its
      // own children are resolved by the nested bind on the next line.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the remaining
      // lookups run. A later missing id therefore discards the nested binding along with
      // everything else.
      LayoutBottomForeclosureStatusBinding binding_includedLayout = LayoutBottomForeclosureStatusBinding.bind(includedLayout);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.negative_response;
      ConstraintLayout negativeResponse = ViewBindings.findChildViewById(rootView, id);
      if (negativeResponse == null) {
        break missingId;
      }

      id = R.id.positive_response;
      ConstraintLayout positiveResponse = ViewBindings.findChildViewById(rootView, id);
      if (positiveResponse == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The stars are checked in order from 1 to 5, so if both rating_star_3 and rating_star_5 are
      // absent, only rating_star_3 is reported.
      id = R.id.rating_star_1;
      ImageView ratingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.rating_star_2;
      ImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.rating_star_3;
      ImageView ratingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.rating_star_4;
      ImageView ratingStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.rating_star_5;
      ImageView ratingStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar5 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_box_user_feedback;
      EditText txtBoxUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxUserFeedback == null) {
        break missingId;
      }

      id = R.id.txt_payment_amount;
      TextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txt_payment_status_title;
      TextView txtPaymentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_refer_review_title;
      TextView txtReferReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferReviewTitle == null) {
        break missingId;
      }

      id = R.id.txt_referral_negative;
      TextView txtReferralNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralNegative == null) {
        break missingId;
      }

      id = R.id.txt_referral_positive;
      TextView txtReferralPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralPositive == null) {
        break missingId;
      }

      id = R.id.txt_view_thanks_feedback;
      TextView txtViewThanksFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtViewThanksFeedback == null) {
        break missingId;
      }

      // The cast is checked only at this point, after every child lookup has succeeded. A root
      // that is not a FrameLayout throws a ClassCastException here even though all children were
      // found.
      return new FragmentForeclosurePostPaymentBinding((FrameLayout) rootView,
          btnRedirectForeclosureStatus, btnRedirectHome, btnSubmitRating, btnSubmitReferReview,
          constraintLayout4, containerPostRating, containerRatingViews, containerReferralResponse,
          containerStarPostRating, containerUserRating, containerUserReferReview,
          foreclosureRatingBar, foreclosureStatusContainer, imageView5, imageView6,
          imgPaymentFailed, imgPaymentPending, imgPaymentSuccessful, imgReferralNegative,
          imgReferrralPositive, binding_includedLayout, linearLayout, linearLayout5,
          negativeResponse, positiveResponse, progressBar, ratingStar1, ratingStar2, ratingStar3,
          ratingStar4, ratingStar5, textView27, textView29, textView6, textView8, textView9,
          txtBoxUserFeedback, txtPaymentAmount, txtPaymentStatusTitle, txtReferReviewTitle,
          txtReferralNegative, txtReferralPositive, txtViewThanksFeedback);
    }
    // This line is reached only through a break, so id still holds the last value assigned. For
    // example, if btn_submit_rating is absent, the break comes right after its lookup and the
    // message ends with its full name in the form package:id/btn_submit_rating.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
