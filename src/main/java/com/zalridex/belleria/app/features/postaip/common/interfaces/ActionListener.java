package com.zalridex.belleria.app.features.postaip.common.interfaces;

import android.content.Context;

import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

/**
 * Cards implement this, and ActionCenterUtils.getActionListener builds them by reflection. So an
 * implementation needs a public no-argument constructor, or it silently yields null.
 */
public interface ActionListener {
    /**
     @param context
     - Will contain the context of the action center.

     @param actionCenterItem
     - ActionCenterItem which will be used for some processing.
     Example -> Is there a post action to perform or the other cards to show up.

     @param routeData
     - Route data is the data which is perceived from the router after checking the contraints for every card.
     Any custom data can be set by cards, based on this information card can initiate some action for the UX to perform or show onto the screen.
     **/
    void onAction(Context context, ActionCenterItemModel actionCenterItem, Map<String, Object> routeData);
}
