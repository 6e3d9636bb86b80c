/*
 * Static factory methods that each build a new manager from a Context or a UserManager on every
 * call. Because they are static, the provider factories call them without a module instance, which
 * is why the builder's appModule setter stores nothing.
 */
package com.zalridex.belleria.app.di;

import android.content.Context;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

/**
 * Provides app-wide managers.
 */
public class AppModule {

    public static MTPreferencesManager provideExisting(Context context, UserManager userManager) {
        return new MTPreferencesManager(context, userManager);
    }

    public static StoreManager provideAppStoreManager(Context context){
        return new StoreManager(context);
    }

    public static DeepLinkManager provideDeepLinkManager(UserManager userManager) {
        return new DeepLinkManager(userManager);
    }


}
