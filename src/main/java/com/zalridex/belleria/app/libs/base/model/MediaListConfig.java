/*
 * Keeps one shared, lazily built map from group name to media view settings, read from a bundled
 * raw JSON file. While the dirty flag is set, getInstance reloads the base file, reads a
 * language-specific override file, copies each override's fields onto the matching base entry, and
 * pre-fetches cacheable thumbnails. Callers then read entries by group and id. Overrides change
 * the base entries in place, so their effect stays in mediaList after mediaOverrideList is
 * cleared.
 */
package com.zalridex.belleria.app.libs.base.model;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.belleria.models.session.Language;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import dagger.hilt.EntryPoints;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MediaListConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String TAG = MediaListConfig.class.getSimpleName();
	private static MediaListConfig _instance = null;
	/**
	 * Holds the language whose override file was last read. It is shared across calls so that the
	 * same language is not read twice in a row.
	 */
	private static Language mCurrentLang;

	
	private Map<String, ? extends List<MediaViewConfig>> mediaList;
	private Map<String, ? extends List<MediaViewConfig>> mediaOverrideList;
	/**
	 * Starts true, so the first getInstance call loads everything; markDirty sets it again to
	 * request a reload.
	 */
	private boolean dirty = true;

	private MediaListConfig() {
	}

    private AppDependencies getAppDependencies(Context context){
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

	/**
	 * Is synchronized so that creating and loading the single instance happens on one thread at a
	 * time. The load order matters: base entries must exist before overrides can be merged into
	 * them.
	 */
	public static synchronized MediaListConfig getInstance() {
		if (_instance == null) {
			_instance = new MediaListConfig();
		}
		if (_instance.isDirty()) {
			MTApplication app = MTApplication.getInstance();
			_instance.parseConfig(app);
			_instance.parseLanguageOverrides(app);
			_instance.mergeConfig();
			_instance.preFetch(app);
		}
		return _instance;
	}

	/**
	 * Returns null when the requested language has the same id as the last one read, ignoring
	 * case, so a repeat call leaves the earlier merge as it is. Otherwise it records the language
	 * and opens the raw resource named "media_override_config_v1_" plus the language id, if such a
	 * resource exists.
	 */
	private static InputStream getLanguageOverrideConfigStream(Context context, Language language) {
		if (language != null && mCurrentLang != null) {
			if (language.getId().equalsIgnoreCase(mCurrentLang.getId())) {
				return null;
			}
		}

		mCurrentLang = language;

		int resourceId = context.getResources().getIdentifier(
				"media_override_config_v1_" + language.getId(), "raw", context.getPackageName());
		if (resourceId > 0) {
			return context.getResources().openRawResource(resourceId);
		} else {
			return null;
		}
	}

	private static InputStream getLocalConfigStream(Context context) {
		return context.getResources().openRawResource(R.raw.media_configuration_v1);
	}

    private RepositoryModuleAppDependencies getRepoDependencies(Context context){
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

	private boolean isDirty() {
		return dirty;
	}

	public static void markDirty() {
		if (_instance != null) {
			_instance.setDirty(true);
		}
	}

	/**
	 * Each override replaces title, description, type, media, thumbnail, controls and autoPlay on
	 * the base entry with the same group and id. Overrides with no matching base entry are
	 * skipped.
	 */
	private void mergeConfig() {

		if (this.mediaOverrideList == null) {
			return;
		}

		for (String group : mediaOverrideList.keySet()) {
			List<MediaViewConfig> mediaOverrideList = this.mediaOverrideList.get(group);
			if (mediaOverrideList == null) {
				continue;
			}
			for (MediaViewConfig overrideMediaView : mediaOverrideList) {
				MediaViewConfig mediaViewConfig = getMediaViewConfig(group, overrideMediaView.getId());
				if (mediaViewConfig != null) {
					mediaViewConfig.setTitle(overrideMediaView.getTitle());
					mediaViewConfig.setDescription(overrideMediaView.getDescription());
					mediaViewConfig.setType(overrideMediaView.getType());
					mediaViewConfig.setMedia(overrideMediaView.getMedia());
					mediaViewConfig.setThumbnail(overrideMediaView.getThumbnail());
					mediaViewConfig.setControls(overrideMediaView.getControls());
					mediaViewConfig.setAutoPlay(overrideMediaView.isAutoPlay());
				}
			}
		}
	}

	/**
	 * Parses the base file only while mediaList is null. If parsing throws, the error is swallowed
	 * and mediaList stays null, so lookups return null.
	 */
	private void parseConfig(final Context context) {
		if (this.mediaList != null) {
			return;
		}

		InputStream inputStream = getLocalConfigStream(context);

		try {
			this.mediaList = MediaViewUtils.parseJson(inputStream, new TypeReference<Map<String, List<MediaViewConfig>>>() {
			});
		} catch (Exception e) {
		}
	}

	/**
	 * The override map is set to null when no stream is returned (same language or no resource) or
	 * when parsing fails, so mergeConfig then does nothing.
	 */
	private void parseLanguageOverrides(final Context context) {
		Language language = getAppDependencies(context).getUserManager().getCurrentLanguage();
		InputStream inputStream = getLanguageOverrideConfigStream(context, language);
		if (inputStream == null) {
			mediaOverrideList = null;
			return;
		}

		try {
			this.mediaOverrideList = MediaViewUtils.parseJson(inputStream, new TypeReference<Map<String, List<MediaViewConfig>>>() {
			});
		} catch (Exception e) {
			mediaOverrideList = null;
		}
	}

	/**
	 * Skips the work when there is no base config, on the RBL flavor, or when the preference shows
	 * images were already pre-fetched.
	 */
	private void preFetch(final Context context) {
		if (mediaList == null || Build.isRblFlavor() || MTPreferencesManager.getInstance(context).isMediaImagesPreFetched()) {
			return;
		}
		
		for (String group : mediaList.keySet()) {
			List<MediaViewConfig> mediaViewConfigList = mediaList.get(group);
			if (mediaViewConfigList != null) {
				// Records the fetch status as done before any image request is made, for each
				// non-null group list.
				MTPreferencesManager.getInstance(context).setMediaFetchStatus(true);
				for (MediaViewConfig config : mediaViewConfigList) {
					final ThumbnailConfig thumbnailConfig = config.getThumbnail();
					if (thumbnailConfig != null && thumbnailConfig.isCacheable()) {
						String imageUrl = thumbnailConfig.getUrl();
						// A URL containing either placeholder ends the whole method, so thumbnails
						// in later entries and groups are not pre-fetched.
						if (imageUrl.contains("IMAGE_LOCAL") || imageUrl.contains("IMAGE_REMOTE")) {
							return;
						}
						getPicassoUseCase(context).preFetch(imageUrl);
					}

				}
			}
		}
	}

	private void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * Returns the first entry in the group whose id equals the given id. Null arguments, an
	 * unknown group or no match give null.
	 */
	public MediaViewConfig getMediaViewConfig(final String group, final String id) {
		if (group != null && id != null) {
			List<MediaViewConfig> mediaViewList = getMediaViewList(group);
			if (mediaViewList != null) {
				for (MediaViewConfig config : mediaViewList) {
					if (id.equals(config.getId())) {
						return config;
					}
				}
			}
		}

		return null;
	}

	public List<MediaViewConfig> getMediaViewList(final String group) {
		return this.mediaList != null ? mediaList.get(group) : null;
	}

    public PicassoUseCase getPicassoUseCase(final Context context){
        return getRepoDependencies(context).picassoUseCase();
    }

	/**
	 * Group and MediaId hold the key strings used to look up groups and entries in the JSON.
	 */
	public class Group {
		public static final String DEFAULT = "default_group";
	}

	public class MediaId {		
		public static final String CUSTOMER_TESTIMONIAL = "customer_testimonial";
		public static final String KYC_INSTRUCTIONS = "kyc_instructions";
		public static final String RBL_PERSONAL_LOAN_OFFERING = "rbl_personal_loan_offering";
		public static final String RBL_CREDIT_CARD_OFFERING = "rbl_credit_card_offering";
		public static final String REFER_AND_EARN = "mt_ref_earn";
		public static final String REFER_AND_EARN_APPLICATION_STATUS = "mt_ref_earn_application_status";
	}
}
