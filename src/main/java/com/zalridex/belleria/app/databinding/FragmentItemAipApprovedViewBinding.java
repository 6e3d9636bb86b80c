/*
 * Binds the views of fragment_item_aip_approved_view to typed fields, with a FrameLayout as the
 * root. inflate builds the layout and passes its root to bind. bind looks up eight child IDs in
 * order and throws a NullPointerException naming the first one not found, so every returned field
 * is non-null. The interested button uses the app's DetailButton, while the not-interested button
 * is a plain Button; both are found under the same root as the ActionView and the ScrollView pane.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.view.widget.DetailButton;

public final class FragmentItemAipApprovedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final DetailButton btnAipApprovedInterested;

  @NonNull
  public final Button btnAipApprovedNotInterested;

  @NonNull
  public final LinearLayout paneAipActions;

  @NonNull
  public final LinearLayout paneAipSections;

  /**
   * A ScrollView nested below the FrameLayout root. In the address form binding, by contrast, the
   * root itself is the ScrollView.
   */
  @NonNull
  public final ScrollView paneFormScroll;

  @NonNull
  public final FrameLayout paneSpacer;

  @NonNull
  public final TextView txtNoBankpartnerApproved;

  /**
   * Private; bind is the only caller. It passes nine references in field order after checking
   * every one except the root for null.
   */
  private FragmentItemAipApprovedViewBinding(@NonNull FrameLayout rootView,
      @NonNull ActionView actionView, @NonNull DetailButton btnAipApprovedInterested,
      @NonNull Button btnAipApprovedNotInterested, @NonNull LinearLayout paneAipActions,
      @NonNull LinearLayout paneAipSections, @NonNull ScrollView paneFormScroll,
      @NonNull FrameLayout paneSpacer, @NonNull TextView txtNoBankpartnerApproved) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.btnAipApprovedInterested = btnAipApprovedInterested;
    this.btnAipApprovedNotInterested = btnAipApprovedNotInterested;
    this.paneAipActions = paneAipActions;
    this.paneAipSections = paneAipSections;
    this.paneFormScroll = paneFormScroll;
    this.paneSpacer = paneSpacer;
    this.txtNoBankpartnerApproved = txtNoBankpartnerApproved;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAipApprovedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAipApprovedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because false is passed here. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_aip_approved_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAipApprovedViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set and skips construction. For example, if
    // only pane_spacer is missing, the six earlier lookups pass and the message names pane_spacer.
    missingId: {
      id = R.id.action_view;
      ActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btn_aip_approved_interested;
      DetailButton btnAipApprovedInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnAipApprovedInterested == null) {
        break missingId;
      }

      id = R.id.btn_aip_approved_not_interested;
      Button btnAipApprovedNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnAipApprovedNotInterested == null) {
        break missingId;
      }

      id = R.id.pane_aip_actions;
      LinearLayout paneAipActions = ViewBindings.findChildViewById(rootView, id);
      if (paneAipActions == null) {
        break missingId;
      }

      id = R.id.pane_aip_sections;
      LinearLayout paneAipSections = ViewBindings.findChildViewById(rootView, id);
      if (paneAipSections == null) {
        break missingId;
      }

      id = R.id.pane_form_scroll;
      ScrollView paneFormScroll = ViewBindings.findChildViewById(rootView, id);
      if (paneFormScroll == null) {
        break missingId;
      }

      id = R.id.pane_spacer;
      FrameLayout paneSpacer = ViewBindings.findChildViewById(rootView, id);
      if (paneSpacer == null) {
        break missingId;
      }

      id = R.id.txt_no_bankpartner_approved;
      TextView txtNoBankpartnerApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBankpartnerApproved == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws a ClassCastException if the view passed to bind
      // is of another type.
      return new FragmentItemAipApprovedViewBinding((FrameLayout) rootView, actionView,
          btnAipApprovedInterested, btnAipApprovedNotInterested, paneAipActions, paneAipSections,
          paneFormScroll, paneSpacer, txtNoBankpartnerApproved);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
