/*
 * Gives typed access to the five required child views of the fragment_item_upi_intro layout, whose
 * root must be a FrameLayout. inflate builds the tree and hands its root to bind. bind looks each
 * view up by id. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalridex.belleria.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentItemUpiIntroBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView skipTxt;

  @NonNull
  public final ImageView upiIntroBackground;

  @NonNull
  public final ImageView upiIntroForeground;

  @NonNull
  public final ViewPager upiIntroPager;

  private FragmentItemUpiIntroBinding(@NonNull FrameLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull TextView skipTxt,
      @NonNull ImageView upiIntroBackground, @NonNull ImageView upiIntroForeground,
      @NonNull ViewPager upiIntroPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.skipTxt = skipTxt;
    this.upiIntroBackground = upiIntroBackground;
    this.upiIntroForeground = upiIntroForeground;
    this.upiIntroPager = upiIntroPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemUpiIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemUpiIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_upi_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemUpiIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run dots_indicator, skip_txt, the two images, then the pager; that order decides
    // which id is reported when more than one is missing.
    missingId: {
      id = R.id.dots_indicator;
      // If the view under this id is of another class, the cast fails with ClassCastException
      // instead of reaching the missing-id path.
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.skip_txt;
      TextView skipTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipTxt == null) {
        break missingId;
      }

      id = R.id.upi_intro_background;
      ImageView upiIntroBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upiIntroBackground == null) {
        break missingId;
      }

      id = R.id.upi_intro_foreground;
      ImageView upiIntroForeground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upiIntroForeground == null) {
        break missingId;
      }

      id = R.id.upi_intro_pager;
      ViewPager upiIntroPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (upiIntroPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a wrong root class
      // shows up only on a layout that is otherwise complete.
      return new FragmentItemUpiIntroBinding((FrameLayout) rootView, dotsIndicator, skipTxt,
          upiIntroBackground, upiIntroForeground, upiIntroPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
