/*
 * Wraps the views of the fragment_item_ni_confirmation layout so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind, which resolves eight child views by id, stops at the first absent one, and only then
 * calls the private constructor. Every field is therefore set once and non-null for the object's
 * life. getRoot and getRootLayout return the same FrameLayout that bind received.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class FragmentItemNiConfirmationBinding {
  /**
   * Holds the root passed to bind, typed as FrameLayout so getRootLayout needs no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailButton btnApprovedContinue;

  @NonNull
  public final DetailButton btnNiContinue;

  @NonNull
  public final ImageView imgProductType;

  @NonNull
  public final InfoListView infoListNiSell;

  @NonNull
  public final MTViewFlipper niFlipper;

  @NonNull
  public final TextView tvNiHeaderDescription;

  @NonNull
  public final TextView tvNiHeaderTitle;

  @NonNull
  public final TextView txtContactQuestions;

  /**
   * Private, so bind is the only route to an instance, and bind calls this only after every lookup
   * has succeeded.
   */
  private FragmentItemNiConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull DetailButton btnApprovedContinue, @NonNull DetailButton btnNiContinue,
      @NonNull ImageView imgProductType, @NonNull InfoListView infoListNiSell,
      @NonNull MTViewFlipper niFlipper, @NonNull TextView tvNiHeaderDescription,
      @NonNull TextView tvNiHeaderTitle, @NonNull TextView txtContactQuestions) {
    this.rootView = rootView;
    this.btnApprovedContinue = btnApprovedContinue;
    this.btnNiContinue = btnNiContinue;
    this.imgProductType = imgProductType;
    this.infoListNiSell = infoListNiSell;
    this.niFlipper = niFlipper;
    this.tvNiHeaderDescription = tvNiHeaderDescription;
    this.tvNiHeaderTitle = tvNiHeaderTitle;
    this.txtContactQuestions = txtContactQuestions;
  }

  /**
   * Returns the same object as getRootLayout, typed as plain View for callers that need nothing
   * more.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container, and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static FragmentItemNiConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNiConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_item_ni_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentItemNiConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_approved_continue;
      DetailButton btnApprovedContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnApprovedContinue == null) {
        break missingId;
      }

      id = R.id.btn_ni_continue;
      DetailButton btnNiContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNiContinue == null) {
        break missingId;
      }

      id = R.id.img_product_type;
      ImageView imgProductType = ViewBindings.findChildViewById(rootView, id);
      if (imgProductType == null) {
        break missingId;
      }

      id = R.id.info_list_ni_sell;
      InfoListView infoListNiSell = ViewBindings.findChildViewById(rootView, id);
      if (infoListNiSell == null) {
        break missingId;
      }

      id = R.id.ni_flipper;
      MTViewFlipper niFlipper = ViewBindings.findChildViewById(rootView, id);
      if (niFlipper == null) {
        break missingId;
      }

      id = R.id.tv_ni_header_description;
      TextView tvNiHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNiHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tv_ni_header_title;
      TextView tvNiHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNiHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_contact_questions;
      TextView txtContactQuestions = ViewBindings.findChildViewById(rootView, id);
      if (txtContactQuestions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new FragmentItemNiConfirmationBinding((FrameLayout) rootView, btnApprovedContinue,
          btnNiContinue, imgProductType, infoListNiSell, niFlipper, tvNiHeaderDescription,
          tvNiHeaderTitle, txtContactQuestions);
    }
    // id holds the first missing id in lookup order: if both btn_ni_continue and
    // txt_contact_questions are absent, the message names btn_ni_continue, because the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
