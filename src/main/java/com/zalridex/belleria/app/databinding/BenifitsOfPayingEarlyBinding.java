/*
 * Binds the benifits_of_paying_early layout: a ConstraintLayout root with four text views and
 * three image views. bind looks up seven child ids in field order and casts the root partway
 * through for the benifitsOfPayingEarly field, then builds the binding. inflate only produces the
 * root and delegates to bind. Each field name matches its id exactly as written.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class BenifitsOfPayingEarlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as R.id.BoPEText, with its capital letters kept.
   */
  @NonNull
  public final TextView BoPEText;

  @NonNull
  public final TextView benefit1;

  @NonNull
  public final TextView benifit2;

  @NonNull
  public final TextView benifit3;

  /**
   * Same object as rootView, set by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout benifitsOfPayingEarly;

  @NonNull
  public final ImageView successLightImage;

  @NonNull
  public final ImageView successLightImage2;

  @NonNull
  public final ImageView successLightImage3;

  private BenifitsOfPayingEarlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BoPEText, @NonNull TextView benefit1, @NonNull TextView benifit2,
      @NonNull TextView benifit3, @NonNull ConstraintLayout benifitsOfPayingEarly,
      @NonNull ImageView successLightImage, @NonNull ImageView successLightImage2,
      @NonNull ImageView successLightImage3) {
    this.rootView = rootView;
    this.BoPEText = BoPEText;
    this.benefit1 = benefit1;
    this.benifit2 = benifit2;
    this.benifit3 = benifit3;
    this.benifitsOfPayingEarly = benifitsOfPayingEarly;
    this.successLightImage = successLightImage;
    this.successLightImage2 = successLightImage2;
    this.successLightImage3 = successLightImage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenifitsOfPayingEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenifitsOfPayingEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if passed, gives only layout
    // params.
    View root = inflater.inflate(R.layout.benifits_of_paying_early, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id is the one reported. For example, if
   * successLightImage2 is absent, the text views and successLightImage are already found and
   * successLightImage3 is never checked.
   */
  @NonNull
  public static BenifitsOfPayingEarlyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.BoPEText;
      TextView BoPEText = ViewBindings.findChildViewById(rootView, id);
      if (BoPEText == null) {
        break missingId;
      }

      id = R.id.benefit1;
      TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benifit2;
      TextView benifit2 = ViewBindings.findChildViewById(rootView, id);
      if (benifit2 == null) {
        break missingId;
      }

      id = R.id.benifit3;
      TextView benifit3 = ViewBindings.findChildViewById(rootView, id);
      if (benifit3 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so if benifit3 is found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before the three image lookups run.
      ConstraintLayout benifitsOfPayingEarly = (ConstraintLayout) rootView;

      id = R.id.successLightImage;
      ImageView successLightImage = ViewBindings.findChildViewById(rootView, id);
      if (successLightImage == null) {
        break missingId;
      }

      id = R.id.successLightImage2;
      ImageView successLightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (successLightImage2 == null) {
        break missingId;
      }

      id = R.id.successLightImage3;
      ImageView successLightImage3 = ViewBindings.findChildViewById(rootView, id);
      if (successLightImage3 == null) {
        break missingId;
      }

      return new BenifitsOfPayingEarlyBinding((ConstraintLayout) rootView, BoPEText, benefit1,
          benifit2, benifit3, benifitsOfPayingEarly, successLightImage, successLightImage2,
          successLightImage3);
    }
    // id still names the lookup that broke out; it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
