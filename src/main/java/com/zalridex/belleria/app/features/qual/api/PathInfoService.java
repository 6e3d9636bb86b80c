/*
 * Keeps the customer's interactive path in sync between local preferences and the server.
 * getPathInfo returns the cached path unless told to bypass the cache; otherwise it fetches the
 * path, parses its JSON and may store it locally. savePathInfo first writes the new path to
 * preferences. It then either uploads it directly or reads the server copy to decide whether a
 * MODE_FORCE_SERVER_INITIAL server path should win. Server results arrive through DomainCallbacks
 * that forward outcomes to an optional Actionable.ActionCallback, whose nullness every branch
 * checks.
 */
package com.zalridex.belleria.app.features.qual.api;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.PathInfoModel;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.utils.AppUtils;

public class PathInfoService extends AppService<PathInfoModel> {
    private static final String TAG = PathInfoService.class.getSimpleName();

    public PathInfoService(Context context) {
        super(context);
    }

    public void getPathInfo(final Actionable.ActionCallback callback, boolean overrideCache, boolean forceSave) {
        // Read here only so it can be included in the crash report below.
        final String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        DomainCallback onServerComplete = new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                if(callback !=null) {
                    callback.onFailure(errors);
                }
            }

            @Override
            public void onSuccess(DomainModel response) {
                // pi stays null when the response is null or its JSON cannot be parsed; a parse
                // failure is recorded to Crashlytics instead of being thrown.
                PathInfo pi = null;
                PathInfoModel piModel = (PathInfoModel) response;
                if (piModel != null) {
                    try {
                        pi = AppUtils.parseJson(piModel.getPathInfo(), PathInfo.class);
                    } catch (Exception e) {
                        Exception exception = new Exception("Unable to convert the server path info to object", e);
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
                // A missing or unparseable server path reaches the caller as a success with null,
                // not as a failure, and is never cached.
                if(piModel == null || pi == null) {
                    if(callback !=null) {
                        callback.onSuccess(null);
                    }
                    Exception exception = new Exception("[PATH_INFO_GET] Path info is null while receiving it from server. "
                            + "pi=" + pi + ", piModel=" + piModel + ", customer_id=" + customerId);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                }
                // Only store the server path locally when forced or when the server marks it as initial
                if(forceSave || "MODE_FORCE_SERVER_INITIAL".equals(pi.getMode())) {
                    MTApplication.getInstance().getPreferences().setInteractivePath(pi);
                }
                if(callback !=null) {
                    callback.onSuccess(pi);
                }
            }
        };
        // With overrideCache false and a cached path present, no network call is made and the
        // callback runs synchronously with the cached path.
        PathInfo pathFromCache = MTApplication.getInstance().getPreferences().getInteractivePath();
        if(overrideCache || pathFromCache == null) {
            get(null, onServerComplete);
        }else{
            if(callback !=null) {
                callback.onSuccess(pathFromCache);
            }
        }
    }

    public void savePathInfo(final PathInfo pathInfo, final Actionable.ActionCallback callback, final boolean overrideCache) {
        final String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        // Forwards the server's response to the caller unchanged once an upload finishes.
        final DomainCallback onServerSaveSuccess = new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                if(callback !=null) {
                    callback.onFailure(errors);
                }
            }

            @Override
            public void onSuccess(DomainModel response) {
                if(callback !=null) {
                    callback.onSuccess(response);
                }
            }
        };
        // Runs after the server copy has been read, and decides whether the local path should
        // overwrite it.
        final DomainCallback onCheckCacheSuccess = new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                if(callback !=null) {
                    callback.onFailure(errors);
                }
            }

            @Override
            public void onSuccess(DomainModel response) {
                PathInfo pi = null;
                PathInfoModel piModel = (PathInfoModel) response;
                if (piModel != null) {
                    try {
                        pi = AppUtils.parseJson(piModel.getPathInfo(), PathInfo.class);
                    } catch (Exception e) {
                        Exception exception = new Exception("Unable to convert the server path info to object", e);
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
                // If the server has no usable path, the new one is uploaded with MODE_DEFAULT, and
                // the null result is still recorded to Crashlytics.
                if(piModel == null || pi == null) {
                    PathInfoModel pModel = new PathInfoModel();
                    pathInfo.setMode("MODE_DEFAULT");
                    pModel.setPathInfo(AppUtils.serializeJson(pathInfo));
                    update(pModel, onServerSaveSuccess);
                    Exception exception = new Exception("[PATH_INFO_SAVE] Path info is null while receiving it from server. "
                            + "pi=" + pi + ", piModel=" + piModel + ", customer_id=" + customerId);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                }
                // A server path in MODE_FORCE_SERVER_INITIAL replaces the local path that was just
                // cached at the start of savePathInfo.
                if("MODE_FORCE_SERVER_INITIAL".equals(pi.getMode())) {
                    MTApplication.getInstance().getPreferences().setInteractivePath(pi);
                }
                // This callback only runs from the else branch below, so overrideCache is false
                // here. A MODE_FORCE_SERVER_INITIAL server path therefore wins: nothing is
                // uploaded and the caller gets success with null. In any other mode, the local
                // path is uploaded.
                if(overrideCache || !"MODE_FORCE_SERVER_INITIAL".equals(pi.getMode())) {
                    PathInfoModel pModel = new PathInfoModel();
                    pathInfo.setMode("MODE_DEFAULT");
                    pModel.setPathInfo(AppUtils.serializeJson(pathInfo));
                    update(pModel, onServerSaveSuccess);
                }else{
                    if(callback !=null) {
                        callback.onSuccess(null);
                    }
                }
            }
        };
        // The cache is written before any network call, so the new path is kept locally even if
        // the server read or upload fails.
        MTApplication.getInstance().getPreferences().setInteractivePath(pathInfo);
        // With overrideCache true, the path is uploaded without consulting the server copy.
        if(overrideCache) {
            PathInfoModel pModel = new PathInfoModel();
            pathInfo.setMode("MODE_DEFAULT");
            pModel.setPathInfo(AppUtils.serializeJson(pathInfo));
            update(pModel, onServerSaveSuccess);
        }else {
            get(null, onCheckCacheSuccess);
        }
    }

    @Override
    public void create(PathInfoModel model, DomainCallback callback, Object... extraArgs) {
        getRestClientLegacy().createService(RestProvider.class)
                .savePathInfo(model)
                .enqueue(new DomainCallbackAdapter<PathInfoModel>(callback));
    }

    @Override
    public void get(PathInfoModel model, DomainCallback callback, Object... extraArgs) {
        getRestClientLegacy().createService(RestProvider.class)
                .getPathInfo()
                .enqueue(new DomainCallbackAdapter<PathInfoModel>(callback));
    }

    /**
     * Identical to create: both POST the model to the same path-info endpoint, and all the save
     * paths above go through this method.
     */
    @Override
    public void update(PathInfoModel model, DomainCallback callback, Object... extraArgs) {
        getRestClientLegacy().createService(RestProvider.class)
                .savePathInfo(model)
                .enqueue(new DomainCallbackAdapter<PathInfoModel>(callback));
    }
}
