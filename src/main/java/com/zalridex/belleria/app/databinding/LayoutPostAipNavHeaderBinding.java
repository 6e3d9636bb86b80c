/*
 * Binds layout_post_aip_nav_header: a LinearLayout root with a CircularImageView, a LinearLayout,
 * a RelativeLayout and two TextViews below it. bind tries each of the five children in turn inside
 * a labeled block. A missing one breaks out to a single throw whose message names the ID held in
 * id at that moment. inflate builds the tree without attaching it, adds it to parent on request,
 * then binds it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;

/**
 * A view binding for {@link View}s used in the {@code layout_post_aip_nav_header.xml}.
 */
public final class LayoutPostAipNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgPostAipNavHeader;

  @NonNull
  public final LinearLayout navCardRefer;

  @NonNull
  public final RelativeLayout panePostAipSettings;

  @NonNull
  public final TextView txtPostAipNavHeaderAppVersion;

  @NonNull
  public final TextView txtPostAipNavHeaderSettings;

  private LayoutPostAipNavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgPostAipNavHeader, @NonNull LinearLayout navCardRefer,
      @NonNull RelativeLayout panePostAipSettings, @NonNull TextView txtPostAipNavHeaderAppVersion,
      @NonNull TextView txtPostAipNavHeaderSettings) {
    this.rootView = rootView;
    this.imgPostAipNavHeader = imgPostAipNavHeader;
    this.navCardRefer = navCardRefer;
    this.panePostAipSettings = panePostAipSettings;
    this.txtPostAipNavHeaderAppVersion = txtPostAipNavHeaderAppVersion;
    this.txtPostAipNavHeaderSettings = txtPostAipNavHeaderSettings;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostAipNavHeaderBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found. The one throw at the end reports it from there.
    int id;
    // The block's last statement returns, so control leaves the block only through break, and the
    // throw below is reached only on failure. Example: if nav_card_refer is absent, the image is
    // found, id becomes R.id.nav_card_refer, the lookup returns null, and the message names
    // nav_card_refer; the last three views are never searched.
    missingId: {
      id = R.id.img_post_aip_nav_header;
      CircularImageView imgPostAipNavHeader = ViewBindings.findChildViewById(view, id);
      if (imgPostAipNavHeader == null) {
        break missingId;
      }

      id = R.id.nav_card_refer;
      LinearLayout navCardRefer = ViewBindings.findChildViewById(view, id);
      if (navCardRefer == null) {
        break missingId;
      }

      id = R.id.pane_post_aip_settings;
      RelativeLayout panePostAipSettings = ViewBindings.findChildViewById(view, id);
      if (panePostAipSettings == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_nav_header_app_version;
      TextView txtPostAipNavHeaderAppVersion = ViewBindings.findChildViewById(view, id);
      if (txtPostAipNavHeaderAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_nav_header_settings;
      TextView txtPostAipNavHeaderSettings = ViewBindings.findChildViewById(view, id);
      if (txtPostAipNavHeaderSettings == null) {
        break missingId;
      }

      // The root is not looked up but cast to LinearLayout, which throws ClassCastException for
      // any other type, and only after all five children were found.
      return new LayoutPostAipNavHeaderBinding((LinearLayout) view, imgPostAipNavHeader, navCardRefer,
          panePostAipSettings, txtPostAipNavHeaderAppVersion, txtPostAipNavHeaderSettings);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static LayoutPostAipNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostAipNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_post_aip_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
