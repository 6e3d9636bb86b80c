/*
 * Binds the fragment_get_money_setpin_helper layout, whose root must be a ScrollView, and exposes
 * its buttons and checkboxes plus a nested binding for an included note section. inflate creates
 * the tree and hands the root to bind. bind looks up each child by ID, stops at the first one that
 * is absent, and otherwise builds a holder whose fields never change. Unlike the other fields,
 * importantNote holds a binding object built from the found view rather than the view itself.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentGetMoneySetpinHelperBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final CheckBox cardReceivedCheckbox;

  /**
   * Holds the result of ItemImportantNoteBinding.bind on the view with ID important_note; reach
   * that section's children through this binding.
   */
  @NonNull
  public final ItemImportantNoteBinding importantNote;

  @NonNull
  public final CheckBox setPinCheckbox;

  @NonNull
  public final CheckBox setPrefCheckbox;

  @NonNull
  public final Button takeActionButton;

  /**
   * Stores each argument unchanged; bind passes only non-null views and a nested binding built
   * from a non-null view.
   */
  private FragmentGetMoneySetpinHelperBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCloseDialog, @NonNull CheckBox cardReceivedCheckbox,
      @NonNull ItemImportantNoteBinding importantNote, @NonNull CheckBox setPinCheckbox,
      @NonNull CheckBox setPrefCheckbox, @NonNull Button takeActionButton) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.cardReceivedCheckbox = cardReceivedCheckbox;
    this.importantNote = importantNote;
    this.setPinCheckbox = setPinCheckbox;
    this.setPrefCheckbox = setPrefCheckbox;
    this.takeActionButton = takeActionButton;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public ScrollView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetMoneySetpinHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetMoneySetpinHelperBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, which addView then attaches; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_get_money_setpin_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of six IDs, in lookup order, that has no view
   * under rootView; the ScrollView cast at the end throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static FragmentGetMoneySetpinHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.card_received_checkbox;
      CheckBox cardReceivedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cardReceivedCheckbox == null) {
        break missingId;
      }

      id = R.id.important_note;
      // Looked up as a plain View because it is wrapped in a binding below rather than stored
      // directly.
      View importantNote = ViewBindings.findChildViewById(rootView, id);
      if (importantNote == null) {
        break missingId;
      }
      // ItemImportantNoteBinding.bind is given only a non-null view, since the check above breaks
      // out first when important_note is missing.
      ItemImportantNoteBinding binding_importantNote = ItemImportantNoteBinding.bind(importantNote);

      // Lookups resume after the nested binding, so a missing set_pin_checkbox is only found once
      // important_note has been found and bound.
      id = R.id.set_pin_checkbox;
      CheckBox setPinCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (setPinCheckbox == null) {
        break missingId;
      }

      id = R.id.set_pref_checkbox;
      CheckBox setPrefCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (setPrefCheckbox == null) {
        break missingId;
      }

      id = R.id.take_action_button;
      Button takeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (takeActionButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all six lookups have succeeded.
      return new FragmentGetMoneySetpinHelperBinding((ScrollView) rootView, btnCloseDialog,
          cardReceivedCheckbox, binding_importantNote, setPinCheckbox, setPrefCheckbox,
          takeActionButton);
    }
    // Example: with btn_close_dialog and card_received_checkbox present but important_note absent,
    // id still holds important_note here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
