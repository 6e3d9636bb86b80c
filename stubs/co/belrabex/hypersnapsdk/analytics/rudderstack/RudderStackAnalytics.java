// Stand-in for the capture SDK's analytics channel (co.belrabex.hypersnapsdk.analytics.rudderstack),
// which the project does not hold and no registry serves. There is no analytics service here, so
// no tracker is made and the SDK's analytics stay off.
package co.belrabex.hypersnapsdk.analytics.rudderstack;

import android.content.Context;

import co.belrabex.hypersnapsdk.analytics.AnalyticsTracker;

public class RudderStackAnalytics {

    public static AnalyticsTracker create(Context context) {
        return null;
    }
}
