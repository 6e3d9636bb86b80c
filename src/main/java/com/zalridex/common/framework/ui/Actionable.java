package com.zalridex.common.framework.ui;

import com.zalridex.common.framework.model.BaseAppCallback;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainListCallback;
import com.zalridex.common.framework.model.DomainModel;

/**
 * <p>The model provides actions that can be invoked from the UI.</p>
 * <p>Calling actions go through here to perform needed operations.</p>
 * <p>The flow below represents the lifecycle of actionable calls:</p>
 * <ol>
 * <li>ModelA exposes an action/operation e.g. "getList"</li>
 * <li>AnActivity/AFragment which contains the {@link Actionable} tells it do something by providing an action and params:
 * e.g. AnActivity does <code>doAction("getList", params, new DomainListCallbackAdapter())</code></li>
 * <li>Implementation receives the request and invokes a service object passing on the params and callback.</li>
 * <li>Callback is received by implementation which resolves the proper callback interface (e.g. DomainListCallback)</li>
 * </ol>
 */
public interface Actionable {

	/**
	 * Perform action call
	 *
	 * @param action   the name of the action to perform
	 * @param params   optional params
	 * @param callback callback for callback objects
	 */
	public void doAction(String action, Object params, ActionCallback callback);

	/**
	 * @see BaseAppCallback
	 */
	public abstract class ActionCallback
			implements BaseAppCallback<Object, Object> {
	}

	/**
	 * Provides a DomainListCallback adapter
	 */
	public static class DomainListCallbackAdapter
			implements DomainListCallback {

		/**
		 * May be null; both callbacks then drop the result without notifying anyone.
		 */
		private ActionCallback callback;

		public DomainListCallbackAdapter(ActionCallback cb) {
			this.callback = cb;
		}

		/**
		 * DomainListCallback is implemented raw, so the success result arrives as Object and is
		 * passed on unchanged.
		 */
		@Override
		public void onSuccess(Object result) {
			if (this.callback != null) {
				this.callback.onSuccess(result);
			}
		}

		@Override
		public void onFailure(Object result) {
			if (this.callback != null) {
				this.callback.onFailure(result);
			}
		}

	}

	/**
	 * Provides a DomainCallback adapter
	 */
	public static class DomainCallbackAdapter
			implements DomainCallback {

		/**
		 * As with the list adapter, a null callback turns both results into no-ops.
		 */
		private ActionCallback callback;

		public DomainCallbackAdapter(ActionCallback cb) {
			this.callback = cb;
		}

		/**
		 * The domain model or errors object is handed on as a plain Object; receivers must cast it
		 * back.
		 */
		@Override
		public void onSuccess(DomainModel result) {
			if (this.callback != null) {
				this.callback.onSuccess(result);
			}
		}

		@Override
		public void onFailure(DomainErrors result) {
			if (this.callback != null) {
				this.callback.onFailure(result);
			}
		}

	}

}
