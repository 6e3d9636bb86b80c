/*
 * Gives typed access to the views of the layout_setup_rbl_card_dialog layout, so callers reach its
 * two buttons, four check icons and four text views without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child id in a fixed
 * order and hands the results to the private constructor. bind can also be called on a tree
 * inflated elsewhere. An instance holds only these final references, and getRoot and
 * rblSetupCardContainer return the same ConstraintLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutSetupRblCardDialogBinding {
  /**
   * Top-level view of the inflated layout; getRoot returns it, and bind also stores it in
   * rblSetupCardContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionDismiss;

  @NonNull
  public final Button btnActionEnable;

  @NonNull
  public final ImageView checkCircleActivateCard;

  @NonNull
  public final ImageView checkCircleSetPin;

  @NonNull
  public final ImageView checkCircleSetPref;

  @NonNull
  public final ImageView icActivateCardChecked;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout rblSetupCardContainer;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView txtCheckCardPin;

  @NonNull
  public final TextView txtCheckCardPref;

  @NonNull
  public final TextView txtCheckVirtualCard;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no argument reaching
   * here is null.
   */
  private LayoutSetupRblCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActionDismiss, @NonNull Button btnActionEnable,
      @NonNull ImageView checkCircleActivateCard, @NonNull ImageView checkCircleSetPin,
      @NonNull ImageView checkCircleSetPref, @NonNull ImageView icActivateCardChecked,
      @NonNull ConstraintLayout rblSetupCardContainer, @NonNull TextView textDialogTitle,
      @NonNull TextView txtCheckCardPin, @NonNull TextView txtCheckCardPref,
      @NonNull TextView txtCheckVirtualCard) {
    this.rootView = rootView;
    this.btnActionDismiss = btnActionDismiss;
    this.btnActionEnable = btnActionEnable;
    this.checkCircleActivateCard = checkCircleActivateCard;
    this.checkCircleSetPin = checkCircleSetPin;
    this.checkCircleSetPref = checkCircleSetPref;
    this.icActivateCardChecked = icActivateCardChecked;
    this.rblSetupCardContainer = rblSetupCardContainer;
    this.textDialogTitle = textDialogTitle;
    this.txtCheckCardPin = txtCheckCardPin;
    this.txtCheckCardPref = txtCheckCardPref;
    this.txtCheckVirtualCard = txtCheckVirtualCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetupRblCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupRblCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. With true, inflate would return the parent instead of this layout's root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_setup_rbl_card_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetupRblCardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id in id before searching. A failed lookup therefore leaves id naming
    // the view that was not found, while full success returns from inside the block and never
    // reaches the throw. Lookups run in this order, so if both btn_action_dismiss and
    // txt_check_virtual_card are absent, the error names btn_action_dismiss.
    missingId: {
      id = R.id.btn_action_dismiss;
      Button btnActionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDismiss == null) {
        break missingId;
      }

      id = R.id.btn_action_enable;
      Button btnActionEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEnable == null) {
        break missingId;
      }

      id = R.id.check_circle_activate_card;
      ImageView checkCircleActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (checkCircleActivateCard == null) {
        break missingId;
      }

      id = R.id.check_circle_set_pin;
      ImageView checkCircleSetPin = ViewBindings.findChildViewById(rootView, id);
      if (checkCircleSetPin == null) {
        break missingId;
      }

      id = R.id.check_circle_set_pref;
      ImageView checkCircleSetPref = ViewBindings.findChildViewById(rootView, id);
      if (checkCircleSetPref == null) {
        break missingId;
      }

      id = R.id.ic_activate_card_checked;
      ImageView icActivateCardChecked = ViewBindings.findChildViewById(rootView, id);
      if (icActivateCardChecked == null) {
        break missingId;
      }

      // No lookup is made and id is not updated here. The root must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      ConstraintLayout rblSetupCardContainer = (ConstraintLayout) rootView;

      id = R.id.text_dialog_title;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_check_card_pin;
      TextView txtCheckCardPin = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckCardPin == null) {
        break missingId;
      }

      id = R.id.txt_check_card_pref;
      TextView txtCheckCardPref = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckCardPref == null) {
        break missingId;
      }

      id = R.id.txt_check_virtual_card;
      TextView txtCheckVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckVirtualCard == null) {
        break missingId;
      }

      return new LayoutSetupRblCardDialogBinding((ConstraintLayout) rootView, btnActionDismiss,
          btnActionEnable, checkCircleActivateCard, checkCircleSetPin, checkCircleSetPref,
          icActivateCardChecked, rblSetupCardContainer, textDialogTitle, txtCheckCardPin,
          txtCheckCardPref, txtCheckVirtualCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
