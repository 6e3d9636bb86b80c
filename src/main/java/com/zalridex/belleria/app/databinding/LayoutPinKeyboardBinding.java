/*
 * Binds the views of layout_pin_keyboard: a RelativeLayout root holding four LinearLayout rows and
 * twelve PinButtons, ten keyed by digit plus delete and done. inflate creates the tree detached,
 * optionally adds it to a parent, then hands it to bind. bind looks up all sixteen children in a
 * fixed order and builds the binding only if every one is present. The first lookup that returns
 * null stops bind with a NullPointerException naming that ID, so later views are never searched.
 * Callers then use the public final fields, which do not change after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.view.PinButton;

public final class LayoutPinKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, set from the cast in bind, so it and getRoot always
   * return one object.
   */
  @NonNull
  public final RelativeLayout panePinRoot;

  /**
   * pinButton0 through pinButton9 are ten separate fields, one per ID pin_button_0 to
   * pin_button_9. No array groups them, so code that needs every digit key must name each field.
   */
  @NonNull
  public final PinButton pinButton0;

  @NonNull
  public final PinButton pinButton1;

  @NonNull
  public final PinButton pinButton2;

  @NonNull
  public final PinButton pinButton3;

  @NonNull
  public final PinButton pinButton4;

  @NonNull
  public final PinButton pinButton5;

  @NonNull
  public final PinButton pinButton6;

  @NonNull
  public final PinButton pinButton7;

  @NonNull
  public final PinButton pinButton8;

  @NonNull
  public final PinButton pinButton9;

  @NonNull
  public final PinButton pinButtonDelete;

  @NonNull
  public final PinButton pinButtonDone;

  /**
   * The rows are held apart from the buttons. bind only checks that each ID exists somewhere under
   * the root, not which row contains which button.
   */
  @NonNull
  public final LinearLayout pinButtonsRow1;

  @NonNull
  public final LinearLayout pinButtonsRow2;

  @NonNull
  public final LinearLayout pinButtonsRow3;

  @NonNull
  public final LinearLayout pinButtonsRow4;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check, so
   * each field is non-null for the binding's life.
   */
  private LayoutPinKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout panePinRoot, @NonNull PinButton pinButton0,
      @NonNull PinButton pinButton1, @NonNull PinButton pinButton2, @NonNull PinButton pinButton3,
      @NonNull PinButton pinButton4, @NonNull PinButton pinButton5, @NonNull PinButton pinButton6,
      @NonNull PinButton pinButton7, @NonNull PinButton pinButton8, @NonNull PinButton pinButton9,
      @NonNull PinButton pinButtonDelete, @NonNull PinButton pinButtonDone,
      @NonNull LinearLayout pinButtonsRow1, @NonNull LinearLayout pinButtonsRow2,
      @NonNull LinearLayout pinButtonsRow3, @NonNull LinearLayout pinButtonsRow4) {
    this.rootView = rootView;
    this.panePinRoot = panePinRoot;
    this.pinButton0 = pinButton0;
    this.pinButton1 = pinButton1;
    this.pinButton2 = pinButton2;
    this.pinButton3 = pinButton3;
    this.pinButton4 = pinButton4;
    this.pinButton5 = pinButton5;
    this.pinButton6 = pinButton6;
    this.pinButton7 = pinButton7;
    this.pinButton8 = pinButton8;
    this.pinButton9 = pinButton9;
    this.pinButtonDelete = pinButtonDelete;
    this.pinButtonDone = pinButtonDone;
    this.pinButtonsRow1 = pinButtonsRow1;
    this.pinButtonsRow2 = pinButtonsRow2;
    this.pinButtonsRow3 = pinButtonsRow3;
    this.pinButtonsRow4 = pinButtonsRow4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinKeyboardBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any child is
    // looked up.
    RelativeLayout panePinRoot = (RelativeLayout) rootView;
    // The lookup's result type is taken from the variable it is assigned to. A view with this ID
    // that is not a PinButton therefore throws ClassCastException rather than reaching the null
    // check.
    PinButton pinButton0 = ViewBindings.findChildViewById(rootView, R.id.pin_button_0);
    if (pinButton0 == null) {
      // getResourceName turns the numeric ID into a "package:type/entry" string, so the message
      // names the absent view even though only its int is known here.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_0)));
    }
    PinButton pinButton1 = ViewBindings.findChildViewById(rootView, R.id.pin_button_1);
    if (pinButton1 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_1)));
    }
    PinButton pinButton2 = ViewBindings.findChildViewById(rootView, R.id.pin_button_2);
    if (pinButton2 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_2)));
    }
    PinButton pinButton3 = ViewBindings.findChildViewById(rootView, R.id.pin_button_3);
    if (pinButton3 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_3)));
    }
    PinButton pinButton4 = ViewBindings.findChildViewById(rootView, R.id.pin_button_4);
    if (pinButton4 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_4)));
    }
    PinButton pinButton5 = ViewBindings.findChildViewById(rootView, R.id.pin_button_5);
    if (pinButton5 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_5)));
    }
    PinButton pinButton6 = ViewBindings.findChildViewById(rootView, R.id.pin_button_6);
    if (pinButton6 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_6)));
    }
    PinButton pinButton7 = ViewBindings.findChildViewById(rootView, R.id.pin_button_7);
    if (pinButton7 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_7)));
    }
    PinButton pinButton8 = ViewBindings.findChildViewById(rootView, R.id.pin_button_8);
    if (pinButton8 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_8)));
    }
    PinButton pinButton9 = ViewBindings.findChildViewById(rootView, R.id.pin_button_9);
    if (pinButton9 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_9)));
    }
    // Delete and done are required just like the digits; a layout lacking either one fails bind.
    PinButton pinButtonDelete = ViewBindings.findChildViewById(rootView, R.id.pin_button_delete);
    if (pinButtonDelete == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_delete)));
    }
    PinButton pinButtonDone = ViewBindings.findChildViewById(rootView, R.id.pin_button_done);
    if (pinButtonDone == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_button_done)));
    }
    // The rows go through the same check as the buttons, so a keyboard whose buttons all exist
    // still fails if any row ID is absent.
    LinearLayout pinButtonsRow1 = ViewBindings.findChildViewById(rootView, R.id.pin_buttons_row_1);
    if (pinButtonsRow1 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_buttons_row_1)));
    }
    LinearLayout pinButtonsRow2 = ViewBindings.findChildViewById(rootView, R.id.pin_buttons_row_2);
    if (pinButtonsRow2 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_buttons_row_2)));
    }
    LinearLayout pinButtonsRow3 = ViewBindings.findChildViewById(rootView, R.id.pin_buttons_row_3);
    if (pinButtonsRow3 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_buttons_row_3)));
    }
    LinearLayout pinButtonsRow4 = ViewBindings.findChildViewById(rootView, R.id.pin_buttons_row_4);
    if (pinButtonsRow4 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pin_buttons_row_4)));
    }
    // rootView is cast a second time here; it is the same object as panePinRoot, so both
    // constructor arguments refer to one view.
    return new LayoutPinKeyboardBinding((RelativeLayout) rootView, panePinRoot, pinButton0, pinButton1, pinButton2, pinButton3, pinButton4, pinButton5, pinButton6, pinButton7, pinButton8, pinButton9, pinButtonDelete, pinButtonDone, pinButtonsRow1, pinButtonsRow2, pinButtonsRow3, pinButtonsRow4);
  }

  @NonNull
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // parent, when given, only supplies layout parameters here. addView runs before bind, so if a
    // child is absent the exception comes after the root has already been added to parent.
    View root = inflater.inflate(R.layout.layout_pin_keyboard, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
