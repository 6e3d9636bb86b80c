/*
 * Runs posted Runnables one at a time on this thread's own looper, creating the Handler on first
 * post.
 */
package com.zalridex.belleria.app.common.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker extends HandlerThread {

	private Handler handler;

	public BackgroundWorker(String name) {
		super(name);
	}

	private synchronized void ensureHandler() {
		if (handler == null) {
			handler = new Handler(getLooper());
		}
	}

	/**
	 * Call start() first, since getLooper() returns null before the thread runs.
	 */
	public void post (Runnable r) {
		ensureHandler();
		handler.post(r);
	}
}
