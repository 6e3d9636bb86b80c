// Stand-in for the capture SDK's HVFaceActivity (co.belrabex.hypersnapsdk.activities), which the project
// does not hold and no registry serves: see CaptureActivity, it answers its listener with an error.
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;

import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.ApiError;

public class HVFaceActivity extends CaptureActivity {

    private static FaceCaptureCompletionHandler completionHandler;

    public static void start(Context context, HVFaceConfig config, FaceCaptureCompletionHandler handler) {
        completionHandler = handler;
        launch(context, HVFaceActivity.class);
    }

    @Override
    void answer(ApiError error) {
        FaceCaptureCompletionHandler handler = completionHandler;
        completionHandler = null;
        if (handler != null) {
            handler.onResult(error, null);
        }
    }
}
