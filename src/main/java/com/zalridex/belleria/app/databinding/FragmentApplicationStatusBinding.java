/*
 * Holds typed references to the views of the application-status fragment layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order and stops at the first one
 * not found, throwing with its resource name, so a returned binding never holds a null view. The
 * root must be a CoordinatorLayout, and that one root object is exposed twice, through getRoot and
 * through the coordinatorLayoutApplicationStatus field. All fields are final and set once in the
 * private constructor, so instances come only from these factory methods.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusDetailView;
import com.zalridex.belleria.app.features.applicationstatus.view.ApplicationStatusView;
import com.zalridex.belleria.app.view.widget.ReferralMediaCardView;

public final class FragmentApplicationStatusBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ApplicationStatusDetailView applicationStatusDetailView;

  @NonNull
  public final ApplicationStatusView applicationStatusView;

  @NonNull
  public final NestedScrollView bottomSheetApplicationStatus;

  @NonNull
  public final Button btnNeedHelp;

  /**
   * Not found by id: bind fills this with the root itself cast to CoordinatorLayout, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutApplicationStatus;

  @NonNull
  public final LinearLayout paneApplicationStatusParent;

  @NonNull
  public final ScrollView paneApplicationStatusScroll;

  @NonNull
  public final ReferralMediaCardView referralMediaCard;

  @NonNull
  public final TextView txtApplicationStatusContact;

  @NonNull
  public final TextView txtApplicationStatusTitle;

  @NonNull
  public final View viewFragmentOverlay;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the parameter order must match the call in bind.
   */
  private FragmentApplicationStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ApplicationStatusDetailView applicationStatusDetailView,
      @NonNull ApplicationStatusView applicationStatusView,
      @NonNull NestedScrollView bottomSheetApplicationStatus, @NonNull Button btnNeedHelp,
      @NonNull CoordinatorLayout coordinatorLayoutApplicationStatus,
      @NonNull LinearLayout paneApplicationStatusParent,
      @NonNull ScrollView paneApplicationStatusScroll,
      @NonNull ReferralMediaCardView referralMediaCard,
      @NonNull TextView txtApplicationStatusContact, @NonNull TextView txtApplicationStatusTitle,
      @NonNull View viewFragmentOverlay) {
    this.rootView = rootView;
    this.applicationStatusDetailView = applicationStatusDetailView;
    this.applicationStatusView = applicationStatusView;
    this.bottomSheetApplicationStatus = bottomSheetApplicationStatus;
    this.btnNeedHelp = btnNeedHelp;
    this.coordinatorLayoutApplicationStatus = coordinatorLayoutApplicationStatus;
    this.paneApplicationStatusParent = paneApplicationStatusParent;
    this.paneApplicationStatusScroll = paneApplicationStatusScroll;
    this.referralMediaCard = referralMediaCard;
    this.txtApplicationStatusContact = txtApplicationStatusContact;
    this.txtApplicationStatusTitle = txtApplicationStatusTitle;
    this.viewFragmentOverlay = viewFragmentOverlay;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added to parent by hand
   * afterwards; parent is still passed so the inflater can build the root's layout params from it.
   * When attachToParent is true, parent must be non-null, or addView is called on null.
   */
  @NonNull
  public static FragmentApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching under rootView, so after a break the id variable
   * names the failed lookup. Example: if both btn_need_help and referral_media_card are absent,
   * the exception names btn_need_help, because it is checked first.
   */
  @NonNull
  public static FragmentApplicationStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.application_status_detail_view;
      ApplicationStatusDetailView applicationStatusDetailView = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusDetailView == null) {
        break missingId;
      }

      id = R.id.application_status_view;
      ApplicationStatusView applicationStatusView = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_application_status;
      NestedScrollView bottomSheetApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetApplicationStatus == null) {
        break missingId;
      }

      id = R.id.btn_need_help;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      // Taken by cast, not by search, so a root of any other type throws ClassCastException here
      // rather than the missing-view exception.
      CoordinatorLayout coordinatorLayoutApplicationStatus = (CoordinatorLayout) rootView;

      id = R.id.pane_application_status_parent;
      LinearLayout paneApplicationStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusParent == null) {
        break missingId;
      }

      id = R.id.pane_application_status_scroll;
      ScrollView paneApplicationStatusScroll = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusScroll == null) {
        break missingId;
      }

      id = R.id.referral_media_card;
      ReferralMediaCardView referralMediaCard = ViewBindings.findChildViewById(rootView, id);
      if (referralMediaCard == null) {
        break missingId;
      }

      id = R.id.txt_application_status_contact;
      TextView txtApplicationStatusContact = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusContact == null) {
        break missingId;
      }

      id = R.id.txt_application_status_title;
      TextView txtApplicationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_fragment_overlay;
      View viewFragmentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentOverlay == null) {
        break missingId;
      }

      return new FragmentApplicationStatusBinding((CoordinatorLayout) rootView,
          applicationStatusDetailView, applicationStatusView, bottomSheetApplicationStatus,
          btnNeedHelp, coordinatorLayoutApplicationStatus, paneApplicationStatusParent,
          paneApplicationStatusScroll, referralMediaCard, txtApplicationStatusContact,
          txtApplicationStatusTitle, viewFragmentOverlay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; the exception type is NullPointerException even though the cause is a view absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
