/*
 * Supplies the action center configuration: it names the cache files and config type, fetches the
 * config over REST, and parses a JSON stream into an ActionCenterConfig that it then initialises
 * with the context. Reads go through getConfigStream, which falls back to the bundled raw resource
 * when the inherited stream is null. A parse failure clears the cache, is reported to Crashlytics
 * and yields null. A lazily created singleton exists alongside the constructor used by injection.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationService;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.rest.ConfigRestProvider;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.InputStream;

import retrofit2.Call;

import timber.log.Timber;

public class ActionCenterConfigurationService extends ConfigurationService<ActionCenterConfig> {
	private static final String CONFIG_TYPE = "action-center-config";
	private static final String TAG = ActionCenterConfigurationService.class.getSimpleName();
	/**
	 * Shared instance created by getInstance; it is built without a UserManager, so its
	 * userManager field stays null.
	 */
	private static ActionCenterConfigurationService _instance;
	public UserManager userManager;

	public ActionCenterConfigurationService(Context context, UserManager userManager) {
		super(context, userManager);
		this.userManager = userManager;
	}

	public ActionCenterConfigurationService(Context context) {
		super(context);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance, which uses the
	 * application object as its context.
	 */
	public static synchronized ActionCenterConfigurationService getInstance() {
		if (_instance == null) {
			_instance = new ActionCenterConfigurationService(MTApplication.getInstance());
		}
		return _instance;
	}

	@Override
	public String getCacheFileName() {
		return "action_center_config_cache.json";
	}

	@Override
	public String getCacheMetaDataFileName() {
		return "action_center_config_metadata.json";
	}

	@Override
	public String getConfigType() {
		return CONFIG_TYPE;
	}

	@Override
	public InputStream getConfigStream() {
		InputStream is = super.getConfigStream();
		if (is == null) {
			Timber.tag(TAG).w("Cache stream is null, getting the default config from raw resource");
			is = getLocalConfigStream();
		}
		return is;
	}

	@Override
	public Call<ClientConfigModel> getFetchCall(final String configType, final String version, String appId, String deviceId) {
		return getRestClientLegacy()
				.createService(ConfigRestProvider.class)
				.fetchSecureConfig(CONFIG_TYPE, null, "JSON");
	}

	@Override
	public String getLocalResourceName() {
		return "assets/config/action_center_configuration.json";
	}

	@Override
	public InputStream getLocalConfigStream() {
		return getContext().getResources().openRawResource(R.raw.action_center_config_v1);
	}

	@Override
	public ActionCenterConfig parseConfig(InputStream is) {
		try {
			ActionCenterConfig config = AppUtils.parseJson(is, ActionCenterConfig.class);
			if (config != null) {
				// initConfig has to run after parsing because the mappings, priorities and action
				// map are transient and are not filled from JSON.
				config.initConfig(getContext());
			}
			return config;
		}
		catch (final Exception e) {
			// Any parse or init failure clears the cached configuration and is recorded with the
			// ActionCenter prefix; callers then receive null.
			clearConfigurationCache();
			FirebaseCrashlytics.getInstance().recordException(new Exception("ActionCenter" + e.toString()));
			return null;
		}
	}

	@Override
	public void setConfigModel(ActionCenterConfig configModel) {
		super.setConfigModel(configModel);
		configModel.initConfig(getContext());
	}
}
