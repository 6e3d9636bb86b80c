/*
 * Routes two fragment actions through Android runtime permission checks: taking a document photo,
 * which needs the camera, and picking a gallery image, which needs storage read access. Each
 * WithPermissionCheck method runs the action at once if the permission is held, otherwise shows
 * the fragment's rationale or requests the permission with a fixed request code.
 * onRequestPermissionsResult then maps that code and the grant results back to the action, or to
 * the fragment's denied or never-ask-again callbacks. Only the camera path keeps state, a static
 * pending request that carries the page until the result arrives, and every request object holds
 * the fragment weakly.
 */
package com.zalridex.belleria.app.features.kyc;

import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentPageModel;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class KycResiProofSelfItemFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_TAKEDOCUMENTPICTURE = new String[]{"android.permission.CAMERA"};
    private static final int REQUEST_TAKEDOCUMENTPICTURE = 9;
    /**
     * Camera request waiting for a result. It is set before asking, and granted and cleared in
     * onRequestPermissionsResult. Being static, it is shared by all fragment instances, so a
     * second camera request made before the first result replaces the first.
     */
    private static GrantableRequest PENDING_TAKEDOCUMENTPICTURE;
    private static final String[] PERMISSION_TAKEGALLERYPICTURE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_TAKEGALLERYPICTURE = 10;

    private KycResiProofSelfItemFragmentPermissionsDispatcher() {
    }

    /**
     * The fragment must forward its own permission result here with the same request codes. Codes
     * other than 9 and 10 fall to the default branch and are ignored.
     */
    public static void onRequestPermissionsResult(KycResiProofSelfItemFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEDOCUMENTPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // No stored request means there is no page to use, so a granted result then
                    // does nothing.
                    if (PENDING_TAKEDOCUMENTPICTURE != null) {
                        PENDING_TAKEDOCUMENTPICTURE.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEDOCUMENTPICTURE)) {
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
                // Cleared on every outcome so that a later result for this code cannot replay the
                // old page.
                PENDING_TAKEDOCUMENTPICTURE = null;
                break;
            case REQUEST_TAKEGALLERYPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The gallery action takes no argument, so it is called directly and nothing
                    // has to be stored between asking and the result.
                    target.takeGalleryPicture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
                    target.onNeverAskAgainStorage();
                } else {
                    target.onPermissionDeniedStorage();
                }
                break;
            default:
                break;
        }
    }

    public static void takeDocumentPictureWithPermissionCheck(KycResiProofSelfItemFragment target, DocumentPageModel page) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEDOCUMENTPICTURE)) {
            target.takeDocumentPicture(page);
        } else {
            // Stored before asking so that the result handler can call grant with this same page.
            // The null argument only selects the public constructor.
            PENDING_TAKEDOCUMENTPICTURE = new KycResiProofSelfItemFragmentTakeDocumentPicturePermissionRequest(target, page, null);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEDOCUMENTPICTURE)) {
                // The fragment shows the rationale and decides when to call proceed or cancel on
                // the stored request.
                target.showRationale(PENDING_TAKEDOCUMENTPICTURE);
            } else {
                target.requestPermissions(PERMISSION_TAKEDOCUMENTPICTURE, REQUEST_TAKEDOCUMENTPICTURE);
            }
        }
    }

    public static void takeGalleryPictureWithPermissionCheck(KycResiProofSelfItemFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEGALLERYPICTURE)) {
            target.takeGalleryPicture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
            // A new request is built on each call and not kept. On a grant, the result handler
            // calls takeGalleryPicture itself.
            target.showRationaleStorage(new KycResiProofSelfItemFragmentTakeGalleryPicturePermissionRequest(target, null));
        } else {
            target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
        }
    }

    /**
     * Carries the page across the permission round trip. proceed asks again, cancel reports a
     * denial, and grant takes the picture for the stored page.
     */
    public static final class KycResiProofSelfItemFragmentTakeDocumentPicturePermissionRequest implements GrantableRequest {

        /**
         * Weak so that the static pending field does not keep a destroyed fragment alive. Each
         * method returns silently once the reference is cleared.
         */
        private final WeakReference<KycResiProofSelfItemFragment> weakTarget;
        private final DocumentPageModel page;

        private KycResiProofSelfItemFragmentTakeDocumentPicturePermissionRequest(KycResiProofSelfItemFragment target, DocumentPageModel page) {
            this.weakTarget = new WeakReference<KycResiProofSelfItemFragment>(target);
            this.page = page;
        }

        /**
         * The marker argument is ignored. Only the target and page are kept.
         */
        public KycResiProofSelfItemFragmentTakeDocumentPicturePermissionRequest(KycResiProofSelfItemFragment target, DocumentPageModel page, EventDatabase marker) {
            this(target, page);
        }

        @Override
        public void proceed() {
            KycResiProofSelfItemFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TAKEDOCUMENTPICTURE, REQUEST_TAKEDOCUMENTPICTURE);
        }

        @Override
        public void cancel() {
            KycResiProofSelfItemFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }

        @Override
        public void grant() {
            KycResiProofSelfItemFragment target = weakTarget.get();
            if (target == null) return;
            target.takeDocumentPicture(page);
        }
    }

    public static String[] getTakeDocumentPicturePermissions() {
        return PERMISSION_TAKEDOCUMENTPICTURE;
    }

    /**
     * Implements only proceed and cancel. A grant is handled by onRequestPermissionsResult calling
     * takeGalleryPicture, not by this object.
     */
    public static final class KycResiProofSelfItemFragmentTakeGalleryPicturePermissionRequest implements PermissionRequest {
        private final WeakReference<KycResiProofSelfItemFragment> weakTarget;

        private KycResiProofSelfItemFragmentTakeGalleryPicturePermissionRequest(KycResiProofSelfItemFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        /**
         * The marker argument is ignored. Only the target is kept.
         */
        public KycResiProofSelfItemFragmentTakeGalleryPicturePermissionRequest(KycResiProofSelfItemFragment target, KycEmptyStubFive marker) {
            this(target);
        }

        @Override
        public void proceed() {
            KycResiProofSelfItemFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
        }

        @Override
        public void cancel() {
            KycResiProofSelfItemFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedStorage();
        }
    }

    public static String[] getTakeGalleryPicturePermissions() {
        return PERMISSION_TAKEGALLERYPICTURE;
    }
}
