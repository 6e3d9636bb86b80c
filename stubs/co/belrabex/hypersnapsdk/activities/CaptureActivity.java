// Stand-in for what the capture SDK's capture screens (co.belrabex.hypersnapsdk.activities) share;
// the SDK is not held by the project and no registry serves it. No camera device is rebuilt here:
// a capture screen opens, answers its listener that capture is not available, and closes.
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.belrabex.hypersnapsdk.objects.ApiError;

abstract class CaptureActivity extends Activity {

    static final int CAMERA_UNAVAILABLE = 2;

    static void launch(Context context, Class<? extends CaptureActivity> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answer(new ApiError(CAMERA_UNAVAILABLE, "Camera capture is not available on this device"));
        finish();
    }

    abstract void answer(ApiError error);
}
