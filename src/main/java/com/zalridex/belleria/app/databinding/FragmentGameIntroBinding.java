/*
 * Binds the fragment_game_intro layout, a LinearLayout root that holds two RelativeLayout children
 * found by ID; inflate builds the tree, and bind checks both children before constructing the
 * holder.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentGameIntroBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout difficultBot;

  @NonNull
  public final RelativeLayout easyBot;

  private FragmentGameIntroBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout difficultBot, @NonNull RelativeLayout easyBot) {
    this.rootView = rootView;
    this.difficultBot = difficultBot;
    this.easyBot = easyBot;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, which addView then attaches; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming difficult_bot if that view is absent, otherwise easy_bot if
   * that one is absent; a root other than a LinearLayout fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentGameIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.difficult_bot;
      RelativeLayout difficultBot = ViewBindings.findChildViewById(rootView, id);
      if (difficultBot == null) {
        break missingId;
      }

      id = R.id.easy_bot;
      RelativeLayout easyBot = ViewBindings.findChildViewById(rootView, id);
      if (easyBot == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new FragmentGameIntroBinding((LinearLayout) rootView, difficultBot, easyBot);
    }
    // id holds whichever of the two lookups broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
