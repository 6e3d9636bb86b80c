/*
 * Binds the fragment_credit_limit_upsell layout to typed fields: a NestedScrollView root, a
 * CreditLimitLadderView and two PermissionView children. Both inflate overloads end in bind, which
 * can also be called on a view inflated elsewhere. bind looks up the three children by id in order
 * and builds the holder only if all of them are present; otherwise it throws, naming the first id
 * that was absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.view.CreditLimitLadderView;
import com.zalridex.belleria.app.view.widget.PermissionView;

public final class FragmentCreditLimitUpsellBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CreditLimitLadderView creditLimitView;

  @NonNull
  public final PermissionView locationPermissionView;

  @NonNull
  public final PermissionView smsPermissionView;

  private FragmentCreditLimitUpsellBinding(@NonNull NestedScrollView rootView,
      @NonNull CreditLimitLadderView creditLimitView,
      @NonNull PermissionView locationPermissionView, @NonNull PermissionView smsPermissionView) {
    this.rootView = rootView;
    this.creditLimitView = creditLimitView;
    this.locationPermissionView = locationPermissionView;
    this.smsPermissionView = smsPermissionView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditLimitUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditLimitUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params, and attach stays false
    // so the call returns the inflated root rather than the parent, which is the view bind must
    // receive. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_credit_limit_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditLimitUpsellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and leaves id
    // set to that lookup; e.g. if credit_limit_view is found but location_permission_view is not,
    // id stays on the location id and the sms lookup never runs.
    missingId: {
      id = R.id.credit_limit_view;
      CreditLimitLadderView creditLimitView = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitView == null) {
        break missingId;
      }

      id = R.id.location_permission_view;
      PermissionView locationPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionView == null) {
        break missingId;
      }

      id = R.id.sms_permission_view;
      PermissionView smsPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionView == null) {
        break missingId;
      }

      return new FragmentCreditLimitUpsellBinding((NestedScrollView) rootView, creditLimitView,
          locationPermissionView, smsPermissionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
