/*
 * Binds the fragment_item_credit_profile_view layout, a read-only variant of the credit profile
 * form, to eleven typed, final, non-null fields. Control runs from either inflate overload through
 * bind to the private constructor. Callers holding an already inflated root can enter at bind. The
 * children match the edit binding's children except one: the first-credit value is a TextView
 * here, not a Spinner. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemCreditProfileViewBinding implements ViewBinding {
  /**
   * Root ScrollView, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final FormFieldLayout fieldCreditProfileFirstCredit;

  @NonNull
  public final FormFieldLayout fieldCreditProfileOpenCredit;

  @NonNull
  public final ImageView imgCreditProfileFirstCreditTitle;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbCreditProfileOpenCreditNo;

  @NonNull
  public final RadioButton rbCreditProfileOpenCreditYes;

  @NonNull
  public final RadioGroup rgCreditProfileOpenCredit;

  /**
   * Shows the first-credit value as text. Code that moves between this binding and the edit
   * binding must handle this field apart from spnCreditProfileFirstCredit.
   */
  @NonNull
  public final TextView txtCreditProfileFirstCredit;

  @NonNull
  public final TextView txtCreditProfileOpenCredit;

  @NonNull
  public final TextView txtCreditProfileOpenCreditAddendum;

  /**
   * Reached only from bind, after every argument has passed a null check.
   */
  private FragmentItemCreditProfileViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldCreditProfileFirstCredit,
      @NonNull FormFieldLayout fieldCreditProfileOpenCredit,
      @NonNull ImageView imgCreditProfileFirstCreditTitle, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbCreditProfileOpenCreditNo,
      @NonNull RadioButton rbCreditProfileOpenCreditYes, @NonNull RadioGroup rgCreditProfileOpenCredit,
      @NonNull TextView txtCreditProfileFirstCredit, @NonNull TextView txtCreditProfileOpenCredit,
      @NonNull TextView txtCreditProfileOpenCreditAddendum) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldCreditProfileFirstCredit = fieldCreditProfileFirstCredit;
    this.fieldCreditProfileOpenCredit = fieldCreditProfileOpenCredit;
    this.imgCreditProfileFirstCreditTitle = imgCreditProfileFirstCreditTitle;
    this.paneFormRoot = paneFormRoot;
    this.rbCreditProfileOpenCreditNo = rbCreditProfileOpenCreditNo;
    this.rbCreditProfileOpenCreditYes = rbCreditProfileOpenCreditYes;
    this.rgCreditProfileOpenCredit = rgCreditProfileOpenCredit;
    this.txtCreditProfileFirstCredit = txtCreditProfileFirstCredit;
    this.txtCreditProfileOpenCredit = txtCreditProfileOpenCredit;
    this.txtCreditProfileOpenCreditAddendum = txtCreditProfileOpenCreditAddendum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root that bind cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentItemCreditProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived LayoutParams and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCreditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root.
    // Attaching through the inflater would return parent instead, and the cast in bind would then
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_item_credit_profile_view, parent, false);
    // This branch calls parent.addView, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCreditProfileViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Falling out of this labeled block, rather than returning from inside it, means at least one
    // lookup failed. id then names that failed lookup.
    missingId: {
      id = R.id.btn_proceed;
      // Lookups search beneath rootView. A view found under the id but of an incompatible class
      // raises ClassCastException at this assignment instead of counting as missing.
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.field_credit_profile_first_credit;
      FormFieldLayout fieldCreditProfileFirstCredit = ViewBindings.findChildViewById(rootView, id);
      if (fieldCreditProfileFirstCredit == null) {
        break missingId;
      }

      id = R.id.field_credit_profile_open_credit;
      FormFieldLayout fieldCreditProfileOpenCredit = ViewBindings.findChildViewById(rootView, id);
      if (fieldCreditProfileOpenCredit == null) {
        break missingId;
      }

      id = R.id.img_credit_profile_first_credit_title;
      ImageView imgCreditProfileFirstCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditProfileFirstCreditTitle == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.rb_credit_profile_open_credit_no;
      RadioButton rbCreditProfileOpenCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditProfileOpenCreditNo == null) {
        break missingId;
      }

      id = R.id.rb_credit_profile_open_credit_yes;
      RadioButton rbCreditProfileOpenCreditYes = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditProfileOpenCreditYes == null) {
        break missingId;
      }

      id = R.id.rg_credit_profile_open_credit;
      RadioGroup rgCreditProfileOpenCredit = ViewBindings.findChildViewById(rootView, id);
      if (rgCreditProfileOpenCredit == null) {
        break missingId;
      }

      // The TextView that replaces the edit binding's Spinner. A layout still holding a Spinner
      // under the edit id fails here, because this id differs.
      id = R.id.txt_credit_profile_first_credit;
      TextView txtCreditProfileFirstCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditProfileFirstCredit == null) {
        break missingId;
      }

      id = R.id.txt_credit_profile_open_credit;
      TextView txtCreditProfileOpenCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditProfileOpenCredit == null) {
        break missingId;
      }

      id = R.id.txt_credit_profile_open_credit_addendum;
      TextView txtCreditProfileOpenCreditAddendum = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditProfileOpenCreditAddendum == null) {
        break missingId;
      }

      // If the root is not a ScrollView, this cast throws ClassCastException even though all
      // eleven children were found.
      return new FragmentItemCreditProfileViewBinding((ScrollView) rootView, btnProceed,
          fieldCreditProfileFirstCredit, fieldCreditProfileOpenCredit,
          imgCreditProfileFirstCreditTitle, paneFormRoot, rbCreditProfileOpenCreditNo,
          rbCreditProfileOpenCreditYes, rgCreditProfileOpenCredit, txtCreditProfileFirstCredit,
          txtCreditProfileOpenCredit, txtCreditProfileOpenCreditAddendum);
    }
    // Example: if only txt_credit_profile_open_credit_addendum is missing, all ten earlier lookups
    // pass, and the exception names that last id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
