/*
 * Binds the layout_user_response_message_item tree, resolving four descendants into final fields:
 * a message container, an attachment image and two text views. inflate builds the tree and passes
 * it to bind. bind checks the ids in a fixed order (container, image, date, ticket id) and stops
 * at the first one missing. So the exception names only that id, even when later ids are absent
 * too, and no partly filled binding is ever returned.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;

public final class LayoutUserResponseMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerChatMessage;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final TextView txtChatDate;

  @NonNull
  public final TextView txtTicketId;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private LayoutUserResponseMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerChatMessage, @NonNull ImageView imgAttachment,
      @NonNull TextView txtChatDate, @NonNull TextView txtTicketId) {
    this.rootView = rootView;
    this.containerChatMessage = containerChatMessage;
    this.imgAttachment = imgAttachment;
    this.txtChatDate = txtChatDate;
    this.txtTicketId = txtTicketId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserResponseMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserResponseMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // returns that root rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_response_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserResponseMessageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if txt_chat_date is missing, the container and image resolve, id equals
    // R.id.txt_chat_date, and the message names that id.
    missingId: {
      id = R.id.container_chat_message;
      LinearLayout containerChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerChatMessage == null) {
        break missingId;
      }

      id = R.id.img_attachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.txt_chat_date;
      TextView txtChatDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChatDate == null) {
        break missingId;
      }

      id = R.id.txt_ticket_id;
      TextView txtTicketId = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new LayoutUserResponseMessageItemBinding((LinearLayout) rootView,
          containerChatMessage, imgAttachment, txtChatDate, txtTicketId);
    }
    // The numeric id is turned into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
