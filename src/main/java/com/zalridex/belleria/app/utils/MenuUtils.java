/*
 * Tints the icons of menu items with a color resource, using support-library DrawableCompat and
 * ContextCompat. A null menu, null items and items without an icon are skipped.
 */
package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Helper class to help tinting of views in the menu.
 */
public class MenuUtils {
    public static void tintMenuItems(Context context, Menu menu, int colorRes) {
        if (menu == null) {
            return;
        }

        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            if (menuItem != null) {
                tintMenuItem(context, menuItem, colorRes);
            }
        }
    }

    public static void tintMenuItem(Context context, MenuItem menuItem, int colorRes) {
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            // colorRes is a color resource id, resolved through the context again for each item.
            android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, android.support.v4.content.ContextCompat.getColor(context, colorRes));
        }
    }
}
