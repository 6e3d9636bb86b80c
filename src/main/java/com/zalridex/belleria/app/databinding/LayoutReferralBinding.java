/*
 * Binds the referral layout: a LinearLayout root holding a DetailButton and two TextViews. inflate
 * builds the view tree and hands it to bind, which looks up the three children in a fixed order
 * and fails on the first absent one. Callers then reach the button and texts through the public
 * final fields, and the whole tree through getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.DetailButton;

public final class LayoutReferralBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailButton btnRefer;

  @NonNull
  public final TextView txtReferralSubtitle;

  @NonNull
  public final TextView txtReferralTitle;

  private LayoutReferralBinding(@NonNull LinearLayout rootView, @NonNull DetailButton btnRefer,
      @NonNull TextView txtReferralSubtitle, @NonNull TextView txtReferralTitle) {
    this.rootView = rootView;
    this.btnRefer = btnRefer;
    this.txtReferralSubtitle = txtReferralSubtitle;
    this.txtReferralTitle = txtReferralTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; addView then attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.layout_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_refer, txt_referral_subtitle, txt_referral_title, so when
    // several views are absent the message names the first of these.
    missingId: {
      id = R.id.btn_refer;
      // The generic lookup casts to the declared type, so a view with this ID but of another class
      // throws ClassCastException instead of breaking out.
      DetailButton btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.txt_referral_subtitle;
      TextView txtReferralSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_referral_title;
      TextView txtReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralTitle == null) {
        break missingId;
      }

      return new LayoutReferralBinding((LinearLayout) rootView, btnRefer, txtReferralSubtitle,
          txtReferralTitle);
    }
    // Reached only through a break; getResourceName turns the stored int ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
