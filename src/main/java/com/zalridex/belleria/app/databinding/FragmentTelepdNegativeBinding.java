/*
 * Binds the fragment_telepd_negative layout, whose root is a ScrollView, to typed fields for an
 * ImageView, a FrameLayout, an MTRingView and a LinearLayout. bind looks up those four by ID and
 * throws a NullPointerException naming the first one it cannot find. It then reuses the root
 * itself as scrollPostAipChild, so that field is never looked up. Both inflate overloads inflate
 * the layout without attaching it and pass the root to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class FragmentTelepdNegativeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAipRing;

  @NonNull
  public final FrameLayout paneRingImage;

  @NonNull
  public final MTRingView ringTelepdNegative;

  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * This field refers to the same object as rootView, because bind assigns it from the root; it
   * and getRoot return one instance.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  /**
   * Private and called only from bind once every lookup has succeeded.
   */
  private FragmentTelepdNegativeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAipRing, @NonNull FrameLayout paneRingImage,
      @NonNull MTRingView ringTelepdNegative, @NonNull LinearLayout rootViewPostAip,
      @NonNull ScrollView scrollPostAipChild) {
    this.rootView = rootView;
    this.imgAipRing = imgAipRing;
    this.paneRingImage = paneRingImage;
    this.ringTelepdNegative = ringTelepdNegative;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelepdNegativeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding the ID just tried, so the throw below reports the
    // first missing view in the order shown.
    missingId: {
      id = R.id.img_aip_ring;
      ImageView imgAipRing = ViewBindings.findChildViewById(rootView, id);
      if (imgAipRing == null) {
        break missingId;
      }

      id = R.id.pane_ring_image;
      FrameLayout paneRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneRingImage == null) {
        break missingId;
      }

      id = R.id.ring_telepd_negative;
      // The type is inferred from this assignment, so a view of another class under this ID fails
      // with ClassCastException instead of being reported as missing.
      MTRingView ringTelepdNegative = ViewBindings.findChildViewById(rootView, id);
      if (ringTelepdNegative == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // There is no lookup here: the root is taken as is, so this view can never be reported
      // missing. The cast fails only if the root is not a ScrollView.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      return new FragmentTelepdNegativeBinding((ScrollView) rootView, imgAipRing, paneRingImage,
          ringTelepdNegative, rootViewPostAip, scrollPostAipChild);
    }
    // The name has the form package:id/entry; for example, a missing ring view yields a message
    // ending in ":id/ring_telepd_negative".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTelepdNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the ScrollView root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelepdNegativeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ScrollView root itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_telepd_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
