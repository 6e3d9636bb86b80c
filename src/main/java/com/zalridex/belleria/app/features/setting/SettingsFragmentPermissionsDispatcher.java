/*
 * Guards SettingsFragment's camera and gallery actions behind runtime permissions, using the
 * PermissionsDispatcher helpers. Each check method runs the action at once if the permission is
 * granted. Otherwise it shows the fragment's rationale with a PermissionRequest callback, or
 * requests the permission directly. The fragment must pass its permission results to
 * onRequestPermissionsResult, which runs the action on grant or reports the denial. The request
 * codes and permission arrays are shared by the check methods, the result handler and both request
 * classes.
 */
package com.zalridex.belleria.app.features.setting;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingsFragmentPermissionsDispatcher {

    /**
     * The two codes are distinct so onRequestPermissionsResult can tell the camera flow from the
     * gallery flow.
     */
    private static final int REQUEST_TAKEPROFILEPICTURE = 20;

    private static final int REQUEST_TAKEGALLERYPICTURE = 19;

    private static final String[] PERMISSION_TAKEPROFILEPICTURE = new String[] {"android.permission.CAMERA"};

    private static final String[] PERMISSION_TAKEGALLERYPICTURE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    private SettingsFragmentPermissionsDispatcher() {
    }

    public static void takeProfilePictureWithPermissionCheck(SettingsFragment target) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so these
        // checks need an attached fragment.
        FragmentActivity activity = target.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPROFILEPICTURE)) {
            target.takeProfilePicture();
        } else {
            // The rationale UI receives a PermissionRequest. Its proceed method re-requests the
            // permission and its cancel method reports a denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPROFILEPICTURE)) {
                target.showRationale(new SettingsFragmentTakeProfilePicturePermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TAKEPROFILEPICTURE, REQUEST_TAKEPROFILEPICTURE);
            }
        }
    }

    public static void takeGalleryPictureWithPermissionCheck(SettingsFragment target) {
        FragmentActivity activity = target.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEGALLERYPICTURE)) {
            target.takeGalleryPicture();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
                target.showRationaleStorage(new SettingsFragmentTakeGalleryPicturePermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
            }
        }
    }

    public static void onRequestPermissionsResult(SettingsFragment target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPROFILEPICTURE:
                // verifyPermissions checks that the returned grant results are all granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takeProfilePicture();
                } else {
                    // After a denial, no rationale means further requests will not prompt. For
                    // example, a user who chose not to be asked again gets onNeverAskAgain instead
                    // of onPermissionDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPROFILEPICTURE)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            case REQUEST_TAKEGALLERYPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takeGalleryPicture();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
                        target.onNeverAskAgainStorage();
                    } else {
                        target.onPermissionDeniedStorage();
                    }
                }
                break;
            // Unknown codes are ignored, so the fragment can forward every permission result here.
            default:
                break;
        }
    }

    public static final class SettingsFragmentTakeProfilePicturePermissionRequest implements PermissionRequest {
        /**
         * The weak reference keeps a pending rationale from holding the fragment. If the fragment
         * has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<SettingsFragment> weakTarget;

        private SettingsFragmentTakeProfilePicturePermissionRequest(SettingsFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SettingsFragment target = weakTarget.get();
            if (target == null) return;
            // Reuses the same request code, so the answer comes back through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_TAKEPROFILEPICTURE, REQUEST_TAKEPROFILEPICTURE);
        }

        @Override
        public void cancel() {
            SettingsFragment target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale counts as a plain denial, not never-ask-again.
            target.onPermissionDenied();
        }
    }

    public static final class SettingsFragmentTakeGalleryPicturePermissionRequest implements PermissionRequest {
        private final WeakReference<SettingsFragment> weakTarget;

        private SettingsFragmentTakeGalleryPicturePermissionRequest(SettingsFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SettingsFragment target = weakTarget.get();
            if (target == null) return;
            // Same flow as the camera request, but with the storage permission and code.
            target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
        }

        @Override
        public void cancel() {
            SettingsFragment target = weakTarget.get();
            if (target == null) return;
            // Reports a denial through the storage-specific callback.
            target.onPermissionDeniedStorage();
        }
    }
}
