/*
 * Keeps a lazily built singleton that maps group keys to lists of MediaViewConfig. The data is
 * read from a bundled JSON raw resource, and an optional per-language override resource may then
 * overwrite matching entries. getInstance rebuilds the data while the dirty flag is set, in this
 * order: parse the base, parse the overrides, merge them, prefetch cacheable thumbnails, then
 * clear the flag. markDirty sets the flag, so the next getInstance re-reads both resources using
 * the session's current language.
 */
package com.zalridex.belleria.app.business.model;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.session.SessionManager;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaListConfig implements Serializable {
    /**
     * Constants for the group keys of the parsed map, passed as the group argument of
     * getMediaViewList and getMediaViewConfig.
     */
    public class Group {
        public static final String DEFAULT = "default_group";
    }

    /**
     * Ids matched against MediaViewConfig.getId() within a group by getMediaViewConfig.
     */
    public class MediaId {
        public static final String REFER_AND_EARN = "mt_ref_earn";
        public static final String REFER_AND_EARN_APPLICATION_STATUS = "mt_ref_earn_application_status";
        public static final String RBL_CREDIT_CARD_OFFERING = "rbl_credit_card_offering";
        public static final String RBL_PERSONAL_LOAN_OFFERING = "rbl_personal_loan_offering";
        public static final String CUSTOMER_TESTIMONIAL = "customer_testimonial";
        public static final String KYC_INSTRUCTIONS = "kyc_instructions";
    }

    private static final String TAG = MediaListConfig.class.getSimpleName();

    /**
     * Shared instance; it is created and rebuilt only inside the synchronized getInstance.
     */
    private static MediaListConfig _instance;
    private static final long serialVersionUID = 1L;


    /**
     * A new instance starts dirty, so the first call loads everything. mergeConfig must follow
     * both parse steps because it looks up base entries by group and id. The flag is cleared even
     * when parsing failed, so a failed load is not retried until markDirty is called.
     */
    public static synchronized MediaListConfig getInstance() {

        if (_instance == null) {
            _instance = new MediaListConfig();
        }

        if (_instance.isDirty()) {
            Context context = MTApplication.getInstance();
            _instance.parseConfig(context);
            _instance.parseLanguageOverrides(context);
            _instance.mergeConfig();
            _instance.preFetch(context);
            _instance.setDirty(false);
        }

        return _instance;
    }

    /**
     * Builds the resource name "media_override_config_v1_" plus the language id, so a language id
     * of "en" looks for media_override_config_v1_en. It uses Language.defaultLanguage() when the
     * session has no language set. getIdentifier returns 0 for a missing resource, which leads to
     * a null return meaning "no overrides".
     */
    private static InputStream getLanguageOverrideConfigStream(Context context) {

        Language language = SessionManager.getInstance().getLanguage();
        if (language == null) {
            language = Language.defaultLanguage();
        }

        int resourceId = context.getResources().getIdentifier("media_override_config_v1_" + language.getId(), "raw", context.getPackageName());
        if (resourceId > 0) {
            return context.getResources().openRawResource(resourceId);
        }

        return null;
    }

    private static InputStream getLocalConfigStream(Context context) {
        return context.getResources().openRawResource(R.raw.media_configuration_v1);
    }

    /**
     * Does nothing before the first getInstance, because a freshly created instance is already
     * dirty.
     */
    public static void markDirty() {
        if (_instance != null) {
            _instance.setDirty(true);
        }
    }

    private boolean dirty = true;
    /**
     * Group key to ordered config list; it stays at its previous value (null on the first load) if
     * parsing fails.
     */
    private Map<String, ? extends List<MediaViewConfig>> mediaList;
    /**
     * Same shape as mediaList; it is null when the current language has no override resource or
     * that resource failed to parse.
     */
    private Map<String, ? extends List<MediaViewConfig>> mediaOverrideList;

    private MediaListConfig() {
        super();
    }

    /**
     * For each override entry, finds the base entry with the same group and id and copies seven
     * fields from it, including null values, so an override replaces those fields rather than
     * filling gaps. Override entries whose id is absent from the base, or is null, are ignored,
     * never added. Example: an override in "default_group" with id "kyc_instructions" and a new
     * title changes that base entry's title in place.
     */
    private void mergeConfig() {
        if (mediaOverrideList == null) {
            return;
        }

        Set<String> groupKeys = mediaOverrideList.keySet();
        for (String key : groupKeys) {
            List<MediaViewConfig> MediaViewConfigs = mediaOverrideList.get(key);
            if (MediaViewConfigs == null) {
                continue;
            }

            for (MediaViewConfig viewConfig : MediaViewConfigs) {
                MediaViewConfig currentMediaViewConfig = getMediaViewConfig(key, viewConfig.getId());
                if (currentMediaViewConfig == null) {
                    continue;
                }

                currentMediaViewConfig.setTitle(viewConfig.getTitle());
                currentMediaViewConfig.setDescription(viewConfig.getDescription());
                currentMediaViewConfig.setType(viewConfig.getType());
                currentMediaViewConfig.setMedia(viewConfig.getMedia());
                currentMediaViewConfig.setThumbnail(viewConfig.getThumbnail());
                currentMediaViewConfig.setControls(viewConfig.getControls());
                currentMediaViewConfig.setAutoPlay(viewConfig.isAutoPlay());
            }
        }
    }

    /**
     * On any parse error this only logs, leaving mediaList unchanged.
     */
    private void parseConfig(Context context) {

        InputStream stream = null;
        stream = getLocalConfigStream(context);

        try {
            mediaList = MediaViewUtils.parseJson(stream, new TypeReference<Map<String, ? extends List<MediaViewConfig>>>() {
            });
        } catch (Exception exception) {
            Log.e(TAG, "Unable to parse the media list configuration", exception);
        }
    }

    /**
     * Resets mediaOverrideList to null when there is no resource or parsing fails, so overrides
     * from a previously selected language are never merged again.
     */
    private void parseLanguageOverrides(Context context) {
        InputStream stream = getLanguageOverrideConfigStream(context);

        if (stream == null) {
            mediaOverrideList = null;
            return;
        }

        try {
            mediaOverrideList = MediaViewUtils.parseJson(stream, new TypeReference<Map<String, ? extends List<MediaViewConfig>>>() {
            });

            preFetch(context);
        } catch (Exception exception) {
            Log.e(TAG, "Unable to parse the media list language overrides", exception);
            mediaOverrideList = null;
        }
    }

    private void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Scans the group's list in order and returns the first entry whose id equals configId, so the
     * earliest duplicate wins. A null argument, an unknown group or no match yields null.
     */
    public MediaViewConfig getMediaViewConfig(String group, String configId) {
        if (group == null || configId == null) {
            return null;
        }

        List<MediaViewConfig> list = getMediaViewList(group);
        if (list != null) {
            for (MediaViewConfig viewConfig : list) {
                if (!configId.equals(viewConfig.getId())) {
                    continue;
                }

                return viewConfig;
            }
        }

        return null;
    }

    /**
     * Returns the list object held in the map, so changes a caller makes to it alter the shared
     * configuration.
     */
    public List<MediaViewConfig> getMediaViewList(String group) {
        if (mediaList != null) {
            return mediaList.get(group);
        }

        return null;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Walks every group of mediaList and hands the URL of each thumbnail marked cacheable to
     * ImageLoader.prefetch. Entries without a thumbnail are skipped. When called after
     * mergeConfig, the URLs used are the merged ones.
     */
    public void preFetch(Context context) {
        if (mediaList == null) {
            return;
        }
        // Thumbnails are not prefetched for the rbl flavor
        if ("rbl".equalsIgnoreCase("belleria")) {
            return;
        }

        Set<String> groupKeys = mediaList.keySet();
        for (String key : groupKeys) {
            List<MediaViewConfig> MediaViewConfigs = mediaList.get(key);
            if (MediaViewConfigs == null) {
                continue;
            }

            for (MediaViewConfig viewConfig : MediaViewConfigs) {
                ThumbnailConfig thumbnailConfig = viewConfig.getThumbnail();
                if (thumbnailConfig == null || !thumbnailConfig.isCacheable()) {
                    continue;
                }

                String url = thumbnailConfig.getUrl();
                ImageLoader.getInstance().prefetch(context, url);
            }
        }
    }
}
