/*
 * Inflates the item_chat_sent layout and holds typed references to its FrameLayout root and one
 * TextView. Both inflate overloads end in bind, which finds the TextView by id and builds the
 * instance, and bind also works on a view inflated elsewhere.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemChatSentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtInteractiveItemPrimary;

  private ItemChatSentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtInteractiveItemPrimary) {
    this.rootView = rootView;
    this.txtInteractiveItemPrimary = txtInteractiveItemPrimary;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays false so
    // that inflate returns the layout root, which bind needs, and addView attaches it when asked.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_interactive_item_primary;
      TextView txtInteractiveItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtInteractiveItemPrimary == null) {
        break missingId;
      }

      return new ItemChatSentBinding((FrameLayout) rootView, txtInteractiveItemPrimary);
    }
    // Here id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
