/*
 * Gates two SelfieItemEditFragment actions behind runtime permissions: choosing a gallery picture
 * needs storage read access, and taking a profile picture needs the camera. Each check method runs
 * the action when the permission is already granted. When the platform wants a rationale, it
 * passes a PermissionRequest to the fragment's rationale callback; otherwise it asks for the
 * permission under its own request code. The fragment must forward its permission results to
 * onRequestPermissionsResult, which resumes the action or reports the kind of denial.
 */
package com.zalridex.belleria.app.features.qual.profile;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelfieItemEditFragmentPermissionsDispatcher {
    /**
     * Distinct request codes let onRequestPermissionsResult tell the gallery flow from the camera
     * flow; any other code is ignored there.
     */
    private static final int REQUEST_TAKEGALLERYPICTURE = 17;
    private static final int REQUEST_TAKEPROFILEPICTURE = 18;
    private static final String[] PERMISSION_TAKEGALLERYPICTURE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_TAKEPROFILEPICTURE = new String[]{"android.permission.CAMERA"};

    private SelfieItemEditFragmentPermissionsDispatcher() {
    }

    /**
     * Runs takeGalleryPicture at once if storage read is already granted; otherwise it shows the
     * storage rationale when the platform asks for one, or else requests the permission directly
     * under REQUEST_TAKEGALLERYPICTURE.
     */
    public static void takeGalleryPictureWithPermissionCheck(SelfieItemEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEGALLERYPICTURE)) {
            target.takeGalleryPicture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
            target.showRationaleStorage(new SelfieItemEditFragmentTakeGalleryPicturePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
        }
    }

    public static void takeProfilePictureWithPermissionCheck(SelfieItemEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEPROFILEPICTURE)) {
            target.takeProfilePicture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPROFILEPICTURE)) {
            target.showRationale(new SelfieItemEditFragmentTakeProfilePicturePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TAKEPROFILEPICTURE, REQUEST_TAKEPROFILEPICTURE);
        }
    }

    /**
     * A grant resumes the matching action. A denial after which the platform no longer wants a
     * rationale counts as never-ask-again; any other denial counts as a plain refusal. For
     * example, denying the camera with don't-ask-again ticked leads to onNeverAskAgain, while a
     * first plain denial leads to onPermissionDenied.
     */
    public static void onRequestPermissionsResult(SelfieItemEditFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEGALLERYPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takeGalleryPicture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
                    target.onNeverAskAgainStorage();
                } else {
                    target.onPermissionDeniedStorage();
                }
                break;
            case REQUEST_TAKEPROFILEPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takeProfilePicture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPROFILEPICTURE)) {
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
                break;
        }
    }

    /**
     * Returns the static array itself, not a copy, so callers must not change its contents.
     */
    public static String[] getGalleryPermissions() {
        return PERMISSION_TAKEGALLERYPICTURE;
    }

    public static String[] getProfilePicturePermissions() {
        return PERMISSION_TAKEPROFILEPICTURE;
    }

    /**
     * Handed to the fragment's rationale UI. proceed re-requests with the same code, so the answer
     * comes back through the gallery case of onRequestPermissionsResult; cancel counts as a plain
     * denial, never as never-ask-again.
     */
    public static final class SelfieItemEditFragmentTakeGalleryPicturePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep the fragment alive; once the fragment is
         * collected, proceed and cancel return without doing anything.
         */
        private final WeakReference<SelfieItemEditFragment> weakTarget;

        private SelfieItemEditFragmentTakeGalleryPicturePermissionRequest(SelfieItemEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        @Override
        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(SelfieItemEditFragmentPermissionsDispatcher.getGalleryPermissions(), REQUEST_TAKEGALLERYPICTURE);
        }

        @Override
        public void cancel() {
            SelfieItemEditFragment target =  weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedStorage();
        }
    }

    /**
     * Camera counterpart of the gallery request, routing cancel to onPermissionDenied.
     */
    public static final class SelfieItemEditFragmentTakeProfilePicturePermissionRequest implements PermissionRequest {
        private final WeakReference<SelfieItemEditFragment> weakTarget;

        private SelfieItemEditFragmentTakeProfilePicturePermissionRequest(SelfieItemEditFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        @Override
        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(SelfieItemEditFragmentPermissionsDispatcher.getProfilePicturePermissions(), REQUEST_TAKEPROFILEPICTURE);
        }

        @Override
        public void cancel() {
            SelfieItemEditFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
