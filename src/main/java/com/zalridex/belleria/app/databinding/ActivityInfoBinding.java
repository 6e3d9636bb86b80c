/*
 * Gives typed access to the activity_info layout: a LinearLayout root with a proceed button, an
 * image, an item container and a toolbar. inflate builds the tree and passes it to bind, which
 * checks the four children in a fixed order. bind returns a binding with every view set or throws
 * naming the first child it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityInfoBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInfoProceed;

  @NonNull
  public final ImageView fitCredit;

  @NonNull
  public final LinearLayout paneInfoItemContainer;

  @NonNull
  public final Toolbar toolbarActivityInfo;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnInfoProceed,
      @NonNull ImageView fitCredit, @NonNull LinearLayout paneInfoItemContainer,
      @NonNull Toolbar toolbarActivityInfo) {
    this.rootView = rootView;
    this.btnInfoProceed = btnInfoProceed;
    this.fitCredit = fitCredit;
    this.paneInfoItemContainer = paneInfoItemContainer;
    this.toolbarActivityInfo = toolbarActivityInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the LinearLayout root is the value passed to bind;
    // attaching is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first miss, so if the button is absent the image, container and toolbar
      // are never searched.
      id = R.id.btn_info_proceed;
      Button btnInfoProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoProceed == null) {
        break missingId;
      }

      // Example: with the button present but fit_credit absent, id holds fit_credit at the break
      // and the exception names that view.
      id = R.id.fit_credit;
      ImageView fitCredit = ViewBindings.findChildViewById(rootView, id);
      if (fitCredit == null) {
        break missingId;
      }

      id = R.id.pane_info_item_container;
      LinearLayout paneInfoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneInfoItemContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_info;
      Toolbar toolbarActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityInfo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityInfoBinding((LinearLayout) rootView, btnInfoProceed, fitCredit,
          paneInfoItemContainer, toolbarActivityInfo);
    }
    // The stored ID becomes a resource name here, so the message points at the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
