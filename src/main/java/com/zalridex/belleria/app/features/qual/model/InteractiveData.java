/*
 * Holds one feed item: its id, generation time, integer type code, category string, untyped
 * payload, user actions, read flag, deep link, config and delay. The deep link checks obtain a
 * DeepLinkManager through Hilt entry points on every call and ask it whether the parsed link uses
 * an app scheme or a server scheme. The nested Category class supplies the category strings and an
 * application test.
 */
package com.zalridex.belleria.app.features.qual.model;

import android.content.Context;
import android.net.Uri;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.manager.DeepLinkManager;

import dagger.hilt.EntryPoints;

import java.util.List;

public class InteractiveData {

    /**
     * These type codes are the values compared against getType; the numbers are not contiguous.
     */
    public static final int TYPE_DOCUMENT = 1;
    public static final int TYPE_CHAT_RECEIVED = 2;
    public static final int TYPE_CHAT_SENT = 3;
    public static final int TYPE_INFO_CARD = 5;
    public static final int TYPE_FUTURE_DOCUMENT = 6;
    @Deprecated
    public static final int TYPE_LOAN_STATUS = 7;
    public static final int TYPE_LOADING = 8;

    public static final int TYPE_GENERIC_FORM = 9;

    public static class Category {
        public static final String TRANSACTION = "TRANSACTION";
        public static final String APPLICATION = "CREDIT_LINE_APPLICATION";
        public static final String PROMOTION = "PROMOTION";
        public static final String EMI = "EMI";
        public static final String FUND_TRANSFER = "FUND_TRANSFER";

        /**
         * Calling equals on the constant rather than on the argument makes a null category return
         * false instead of throwing.
         */
        public static boolean isApplicationCategory(String category) {
            return APPLICATION.equals(category);
        }
    }

    private String messageId;
    private String generatedTime;
    private int type;
    private String category;
    private Object data;
    private List<Action> userActions;
    private boolean read;
    private String deepLink;
    private Config config;
    private long delay;

    /**
     * Going through the application context lets any Context be passed, such as an activity, and
     * still resolve the app-wide dependency graph.
     */
    public AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    private DeepLinkManager getDeepLinkManager(Context context) {
        return getAppDependencies(context).getDeepLinkManager();
    }

    public String getCategory() {
        return category;
    }

    public Config getConfig() {
        return config;
    }

    public Object getData() {
        return data;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public long getDelay() {
        return delay;
    }

    public String getGeneratedTime() {
        return generatedTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public List<Action> getUserActions() {
        return userActions;
    }

    /**
     * Returns false for both a null list and an empty list.
     */
    public boolean hasActions() {
        return userActions != null && userActions.size() > 0;
    }

    /**
     * The null check comes before Uri.parse, so a missing link returns false without looking up
     * the manager.
     */
    public boolean hasAppDeepLink(Context context) {
        return deepLink != null && getDeepLinkManager(context).isAppScheme(Uri.parse(deepLink));
    }

    /**
     * The app-scheme test runs first and short-circuits, so the server-scheme lookup only happens
     * when the link is not an app link.
     */
    public boolean hasDeepLink(Context context) {
        return hasAppDeepLink(context) || hasServerDeepLink(context);
    }

    public boolean hasRead() {
        return read;
    }

    public boolean hasServerDeepLink(Context context) {
        return deepLink != null && getDeepLinkManager(context).isServerScheme(Uri.parse(deepLink));
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setType(int type) {
        this.type = type;
    }

}
