/*
 * Wraps the appointment-detail layout, rooted at a CoordinatorLayout, in an object with one final
 * field per required child view. Callers get an instance from inflate, which inflates the layout
 * unattached and then hands its root to bind, or by calling bind on a root they inflated
 * themselves. bind resolves twelve children in declaration order and stops at the first missing
 * one, throwing with its resource name, so every public field of a returned binding is non-null.
 * Every child here comes from an id lookup; only the root is taken by cast.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentAppointmentDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView headAddress;

  @NonNull
  public final TextView headDate;

  @NonNull
  public final TextView headdocument;

  @NonNull
  public final ImageView ivAddressPin;

  @NonNull
  public final LinearLayout llDocumentContainer;

  @NonNull
  public final ProgressBar progressBarAppointmentDetail;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvDocuments;

  /**
   * Private, so the only way to build an instance is through bind, which passes views only after
   * all twelve lookups succeed.
   */
  private FragmentAppointmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDone, @NonNull LinearLayout contentView, @NonNull TextView headAddress,
      @NonNull TextView headDate, @NonNull TextView headdocument, @NonNull ImageView ivAddressPin,
      @NonNull LinearLayout llDocumentContainer,
      @NonNull ProgressBar progressBarAppointmentDetail, @NonNull TextView tvAddressLine,
      @NonNull TextView tvAddressType, @NonNull TextView tvAppointmentDate,
      @NonNull TextView tvDocuments) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.contentView = contentView;
    this.headAddress = headAddress;
    this.headDate = headDate;
    this.headdocument = headdocument;
    this.ivAddressPin = ivAddressPin;
    this.llDocumentContainer = llDocumentContainer;
    this.progressBarAppointmentDetail = progressBarAppointmentDetail;
    this.tvAddressLine = tvAddressLine;
    this.tvAddressType = tvAddressType;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvDocuments = tvDocuments;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root gets no layout params from a
   * container until the caller adds it.
   */
  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation; the root is attached by
   * addView afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so when a lookup returns null the id variable already
   * names it for the error at the end.
   */
  @NonNull
  public static FragmentAppointmentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headAddress;
      TextView headAddress = ViewBindings.findChildViewById(rootView, id);
      if (headAddress == null) {
        break missingId;
      }

      id = R.id.headDate;
      TextView headDate = ViewBindings.findChildViewById(rootView, id);
      if (headDate == null) {
        break missingId;
      }

      id = R.id.headdocument;
      TextView headdocument = ViewBindings.findChildViewById(rootView, id);
      if (headdocument == null) {
        break missingId;
      }

      id = R.id.ivAddressPin;
      ImageView ivAddressPin = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPin == null) {
        break missingId;
      }

      id = R.id.llDocumentContainer;
      LinearLayout llDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentContainer == null) {
        break missingId;
      }

      // The lookup uses the R.id name as declared in the layout, progress_Bar_appointment_detail,
      // which differs in case from the Java field name.
      id = R.id.progress_Bar_appointment_detail;
      ProgressBar progressBarAppointmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppointmentDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressLine;
      TextView tvAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDate;
      TextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException only once every child was found.
      return new FragmentAppointmentDetailBinding((CoordinatorLayout) rootView, btnDone,
          contentView, headAddress, headDate, headdocument, ivAddressPin, llDocumentContainer,
          progressBarAppointmentDetail, tvAddressLine, tvAddressType, tvAppointmentDate,
          tvDocuments);
    }
    // Example: with btnDone present but contentView absent, the block breaks after the second
    // lookup, id still holds contentView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
