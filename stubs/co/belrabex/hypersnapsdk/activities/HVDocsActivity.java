// Stand-in for the capture SDK's HVDocsActivity (co.belrabex.hypersnapsdk.activities), which the project
// does not hold and no registry serves: see CaptureActivity, it answers its listener with an error.
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;

import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.ApiError;

public class HVDocsActivity extends CaptureActivity {

    private static DocCaptureCompletionHandler completionHandler;

    public static void start(Context context, HVDocConfig config, DocCaptureCompletionHandler handler) {
        completionHandler = handler;
        launch(context, HVDocsActivity.class);
    }

    @Override
    void answer(ApiError error) {
        DocCaptureCompletionHandler handler = completionHandler;
        completionHandler = null;
        if (handler != null) {
            handler.onResult(error, null);
        }
    }
}
