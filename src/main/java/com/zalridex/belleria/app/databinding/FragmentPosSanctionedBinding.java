/*
 * Holds typed references to the views of the fragment_pos_sanctioned layout: the root ScrollView
 * and inner LinearLayout, an action Button, a HorizontalDetailView, two ImageViews, a down-payment
 * warning pane with its text, status title and detail texts, and a loan id text. Both inflate
 * overloads lead into bind, which resolves ten children by id and takes the root itself for
 * scrollPostAipChild. The constructor runs only when every lookup succeeds, so all public fields
 * are non-null for the life of the binding. Any missing id ends bind with an exception.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPosSanctionedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSanctionedAction;

  @NonNull
  public final HorizontalDetailView horizontalDetailView;

  @NonNull
  public final ImageView imgApplicationStatus;

  @NonNull
  public final ImageView imgPartnerLogo;

  @NonNull
  public final LinearLayout paneDownPaymentWarningDetail;

  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Alias of rootView; bind passes the root for both.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TextView txtApplicationStatusDetail;

  @NonNull
  public final TextView txtApplicationStatusTitle;

  @NonNull
  public final TextView txtDownPaymentWarningDetail;

  @NonNull
  public final TextView txtLoanId;

  private FragmentPosSanctionedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSanctionedAction, @NonNull HorizontalDetailView horizontalDetailView,
      @NonNull ImageView imgApplicationStatus, @NonNull ImageView imgPartnerLogo,
      @NonNull LinearLayout paneDownPaymentWarningDetail, @NonNull LinearLayout rootViewPostAip,
      @NonNull ScrollView scrollPostAipChild, @NonNull TextView txtApplicationStatusDetail,
      @NonNull TextView txtApplicationStatusTitle, @NonNull TextView txtDownPaymentWarningDetail,
      @NonNull TextView txtLoanId) {
    this.rootView = rootView;
    this.btnSanctionedAction = btnSanctionedAction;
    this.horizontalDetailView = horizontalDetailView;
    this.imgApplicationStatus = imgApplicationStatus;
    this.imgPartnerLogo = imgPartnerLogo;
    this.paneDownPaymentWarningDetail = paneDownPaymentWarningDetail;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.txtApplicationStatusDetail = txtApplicationStatusDetail;
    this.txtApplicationStatusTitle = txtApplicationStatusTitle;
    this.txtDownPaymentWarningDetail = txtDownPaymentWarningDetail;
    this.txtLoanId = txtLoanId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosSanctionedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosSanctionedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent. Attaching is done
    // separately below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pos_sanctioned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosSanctionedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves it naming the missing view. For
      // example, if only txtLoanId is absent, the nine earlier lookups succeed, id ends as
      // R.id.txtLoanId and the message names it.
      id = R.id.btnSanctionedAction;
      Button btnSanctionedAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSanctionedAction == null) {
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

      id = R.id.paneDownPaymentWarningDetail;
      LinearLayout paneDownPaymentWarningDetail = ViewBindings.findChildViewById(rootView, id);
      if (paneDownPaymentWarningDetail == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // No lookup for this one: the root is cast and reused. A root that is not a ScrollView
      // throws ClassCastException here instead of the missing-view exception.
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

      id = R.id.txtDownPaymentWarningDetail;
      TextView txtDownPaymentWarningDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDownPaymentWarningDetail == null) {
        break missingId;
      }

      id = R.id.txtLoanId;
      TextView txtLoanId = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanId == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as scrollPostAipChild.
      return new FragmentPosSanctionedBinding((ScrollView) rootView, btnSanctionedAction,
          horizontalDetailView, imgApplicationStatus, imgPartnerLogo, paneDownPaymentWarningDetail,
          rootViewPostAip, scrollPostAipChild, txtApplicationStatusDetail, txtApplicationStatusTitle,
          txtDownPaymentWarningDetail, txtLoanId);
    }
    // getResourceName gives the full package:id/name form. An id unknown to these resources would
    // make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
