/*
 * Finds the on-screen point of a toolbar menu item for a ShowcaseView highlight by looking up the
 * item's view by id inside the stored toolbar and passing it to ViewTarget.
 */
package com.zalridex.belleria.app.utils;

import android.graphics.Point;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ToolbarActionItemTarget {

    private final Toolbar mToolbar;
    private final int mMenuItemId;

    public ToolbarActionItemTarget(Toolbar toolbar, int menuItemId) {
        mToolbar = toolbar;
        mMenuItemId = menuItemId;
    }

    public Point getPoint() {
        View targetView = mToolbar.findViewById(mMenuItemId);

        // If the toolbar holds no view with that id, (0, 0) is returned instead.
        if (targetView == null) {
            return new Point(0, 0);
        }
        final ViewTarget viewTarget =
                new ViewTarget(targetView);
        return viewTarget.getPoint();
    }

}
