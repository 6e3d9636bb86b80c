/*
 * Binds the views of the fragment_game_area layout, whose root must be a FrameLayout. inflate
 * creates the tree and passes its root to bind. bind finds eighteen required children by ID,
 * reports the first one that is missing, and otherwise builds a holder whose final fields never
 * change. The layout also contains a ScrollView with ID root_view, which is stored in the public
 * field rootView and is a different view from the root that getRoot returns.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;

public final class FragmentGameAreaBinding {

  /**
   * This is the tree's actual root, unlike the public rootView field, which is a child found by
   * ID.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Declared only as View, so any widget with ID android_player fills it; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View androidPlayer;

  @NonNull
  public final LinearLayout botLayout;

  @NonNull
  public final TextView botName;

  @NonNull
  public final CircularImageView botUserImage;

  @NonNull
  public final RecyclerView gameArea;

  @NonNull
  public final View humanPlayer;

  @NonNull
  public final TextView humanTurn;

  @NonNull
  public final CircularImageView restartGameButton;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  /**
   * A child ScrollView looked up by R.id.root_view, not the root of this binding; use getRoot or
   * getTypedRoot for the root.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CircularImageView userImage;

  @NonNull
  public final CircularImageView userImageBig;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView winResultLayoutAndroid;

  @NonNull
  public final TextView winResultLayoutHuman;

  /**
   * Assigns each argument to the field of the same name; rootLayout and rootView receive different
   * views.
   */
  private FragmentGameAreaBinding(@NonNull FrameLayout rootLayout, @NonNull View androidPlayer,
      @NonNull LinearLayout botLayout, @NonNull TextView botName, @NonNull CircularImageView botUserImage,
      @NonNull RecyclerView gameArea, @NonNull View humanPlayer, @NonNull TextView humanTurn,
      @NonNull CircularImageView restartGameButton, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultText, @NonNull ScrollView rootView, @NonNull CircularImageView userImage,
      @NonNull CircularImageView userImageBig, @NonNull LinearLayout userLayout, @NonNull TextView userName,
      @NonNull ViewFlipper viewFlipper, @NonNull TextView winResultLayoutAndroid,
      @NonNull TextView winResultLayoutHuman) {
    this.rootLayout = rootLayout;
    this.androidPlayer = androidPlayer;
    this.botLayout = botLayout;
    this.botName = botName;
    this.botUserImage = botUserImage;
    this.gameArea = gameArea;
    this.humanPlayer = humanPlayer;
    this.humanTurn = humanTurn;
    this.restartGameButton = restartGameButton;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rootView = rootView;
    this.userImage = userImage;
    this.userImageBig = userImageBig;
    this.userLayout = userLayout;
    this.userName = userName;
    this.viewFlipper = viewFlipper;
    this.winResultLayoutAndroid = winResultLayoutAndroid;
    this.winResultLayoutHuman = winResultLayoutHuman;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Returns the FrameLayout root, not the rootView field.
   */
  @NonNull
  public FrameLayout getTypedRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGameAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself, and a non-null parent only
    // supplies layout parameters until addView attaches the root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the eighteen IDs, in lookup order, that has no
   * view under rootView, and ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static FragmentGameAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break skips the return and leaves id at the failing lookup, which the code after the
    // block turns into the message.
    missingId: {
      id = R.id.android_player;
      // View is the declared type here, so this lookup cannot fail on the widget's class, only on
      // its absence.
      View androidPlayer = ViewBindings.findChildViewById(rootView, id);
      if (androidPlayer == null) {
        break missingId;
      }

      id = R.id.bot_layout;
      LinearLayout botLayout = ViewBindings.findChildViewById(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.bot_name;
      TextView botName = ViewBindings.findChildViewById(rootView, id);
      if (botName == null) {
        break missingId;
      }

      id = R.id.bot_user_image;
      CircularImageView botUserImage = ViewBindings.findChildViewById(rootView, id);
      if (botUserImage == null) {
        break missingId;
      }

      id = R.id.game_area;
      RecyclerView gameArea = ViewBindings.findChildViewById(rootView, id);
      if (gameArea == null) {
        break missingId;
      }

      id = R.id.human_player;
      View humanPlayer = ViewBindings.findChildViewById(rootView, id);
      if (humanPlayer == null) {
        break missingId;
      }

      id = R.id.human_turn;
      TextView humanTurn = ViewBindings.findChildViewById(rootView, id);
      if (humanTurn == null) {
        break missingId;
      }

      id = R.id.restart_game_button;
      CircularImageView restartGameButton = ViewBindings.findChildViewById(rootView, id);
      if (restartGameButton == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the parameter rootView, which the
      // remaining lookups and the root cast still need.
      ScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircularImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_big;
      CircularImageView userImageBig = ViewBindings.findChildViewById(rootView, id);
      if (userImageBig == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.win_result_layout_android;
      TextView winResultLayoutAndroid = ViewBindings.findChildViewById(rootView, id);
      if (winResultLayoutAndroid == null) {
        break missingId;
      }

      id = R.id.win_result_layout_human;
      TextView winResultLayoutHuman = ViewBindings.findChildViewById(rootView, id);
      if (winResultLayoutHuman == null) {
        break missingId;
      }

      // The parameter is cast to FrameLayout for rootLayout, while rootView_ goes into the
      // rootView field.
      return new FragmentGameAreaBinding((FrameLayout) rootView, androidPlayer, botLayout, botName,
          botUserImage, gameArea, humanPlayer, humanTurn, restartGameButton, resultLayout,
          resultText, rootView_, userImage, userImageBig, userLayout, userName, viewFlipper,
          winResultLayoutAndroid, winResultLayoutHuman);
    }
    // Example: if every ID up to human_turn is found and restart_game_button is not, id holds
    // restart_game_button and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
