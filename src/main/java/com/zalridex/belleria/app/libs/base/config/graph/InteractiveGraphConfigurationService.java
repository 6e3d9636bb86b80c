/*
 * Supplies the interactive Graph configuration, choosing between the stream from the base
 * ConfigurationService and a bundled raw graph. The stored interactive PathInfo drives both the
 * choice of bundled resource and a compatibility check after parsing. When the parsed graph lists
 * version codes that exclude the stored version, the bundled graph replaces it but keeps the
 * parsed graph's options. Remote fetches go to the secure or the public config endpoint, depending
 * on the session's login state. Parse failures clear the configuration cache, report to
 * Crashlytics and return null.
 */
package com.zalridex.belleria.app.libs.base.config.graph;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.LoginState;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationService;
import com.zalridex.belleria.app.libs.base.config.rest.ConfigRestProvider;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

public class InteractiveGraphConfigurationService extends ConfigurationService<Graph> {

    private static final String TAG = "InteractiveGraphConfigurationService";
    private static final String CONFIG_TYPE = "graph-config";
    private static InteractiveGraphConfigurationService _instance = null;

    public InteractiveGraphConfigurationService(Context context, UserManager userManager) {
        super(context, userManager);
    }

    // graphs older than version 10 use the legacy bundled resource
    private int getLocalResource() {
        PathInfo pathInfo = MTApplication.getInstance().getPreferences().getInteractivePath();
        // With no stored path the v2 resource is kept. For example, version code 9 switches to the
        // legacy resource, while 10 or higher keeps v2.
        int resourceVal = R.raw.interactive_graph_v2;
        if (pathInfo != null) {
            if (pathInfo.getGraphVersionCode() < 10)
                resourceVal = R.raw.interactive_graph;
        }
        return resourceVal;
    }

    @Override
    public InputStream getConfigStream() {
        InputStream inputStream = super.getConfigStream();
        if (inputStream == null) {
            // A null base stream falls back to the bundled graph that getLocalResource picks for
            // the stored version.
            inputStream = getLocalConfigStream();
        }
        if (inputStream == null && AppUtils.isDev() && AppUtils.isDebug()) {
            inputStream = getLocalConfigStream();
        }
        return inputStream;
    }

    private InteractiveGraphConfigurationService(Context context) {
        super(context);
    }

    /**
     * Lazily creates one instance under the class lock with the private context-only constructor.
     * Services made through the injected constructor are separate objects.
     */
    public static synchronized InteractiveGraphConfigurationService getInstance() {
        if (_instance == null) {
            _instance = new InteractiveGraphConfigurationService(MTApplication.getInstance());
        }
        return _instance;
    }

    @Override
    public Call<ClientConfigModel> getFetchCall(String partialUrl, String deviceId, String loginId, String bankVersion) {
        // The UserManager is looked up from the application's dependencies on every call, so the
        // branch below follows the session at fetch time.
        UserManager mUserManager = getAppDependencies(getContext().getApplicationContext()).getUserManager();

        boolean isLoggedUser = LoginState.LOGGED_IN == mUserManager.getSession().getLoginState();
        // Logged-in sessions use the secure endpoint with a JSON format argument, and any other
        // login state uses the public endpoint. Both pass the graph-config type and the login id.
        if (isLoggedUser)
            return getRestClientLegacy().createService(ConfigRestProvider.class).fetchSecureConfig(CONFIG_TYPE, loginId, "JSON");
        else
            return getRestClientLegacy().createService(ConfigRestProvider.class).fetchPublicConfig(CONFIG_TYPE, loginId);
    }

    @Override
    public InputStream getLocalConfigStream() {
        return getContext().getResources().openRawResource(getLocalResource());
    }

    @Override
    public String getLocalResourceName() {
        // No named resource is given here, because the bundled graph is opened by resource id in
        // getLocalConfigStream.
        return null;
    }

    @Override
    public String getCacheFileName() {
        return "graph_config_cache_file_interactive_graph";
    }

    @Override
    public String getCacheMetaDataFileName() {
        return "graph_config_cache_meta_interactive_graph";
    }

    @Override
    public String getConfigType() {
        return CONFIG_TYPE;
    }

    @Override
    public Graph parseConfig(InputStream fileStream) {
        Graph graph;
        InputStream localStream = null;
        try {
            graph = Graph.parseGraph(fileStream);
            // retain the old options set in the graph file
            GraphOptions options = graph.getOptions();
            // get current path values
            PathInfo pathInfo = MTApplication.getInstance().getPreferences().getInteractivePath();
            // Without stored path info the parsed graph is returned as is, apart from re-applying
            // its own options.
            if (pathInfo != null) {
                List<Integer> codes = graph.getCompatibleVersionCodes();
                int currentVersion = pathInfo.getGraphVersionCode();

                // Example: codes [10, 11] with stored version 9 are incompatible, so the bundled
                // graph is parsed instead, and getLocalResource picks the legacy file for version
                // 9. A null code list accepts any version.
                if (codes != null && !codes.contains(currentVersion)) {
                    // fall back to the bundled graph when the parsed one is incompatible
                    localStream = getLocalConfigStream();
                    graph = Graph.parseGraph(localStream);
                }
            }
            // Options captured from the first parse are set on whichever graph survives, including
            // the bundled replacement.
            if (options != null)
                graph.setOptions(options);
        } catch (Exception exp) {
            // Any exception, including one from the fallback parse, drops the cached configuration
            // and returns null to the caller.
            clearConfigurationCache();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Graph Parse Exception" + exp.toString()));
            return null;
        } finally {
            try {
                // Only the locally opened fallback stream is closed here, and fileStream is left
                // to the caller.
                if (localStream != null)
                    localStream.close();
            } catch (IOException e) {
                clearConfigurationCache();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return graph;
    }

}
