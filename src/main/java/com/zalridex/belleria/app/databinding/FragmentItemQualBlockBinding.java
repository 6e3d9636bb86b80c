/*
 * Wraps the fragment_item_qual_block layout in an object holding typed references to its root
 * ScrollView and twelve child views. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing view tree to bind. Both paths end in bind, which looks
 * each child up by id and calls the private constructor only after every lookup has found a view.
 * Because of that, the public fields are set once and never hold null afterwards. A missing child
 * stops binding with a NullPointerException that names that id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public final class FragmentItemQualBlockBinding {
  /**
   * Root of the bound tree: the view passed to bind, cast to ScrollView. getRoot returns it so the
   * caller can place the whole layout in a hierarchy.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DetailButton btnQualBlockRefer;

  @NonNull
  public final FormButton btnSubmitRating;

  @NonNull
  public final GoldLoanLauncherView goldLoanLayout;

  @NonNull
  public final DynamicHeightImageView imgReferral;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RatingLayout ratingLayoutQualBlock;

  @NonNull
  public final TextView txtQualBlockMessage;

  @NonNull
  public final TextView txtQualBlockName;

  @NonNull
  public final TextView txtQualBlockRating;

  @NonNull
  public final TextView txtQualBlockRatingDetail;

  @NonNull
  public final TextView txtQualBlockRefer;

  @NonNull
  public final TextView txtQualBlockReferDetail;

  /**
   * Private, so instances come only from bind after each child lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentItemQualBlockBinding(@NonNull ScrollView rootView,
      @NonNull DetailButton btnQualBlockRefer, @NonNull FormButton btnSubmitRating,
      @NonNull GoldLoanLauncherView goldLoanLayout, @NonNull DynamicHeightImageView imgReferral,
      @NonNull LinearLayout paneFormRoot, @NonNull RatingLayout ratingLayoutQualBlock,
      @NonNull TextView txtQualBlockMessage, @NonNull TextView txtQualBlockName,
      @NonNull TextView txtQualBlockRating, @NonNull TextView txtQualBlockRatingDetail,
      @NonNull TextView txtQualBlockRefer, @NonNull TextView txtQualBlockReferDetail) {
    this.rootView = rootView;
    this.btnQualBlockRefer = btnQualBlockRefer;
    this.btnSubmitRating = btnSubmitRating;
    this.goldLoanLayout = goldLoanLayout;
    this.imgReferral = imgReferral;
    this.paneFormRoot = paneFormRoot;
    this.ratingLayoutQualBlock = ratingLayoutQualBlock;
    this.txtQualBlockMessage = txtQualBlockMessage;
    this.txtQualBlockName = txtQualBlockName;
    this.txtQualBlockRating = txtQualBlockRating;
    this.txtQualBlockRatingDetail = txtQualBlockRatingDetail;
    this.txtQualBlockRefer = txtQualBlockRefer;
    this.txtQualBlockReferDetail = txtQualBlockReferDetail;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root gets no layout parameters
   * from a parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentItemQualBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemQualBlockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When parent is non-null it is still passed so the
    // root's layout parameters are derived from it. Attaching by hand below keeps bind working on
    // the layout's own root; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_item_qual_block, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemQualBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. Control
    // reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.btn_qual_block_refer;
      // The lookup returns whatever type the assignment expects. A view under this id that is not
      // a DetailButton fails with a ClassCastException here, not with the missing-view message.
      DetailButton btnQualBlockRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnQualBlockRefer == null) {
        break missingId;
      }

      id = R.id.btn_submit_rating;
      FormButton btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.gold_loan_layout;
      GoldLoanLauncherView goldLoanLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLoanLayout == null) {
        break missingId;
      }

      id = R.id.img_referral;
      DynamicHeightImageView imgReferral = ViewBindings.findChildViewById(rootView, id);
      if (imgReferral == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.rating_layout_qual_block;
      RatingLayout ratingLayoutQualBlock = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayoutQualBlock == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_message;
      TextView txtQualBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockMessage == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_name;
      TextView txtQualBlockName = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockName == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_rating;
      TextView txtQualBlockRating = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockRating == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_rating_detail;
      TextView txtQualBlockRatingDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockRatingDetail == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_refer;
      TextView txtQualBlockRefer = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockRefer == null) {
        break missingId;
      }

      id = R.id.txt_qual_block_refer_detail;
      TextView txtQualBlockReferDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtQualBlockReferDetail == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a ScrollView
      // throws a ClassCastException at this point.
      return new FragmentItemQualBlockBinding((ScrollView) rootView, btnQualBlockRefer,
          btnSubmitRating, goldLoanLayout, imgReferral, paneFormRoot, ratingLayoutQualBlock,
          txtQualBlockMessage, txtQualBlockName, txtQualBlockRating, txtQualBlockRatingDetail,
          txtQualBlockRefer, txtQualBlockReferDetail);
    }
    // id still holds the value assigned just before the break, which is the one that failed. For
    // example, if both buttons are found but gold_loan_layout is absent, id is
    // R.id.gold_loan_layout, the message names that resource, and the nine later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Any others show up one at a time on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
