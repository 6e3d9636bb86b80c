// Stand-in for MoEngage's launch data (com.moengage.core.internal.model), which no registry
// serves: the uri and the extras that a traffic source is read from.
package com.moengage.core.internal.model;

import android.net.Uri;
import android.os.Bundle;

public class TrafficSourcePayload {

    private final Uri uri;
    private final Bundle extras;

    public TrafficSourcePayload(Uri uri, Bundle extras) {
        this.uri = uri;
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Uri getUri() {
        return uri;
    }
}
