// Stand-in for the capture SDK's HVQrScannerActivity (co.belrabex.hypersnapsdk.activities), which the project
// does not hold and no registry serves: see CaptureActivity, it answers its listener with an error.
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;

import co.belrabex.hvqrmodule.objects.HVQRConfig;
import co.belrabex.hypersnapsdk.listeners.QRScannerCompletionHandler;
import co.belrabex.hypersnapsdk.objects.ApiError;

public class HVQrScannerActivity extends CaptureActivity {

    private static QRScannerCompletionHandler completionHandler;

    public static void start(Context context, HVQRConfig config, QRScannerCompletionHandler handler) {
        completionHandler = handler;
        launch(context, HVQrScannerActivity.class);
    }

    @Override
    void answer(ApiError error) {
        QRScannerCompletionHandler handler = completionHandler;
        completionHandler = null;
        if (handler != null) {
            handler.onResult(error, null);
        }
    }
}
