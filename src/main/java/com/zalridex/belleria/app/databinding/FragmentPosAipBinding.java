/*
 * Holds typed references to the views of the fragment_pos_aip layout: a tenure Button and its
 * FrameLayout pane, plus the status image and texts, partner logo, HorizontalDetailView and inner
 * LinearLayout. Callers get an instance from either inflate overload, both of which end in bind,
 * or from bind on an existing tree. bind checks all eight looked-up children before constructing,
 * so a returned binding never holds a null field. getRoot gives back the root ScrollView.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.HorizontalDetailView;

public final class FragmentPosAipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChooseTenure;

  @NonNull
  public final HorizontalDetailView horizontalDetailView;

  @NonNull
  public final ImageView imgApplicationStatus;

  @NonNull
  public final ImageView imgPartnerLogo;

  @NonNull
  public final FrameLayout paneChooseTenure;

  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Not a separate child: bind assigns the root ScrollView here as well as to rootView.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TextView txtApplicationStatusDetail;

  @NonNull
  public final TextView txtApplicationStatusTitle;

  private FragmentPosAipBinding(@NonNull ScrollView rootView, @NonNull Button btnChooseTenure,
      @NonNull HorizontalDetailView horizontalDetailView, @NonNull ImageView imgApplicationStatus,
      @NonNull ImageView imgPartnerLogo, @NonNull FrameLayout paneChooseTenure,
      @NonNull LinearLayout rootViewPostAip, @NonNull ScrollView scrollPostAipChild,
      @NonNull TextView txtApplicationStatusDetail, @NonNull TextView txtApplicationStatusTitle) {
    this.rootView = rootView;
    this.btnChooseTenure = btnChooseTenure;
    this.horizontalDetailView = horizontalDetailView;
    this.imgApplicationStatus = imgApplicationStatus;
    this.imgPartnerLogo = imgPartnerLogo;
    this.paneChooseTenure = paneChooseTenure;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.txtApplicationStatusDetail = txtApplicationStatusDetail;
    this.txtApplicationStatusTitle = txtApplicationStatusTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosAipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosAipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of parent,
    // which bind requires. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pos_aip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosAipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was missing.
      // Lookups run in field order. A found view of the wrong type fails with ClassCastException
      // at the typed assignment rather than with the message below.
      id = R.id.btnChooseTenure;
      Button btnChooseTenure = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTenure == null) {
        break missingId;
      }

      id = R.id.horizontalDetailView;
      HorizontalDetailView horizontalDetailView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDetailView == null) {
        break missingId;
      }

      id = R.id.imgApplicationStatus;
      ImageView imgApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationStatus == null) {
        break missingId;
      }

      id = R.id.imgPartnerLogo;
      ImageView imgPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnerLogo == null) {
        break missingId;
      }

      id = R.id.paneChooseTenure;
      FrameLayout paneChooseTenure = ViewBindings.findChildViewById(rootView, id);
      if (paneChooseTenure == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so no null check applies; a root of another
      // type throws ClassCastException.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.txtApplicationStatusDetail;
      TextView txtApplicationStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusDetail == null) {
        break missingId;
      }

      id = R.id.txtApplicationStatusTitle;
      TextView txtApplicationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusTitle == null) {
        break missingId;
      }

      return new FragmentPosAipBinding((ScrollView) rootView, btnChooseTenure,
          horizontalDetailView, imgApplicationStatus, imgPartnerLogo, paneChooseTenure,
          rootViewPostAip, scrollPostAipChild, txtApplicationStatusDetail,
          txtApplicationStatusTitle);
    }
    // Reached only through a break; the resource name ends in id/btnChooseTenure when the button
    // was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
