/*
 * Hands each geofence transition intent, on the IntentService worker thread, to the handler from
 * GeofenceManager; any Throwable from lookup or handling is caught and only logged.
 */
package com.moengage.locationlibrary;

import android.app.IntentService;
import android.content.Intent;

import com.moengage.core.Logger;
import com.moengage.geofence.GeofenceManager;

public class GeofenceIntentService extends IntentService
{
    public GeofenceIntentService()
    {
        super("geo-fence-transitions-service");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        try
        {
            GeofenceManager.GeofenceHandler geofenceHandler = GeofenceManager.getInstance().getHandler(getApplicationContext());
            // The handler can be null, and then the intent is dropped.
            if (geofenceHandler != null)
            {
                geofenceHandler.handleGeofenceIntent(getApplicationContext(), intent);
            }
        }
        catch (Throwable e)
        {
            Logger.e("Class definition not found");
        }


    }
}
