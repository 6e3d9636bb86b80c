// Stand-in for the capture SDK's remote-configuration helper (co.belrabex.hypersnapsdk.helpers),
// which the project does not hold and no registry serves. No SDK configuration service is reached
// here, so no analytics setting is known.
package co.belrabex.hypersnapsdk.helpers;

import co.belrabex.hypersnapsdk.data.models.AnalyticsConfig2;

import java.util.Map;

public class SdkConfigHelper {

    private static final SdkConfigHelper INSTANCE = new SdkConfigHelper();

    public static SdkConfigHelper getInstance() {
        return INSTANCE;
    }

    public Map<String, AnalyticsConfig2> getAnalyticsConfigs() {
        return null;
    }
}
