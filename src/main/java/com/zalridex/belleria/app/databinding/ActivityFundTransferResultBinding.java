/*
 * Gives typed access to the activity_fund_transfer_result layout, whose ScrollView root holds two
 * buttons and two LinearLayouts. inflate creates the tree and hands it to bind, which looks the
 * four children up in a fixed order. bind either returns a binding with every view set or throws
 * naming the first child that is missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityFundTransferResultBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFtrHome;

  @NonNull
  public final Button btnFtrViewEmi;

  @NonNull
  public final LinearLayout llBottomActions;

  @NonNull
  public final LinearLayout paneFtrResultItems;

  private ActivityFundTransferResultBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFtrHome, @NonNull Button btnFtrViewEmi,
      @NonNull LinearLayout llBottomActions, @NonNull LinearLayout paneFtrResultItems) {
    this.rootView = rootView;
    this.btnFtrHome = btnFtrHome;
    this.btnFtrViewEmi = btnFtrViewEmi;
    this.llBottomActions = llBottomActions;
    this.paneFtrResultItems = paneFtrResultItems;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the ScrollView root, not the parent, is returned and
    // bound; attachToParent adds it to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_fund_transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which view the error names: with both buttons missing,
      // only btn_ftr_home is reported because the search stops at the first miss.
      id = R.id.btn_ftr_home;
      Button btnFtrHome = ViewBindings.findChildViewById(rootView, id);
      if (btnFtrHome == null) {
        break missingId;
      }

      id = R.id.btn_ftr_view_emi;
      Button btnFtrViewEmi = ViewBindings.findChildViewById(rootView, id);
      if (btnFtrViewEmi == null) {
        break missingId;
      }

      id = R.id.ll_bottom_actions;
      LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActions == null) {
        break missingId;
      }

      // The last lookup; a pass here means all four children exist and the constructor below can
      // run.
      id = R.id.pane_ftr_result_items;
      LinearLayout paneFtrResultItems = ViewBindings.findChildViewById(rootView, id);
      if (paneFtrResultItems == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for any other root type, even if all four
      // children were found.
      return new ActivityFundTransferResultBinding((ScrollView) rootView, btnFtrHome, btnFtrViewEmi,
          llBottomActions, paneFtrResultItems);
    }
    // id is left set to the failed lookup by the break, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
