/*
 * Binds a ConstraintLayout header holding one image and three text views, two of whose ids differ
 * only by a trailing 1. inflate feeds the new tree to bind. bind resolves the four children in
 * order and hands them to the private constructor, or stops with an exception naming the first
 * unresolved id.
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
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class NiOffersHeaderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView niOffersImage;

  @NonNull
  public final TextView niOffersSelection;

  @NonNull
  public final TextView niOffersTitle;

  /**
   * Bound from ni_offers_title1, a separate child from niOffersTitle; using the wrong one of these
   * two fields addresses a different view.
   */
  @NonNull
  public final TextView niOffersTitle1;

  private NiOffersHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView niOffersImage, @NonNull TextView niOffersSelection,
      @NonNull TextView niOffersTitle, @NonNull TextView niOffersTitle1) {
    this.rootView = rootView;
    this.niOffersImage = niOffersImage;
    this.niOffersSelection = niOffersSelection;
    this.niOffersTitle = niOffersTitle;
    this.niOffersTitle1 = niOffersTitle1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NiOffersHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NiOffersHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the header itself; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.ni_offers_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NiOffersHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups start with ni_offers_image, so the error names it whenever it is absent, whatever
      // the state of the others.
      id = R.id.ni_offers_image;
      ImageView niOffersImage = ViewBindings.findChildViewById(rootView, id);
      if (niOffersImage == null) {
        break missingId;
      }

      id = R.id.ni_offers_selection;
      TextView niOffersSelection = ViewBindings.findChildViewById(rootView, id);
      if (niOffersSelection == null) {
        break missingId;
      }

      id = R.id.ni_offers_title;
      TextView niOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (niOffersTitle == null) {
        break missingId;
      }

      id = R.id.ni_offers_title1;
      TextView niOffersTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (niOffersTitle1 == null) {
        break missingId;
      }

      return new NiOffersHeaderItemBinding((ConstraintLayout) rootView, niOffersImage,
          niOffersSelection, niOffersTitle, niOffersTitle1);
    }
    // The message uses the resource name of whichever id was current at the break, for example
    // ni_offers_title1 if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
