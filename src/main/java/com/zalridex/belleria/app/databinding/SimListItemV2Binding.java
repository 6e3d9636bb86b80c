/*
 * Maps the sim_list_item_v2 layout, a ConstraintLayout root with a RadioButton, an ImageView and
 * two TextViews, onto typed fields. inflate builds the tree and passes its root to bind, which may
 * also be given a root inflated elsewhere. bind looks up the four children in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names its id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * A view binding class for the layout [layout/sim_list_item_v2]
 */
public final class SimListItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnSelectSim;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView txtPhoneNo;

  @NonNull
  public final TextView txtSimProvider;

  /**
   * Private, and bind calls it only after all four lookups return a view, so none of the public
   * fields is ever null.
   */
  private SimListItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnSelectSim, @NonNull ImageView imageView15, @NonNull TextView txtPhoneNo,
      @NonNull TextView txtSimProvider) {
    this.rootView = rootView;
    this.btnSelectSim = btnSelectSim;
    this.imageView15 = imageView15;
    this.txtPhoneNo = txtPhoneNo;
    this.txtSimProvider = txtSimProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by addView
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.sim_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimListItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_select_sim;
      RadioButton btnSelectSim = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSim == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.txt_phone_no;
      TextView txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNo == null) {
        break missingId;
      }

      id = R.id.txt_sim_provider;
      TextView txtSimProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtSimProvider == null) {
        break missingId;
      }

      return new SimListItemV2Binding((ConstraintLayout) rootView, btnSelectSim, imageView15,
          txtPhoneNo, txtSimProvider);
    }
    // id still holds the failing lookup. If btn_select_sim and imageView15 are found but
    // txt_phone_no is not, txt_sim_provider is never checked and the message names txt_phone_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
