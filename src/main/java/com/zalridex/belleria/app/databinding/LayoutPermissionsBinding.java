/*
 * Gives typed access to the permission prompt layout: a LinearLayout root containing an enable
 * button, an icon and a text view. inflate builds R.layout.layout_permissions and hands the root
 * to bind. bind returns the binding when all three children exist and otherwise throws, naming the
 * first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPermissionEnable;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionText;

  /**
   * Private; instances come only from bind.
   */
  private LayoutPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPermissionEnable, @NonNull ImageView permissionIcon,
      @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.btnPermissionEnable = btnPermissionEnable;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. addView then attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the one that failed.
    int id;
    missingId: {
      id = R.id.btn_permission_enable;
      Button btnPermissionEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionEnable == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPermissionsBinding((LinearLayout) rootView, btnPermissionEnable,
          permissionIcon, permissionText);
    }
    // For example, a layout lacking permission_icon fails after btn_permission_enable is found,
    // and the message carries permission_icon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
