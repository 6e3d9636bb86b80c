/*
 * Binds the picker list dialog layout, a RelativeLayout root holding a title area, a list and two
 * TextView buttons, to typed fields. inflate builds R.layout.layout_picker_list and passes the
 * root to bind. bind looks up seven children by id in turn and takes the dialog root from the root
 * view itself, throwing with the first id that is absent. Because pickerListDialogRoot and getRoot
 * refer to the same object, a change made through one is visible through the other.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutPickerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pickerButtonLayout;

  /**
   * Typed as TextView, so the binding exposes no Button API for it; the same holds for the
   * positive button.
   */
  @NonNull
  public final TextView pickerListDialogNegativeButton;

  @NonNull
  public final TextView pickerListDialogPositiveButton;

  /**
   * Same instance as rootView; it is not looked up by id, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout pickerListDialogRoot;

  @NonNull
  public final TextView pickerListDialogTitle;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View pickerListDialogTitleDivider;

  @NonNull
  public final FrameLayout pickerListDialogTitleRoot;

  @NonNull
  public final ListView pickerListView;

  private LayoutPickerListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pickerButtonLayout, @NonNull TextView pickerListDialogNegativeButton,
      @NonNull TextView pickerListDialogPositiveButton,
      @NonNull RelativeLayout pickerListDialogRoot, @NonNull TextView pickerListDialogTitle,
      @NonNull View pickerListDialogTitleDivider,
      @NonNull FrameLayout pickerListDialogTitleRoot, @NonNull ListView pickerListView) {
    this.rootView = rootView;
    this.pickerButtonLayout = pickerButtonLayout;
    this.pickerListDialogNegativeButton = pickerListDialogNegativeButton;
    this.pickerListDialogPositiveButton = pickerListDialogPositiveButton;
    this.pickerListDialogRoot = pickerListDialogRoot;
    this.pickerListDialogTitle = pickerListDialogTitle;
    this.pickerListDialogTitleDivider = pickerListDialogTitleDivider;
    this.pickerListDialogTitleRoot = pickerListDialogTitleRoot;
    this.pickerListView = pickerListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root rather than the parent.
    // addView then attaches it, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerListBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up; the dialog-root step does not change it.
    int id;
    missingId: {
      id = R.id.picker_button_layout;
      FrameLayout pickerButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerButtonLayout == null) {
        break missingId;
      }

      id = R.id.picker_list_dialog_negative_button;
      TextView pickerListDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerListDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.picker_list_dialog_positive_button;
      TextView pickerListDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerListDialogPositiveButton == null) {
        break missingId;
      }

      // The layout's root view is itself the dialog root
      RelativeLayout pickerListDialogRoot = (RelativeLayout) rootView;

      id = R.id.picker_list_dialog_title;
      TextView pickerListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerListDialogTitle == null) {
        break missingId;
      }

      id = R.id.picker_list_dialog_title_divider;
      View pickerListDialogTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pickerListDialogTitleDivider == null) {
        break missingId;
      }

      id = R.id.picker_list_dialog_title_root;
      FrameLayout pickerListDialogTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (pickerListDialogTitleRoot == null) {
        break missingId;
      }

      id = R.id.picker_list_view;
      ListView pickerListView = ViewBindings.findChildViewById(rootView, id);
      if (pickerListView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout both here and for pickerListDialogRoot, so both fields
      // hold the same object. The earlier cast runs after the first three lookups, so a layout
      // missing one of those reports the missing id before the root type is checked.
      return new LayoutPickerListBinding((RelativeLayout) rootView, pickerButtonLayout,
          pickerListDialogNegativeButton, pickerListDialogPositiveButton, pickerListDialogRoot,
          pickerListDialogTitle, pickerListDialogTitleDivider, pickerListDialogTitleRoot,
          pickerListView);
    }
    // For example, if picker_list_view alone is absent, all six preceding lookups pass and id
    // still holds R.id.picker_list_view when the break fires, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
