/*
 * Inflates or wraps the tic-tac-toe game layout: a LinearLayout root holding one RecyclerView,
 * which bind looks up by ID and stores as gameArea. If that RecyclerView is missing, bind throws
 * an exception naming its resource.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityTictactoeGameBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView gameArea;

  private ActivityTictactoeGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameArea) {
    this.rootView = rootView;
    this.gameArea = gameArea;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityTictactoeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTictactoeGameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tictactoe_game, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTictactoeGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_area;
      RecyclerView gameArea = ViewBindings.findChildViewById(rootView, id);
      if (gameArea == null) {
        break missingId;
      }

      // With only one required view, reaching this line means the lookup succeeded; the cast
      // requires the layout root to be a LinearLayout.
      return new ActivityTictactoeGameBinding((LinearLayout) rootView, gameArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
