/*
 * Checks and requests the camera permission before the signature camera opens. If it is already
 * granted, the camera opens at once. If the platform advises a rationale, a request object goes to
 * the fragment's showRationale. Otherwise the system is asked with request code 21, and
 * onRequestPermissionsResult maps the answer to opening the camera, onPermissionDenied or
 * onNeverAskAgain.
 */
package com.zalridex.belleria.app.features.nach.softnach;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SoftNachDetailsItemFragmentPermissionsDispatcher {
  private static final int REQUEST_OPENSIGNATURECAMERA = 21;

  private static final String[] PERMISSION_OPENSIGNATURECAMERA = new String[] {"android.permission.CAMERA"};

  private SoftNachDetailsItemFragmentPermissionsDispatcher() {
  }

  public static void onRequestPermissionsResult(@NonNull SoftNachDetailsItemFragment target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENSIGNATURECAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openSignatureCamera();
        } else {
          // A denial with no rationale advised is treated as never-ask-again; a denial with one is
          // an ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSIGNATURECAMERA)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  public static void openSignatureCameraWithPermissionCheck(@NonNull SoftNachDetailsItemFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENSIGNATURECAMERA)) {
      target.openSignatureCamera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSIGNATURECAMERA)) {
      target.showRationale(new SoftNachDetailsItemFragmentOpenSignatureCameraPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_OPENSIGNATURECAMERA, REQUEST_OPENSIGNATURECAMERA);
    }
  }

  @NonNull
  public static String[] getOpenSignatureCameraPermissions() {
    return PERMISSION_OPENSIGNATURECAMERA;
  }

  /**
   * Holds the fragment weakly, so a rationale dialog that outlives it doesn't keep it alive; both
   * actions do nothing once it has been collected.
   */
  public static final class SoftNachDetailsItemFragmentOpenSignatureCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<SoftNachDetailsItemFragment> weakTarget;

    private SoftNachDetailsItemFragmentOpenSignatureCameraPermissionRequest(@NonNull SoftNachDetailsItemFragment target) {
      this.weakTarget = new WeakReference<SoftNachDetailsItemFragment>(target);
    }

    @Override
    public void proceed() {
      SoftNachDetailsItemFragment target = weakTarget.get();
      if (target == null) return;
      // Asks the system using the same request code, so the answer comes back through
      // onRequestPermissionsResult above.
      target.requestPermissions(SoftNachDetailsItemFragmentPermissionsDispatcher.getOpenSignatureCameraPermissions(), REQUEST_OPENSIGNATURECAMERA);
    }

    @Override
    public void cancel() {
      SoftNachDetailsItemFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
