/*
 * Binds the fragment_benifits_of_paying_early_bottom_sheet layout to typed fields: a close image,
 * a continue button and a nested binding for an included sub-layout. bind finds each view by id,
 * and when one is absent it throws with that view's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBenifitsOfPayingEarlyBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for the included sub-layout rather than a plain view, so callers reach
   * its children through this field.
   */
  @NonNull
  public final BenifitsOfPayingEarlyBinding benifits;

  @NonNull
  public final ImageView closeBofPE;

  @NonNull
  public final Button continueToPayEarlyButton;

  private FragmentBenifitsOfPayingEarlyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenifitsOfPayingEarlyBinding benifits, @NonNull ImageView closeBofPE,
      @NonNull Button continueToPayEarlyButton) {
    this.rootView = rootView;
    this.benifits = benifits;
    this.closeBofPE = closeBofPE;
    this.continueToPayEarlyButton = continueToPayEarlyButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenifitsOfPayingEarlyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenifitsOfPayingEarlyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens afterwards,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_benifits_of_paying_early_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenifitsOfPayingEarlyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benifits;
      // Looked up as a plain View because it is then handed to the nested binding's own bind.
      View benifits = ViewBindings.findChildViewById(rootView, id);
      if (benifits == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates before the
      // close image or button is checked.
      BenifitsOfPayingEarlyBinding benifits_binding = BenifitsOfPayingEarlyBinding.bind(benifits);

      id = R.id.close_BofPE;
      ImageView closeBofPE = ViewBindings.findChildViewById(rootView, id);
      if (closeBofPE == null) {
        break missingId;
      }

      id = R.id.continue_to_pay_early_button;
      Button continueToPayEarlyButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToPayEarlyButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new FragmentBenifitsOfPayingEarlyBottomSheetBinding((ConstraintLayout) rootView,
          benifits_binding, closeBofPE, continueToPayEarlyButton);
    }
    // id still holds the lookup that failed, for example R.id.close_BofPE, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
