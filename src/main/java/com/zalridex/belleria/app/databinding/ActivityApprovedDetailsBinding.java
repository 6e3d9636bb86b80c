/*
 * Binds activity_approved_details, whose root is a RelativeLayout, unlike the LinearLayout roots
 * of the other bindings here. It resolves ten descendants, spanning an app bar with its toolbar,
 * tabs and a ViewPager, a title, two panes and a row with two buttons. inflate hands the tree to
 * bind. bind looks the ids up one by one and throws a NullPointerException naming the first absent
 * id. The order of the checks decides which id is reported when several are missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;

public final class ActivityApprovedDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarPreApproved;

  @NonNull
  public final Button btnInterested;

  @NonNull
  public final Button btnToolbarFaqs;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ViewPager pagerPreApproved;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final LinearLayout paneToolbarLogin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarPreApproved;

  /**
   * The arguments must match the order used in bind. Several share a type (two Buttons, two
   * LinearLayouts), so a swap would still compile but would bind the wrong views to the fields.
   */
  private ActivityApprovedDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarPreApproved, @NonNull Button btnInterested,
      @NonNull Button btnToolbarFaqs, @NonNull LinearLayout buttonLayout,
      @NonNull TextView pageTitle, @NonNull ViewPager pagerPreApproved,
      @NonNull FrameLayout paneContent, @NonNull LinearLayout paneToolbarLogin,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbarPreApproved) {
    this.rootView = rootView;
    this.appbarPreApproved = appbarPreApproved;
    this.btnInterested = btnInterested;
    this.btnToolbarFaqs = btnToolbarFaqs;
    this.buttonLayout = buttonLayout;
    this.pageTitle = pageTitle;
    this.pagerPreApproved = pagerPreApproved;
    this.paneContent = paneContent;
    this.paneToolbarLogin = paneToolbarLogin;
    this.tabLayout = tabLayout;
    this.toolbarPreApproved = toolbarPreApproved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies the parent's layout params and returns the inflated
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_approved_details, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovedDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The ten lookups run top to bottom, and the first null stops the block. For example, if
    // page_title is missing, the app bar, both buttons and button_layout have already resolved, id
    // equals R.id.page_title, and only that id is reported.
    missingId: {
      id = R.id.appbar_pre_approved;
      AppBarLayout appbarPreApproved = ViewBindings.findChildViewById(rootView, id);
      if (appbarPreApproved == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      Button btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_faqs;
      Button btnToolbarFaqs = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarFaqs == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pager_pre_approved;
      ViewPager pagerPreApproved = ViewBindings.findChildViewById(rootView, id);
      if (pagerPreApproved == null) {
        break missingId;
      }

      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.pane_toolbar_login;
      LinearLayout paneToolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (paneToolbarLogin == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_pre_approved;
      Toolbar toolbarPreApproved = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreApproved == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout whose root is another type fails here
      // with a ClassCastException.
      return new ActivityApprovedDetailsBinding((RelativeLayout) rootView, appbarPreApproved,
          btnInterested, btnToolbarFaqs, buttonLayout, pageTitle, pagerPreApproved, paneContent,
          paneToolbarLogin, tabLayout, toolbarPreApproved);
    }
    // The failed numeric id becomes its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
