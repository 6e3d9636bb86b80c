package com.zalridex.belleria.app.features.permissions;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the fragment's permission requests and results. Request codes 14 and 15 must not clash
 * with other requests whose results reach the fragment.
 */
final class RequestPermissionFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_ASKLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_ASKLOCATIONPERMISSION = 14;

  /**
   * Both SMS permissions are requested together, and the grant path needs every one of them.
   */
  private static final String[] PERMISSION_ASKSMSPERMISSION = new String[] {"android.permission.RECEIVE_SMS", "android.permission.READ_SMS"};

  private static final int REQUEST_ASKSMSPERMISSION = 15;

  private RequestPermissionFragmentPermissionsDispatcher() {
  }

  public static void askLocationPermissionWithPermissionCheck(RequestPermissionFragment target) {
    // If the permissions are already held, no dialog is shown and the grant handler runs at once.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ASKLOCATIONPERMISSION)) {
      target.askLocationPermission();
    } else {
      target.requestPermissions(PERMISSION_ASKLOCATIONPERMISSION, REQUEST_ASKLOCATIONPERMISSION);
    }
  }

  public static void askSmsPermissionWithPermissionCheck(RequestPermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ASKSMSPERMISSION)) {
      target.askSmsPermission();
    } else {
      target.requestPermissions(PERMISSION_ASKSMSPERMISSION, REQUEST_ASKSMSPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(RequestPermissionFragment target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKLOCATIONPERMISSION:
      // False if any result is denied. An empty result from a cancelled request also counts as
      // denied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.askLocationPermission();
      } else {
        // After a denial, no rationale means the user chose "don't ask again", so this goes to the
        // never-ask handler.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKLOCATIONPERMISSION)) {
          target.locationPermissionNever();
        } else {
          target.locationPermissionDenied();
        }
        }
      break;
      case REQUEST_ASKSMSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.askSmsPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKSMSPERMISSION)) {
          target.smsPermissionNeverAsk();
        } else {
          target.smsPermissionDenied();
        }
        }
      break;
      // Request codes not issued here are ignored.
      default:
      break;
    }
  }
}
