/*
 * Holds typed references to the views of the fragment_signature_example layout: a close button and
 * two DynamicHeightImageView instances. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each child by ID and throws a NullPointerException naming the first one
 * it cannot find. Only when all three are present does it cast the root to LinearLayout and build
 * the binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;

/**
 * fragment_signature_example
 */
public final class FragmentSignatureExampleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final DynamicHeightImageView signatureExampleBad;

  @NonNull
  public final DynamicHeightImageView signatureExampleGood;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only with all
   * three views found.
   */
  private FragmentSignatureExampleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull DynamicHeightImageView signatureExampleBad,
      @NonNull DynamicHeightImageView signatureExampleGood) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.signatureExampleBad = signatureExampleBad;
    this.signatureExampleGood = signatureExampleGood;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureExampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that was not found; full success returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.signature_example_bad;
      DynamicHeightImageView signatureExampleBad = ViewBindings.findChildViewById(rootView, id);
      if (signatureExampleBad == null) {
        break missingId;
      }

      id = R.id.signature_example_good;
      DynamicHeightImageView signatureExampleGood = ViewBindings.findChildViewById(rootView, id);
      if (signatureExampleGood == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentSignatureExampleBinding((LinearLayout) rootView, btnCloseDialog,
          signatureExampleBad, signatureExampleGood);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing close button gives
    // a message ending in ":id/btn_close_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSignatureExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureExampleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent;
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_signature_example, parent, false);
    // Attaching is done by hand so that bind still receives the inflated root; passing true here
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
