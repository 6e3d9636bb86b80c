// Stand-in for the capture SDK's analytics setting (co.belrabex.hypersnapsdk.data.models), which
// the project does not hold and no registry serves: whether one analytics channel is on.
package co.belrabex.hypersnapsdk.data.models;

public class AnalyticsConfig2 {

    private final boolean shouldEnable;

    public AnalyticsConfig2(boolean shouldEnable) {
        this.shouldEnable = shouldEnable;
    }

    public boolean isShouldEnable() {
        return shouldEnable;
    }
}
