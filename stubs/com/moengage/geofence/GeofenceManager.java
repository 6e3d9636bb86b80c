// Stand-in for MoEngage's GeofenceManager (com.moengage.geofence), which no registry serves. The
// geofence module is not part of this build, so there is no handler for geofence intents.
package com.moengage.geofence;

import android.content.Context;
import android.content.Intent;

public class GeofenceManager {

    private static GeofenceManager instance;

    private GeofenceManager() {
    }

    public static synchronized GeofenceManager getInstance() {
        if (instance == null) {
            instance = new GeofenceManager();
        }
        return instance;
    }

    public GeofenceHandler getHandler(Context context) {
        return null;
    }

    public interface GeofenceHandler {

        void handleGeofenceIntent(Context context, Intent intent);
    }
}
