/*
 * Resolves language ids and display names into Language objects taken from the supportedLanguages
 * list. Any lookup that cannot resolve returns a newly built English entry with code "en".
 * getAppLanguages and getChatLanguages map their id lists through getLanguageForId, so each result
 * has exactly one entry per stored id.
 */
package com.belleria.models.config.app;

import android.text.TextUtils;

import com.belleria.models.session.Language;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanguageConfiguration implements Serializable {

  public static final String DEFAULT_LANG_NAME = "English";
  public static final String DEFAULT_LANG_CODE = "en";

  private List<Language> supportedLanguages;

  private List<String> appLanguages;

  private List<String> chatLanguages;

  private String defaultLanguage;

  /**
   * Requires appLanguages to be non-null. For example, the ids ["hi", "xx"] yield the supported
   * "hi" entry followed by an English fallback if "xx" is unknown.
   */
  public List<Language> getAppLanguages() {
    List<Language> list = new ArrayList<>();
    for (String language : appLanguages) {
      list.add(getLanguageForId(language));
    }
    return list;
  }

  /**
   * Works like getAppLanguages but over chatLanguages, which likewise must be non-null.
   */
  public List<Language> getChatLanguages() {
    List<Language> list = new ArrayList<>();
    for (String language : chatLanguages) {
      list.add(getLanguageForId(language));
    }
    return list;
  }

  public String getDefaultLanguage() {
    return defaultLanguage;
  }

  /**
   * Returns the English fallback for a null or empty name or an empty supported list. Otherwise it
   * returns the first entry whose display name matches, ignoring case, so "english" matches
   * "English".
   */
  public Language getLanguageForDisplayName(String name) {
    if (TextUtils.isEmpty(name)) {
      return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
    }

    if (supportedLanguages == null || supportedLanguages.isEmpty()) {
      return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
    }

    for (Language language : supportedLanguages) {
      if (language.getDisplayName().equalsIgnoreCase(name)) {
        return language;
      }
    }

    return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
  }

  /**
   * Matches ids case-insensitively and returns the first hit, so "EN" finds an entry with id "en".
   * Each fallback is a new object, so comparing results by identity is unreliable.
   */
  public Language getLanguageForId(String id) {
    if (TextUtils.isEmpty(id)) {
      return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
    }

    if (supportedLanguages == null || supportedLanguages.isEmpty()) {
      return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
    }

    for (Language language : supportedLanguages) {
      if (language.getId().equalsIgnoreCase(id)) {
        return language;
      }
    }

    return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
  }

  public List<Language> getSupportedLanguages() {
    return supportedLanguages;
  }

  public void setDefaultLanguage(String defaultLanguage) {
    this.defaultLanguage = defaultLanguage;
  }
}
