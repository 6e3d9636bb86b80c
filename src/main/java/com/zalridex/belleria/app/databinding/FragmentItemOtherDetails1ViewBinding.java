/*
 * Gives typed access to the eleven child views of the fragment_item_other_details_1_view layout,
 * rooted in a ScrollView. The inflate overloads produce the tree and delegate to bind. bind
 * resolves each view by id in a fixed order, throws for the first one absent, and otherwise builds
 * the binding. Since bind is the only caller of the private constructor, every field is set once
 * and is never null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemOtherDetails1ViewBinding {
  /**
   * Holds the root handed to bind, typed as ScrollView so getRootLayout returns it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final FormFieldLayout fieldWorkEmail;

  @NonNull
  public final ImageView imgBannerPanPlaceholder;

  @NonNull
  public final ImageView imgLoanRequestReason;

  @NonNull
  public final ImageView imgPanCard;

  @NonNull
  public final ImageView imgWorkEmail;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RelativeLayout panePanImage;

  @NonNull
  public final ProgressBar progressPanImageLoading;

  @NonNull
  public final TextView txtLoanReason;

  @NonNull
  public final TextView txtWorkEmail;

  /**
   * Reached only from bind, after every argument has been found, which keeps the NonNull fields
   * true.
   */
  private FragmentItemOtherDetails1ViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldWorkEmail,
      @NonNull ImageView imgBannerPanPlaceholder, @NonNull ImageView imgLoanRequestReason,
      @NonNull ImageView imgPanCard, @NonNull ImageView imgWorkEmail,
      @NonNull LinearLayout paneFormRoot, @NonNull RelativeLayout panePanImage,
      @NonNull ProgressBar progressPanImageLoading, @NonNull TextView txtLoanReason,
      @NonNull TextView txtWorkEmail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldWorkEmail = fieldWorkEmail;
    this.imgBannerPanPlaceholder = imgBannerPanPlaceholder;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgPanCard = imgPanCard;
    this.imgWorkEmail = imgWorkEmail;
    this.paneFormRoot = paneFormRoot;
    this.panePanImage = panePanImage;
    this.progressPanImageLoading = progressPanImageLoading;
    this.txtLoanReason = txtLoanReason;
    this.txtWorkEmail = txtWorkEmail;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params, and the caller must attach it.
   */
  @NonNull
  public static FragmentItemOtherDetails1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemOtherDetails1ViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only informs layout params, and attaching is done
    // explicitly next. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_other_details_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemOtherDetails1ViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // Breaking out of this block skips the return and lands on the throw below, so construction
    // happens only when all lookups succeed.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent.
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.field_work_email;
      FormFieldLayout fieldWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkEmail == null) {
        break missingId;
      }

      id = R.id.img_banner_pan_placeholder;
      ImageView imgBannerPanPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerPanPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_loan_request_reason;
      ImageView imgLoanRequestReason = ViewBindings.findChildViewById(rootView, id);
      if (imgLoanRequestReason == null) {
        break missingId;
      }

      id = R.id.img_pan_card;
      ImageView imgPanCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPanCard == null) {
        break missingId;
      }

      id = R.id.img_work_email;
      ImageView imgWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkEmail == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_pan_image;
      RelativeLayout panePanImage = ViewBindings.findChildViewById(rootView, id);
      if (panePanImage == null) {
        break missingId;
      }

      id = R.id.progress_pan_image_loading;
      ProgressBar progressPanImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressPanImageLoading == null) {
        break missingId;
      }

      id = R.id.txt_loan_reason;
      TextView txtLoanReason = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanReason == null) {
        break missingId;
      }

      id = R.id.txt_work_email;
      TextView txtWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkEmail == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentItemOtherDetails1ViewBinding((ScrollView) rootView, btnProceed,
          fieldWorkEmail, imgBannerPanPlaceholder, imgLoanRequestReason, imgPanCard, imgWorkEmail,
          paneFormRoot, panePanImage, progressPanImageLoading, txtLoanReason, txtWorkEmail);
    }
    // id is left at the failed lookup: if txt_loan_reason and txt_work_email are both missing, the
    // message names txt_loan_reason, since txt_work_email is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
