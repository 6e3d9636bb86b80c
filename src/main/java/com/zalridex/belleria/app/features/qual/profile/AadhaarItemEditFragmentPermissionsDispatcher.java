/*
 * Runs the fragment's askPermission only once coarse location is granted, using the
 * PermissionsDispatcher library. askPermissionWithPermissionCheck calls askPermission at once when
 * the permission is held. Otherwise it either shows a rationale or asks the system with request
 * code 0. The answer reaches this class only through onRequestPermissionsResult, which the
 * fragment's own result callback has to call.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AadhaarItemEditFragmentPermissionsDispatcher {

  private static final int REQUEST_ASKPERMISSION = 0;

  private static final String[] PERMISSION_ASKPERMISSION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

  private AadhaarItemEditFragmentPermissionsDispatcher() {
  }

  /**
   * Three outcomes. If the permission is already granted, askPermission runs now. If it was denied
   * before and the system suggests a rationale, the fragment gets a request object to proceed or
   * cancel. Otherwise the system dialog opens with code 0.
   */
  public static void askPermissionWithPermissionCheck(AadhaarItemEditFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_ASKPERMISSION)) {
      target.askPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKPERMISSION)) {
        target.onShowRationale(new AadhaarItemEditFragmentAskPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION);
      }
    }
  }

  /**
   * Only REQUEST_ASKPERMISSION is handled; any other request code falls to default and is ignored.
   */
  public static void onRequestPermissionsResult(AadhaarItemEditFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askPermission();
        } else {
          // After a denial, a false rationale flag means the user chose not to be asked again, so
          // the never-ask callback runs instead of the plain denial one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKPERMISSION)) {
        target.onNeverAskLocationPermission();
      } else {
        target.onLocationPermissionDenied();
      }
    }
    break;
  default:
    break;
}
}

/**
 * Passed to onShowRationale. The weak reference does not keep the fragment alive while the
 * rationale is showing; if the fragment has been collected, both methods return without doing
 * anything.
 */
public static final class AadhaarItemEditFragmentAskPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AadhaarItemEditFragment> weakTarget;

    private AadhaarItemEditFragmentAskPermissionPermissionRequest(AadhaarItemEditFragment target) {
      this.weakTarget = new WeakReference<AadhaarItemEditFragment>(target);
    }

    @Override
    public void proceed() {
      AadhaarItemEditFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Sends the same request again with code 0, so the answer lands in
      // onRequestPermissionsResult above.
      target.requestPermissions(AadhaarItemEditFragmentPermissionsDispatcher.getAskPermissionPermissions(), REQUEST_ASKPERMISSION);
    }

    @Override
    public void cancel() {
      AadhaarItemEditFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Declining the rationale counts as a plain denial, never as never-ask.
      target.onLocationPermissionDenied();
    }
  }

  public static String[] getAskPermissionPermissions() {
    return PERMISSION_ASKPERMISSION;
  }
}
