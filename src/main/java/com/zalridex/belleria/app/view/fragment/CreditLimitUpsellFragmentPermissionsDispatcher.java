package com.zalridex.belleria.app.view.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the fragment's location and SMS requests. Request codes 2 and 3 tie each result to its
 * request and must not clash with other requests made by this fragment.
 */
final class CreditLimitUpsellFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_ASKLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_ASKLOCATIONPERMISSION = 2;

  private static final String[] PERMISSION_ASKSMSPERMISSION = new String[] {"android.permission.READ_SMS"};

  private static final int REQUEST_ASKSMSPERMISSION = 3;

  private CreditLimitUpsellFragmentPermissionsDispatcher() {
  }

  public static void askLocationPermissionWithPermissionCheck(@NonNull CreditLimitUpsellFragment target) {
    // If the permission is already held, the action runs without showing a system dialog.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ASKLOCATIONPERMISSION)) {
      target.askLocationPermission();
    } else {
      target.requestPermissions(PERMISSION_ASKLOCATIONPERMISSION, REQUEST_ASKLOCATIONPERMISSION);
    }
  }

  public static void askSmsPermissionWithPermissionCheck(@NonNull CreditLimitUpsellFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ASKSMSPERMISSION)) {
      target.askSmsPermission();
    } else {
      target.requestPermissions(PERMISSION_ASKSMSPERMISSION, REQUEST_ASKSMSPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(@NonNull CreditLimitUpsellFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKLOCATIONPERMISSION:
      // Proceeds only if every requested permission was granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askLocationPermission();
        } else {
          // No rationale after a denial means the system will no longer prompt, so this gets a
          // separate callback.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKLOCATIONPERMISSION)) {
          target.onNeverAskLocationPermission();
        } else {
          target.onLocationPermissionDenied();
        }
        }
      break;
      case REQUEST_ASKSMSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askSmsPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKSMSPERMISSION)) {
          target.onNeverAskSmsPermission();
        } else {
          target.onSmsPermissionDenied();
        }
        }
      break;
      // Results for other request codes are ignored.
      default:
      break;
    }
  }
}
