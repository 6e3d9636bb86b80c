/*
 * Runs PostAipBaseFragment.askLocationPermission only when coarse location permission is held. If
 * it is not held, it requests the permission and later routes the result to the grant, denied or
 * never-ask outcome on the fragment. The fragment must forward its permission results to
 * onRequestPermissionsResult for this routing to happen.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import permissions.dispatcher.PermissionUtils;

final class PostAipBaseFragmentPermissionsDispatcher {
    /**
     * This code ties a result to this request; any other code is ignored in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ASKLOCATIONPERMISSION = 12;

    private static final String[] PERMISSION_ASKLOCATIONPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    private PostAipBaseFragmentPermissionsDispatcher() {
    }

    public static void askLocationPermissionWithPermissionCheck(PostAipBaseFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ASKLOCATIONPERMISSION)) {
            target.askLocationPermission();
        } else {
            target.requestPermissions(PERMISSION_ASKLOCATIONPERMISSION, REQUEST_ASKLOCATIONPERMISSION);
        }
    }

    public static void onRequestPermissionsResult(PostAipBaseFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ASKLOCATIONPERMISSION:
                // A grant runs the guarded action right away.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.askLocationPermission();
                } else {
                    // A refusal with no rationale to show is treated as a permanent denial (never
                    // ask again); otherwise it is reported as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKLOCATIONPERMISSION)) {
                        target.locationPermissionNever();
                    } else {
                        target.locationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
