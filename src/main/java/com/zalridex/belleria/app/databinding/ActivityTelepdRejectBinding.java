/*
 * Inflates or wraps the reject screen layout and holds typed references to its proceed button,
 * floating action button, customer profile image, rating layout and two text views. Either inflate
 * overload hands the new view tree to bind. bind resolves the six children one by one and then
 * either builds a holder whose fields never change or throws an exception naming the first missing
 * ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public final class ActivityTelepdRejectBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final CircularImageView imgCustomerProfile;

  @NonNull
  public final RatingLayout ratingLayout;

  @NonNull
  public final TextView txtGreeting;

  @NonNull
  public final TextView txtRepoenTicket;

  private ActivityTelepdRejectBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull CircularImageView imgCustomerProfile, @NonNull RatingLayout ratingLayout,
      @NonNull TextView txtGreeting, @NonNull TextView txtRepoenTicket) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.floatingActionButton = floatingActionButton;
    this.imgCustomerProfile = imgCustomerProfile;
    this.ratingLayout = ratingLayout;
    this.txtGreeting = txtGreeting;
    this.txtRepoenTicket = txtRepoenTicket;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityTelepdRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelepdRejectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, the inflater returns the inflated root rather than the
    // parent, and bind needs that root to search from.
    View root = inflater.inflate(R.layout.activity_telepd_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelepdRejectBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path after the block can report which ID was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.img_customer_profile;
      CircularImageView imgCustomerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerProfile == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      // The generic findChildViewById takes its target type from the assignment, so a view of
      // another class under this ID fails with ClassCastException instead of taking the break.
      RatingLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.txt_greeting;
      TextView txtGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtGreeting == null) {
        break missingId;
      }

      id = R.id.txt_repoen_ticket;
      TextView txtRepoenTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtRepoenTicket == null) {
        break missingId;
      }

      return new ActivityTelepdRejectBinding((ScrollView) rootView, btnProceed, floatingActionButton,
          imgCustomerProfile, ratingLayout, txtGreeting, txtRepoenTicket);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
