/*
 * Keeps one lazily created instance that tries once, while it is being built, to load a messaging
 * add-on by reflection and hold it as a MessagingHandler. Callers get that handler through
 * getHandler, which also checks the configuration, and then call its opt-in, clear-notifications
 * or payload methods.
 */
package com.moengage.messaging;

import android.content.Context;

import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;

import org.json.JSONObject;

public class MessagingManager {
    private MessagingHandler handler = null;
    private static MessagingManager instance;

    private MessagingManager()
    {
        loadHandler();
    }

    /**
     * The first call creates the instance and so runs the only load attempt; later calls reuse it.
     */
    public static MessagingManager getInstance()
    {
        if(instance == null)
        {
            MessagingManager.instance = new MessagingManager();
        }
        return instance;
    }

    // The messaging module is optional and is only present when its add-on is on the classpath
    private void loadHandler()
    {
        String className = "com.moengage.addon.messaging.a";
        try {
            handler = (MessagingHandler) Class.forName(className).newInstance();
            Logger.v("MoEMessagingManager:loadHandler Messaging module Enabled");
        } catch (Exception e) {
            Logger.d("MoEMessagingManager : loadHandler : did not find supported module: " + e.getMessage());
        }
    }


    /**
     * Returns null when messaging is disabled in configuration or when loading failed, so callers
     * must check for null.
     */
    public MessagingHandler getHandler(Context context)
    {
        if(ConfigurationProvider.getInstance(context).isMessagingEnabled())
        {
            return handler;
        }
        return null;
    }


    public interface MessagingHandler
    {
        void setOptedIn(Context context, boolean isOptedIn);
        void clearNotifications(Context context);
        void handlePayload(Context context, JSONObject payload);
    }


}
