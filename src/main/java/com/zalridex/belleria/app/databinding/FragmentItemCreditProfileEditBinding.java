/*
 * Binds the fragment_item_credit_profile_edit layout to typed fields. inflate builds the view
 * tree, optionally attaches it to a parent, and passes the root to bind. bind looks up eleven
 * child views by id and hands them to the private constructor, so every instance holds all eleven
 * as non-null final references. Callers that already hold an inflated root call bind directly. A
 * missing child ends in a NullPointerException naming its id, and a root that is not a ScrollView
 * fails the cast in bind.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemCreditProfileEditBinding implements ViewBinding {
  /**
   * Top of the inflated layout; callers reach it only through getRoot.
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
   * The only Spinner in this binding; FragmentItemCreditProfileViewBinding has a TextView under
   * txt_credit_profile_first_credit in this place.
   */
  @NonNull
  public final Spinner spnCreditProfileFirstCredit;

  @NonNull
  public final TextView txtCreditProfileOpenCredit;

  @NonNull
  public final TextView txtCreditProfileOpenCreditAddendum;

  private FragmentItemCreditProfileEditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldCreditProfileFirstCredit,
      @NonNull FormFieldLayout fieldCreditProfileOpenCredit,
      @NonNull ImageView imgCreditProfileFirstCreditTitle, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbCreditProfileOpenCreditNo,
      @NonNull RadioButton rbCreditProfileOpenCreditYes, @NonNull RadioGroup rgCreditProfileOpenCredit,
      @NonNull Spinner spnCreditProfileFirstCredit, @NonNull TextView txtCreditProfileOpenCredit,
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
    this.spnCreditProfileFirstCredit = spnCreditProfileFirstCredit;
    this.txtCreditProfileOpenCredit = txtCreditProfileOpenCredit;
    this.txtCreditProfileOpenCreditAddendum = txtCreditProfileOpenCreditAddendum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind cast from its argument, not a child such as
    // paneFormRoot.
    return rootView;
  }

  @NonNull
  public static FragmentItemCreditProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCreditProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without attaching. With true it would return the parent, and bind would search from the
    // wrong root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_item_credit_profile_edit, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCreditProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // A break leaves this block with id set to the failed lookup. Only a full pass reaches the
    // return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_proceed;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local's type, so a view of another class under this id throws ClassCastException here
      // rather than breaking out.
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

      // This Spinner lookup is the one step where this bind differs from the view-mode binding,
      // which reads a TextView at this point.
      id = R.id.spn_credit_profile_first_credit;
      Spinner spnCreditProfileFirstCredit = ViewBindings.findChildViewById(rootView, id);
      if (spnCreditProfileFirstCredit == null) {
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

      // This cast assumes the layout root is a ScrollView. Any other root passes every lookup and
      // then throws ClassCastException here.
      return new FragmentItemCreditProfileEditBinding((ScrollView) rootView, btnProceed,
          fieldCreditProfileFirstCredit, fieldCreditProfileOpenCredit,
          imgCreditProfileFirstCreditTitle, paneFormRoot, rbCreditProfileOpenCreditNo,
          rbCreditProfileOpenCreditYes, rgCreditProfileOpenCredit, spnCreditProfileFirstCredit,
          txtCreditProfileOpenCredit, txtCreditProfileOpenCreditAddendum);
    }
    // Example: if pane_form_root is absent, the first four lookups succeed and id still holds
    // R.id.pane_form_root at the break. The message then ends with its full name, in the form
    // package:id/pane_form_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
