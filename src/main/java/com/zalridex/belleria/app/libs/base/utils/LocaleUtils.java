package com.zalridex.belleria.app.libs.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.belleria.models.session.Language;
import com.zalridex.belleria.app.application.MTApplication;

import java.util.Locale;

/**
 * Applies the language the user picked in the app (saved with the client data) to a screen's
 * resources.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The context to use for a screen: base itself when no language was picked, else a context
     * whose configuration carries that language's locale (or its id when it names no locale).
     */
    public static Context attach(Context base) {
        MTApplication application = MTApplication.getInstance();
        if (application == null || application.getPreferences() == null) {
            return base;
        }
        Language language = application.getPreferences().getClientData().getSelectedLanguage();
        String tag = language == null ? null : !TextUtils.isEmpty(language.getLocale()) ? language.getLocale() : language.getId();
        if (TextUtils.isEmpty(tag)) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(tag.replace('_', '-')));
        return base.createConfigurationContext(configuration);
    }
}
