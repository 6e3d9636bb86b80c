/*
 * Binds the fragment_ni_processing layout, which has one required child, a CircularImageView,
 * under a LinearLayout root. inflate creates the tree, and bind finds that child by id, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;

public final class FragmentNiProcessingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgCustomerProfileProgress;

  private FragmentNiProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgCustomerProfileProgress) {
    this.rootView = rootView;
    this.imgCustomerProfileProgress = imgCustomerProfileProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNiProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNiProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_ni_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNiProcessingBinding bind(@NonNull View rootView) {
    // With just one view there is no labeled block; the null check throws directly.
    int id = R.id.img_customer_profile_progress;
    CircularImageView imgCustomerProfileProgress = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgCustomerProfileProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast to LinearLayout comes after the lookup, so a root of another class fails here
    // with ClassCastException.
    return new FragmentNiProcessingBinding((LinearLayout) rootView, imgCustomerProfileProgress);
  }
}
