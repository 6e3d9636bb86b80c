package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import android.content.Context;

import co.belrabex.hypersnapsdk.objects.ApiError;
import co.belrabex.hypersnapsdk.objects.ApiResponse2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The capture plug-in's side of its channel. Each start call carries the capture's settings as
 * a map; the call is answered once the capture screen reports: an error as the SDK's code and
 * message, a result as its JSON text.
 */
public class HypersnapsdkFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    static final String CHANNEL = "hypersnapsdk_flutter";

    private final FLHVDocsCapture docsCapture = new FLHVDocsCapture();
    private final FLHVFaceCapture faceCapture = new FLHVFaceCapture();
    private final FLHVQRScanCapture qrScanCapture = new FLHVQRScanCapture();
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> settings = call.arguments instanceof Map ? call.arguments() : new HashMap<>();
        switch (call.method) {
            case "startDocCapture":
                docsCapture.createNewDocConfig();
                docsCapture.setHVDocConfig(settings);
                docsCapture.start(context, (error, response) -> answer(result, error, response));
                break;
            case "startFaceCapture":
                faceCapture.createNewFaceConfig();
                faceCapture.setHVFaceConfig(settings);
                faceCapture.start(context, (error, response) -> answer(result, error, response));
                break;
            case "startQRScanCapture":
                qrScanCapture.createNewConfig();
                qrScanCapture.setHVQRConfig(settings);
                qrScanCapture.start(context, (error, response) -> answer(result, error, response));
                break;
            default:
                result.notImplemented();
        }
    }

    private static void answer(MethodChannel.Result result, ApiError error, ApiResponse2 response) {
        if (error != null) {
            result.error(String.valueOf(error.getErrorCode()), error.getErrorMessage(), null);
        } else {
            result.success(response == null || response.getApiResult() == null ? null : response.getApiResult().toString());
        }
    }
}
