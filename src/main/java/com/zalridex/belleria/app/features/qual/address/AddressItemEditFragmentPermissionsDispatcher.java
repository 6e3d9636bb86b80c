/*
 * Runs the coarse location permission flow for AddressItemEditFragment. The check entry point
 * either calls askPermission at once, shows a rationale, or asks the system. The result callback
 * maps the grant outcome onto the fragment's granted, denied or never-ask callbacks. The fragment
 * must forward its onRequestPermissionsResult here for the flow to finish.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddressItemEditFragmentPermissionsDispatcher {
  private static final int REQUEST_ASKPERMISSION = 1;

  private static final String[] PERMISSION_ASKPERMISSION = new String[] {
      Manifest.permission.ACCESS_COARSE_LOCATION };

  private AddressItemEditFragmentPermissionsDispatcher() {
  }

  public static void askPermissionWithPermissionCheck(@NonNull AddressItemEditFragment target) {
    FragmentActivity targetActivity = target.requireActivity();
    // When the permission is already granted, no dialog appears and askPermission runs straight
    // away.
    if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_ASKPERMISSION)) {
      target.askPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKPERMISSION)) {
        // The rationale receives a request object that holds the fragment only weakly, so a
        // pending user choice cannot keep a destroyed fragment alive.
        target.onShowRationale(new AddressItemEditFragmentAskPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull AddressItemEditFragment target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askPermission();
        } else {
          // After a denial, a false rationale check means the user chose not to be asked again, so
          // that case is reported apart from a plain denial.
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

  public static String[] getAskPermissions() {
    return PERMISSION_ASKPERMISSION;
  }

  public static final class AddressItemEditFragmentAskPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<AddressItemEditFragment> weakTarget;

    private AddressItemEditFragmentAskPermissionPermissionRequest(AddressItemEditFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
  public void proceed() {
      AddressItemEditFragment target = weakTarget.get();
      // If the fragment was collected while the rationale was showing, proceed and cancel do
      // nothing.
      if (target == null) return;
      target.requestPermissions(getAskPermissions(), REQUEST_ASKPERMISSION);
    }

    @Override
  public void cancel() {
      AddressItemEditFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
