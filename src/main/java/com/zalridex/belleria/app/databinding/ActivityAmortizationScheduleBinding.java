/*
 * Binds activity_amortization_schedule, either by inflating it or by wrapping an existing root. It
 * resolves five descendants into final fields: an orientation card with its image and label, a
 * TableView and a Toolbar. All construction runs through bind, which looks up each id in turn
 * beneath the root. bind throws a NullPointerException naming the first absent id and never
 * returns a partly bound object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.zalridex.belleria.app.R;

public final class ActivityAmortizationScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAmortizationScheduleOrientation;

  @NonNull
  public final ImageView imgAmortizationScheduleOrientation;

  /**
   * The TableView comes from the com.evrencoskun.tableview library; this binding only locates it
   * and sets nothing on it.
   */
  @NonNull
  public final TableView tableviewAmortizationSchedule;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAmortizationScheduleOrientation;

  /**
   * The constructor is private, so these fields are filled only by bind, once every lookup has
   * succeeded.
   */
  private ActivityAmortizationScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAmortizationScheduleOrientation,
      @NonNull ImageView imgAmortizationScheduleOrientation,
      @NonNull TableView tableviewAmortizationSchedule, @NonNull Toolbar toolbar,
      @NonNull TextView txtAmortizationScheduleOrientation) {
    this.rootView = rootView;
    this.cardAmortizationScheduleOrientation = cardAmortizationScheduleOrientation;
    this.imgAmortizationScheduleOrientation = imgAmortizationScheduleOrientation;
    this.tableviewAmortizationSchedule = tableviewAmortizationSchedule;
    this.toolbar = toolbar;
    this.txtAmortizationScheduleOrientation = txtAmortizationScheduleOrientation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params and returns
    // the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_amortization_schedule, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmortizationScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The lookups run in declaration order. For example, if tableview_amortization_schedule is
    // absent, the card and image resolve first, id holds the table's id at the break, and the
    // message ends with that resource's name.
    missingId: {
      id = R.id.card_amortization_schedule_orientation;
      CardView cardAmortizationScheduleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (cardAmortizationScheduleOrientation == null) {
        break missingId;
      }

      id = R.id.img_amortization_schedule_orientation;
      ImageView imgAmortizationScheduleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (imgAmortizationScheduleOrientation == null) {
        break missingId;
      }

      id = R.id.tableview_amortization_schedule;
      TableView tableviewAmortizationSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tableviewAmortizationSchedule == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_amortization_schedule_orientation;
      TextView txtAmortizationScheduleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (txtAmortizationScheduleOrientation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with a different root type fails here with
      // a ClassCastException.
      return new ActivityAmortizationScheduleBinding((LinearLayout) rootView,
          cardAmortizationScheduleOrientation, imgAmortizationScheduleOrientation,
          tableviewAmortizationSchedule, toolbar, txtAmortizationScheduleOrientation);
    }
    // Converts the failed numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
