/*
 * Wraps the income proof chooser layout, holding its LinearLayout root plus two LinearLayout
 * choosers and two text views. The inflate overloads create the tree and pass the root to bind.
 * bind looks up the four views by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws with the resource name of the first missing one. The references are
 * final and set once in the private constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentChooseIncomeProofBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout form16ChooserView;

  @NonNull
  public final LinearLayout itrChooserView;

  @NonNull
  public final TextView txtUploadForm16;

  @NonNull
  public final TextView txtUploadItr;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private FragmentChooseIncomeProofBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout form16ChooserView, @NonNull LinearLayout itrChooserView,
      @NonNull TextView txtUploadForm16, @NonNull TextView txtUploadItr) {
    this.rootView = rootView;
    this.form16ChooserView = form16ChooserView;
    this.itrChooserView = itrChooserView;
    this.txtUploadForm16 = txtUploadForm16;
    this.txtUploadItr = txtUploadItr;
  }

  /**
   * Returns the LinearLayout root the binding wraps, the view to attach when inflated without a
   * parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseIncomeProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseIncomeProofBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the root is added explicitly afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_income_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseIncomeProofBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss. With both itr_chooser_view and
      // txt_upload_itr absent, only itr_chooser_view is reported.
      id = R.id.form_16_chooser_view;
      LinearLayout form16ChooserView = ViewBindings.findChildViewById(rootView, id);
      if (form16ChooserView == null) {
        break missingId;
      }

      id = R.id.itr_chooser_view;
      LinearLayout itrChooserView = ViewBindings.findChildViewById(rootView, id);
      if (itrChooserView == null) {
        break missingId;
      }

      id = R.id.txt_upload_form_16;
      TextView txtUploadForm16 = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadForm16 == null) {
        break missingId;
      }

      id = R.id.txt_upload_itr;
      TextView txtUploadItr = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadItr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here despite all four lookups succeeding.
      return new FragmentChooseIncomeProofBinding((LinearLayout) rootView, form16ChooserView,
          itrChooserView, txtUploadForm16, txtUploadItr);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
