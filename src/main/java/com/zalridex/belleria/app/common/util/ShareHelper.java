package com.zalridex.belleria.app.common.util;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.belleria.app.utils.ShareUtils;

/**
 * Shares a picture of a view (or of one view inside a root view, or of a fragment's view)
 * through the system share sheet.
 */
public class ShareHelper {

    public static void shareView(View view) {
        ShareUtils.shareView(view);
    }

    public static void shareView(View rootView, int viewId) {
        ShareUtils.shareFragmentView(rootView, viewId);
    }

    public static void share(View rootView, int viewId) {
        ShareUtils.shareFragmentView(rootView, viewId);
    }

    public static void shareScreenshot(View rootView, int viewId) {
        ShareUtils.shareFragmentView(rootView, viewId);
    }

    public static void share(Fragment fragment) {
        if (fragment != null) {
            ShareUtils.shareView(fragment.getView());
        }
    }
}
