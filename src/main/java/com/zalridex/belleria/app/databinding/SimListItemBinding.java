/*
 * Ties the sim_list_item layout, a LinearLayout root with one ImageView and one TextView, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind can also take a root
 * inflated elsewhere; it looks up both children and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class SimListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView simImage;

  @NonNull
  public final TextView simName;

  private SimListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView simImage,
      @NonNull TextView simName) {
    this.rootView = rootView;
    this.simImage = simImage;
    this.simName = simName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root without attaching
    // it. A null parent is fine here, but attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.sim_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.sim_image;
      ImageView simImage = ViewBindings.findChildViewById(rootView, id);
      if (simImage == null) {
        break missingId;
      }

      id = R.id.sim_name;
      TextView simName = ViewBindings.findChildViewById(rootView, id);
      if (simName == null) {
        break missingId;
      }

      return new SimListItemBinding((LinearLayout) rootView, simImage, simName);
    }
    // Only reached by a break, so id is the lookup that failed: with sim_image found and sim_name
    // missing, the message names sim_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
