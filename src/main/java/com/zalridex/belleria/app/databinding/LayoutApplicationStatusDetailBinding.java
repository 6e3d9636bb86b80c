/*
 * Holds direct references to the nine required child views of the application status detail
 * layout, whose root is a LinearLayout, so callers read fields instead of searching by ID. Both
 * inflate overloads end in bind, which looks each child up once in a fixed order. bind then either
 * builds the instance through the private constructor or throws on the first ID it cannot find.
 * The references never change after construction, but the views they point to are the live views
 * under the root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutApplicationStatusDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the view it is given to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant of the root found by ID in bind; none is null in a built
   * instance, because bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final Button btnApplicationStatusBsAction;

  @NonNull
  public final Button btnApplicationStatusCloseExpanded;

  @NonNull
  public final ImageView imgApplicationStatusBs;

  @NonNull
  public final ImageView imgApplicationStatusCloseCompact;

  @NonNull
  public final RelativeLayout paneApplicationStatusDetailTitleCompact;

  @NonNull
  public final RelativeLayout paneApplicationStatusDetailTitleExpanded;

  @NonNull
  public final TextView txtApplicationStatusBsMessage;

  @NonNull
  public final TextView txtApplicationStatusTitleCompact;

  @NonNull
  public final TextView txtApplicationStatusTitleExpanded;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private LayoutApplicationStatusDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplicationStatusBsAction,
      @NonNull Button btnApplicationStatusCloseExpanded,
      @NonNull ImageView imgApplicationStatusBs, @NonNull ImageView imgApplicationStatusCloseCompact,
      @NonNull RelativeLayout paneApplicationStatusDetailTitleCompact,
      @NonNull RelativeLayout paneApplicationStatusDetailTitleExpanded,
      @NonNull TextView txtApplicationStatusBsMessage,
      @NonNull TextView txtApplicationStatusTitleCompact,
      @NonNull TextView txtApplicationStatusTitleExpanded) {
    this.rootView = rootView;
    this.btnApplicationStatusBsAction = btnApplicationStatusBsAction;
    this.btnApplicationStatusCloseExpanded = btnApplicationStatusCloseExpanded;
    this.imgApplicationStatusBs = imgApplicationStatusBs;
    this.imgApplicationStatusCloseCompact = imgApplicationStatusCloseCompact;
    this.paneApplicationStatusDetailTitleCompact = paneApplicationStatusDetailTitleCompact;
    this.paneApplicationStatusDetailTitleExpanded = paneApplicationStatusDetailTitleExpanded;
    this.txtApplicationStatusBsMessage = txtApplicationStatusBsMessage;
    this.txtApplicationStatusTitleCompact = txtApplicationStatusTitleCompact;
    this.txtApplicationStatusTitleExpanded = txtApplicationStatusTitleExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the root, so a caller that
   * later adds the view to a container must supply them.
   */
  @NonNull
  public static LayoutApplicationStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static LayoutApplicationStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit the parent
    // while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.layout_application_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException at
   * construction if rootView is not a LinearLayout.
   */
  @NonNull
  public static LayoutApplicationStatusDetailBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the ID whose view was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the block's last
    // statement returns, so the error path runs only after a break.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; if both this button and the expanded title are absent, the message names
      // btn_application_status_bs_action.
      id = R.id.btn_application_status_bs_action;
      Button btnApplicationStatusBsAction = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationStatusBsAction == null) {
        break missingId;
      }

      id = R.id.btn_application_status_close_expanded;
      Button btnApplicationStatusCloseExpanded = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationStatusCloseExpanded == null) {
        break missingId;
      }

      id = R.id.img_application_status_bs;
      ImageView imgApplicationStatusBs = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationStatusBs == null) {
        break missingId;
      }

      id = R.id.img_application_status_close_compact;
      ImageView imgApplicationStatusCloseCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationStatusCloseCompact == null) {
        break missingId;
      }

      id = R.id.pane_application_status_detail_title_compact;
      RelativeLayout paneApplicationStatusDetailTitleCompact = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusDetailTitleCompact == null) {
        break missingId;
      }

      id = R.id.pane_application_status_detail_title_expanded;
      RelativeLayout paneApplicationStatusDetailTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusDetailTitleExpanded == null) {
        break missingId;
      }

      id = R.id.txt_application_status_bs_message;
      TextView txtApplicationStatusBsMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusBsMessage == null) {
        break missingId;
      }

      id = R.id.txt_application_status_title_compact;
      TextView txtApplicationStatusTitleCompact = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusTitleCompact == null) {
        break missingId;
      }

      id = R.id.txt_application_status_title_expanded;
      TextView txtApplicationStatusTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusTitleExpanded == null) {
        break missingId;
      }

      return new LayoutApplicationStatusDetailBinding((LinearLayout) rootView,
          btnApplicationStatusBsAction, btnApplicationStatusCloseExpanded, imgApplicationStatusBs,
          imgApplicationStatusCloseCompact, paneApplicationStatusDetailTitleCompact,
          paneApplicationStatusDetailTitleExpanded, txtApplicationStatusBsMessage,
          txtApplicationStatusTitleCompact, txtApplicationStatusTitleExpanded);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
