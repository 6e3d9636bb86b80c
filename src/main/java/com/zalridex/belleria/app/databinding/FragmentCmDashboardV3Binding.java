/*
 * Binds the views of the fragment_cm_dashboard_v3 layout, whose root is a ScrollView, to typed
 * final fields. Either inflate method builds the tree and passes its root to bind. bind looks up
 * ten children by ID, reuses the root as scrollPostAipChild and hands everything to the private
 * constructor. A missing child stops bind with a NullPointerException naming that ID, so a
 * returned binding never has a null field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.view.LimitDisplayView;
import com.zalridex.belleria.app.features.postaip.view.SegmentIndicatorLayout;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.LabelInfoView;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class FragmentCmDashboardV3Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCmdGetMoney;

  @NonNull
  public final CircularImageView imgCmdProfile;

  @NonNull
  public final LabelInfoView labelInfoView;

  @NonNull
  public final LimitDisplayView limitDisplayViewCmd;

  @NonNull
  public final ViewPager pagerCmDashboard;

  @NonNull
  public final FrameLayout paneRingImage;

  @NonNull
  public final MTRingView ringCmd;

  /**
   * Despite its name, this is a child found by ID under the root, not the root itself; the actual
   * root is held in rootView and scrollPostAipChild.
   */
  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Filled with the root ScrollView itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final SegmentIndicatorLayout segmentIndicatorCmd;

  @NonNull
  public final TextView tvCfTransactionsRemaining;

  private FragmentCmDashboardV3Binding(@NonNull ScrollView rootView, @NonNull Button btnCmdGetMoney,
      @NonNull CircularImageView imgCmdProfile, @NonNull LabelInfoView labelInfoView,
      @NonNull LimitDisplayView limitDisplayViewCmd, @NonNull ViewPager pagerCmDashboard,
      @NonNull FrameLayout paneRingImage, @NonNull MTRingView ringCmd,
      @NonNull LinearLayout rootViewPostAip, @NonNull ScrollView scrollPostAipChild,
      @NonNull SegmentIndicatorLayout segmentIndicatorCmd,
      @NonNull TextView tvCfTransactionsRemaining) {
    this.rootView = rootView;
    this.btnCmdGetMoney = btnCmdGetMoney;
    this.imgCmdProfile = imgCmdProfile;
    this.labelInfoView = labelInfoView;
    this.limitDisplayViewCmd = limitDisplayViewCmd;
    this.pagerCmDashboard = pagerCmDashboard;
    this.paneRingImage = paneRingImage;
    this.ringCmd = ringCmd;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.segmentIndicatorCmd = segmentIndicatorCmd;
    this.tvCfTransactionsRemaining = tvCfTransactionsRemaining;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmDashboardV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's ScrollView root; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_cm_dashboard_v3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmDashboardV3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left on the ID that was not found, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.btn_cmd_get_money;
      Button btnCmdGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnCmdGetMoney == null) {
        break missingId;
      }

      id = R.id.img_cmd_profile;
      CircularImageView imgCmdProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCmdProfile == null) {
        break missingId;
      }

      id = R.id.labelInfoView;
      LabelInfoView labelInfoView = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoView == null) {
        break missingId;
      }

      id = R.id.limit_display_view_cmd;
      LimitDisplayView limitDisplayViewCmd = ViewBindings.findChildViewById(rootView, id);
      if (limitDisplayViewCmd == null) {
        break missingId;
      }

      id = R.id.pager_cm_dashboard;
      ViewPager pagerCmDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pagerCmDashboard == null) {
        break missingId;
      }

      id = R.id.pane_ring_image;
      FrameLayout paneRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneRingImage == null) {
        break missingId;
      }

      id = R.id.ring_cmd;
      MTRingView ringCmd = ViewBindings.findChildViewById(rootView, id);
      if (ringCmd == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // The ScrollView cast runs after eight lookups. If the root has the wrong type and one of
      // those eight children is missing, the missing ID is reported first; with all eight present,
      // this line throws ClassCastException.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.segment_indicator_cmd;
      SegmentIndicatorLayout segmentIndicatorCmd = ViewBindings.findChildViewById(rootView, id);
      if (segmentIndicatorCmd == null) {
        break missingId;
      }

      id = R.id.tv_cf_transactions_remaining;
      TextView tvCfTransactionsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCfTransactionsRemaining == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as scrollPostAipChild; argument order must follow
      // the constructor's parameter list exactly.
      return new FragmentCmDashboardV3Binding((ScrollView) rootView, btnCmdGetMoney,
          imgCmdProfile, labelInfoView, limitDisplayViewCmd, pagerCmDashboard, paneRingImage,
          ringCmd, rootViewPostAip, scrollPostAipChild, segmentIndicatorCmd,
          tvCfTransactionsRemaining);
    }
    // Worked case: if only segment_indicator_cmd is absent, the earlier lookups pass, id is left
    // on R.id.segment_indicator_cmd, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
