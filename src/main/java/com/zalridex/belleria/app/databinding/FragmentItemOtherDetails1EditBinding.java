/*
 * Gives typed access to the nineteen child views of the fragment_item_other_details_1_edit layout,
 * whose root is a ScrollView. The inflate overloads only produce the view tree and pass it to
 * bind. bind looks each view up by id in a fixed order and either throws for the first one missing
 * or builds the binding with all of them. Instances come only from bind, so each public field is
 * assigned once and never null. Several ids such as btn_proceed and pane_pan_image are also
 * resolved by FragmentItemOtherDetails1ViewBinding, but each binding searches only its own root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemOtherDetails1EditBinding {
  /**
   * Holds the root passed to bind; bind requires it to be a ScrollView because of the cast before
   * construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final Button btnTakePanImage;

  @NonNull
  public final EditText edtLoanReason;

  @NonNull
  public final EditText edtWorkEmail;

  @NonNull
  public final FormFieldLayout fieldLoanPurpose;

  @NonNull
  public final FormFieldLayout fieldLoanReason;

  @NonNull
  public final FormFieldLayout fieldWorkEmail;

  @NonNull
  public final RelativeLayout formWorkEmail;

  @NonNull
  public final ImageView imgBannerPan;

  @NonNull
  public final ImageButton imgBtnPanCamera;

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
  public final LinearLayout paneTakePanImage;

  @NonNull
  public final ProgressBar progressPanImageLoading;

  @NonNull
  public final Spinner spnLoanReason;

  @NonNull
  public final TextView txtPanImageCaption;

  /**
   * Private so that no instance exists with an unresolved view; the arguments arrive from bind in
   * the same order as the fields.
   */
  private FragmentItemOtherDetails1EditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull Button btnTakePanImage,
      @NonNull EditText edtLoanReason, @NonNull EditText edtWorkEmail,
      @NonNull FormFieldLayout fieldLoanPurpose, @NonNull FormFieldLayout fieldLoanReason,
      @NonNull FormFieldLayout fieldWorkEmail, @NonNull RelativeLayout formWorkEmail,
      @NonNull ImageView imgBannerPan, @NonNull ImageButton imgBtnPanCamera,
      @NonNull ImageView imgLoanRequestReason, @NonNull ImageView imgPanCard,
      @NonNull ImageView imgWorkEmail, @NonNull LinearLayout paneFormRoot,
      @NonNull RelativeLayout panePanImage, @NonNull LinearLayout paneTakePanImage,
      @NonNull ProgressBar progressPanImageLoading, @NonNull Spinner spnLoanReason,
      @NonNull TextView txtPanImageCaption) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnTakePanImage = btnTakePanImage;
    this.edtLoanReason = edtLoanReason;
    this.edtWorkEmail = edtWorkEmail;
    this.fieldLoanPurpose = fieldLoanPurpose;
    this.fieldLoanReason = fieldLoanReason;
    this.fieldWorkEmail = fieldWorkEmail;
    this.formWorkEmail = formWorkEmail;
    this.imgBannerPan = imgBannerPan;
    this.imgBtnPanCamera = imgBtnPanCamera;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgPanCard = imgPanCard;
    this.imgWorkEmail = imgWorkEmail;
    this.paneFormRoot = paneFormRoot;
    this.panePanImage = panePanImage;
    this.paneTakePanImage = paneTakePanImage;
    this.progressPanImageLoading = progressPanImageLoading;
    this.spnLoanReason = spnLoanReason;
    this.txtPanImageCaption = txtPanImageCaption;
  }

  /**
   * Returns the same ScrollView as getRootLayout, widened to View.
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
   * Passes a null parent and no attach, so the root has no container layout params until the
   * caller places it somewhere.
   */
  @NonNull
  public static FragmentItemOtherDetails1EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemOtherDetails1EditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only shapes the layout params.
    // Attaching happens just below, and it requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_item_other_details_1_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a layout missing a view still leaves the
    // root added to parent before bind throws.
    return bind(root);
  }

  /**
   * Accepts a root obtained elsewhere, for example one already inflated, as well as the root from
   * inflate.
   */
  @NonNull
  public static FragmentItemOtherDetails1EditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // Any lookup can jump straight to the error path after the block, and the only normal exit
    // from the block is the return at its end, so the throw is reached only when a view is
    // missing.
    missingId: {
      // The lookups follow the field order, and reordering them changes which id is reported when
      // several views are missing.
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_take_pan_image;
      Button btnTakePanImage = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePanImage == null) {
        break missingId;
      }

      id = R.id.edt_loan_reason;
      EditText edtLoanReason = ViewBindings.findChildViewById(rootView, id);
      if (edtLoanReason == null) {
        break missingId;
      }

      id = R.id.edt_work_email;
      EditText edtWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkEmail == null) {
        break missingId;
      }

      id = R.id.field_loan_purpose;
      FormFieldLayout fieldLoanPurpose = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoanPurpose == null) {
        break missingId;
      }

      id = R.id.field_loan_reason;
      FormFieldLayout fieldLoanReason = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoanReason == null) {
        break missingId;
      }

      id = R.id.field_work_email;
      FormFieldLayout fieldWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkEmail == null) {
        break missingId;
      }

      id = R.id.form_work_email;
      RelativeLayout formWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (formWorkEmail == null) {
        break missingId;
      }

      id = R.id.img_banner_pan;
      ImageView imgBannerPan = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerPan == null) {
        break missingId;
      }

      id = R.id.img_btn_pan_camera;
      ImageButton imgBtnPanCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPanCamera == null) {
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

      id = R.id.pane_take_pan_image;
      LinearLayout paneTakePanImage = ViewBindings.findChildViewById(rootView, id);
      if (paneTakePanImage == null) {
        break missingId;
      }

      id = R.id.progress_pan_image_loading;
      ProgressBar progressPanImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressPanImageLoading == null) {
        break missingId;
      }

      id = R.id.spn_loan_reason;
      Spinner spnLoanReason = ViewBindings.findChildViewById(rootView, id);
      if (spnLoanReason == null) {
        break missingId;
      }

      id = R.id.txt_pan_image_caption;
      TextView txtPanImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtPanImageCaption == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentItemOtherDetails1EditBinding((ScrollView) rootView, btnProceed,
          btnTakePanImage, edtLoanReason, edtWorkEmail, fieldLoanPurpose, fieldLoanReason,
          fieldWorkEmail, formWorkEmail, imgBannerPan, imgBtnPanCamera, imgLoanRequestReason,
          imgPanCard, imgWorkEmail, paneFormRoot, panePanImage, paneTakePanImage,
          progressPanImageLoading, spnLoanReason, txtPanImageCaption);
    }
    // id still holds the failed lookup's id: if edt_work_email and spn_loan_reason are both
    // absent, the check fails at edt_work_email first, so that name goes into the message and
    // spn_loan_reason is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
