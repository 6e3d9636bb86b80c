/*
 * Static helpers over the actionable-item list held in the app preferences. Items are matched by
 * type, case-insensitively, and the first match wins. Dismissal is recorded and checked through
 * the matching item's id. Action-center listeners are built by reflection from a class name in the
 * config. Two further helpers measure the action bar and status bar heights for an activity.
 */
package com.zalridex.belleria.app.features.postaip.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionCenterListener;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;

import java.util.List;
import java.util.Map;

public class ActionCenterUtils {
    private static final String TAG = "ActionCenterUtils";


    /**
     * When no stored item has this type, getActionCardID returns an empty id and nothing is
     * recorded as dismissed.
     */
    public static void dismissActionable(@ActionableItem.ActionableType String type) {

        String cardID = getActionCardID(type);

        if (TextUtils.isEmpty(cardID)) {
            return;
        }

        MTApplication.getInstance().getPreferences().setDismissedCard(cardID);
        MTApplication.getInstance().getPreferences().setDismissedCard(cardID);

    }

    /**
     * Starts from the action_bar_height_default dimension and uses the framework action bar's
     * current height instead only when getActionBar returns one.
     */
    public static int getActionBarHeight(Activity activity) {
        int actionBarSize = (int) activity.getResources().getDimension(R.dimen.action_bar_height_default);
        if (activity.getActionBar() != null)
            actionBarSize = activity.getActionBar().getHeight();
        return actionBarSize;
    }

    /**
     * Scans the stored list in order and returns the id of the first item whose type equals the
     * given one, ignoring case. An empty string means no match, and dismissActionable tests for
     * exactly that.
     */
    public static String getActionCardID(String type) {
        List<ActionableItem> actions = MTApplication.getInstance().getPreferences().getActionableItemList();

        for (ActionableItem action : actions) {
            if (action.getType().equalsIgnoreCase(type))
                return action.getId();
        }
        return "";
    }

    /**
     * Returns null for a null action and whenever the class cannot be loaded, instantiated through
     * its no-argument constructor, or cast to ActionListener, so callers must handle null.
     */
    public static ActionListener getActionListener(ActionCenterConfig.Action action) {
        if (action != null) {
            String listenerClass = action.getListenerClass();
            // A blank listener class falls back to DefaultActionListener, written as "Outer$Inner"
            // because that binary name is the form Class.forName needs for a nested class.
            if (TextUtils.isEmpty(listenerClass))
                listenerClass = ActionCenterListener.class.getCanonicalName() + "$" + ActionCenterListener.DefaultActionListener.class.getSimpleName();
            if (listenerClass != null) {
                try {
                    Class c = Class.forName(listenerClass);
                    return (ActionListener) c.newInstance();
                } catch (Throwable e) {
                    // listener could not be created, fall through to null
                }
            }
        }
        return null;
    }


    /**
     * Uses the same first-match, case-insensitive rule as getActionCardID, but returns the item
     * itself, or null.
     */
    public static ActionableItem getActionableByType(@ActionableItem.ActionableType String type) {
        List<ActionableItem> actions = MTApplication.getInstance().getPreferences().getActionableItemList();

        for (ActionableItem action : actions) {
            if (action.getType().equalsIgnoreCase(type))
                return action;
        }

        return null;
    }


    /**
     * Gives null when no item of this type is stored, otherwise whatever the item's getData holds.
     */
    public static Map<String, String> getDataForActionable(@ActionableItem.ActionableType String type) {
        ActionableItem action = getActionableByType(type);

        if (action == null) {
            return null;
        }

        return action.getData();
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it
        // was not found, so the result stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Any exception while finding the id or reading preferences is reported to Crashlytics and
     * treated as not dismissed.
     */
    public static boolean isActionableDismissed(@ActionableItem.ActionableType String type) {
        try {

            String cardID = getActionCardID(type);

            return MTApplication.getInstance().getPreferences().isDismissedCard(cardID);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public static boolean isActionablePresent(@ActionableItem.ActionableType String type) {
        List<ActionableItem> actions = MTApplication.getInstance().getPreferences().getActionableItemList();

        for (ActionableItem action : actions) {
            if (action.getType().equalsIgnoreCase(type))
                return true;
        }

        return false;
    }

    public static boolean isActionablePresentAndNotDismissed(@ActionableItem.ActionableType String type) {
        // Short-circuits, so the dismissal lookup runs only when an item of this type exists.
        return isActionablePresent(type) && !isActionableDismissed(type);
    }

}
