/*
 * Wraps an inflated layout_picker_list_item tree so callers reach its text view through a typed
 * field instead of repeated lookups. Both inflate overloads end in bind, which checks for the one
 * required child and keeps it together with the root. The root is exposed twice: through getRoot
 * and through pickerListRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutPickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickerListItemText;

  @NonNull
  public final LinearLayout pickerListRoot;

  private LayoutPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickerListItemText, @NonNull LinearLayout pickerListRoot) {
    this.rootView = rootView;
    this.pickerListItemText = pickerListItemText;
    this.pickerListRoot = pickerListRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerListItemBinding bind(@NonNull View rootView) {
    TextView pickerListItemText = ViewBindings.findChildViewById(rootView, R.id.picker_list_item_text);
    if (pickerListItemText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.picker_list_item_text)));
    }
    // pickerListRoot is the root view itself, so it is cast rather than searched for among the
    // children.
    LinearLayout pickerListRoot = (LinearLayout) rootView;
    return new LayoutPickerListItemBinding((LinearLayout) rootView, pickerListItemText, pickerListRoot);
  }

  @NonNull
  public static LayoutPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it. Attachment happens only when asked, so a true attachParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_picker_list_item, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
