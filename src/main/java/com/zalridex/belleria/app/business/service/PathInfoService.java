package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.PathInfoApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.PathInfoModel;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.AppUtils;

/**
 * Keeps the customer's path through the interactive graph in preferences and on the backend.
 */
public class PathInfoService extends BaseApiCall<PathInfoModel> {

    public PathInfoService(Context context) {
        super(context);
    }

    /**
     * Hands the stored path to the handler, or, with overrideCache or nothing stored, the
     * backend's. The backend's path is stored when forceSave is set or the backend marks it as
     * initial. A reply without a readable path gives null.
     */
    public void loadPathInfo(final ResultHandler handler, boolean overrideCache, final boolean forceSave) {
        PathInfo stored = MTApplication.getInstance().getPreferences().getInteractivePath();
        if (!overrideCache && stored != null) {
            handler.onSuccess(stored);
            return;
        }
        ApiClient.createService(PathInfoApi.class).fetchPathInfo().enqueue(new ResponseCallback<>(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                PathInfo pathInfo = readPathInfo((PathInfoModel) entity);
                if (pathInfo != null && (forceSave || "MODE_FORCE_SERVER_INITIAL".equals(pathInfo.getMode()))) {
                    MTApplication.getInstance().getPreferences().setInteractivePath(pathInfo);
                }
                handler.onSuccess(pathInfo);
            }

            @Override
            public void onFailure(Failure failure) {
                handler.onFailure(failure);
            }
        }));
    }

    /**
     * Stores the path and, with forceServerPush, sends it to the backend as the customer's
     * current path (MODE_DEFAULT). The handler may be null.
     */
    public void savePathInfo(PathInfo pathInfo, final ResultHandler handler, boolean forceServerPush) {
        MTApplication.getInstance().getPreferences().setInteractivePath(pathInfo);
        if (!forceServerPush) {
            return;
        }
        pathInfo.setMode("MODE_DEFAULT");
        PathInfoModel model = new PathInfoModel();
        model.setPathInfo(AppUtils.toCompactJson(pathInfo));
        uploadPathInfo(model, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (handler != null) {
                    handler.onSuccess(entity);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                if (handler != null) {
                    handler.onFailure(failure);
                }
            }
        });
    }

    public void uploadPathInfo(PathInfoModel pathInfoModel, EntityCallback callback) {
        ApiClient.createService(PathInfoApi.class).uploadPathInfo(pathInfoModel)
                .enqueue(new ResponseCallback<>(callback));
    }

    private static PathInfo readPathInfo(PathInfoModel model) {
        if (model == null || model.getPathInfo() == null) {
            return null;
        }
        try {
            return AppUtils.parseJsonString(model.getPathInfo(), PathInfo.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }
}
