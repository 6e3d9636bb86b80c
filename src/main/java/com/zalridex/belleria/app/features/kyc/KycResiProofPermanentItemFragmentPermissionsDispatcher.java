/*
 * Puts the camera and gallery actions of KycResiProofPermanentItemFragment behind runtime
 * permission checks. Each ...WithPermissionCheck method does one of three things: it runs the
 * fragment action at once, hands a request object to the fragment's rationale UI, or asks the
 * system. The system's answer must be passed to onRequestPermissionsResult, which picks the flow
 * by request code. The camera flow keeps the page being captured in the static
 * PENDING_TAKEDOCUMENTPICTURE between the prompt and the result. The gallery flow carries no data
 * and calls takeGalleryPicture itself.
 */
package com.zalridex.belleria.app.features.kyc;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentPageModel;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class KycResiProofPermanentItemFragmentPermissionsDispatcher {
    /**
     * Request code 5 sends camera results to the first branch of onRequestPermissionsResult;
     * proceed() reuses it so a re-request lands in the same branch.
     */
    private static final int REQUEST_TAKEDOCUMENTPICTURE = 5;
    private static final String[] PERMISSION_TAKEDOCUMENTPICTURE = new String[]{"android.permission.CAMERA"};
    /**
     * Code 6 must differ from 5, or the switch could not tell the gallery result from the camera
     * result.
     */
    private static final int REQUEST_TAKEGALLERYPICTURE = 6;
    private static final String[] PERMISSION_TAKEGALLERYPICTURE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private KycResiProofPermanentItemFragmentPermissionsDispatcher() {
    }

    /**
     * requireActivity() throws if the fragment is not attached, so this is only valid while
     * attached.
     */
    public static void takeDocumentPictureWithPermissionCheck(@NonNull KycResiProofPermanentItemFragment target, DocumentPageModel page) {
        if(PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEDOCUMENTPICTURE)) {
            target.takeDocumentPicture(page);
        } else {
            // The page has to outlive the asynchronous prompt, so it is stored with the fragment
            // in the static field; a second call before a result replaces it, and only the latest
            // page is captured.
            PENDING_TAKEDOCUMENTPICTURE = new KycResiProofPermanentItemFragmentTakeDocumentPicturePermissionRequest(target, page);
            // True after an earlier plain denial; the fragment's rationale UI then decides through
            // proceed() or cancel() on the pending request.
            if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEDOCUMENTPICTURE)) {
                target.showRationale(PENDING_TAKEDOCUMENTPICTURE);
            } else {
                target.requestPermissions(PERMISSION_TAKEDOCUMENTPICTURE, REQUEST_TAKEDOCUMENTPICTURE);
            }
        }

    }

    public static void takeGalleryPictureWithPermissionCheck(@NonNull KycResiProofPermanentItemFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEGALLERYPICTURE)) {
            target.takeGalleryPicture();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
            target.showRationaleStorage(new KycResiProofPermanentItemFragmentTakeGalleryPicturePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TAKEGALLERYPICTURE, REQUEST_TAKEGALLERYPICTURE);
        }

    }

    /**
     * Codes other than 5 and 6 match no case and are ignored.
     */
    public static void onRequestPermissionsResult(KycResiProofPermanentItemFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_TAKEDOCUMENTPICTURE:
                // Success needs every entry in grantResults granted; the null check covers a
                // result with no pending request left.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_TAKEDOCUMENTPICTURE != null) {
                        PENDING_TAKEDOCUMENTPICTURE.grant();
                    }
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEDOCUMENTPICTURE)) {
                    // A denial where the rationale would no longer be shown means the user chose
                    // not to be asked again, which gets its own callback.
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }

                // Cleared after every camera result, granted or not, so the fragment and page are
                // held for one prompt only.
                PENDING_TAKEDOCUMENTPICTURE = null;
                break;
            case REQUEST_TAKEGALLERYPICTURE:
                // No stored request is needed here, since takeGalleryPicture takes no argument and
                // is called on the target passed in.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.takeGalleryPicture();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEGALLERYPICTURE)) {
                    target.onNeverAskAgainStorage();
                } else {
                    target.onPermissionDeniedStorage();
                }
        }

    }

    /**
     * proceed() in the request classes uses these getters to ask again for the same permissions.
     */
    @NonNull
    public static String[] getPermissionTakeDocumentPicture() {
        return PERMISSION_TAKEDOCUMENTPICTURE;
    }

    @NonNull
    public static String[] getPermissionTakeGalleryPicture() {
        return PERMISSION_TAKEGALLERYPICTURE;
    }

    /**
     * Static, so one slot is shared by every instance of the fragment; it is set only when the
     * camera check has to ask.
     */
    private static GrantableRequest PENDING_TAKEDOCUMENTPICTURE;

    /**
     * Carries the page across the rationale and the system prompt; proceed, grant and cancel each
     * do nothing if the fragment has been collected.
     */
    public static final class KycResiProofPermanentItemFragmentTakeDocumentPicturePermissionRequest implements GrantableRequest {
        /**
         * Weak so the static pending field does not keep a destroyed fragment alive.
         */
        private final WeakReference<KycResiProofPermanentItemFragment> weakTarget;
        private final DocumentPageModel page;

        private KycResiProofPermanentItemFragmentTakeDocumentPicturePermissionRequest(KycResiProofPermanentItemFragment target, DocumentPageModel page) {
            this.weakTarget = new WeakReference<>(target);
            this.page = page;
        }

        @Override
        public void proceed() {
            KycResiProofPermanentItemFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.requestPermissions(KycResiProofPermanentItemFragmentPermissionsDispatcher.getPermissionTakeDocumentPicture(), REQUEST_TAKEDOCUMENTPICTURE);
        }

        /**
         * Called from onRequestPermissionsResult on success; it captures with the page saved when
         * the check ran.
         */
        @Override
        public void grant() {
            KycResiProofPermanentItemFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.takeDocumentPicture(page);
        }

        /**
         * A declined rationale is reported as a plain denial, not as never-ask-again.
         */
        @Override
        public void cancel() {
            KycResiProofPermanentItemFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.onPermissionDenied();
        }
    }

    /**
     * Has no grant(), because the gallery result branch acts on the target directly.
     */
    public static final class KycResiProofPermanentItemFragmentTakeGalleryPicturePermissionRequest implements PermissionRequest {
        private final WeakReference<KycResiProofPermanentItemFragment> weakTarget;

        private KycResiProofPermanentItemFragmentTakeGalleryPicturePermissionRequest(KycResiProofPermanentItemFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            KycResiProofPermanentItemFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.requestPermissions(KycResiProofPermanentItemFragmentPermissionsDispatcher.getPermissionTakeGalleryPicture(), REQUEST_TAKEGALLERYPICTURE);
        }

        @Override
        public void cancel() {
            KycResiProofPermanentItemFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.onPermissionDeniedStorage();
        }

    }
}
