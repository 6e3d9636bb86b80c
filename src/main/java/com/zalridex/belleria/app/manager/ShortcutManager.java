package com.zalridex.belleria.app.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DeepLinkActivity;

import java.util.Arrays;

/**
 * The launcher shortcuts of a customer with a credit line (get money, transactions, EMIs), each
 * opening its deep link.
 */
public class ShortcutManager {

    private static final String[][] SHORTCUTS = {
            // id, deep link
            {"get_money", "lendapp://shortcut/get_money"},
            {"transactions", "lendapp://shortcut/transactions"},
            {"emi", "lendapp://shortcut/emi"},
    };

    private static ShortcutManager sInstance;

    public static synchronized ShortcutManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShortcutManager();
        }
        return sInstance;
    }

    public static boolean isShortcutsSupportedForOsVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    public static boolean shouldDisplayShortcuts() {
        return true;
    }

    public void createShortcuts(Activity activity) {
        android.content.pm.ShortcutManager shortcutManager = activity.getSystemService(android.content.pm.ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        ShortcutInfo[] shortcuts = new ShortcutInfo[SHORTCUTS.length];
        for (int i = 0; i < SHORTCUTS.length; i++) {
            Intent intent = new Intent(activity, DeepLinkActivity.class)
                    .setAction(Intent.ACTION_VIEW).setData(Uri.parse(SHORTCUTS[i][1]));
            shortcuts[i] = new ShortcutInfo.Builder(activity, SHORTCUTS[i][0])
                    .setShortLabel(getCategory(SHORTCUTS[i][0]))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_launcher))
                    .setIntent(intent)
                    .build();
        }
        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcuts));
    }

    /**
     * The shortcut's category as analytics names it, e.g. "Get Money" for lendapp://shortcut/get_money.
     */
    public String getCategoryForDeepLink(Uri uri) {
        return uri == null ? null : getCategory(uri.getLastPathSegment());
    }

    private static String getCategory(String id) {
        if (id == null) {
            return null;
        }
        StringBuilder category = new StringBuilder();
        for (String word : id.split("_")) {
            if (!word.isEmpty()) {
                category.append(category.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return category.toString();
    }
}
