/*
 * Setup contract taking an Application and a matching ConfigProvider subtype.
 */
package com.belleria.analytics.core;

import android.app.Application;

public interface TrackingProvider<T extends ConfigProvider> {
    TrackingProvider initialize(Application application, T config);
}
