/*
 * Bridges two callback interfaces to ResultHandler, a ResultCallback whose success and failure
 * types are both Object, so one handler type can receive the result of any action passed to
 * doAction. ResultCallbackAdapter wraps a handler for ListCallback producers, and
 * ResultListenerAdapter wraps one for EntityCallback producers. Each adapter forwards success and
 * failure data unchanged, and drops both when its handler is null.
 */
package com.zalridex.common.framework.ui;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.callback.ListCallback;
import com.zalridex.common.framework.callback.ResultCallback;

/**
 * Handler for named actions that report their result to a
 * {@link ResultHandler}.
 */
public interface ActionHandler
{
    /**
     * Performs the action with the given name and reports its result to the
     * given handler.
     */
    public void doAction(String quickActionName, Object arguments,
            ResultHandler resultHandler);

    public static class ResultCallbackAdapter implements ListCallback
    {
        private ResultHandler listener;

        public ResultCallbackAdapter(ResultHandler listener)
        {
            this.listener = listener;
        }

        public void onFailure(Object data)
        {
            if (listener != null) {
                listener.onFailure(data);
            }
        }

        public void onSuccess(Object data)
        {
            if (listener != null) {
                listener.onSuccess(data);
            }
        }
    }

    /**
     * Has no members; it only binds both ResultCallback type parameters to Object, so Failure,
     * Entity and list data all fit the same handler.
     */
    public static abstract class ResultHandler implements
            ResultCallback<Object, Object>
    {
    }

    /**
     * Forwards EntityCallback results to a ResultHandler.
     */
    public static class ResultListenerAdapter implements EntityCallback
    {
        private ResultHandler handler;

        public ResultListenerAdapter(ResultHandler handler)
        {
            this.handler = handler;
        }

        public void dispatchFailure(Failure failure)
        {
            if (handler != null) {
                handler.onFailure(failure);
            }
        }

        public void dispatchSuccess(Entity entity)
        {
            if (handler != null) {
                handler.onSuccess(entity);
            }
        }

        /**
         * Both overrides go through the dispatch methods, so the null check on the handler lives
         * in one place.
         */
        @Override
        public void onFailure(Failure data)
        {
            dispatchFailure(data);
        }

        @Override
        public void onSuccess(Entity data)
        {
            dispatchSuccess(data);
        }

    }
}
