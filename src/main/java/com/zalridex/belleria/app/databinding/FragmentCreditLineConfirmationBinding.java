/*
 * Binds the fragment_credit_line_confirmation layout, whose root is a ScrollView, to twelve typed
 * child references: a proceed button, a terms checkbox, three image fields, a FrameLayout pane,
 * ringClc and five text views. inflate creates the layout and hands its root to bind, and bind may
 * also be used alone on an already-inflated root. bind resolves each child by id in a fixed
 * sequence and constructs the holder only when every lookup succeeds. An instance only holds these
 * references; it keeps no other state and needs no call order after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class FragmentCreditLineConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreditLineConfirmationProceed;

  @NonNull
  public final CheckBox checkboxCreditLineConfirmationTerms;

  @NonNull
  public final ImageView imgBelleria;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final CircularImageView imgProfileClc;

  @NonNull
  public final FrameLayout paneClcRingImage;

  @NonNull
  public final MTRingView ringClc;

  @NonNull
  public final TextView txtCreditLineConfirmationApprovedAmount;

  @NonNull
  public final TextView txtCreditLineConfirmationEmiTenure;

  @NonNull
  public final TextView txtCreditLineConfirmationInterestRate;

  @NonNull
  public final TextView txtCreditLineConfirmationLineSetup;

  @NonNull
  public final TextView txtCreditLineConfirmationTerms;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; each
   * field is assigned once and is final.
   */
  private FragmentCreditLineConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCreditLineConfirmationProceed,
      @NonNull CheckBox checkboxCreditLineConfirmationTerms, @NonNull ImageView imgBelleria,
      @NonNull ImageView imgPartner, @NonNull CircularImageView imgProfileClc,
      @NonNull FrameLayout paneClcRingImage, @NonNull MTRingView ringClc,
      @NonNull TextView txtCreditLineConfirmationApprovedAmount,
      @NonNull TextView txtCreditLineConfirmationEmiTenure,
      @NonNull TextView txtCreditLineConfirmationInterestRate,
      @NonNull TextView txtCreditLineConfirmationLineSetup,
      @NonNull TextView txtCreditLineConfirmationTerms) {
    this.rootView = rootView;
    this.btnCreditLineConfirmationProceed = btnCreditLineConfirmationProceed;
    this.checkboxCreditLineConfirmationTerms = checkboxCreditLineConfirmationTerms;
    this.imgBelleria = imgBelleria;
    this.imgPartner = imgPartner;
    this.imgProfileClc = imgProfileClc;
    this.paneClcRingImage = paneClcRingImage;
    this.ringClc = ringClc;
    this.txtCreditLineConfirmationApprovedAmount = txtCreditLineConfirmationApprovedAmount;
    this.txtCreditLineConfirmationEmiTenure = txtCreditLineConfirmationEmiTenure;
    this.txtCreditLineConfirmationInterestRate = txtCreditLineConfirmationInterestRate;
    this.txtCreditLineConfirmationLineSetup = txtCreditLineConfirmationLineSetup;
    this.txtCreditLineConfirmationTerms = txtCreditLineConfirmationTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditLineConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditLineConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params while still returning the inflated root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_credit_line_confirmation, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditLineConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Lookups run in this order and stop at the first miss, so only one missing id is reported per
    // call; e.g. if img_partner is absent, id holds R.id.img_partner at the break and the eight
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_credit_line_confirmation_proceed;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but an unrelated type would fail here with ClassCastException rather
      // than reaching the missing-view path.
      Button btnCreditLineConfirmationProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditLineConfirmationProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_credit_line_confirmation_terms;
      CheckBox checkboxCreditLineConfirmationTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCreditLineConfirmationTerms == null) {
        break missingId;
      }

      id = R.id.img_belleria;
      ImageView imgBelleria = ViewBindings.findChildViewById(rootView, id);
      if (imgBelleria == null) {
        break missingId;
      }

      id = R.id.img_partner;
      ImageView imgPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.img_profile_clc;
      CircularImageView imgProfileClc = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileClc == null) {
        break missingId;
      }

      id = R.id.pane_clc_ring_image;
      FrameLayout paneClcRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneClcRingImage == null) {
        break missingId;
      }

      id = R.id.ring_clc;
      MTRingView ringClc = ViewBindings.findChildViewById(rootView, id);
      if (ringClc == null) {
        break missingId;
      }

      id = R.id.txt_credit_line_confirmation_approved_amount;
      TextView txtCreditLineConfirmationApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLineConfirmationApprovedAmount == null) {
        break missingId;
      }

      id = R.id.txt_credit_line_confirmation_emi_tenure;
      TextView txtCreditLineConfirmationEmiTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLineConfirmationEmiTenure == null) {
        break missingId;
      }

      id = R.id.txt_credit_line_confirmation_interest_rate;
      TextView txtCreditLineConfirmationInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLineConfirmationInterestRate == null) {
        break missingId;
      }

      id = R.id.txt_credit_line_confirmation_line_setup;
      TextView txtCreditLineConfirmationLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLineConfirmationLineSetup == null) {
        break missingId;
      }

      id = R.id.txt_credit_line_confirmation_terms;
      TextView txtCreditLineConfirmationTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLineConfirmationTerms == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top element must be one; otherwise this
      // throws ClassCastException.
      return new FragmentCreditLineConfirmationBinding((ScrollView) rootView,
          btnCreditLineConfirmationProceed, checkboxCreditLineConfirmationTerms, imgBelleria,
          imgPartner, imgProfileClc, paneClcRingImage, ringClc,
          txtCreditLineConfirmationApprovedAmount, txtCreditLineConfirmationEmiTenure,
          txtCreditLineConfirmationInterestRate, txtCreditLineConfirmationLineSetup,
          txtCreditLineConfirmationTerms);
    }
    // Converts the failing numeric id to its full resource name so the message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
