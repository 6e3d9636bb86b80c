/*
 * Turns the view tree of the fragment_upi_setup layout, whose root is a LinearLayout, into an
 * object with one final field per required child view. Both inflate overloads build the tree and
 * pass its root to bind, which looks up each of the fifteen child ids in a fixed order. bind hands
 * them to the private constructor only when every lookup succeeds. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id, so a returned binding never holds a
 * null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.AnimatedStepView;

/**
 * The type Fragment upi setup binding.
 */
public final class FragmentUpiSetupBinding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to LinearLayout. It is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The App passcode txt.
   */
  @NonNull
  public final TextView appPasscodeTxt;

  /**
   * The Btn setup complete.
   */
  @NonNull
  public final Button btnSetupComplete;

  /**
   * The Progressbar activation.
   */
  @NonNull
  public final ProgressBar progressbarActivation;

  /**
   * The Progressbar sms.
   */
  @NonNull
  public final ProgressBar progressbarSms;

  /**
   * The Progressbar vpa.
   */
  @NonNull
  public final ProgressBar progressbarVpa;

  /**
   * The Text view 31.
   */
  @NonNull
  public final TextView textView31;

  /**
   * The Txt setup upi activation.
   */
  @NonNull
  public final TextView txtSetupUpiActivation;

  /**
   * The Txt setup upi creating vpa.
   */
  @NonNull
  public final TextView txtSetupUpiCreatingVpa;

  /**
   * The Txt setup upi sms.
   */
  @NonNull
  public final TextView txtSetupUpiSms;

  /**
   * The Upi setup activation.
   */
  @NonNull
  public final TextView upiSetupActivation;

  /**
   * The Upi setup header image.
   */
  @NonNull
  public final ImageView upiSetupHeaderImage;

  /**
   * The Upi setup message.
   */
  @NonNull
  public final TextView upiSetupMessage;

  /**
   * The Upi setup sms.
   */
  @NonNull
  public final TextView upiSetupSms;

  /**
   * The Upi setup view.
   */
  @NonNull
  public final AnimatedStepView upiSetupView;

  /**
   * The Upi setup vpa.
   */
  @NonNull
  public final TextView upiSetupVpa;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null before calling this.
   */
  private FragmentUpiSetupBinding(@NonNull LinearLayout rootView, @NonNull TextView appPasscodeTxt,
      @NonNull Button btnSetupComplete, @NonNull ProgressBar progressbarActivation,
      @NonNull ProgressBar progressbarSms, @NonNull ProgressBar progressbarVpa,
      @NonNull TextView textView31, @NonNull TextView txtSetupUpiActivation,
      @NonNull TextView txtSetupUpiCreatingVpa, @NonNull TextView txtSetupUpiSms,
      @NonNull TextView upiSetupActivation, @NonNull ImageView upiSetupHeaderImage,
      @NonNull TextView upiSetupMessage, @NonNull TextView upiSetupSms,
      @NonNull AnimatedStepView upiSetupView, @NonNull TextView upiSetupVpa) {
    this.rootView = rootView;
    this.appPasscodeTxt = appPasscodeTxt;
    this.btnSetupComplete = btnSetupComplete;
    this.progressbarActivation = progressbarActivation;
    this.progressbarSms = progressbarSms;
    this.progressbarVpa = progressbarVpa;
    this.textView31 = textView31;
    this.txtSetupUpiActivation = txtSetupUpiActivation;
    this.txtSetupUpiCreatingVpa = txtSetupUpiCreatingVpa;
    this.txtSetupUpiSms = txtSetupUpiSms;
    this.upiSetupActivation = upiSetupActivation;
    this.upiSetupHeaderImage = upiSetupHeaderImage;
    this.upiSetupMessage = upiSetupMessage;
    this.upiSetupSms = upiSetupSms;
    this.upiSetupView = upiSetupView;
    this.upiSetupVpa = upiSetupVpa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the binding never replaces it.
    return rootView;
  }

  /**
   * Inflate fragment upi setup binding.
   *
   * @param inflater the inflater
   * @return the fragment upi setup binding
   */
  @NonNull
  public static FragmentUpiSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment upi setup binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment upi setup binding
   */
  @NonNull
  public static FragmentUpiSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which keeps root pointing at the inflated
    // layout in both cases.
    View root = inflater.inflate(R.layout.fragment_upi_setup, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, but the lookups search only within root, so the result is
    // the same either way.
    return bind(root);
  }

  /**
   * Bind fragment upi setup binding.
   *
   * @param rootView the root view
   * @return the fragment upi setup binding
   */
  @NonNull
  public static FragmentUpiSetupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a failed lookup the code below
    // the block still knows which id was missing.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the throw below.
    // Reaching the return means all fifteen lookups found a view.
    missingId: {
      id = R.id.app_passcode_txt;
      // findChildViewById searches only within rootView's subtree and yields null when no view
      // there has the id. Lookups stop at the first miss, so at most one missing id is ever
      // reported.
      TextView appPasscodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (appPasscodeTxt == null) {
        break missingId;
      }

      id = R.id.btn_setup_complete;
      Button btnSetupComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupComplete == null) {
        break missingId;
      }

      id = R.id.progressbar_activation;
      ProgressBar progressbarActivation = ViewBindings.findChildViewById(rootView, id);
      if (progressbarActivation == null) {
        break missingId;
      }

      id = R.id.progressbar_sms;
      ProgressBar progressbarSms = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSms == null) {
        break missingId;
      }

      id = R.id.progressbar_vpa;
      ProgressBar progressbarVpa = ViewBindings.findChildViewById(rootView, id);
      if (progressbarVpa == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.txt_setup_upi_activation;
      TextView txtSetupUpiActivation = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupUpiActivation == null) {
        break missingId;
      }

      id = R.id.txt_setup_upi_creating_vpa;
      TextView txtSetupUpiCreatingVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupUpiCreatingVpa == null) {
        break missingId;
      }

      id = R.id.txt_setup_upi_sms;
      TextView txtSetupUpiSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupUpiSms == null) {
        break missingId;
      }

      id = R.id.upi_setup_activation;
      TextView upiSetupActivation = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupActivation == null) {
        break missingId;
      }

      id = R.id.upi_setup_header_image;
      ImageView upiSetupHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupHeaderImage == null) {
        break missingId;
      }

      id = R.id.upi_setup_message;
      TextView upiSetupMessage = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupMessage == null) {
        break missingId;
      }

      id = R.id.upi_setup_sms;
      TextView upiSetupSms = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupSms == null) {
        break missingId;
      }

      id = R.id.upi_setup_view;
      // The lookup's generic result is cast to AnimatedStepView at this assignment. A view with
      // this id but a different class causes a ClassCastException here, not the missing-id
      // exception.
      AnimatedStepView upiSetupView = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupView == null) {
        break missingId;
      }

      id = R.id.upi_setup_vpa;
      TextView upiSetupVpa = ViewBindings.findChildViewById(rootView, id);
      if (upiSetupVpa == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found. A layout whose root is
      // another ViewGroup type fails here with ClassCastException.
      return new FragmentUpiSetupBinding((LinearLayout) rootView, appPasscodeTxt, btnSetupComplete,
          progressbarActivation, progressbarSms, progressbarVpa, textView31, txtSetupUpiActivation,
          txtSetupUpiCreatingVpa, txtSetupUpiSms, upiSetupActivation, upiSetupHeaderImage,
          upiSetupMessage, upiSetupSms, upiSetupView, upiSetupVpa);
    }
    // Example: if upi_setup_sms were absent, id still holds R.id.upi_setup_sms at the break, and
    // getResourceName turns it into a "package:id/upi_setup_sms" style name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example "Missing
    // required view with ID: package:id/upi_setup_sms".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
