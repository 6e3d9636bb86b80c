/*
 * Full-screen camera screen that shows a live preview, captures a still picture cropped to an
 * on-screen exposure frame, lets the user review, rotate or retake it, and saves the result as a
 * JPEG file at an output Uri returned to the caller. Callers configure it through the static
 * setters, which put intent extras that readArguments copies into fields in onCreate. The surface
 * callbacks open and configure the device camera through startCamera. A capture flows from the
 * picture callback through decodeImage and cropping into capturedBitmap, which the rotate and done
 * buttons then act on. The camera field is shared by every step and is null whenever the camera
 * has been released, which makes startCamera reopen it.
 */
package com.zalridex.common.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("deprecation")
public class CameraActivity extends AppCompatActivity implements
        SurfaceHolder.Callback {

    private static final String TAG = "CameraActivity";
    /**
     * Open device camera, or null after releaseCamera or a failed open; startCamera reopens it
     * whenever it is null.
     */
    private Camera camera;
    /**
     * Upright, cropped capture; each rotate tap replaces it, and saveAndFinish writes it.
     */
    private Bitmap capturedBitmap;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageButton captureButton;
    /**
     * Its getPath() is used directly as a file path when saving.
     */
    private Uri outputUri;
    private ImageButton flashButton;
    private ImageButton flipCameraButton;
    private ImageButton doneButton;
    private ImageButton showCameraButton;
    private ImageButton rotateButton;
    private FixedAspectRatioFrameLayout exposureFrame;
    private ImageView reviewImage;
    private ImageView selfieMaskImage;
    private View capturePane;
    private View reviewPane;
    private View frameLeft;
    private View frameRight;
    private View frameTop;
    private View frameBottom;
    private View exposureFrameBorder;
    private String orientation;
    private String selfieMode;
    /**
     * Camera id passed to Camera.open; kept below the device's camera count by readArguments and
     * switchCamera, falling back to the back camera.
     */
    private int cameraFacing;
    private String flashMode;
    /**
     * Requested frame ratio; 100:100 when the extras give no usable pair.
     */
    private int aspectWidth;
    private int aspectHeight;

    private Camera.PictureCallback pictureCallback;

    /**
     * Decodes the JPEG bytes and turns them upright using the EXIF orientation, which
     * startCamera's setRotation lets the camera record. Returns null for null input and leaves the
     * bitmap as decoded when the orientation reads as 0.
     */
    private Bitmap decodeImage(byte[] imageData) {
        if (imageData == null)
            return null;

        int exifOrientation = CameraUtils.getExifOrientation(imageData);
        Log.d(TAG, "EXIF Orientation : " + exifOrientation);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0,
                imageData.length);
        if (exifOrientation != 0) {
            BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
            btmapOptions.inJustDecodeBounds = false;
            btmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            btmapOptions.inDither = true;
            bitmap = CameraUtils.rotateBitmap(bitmap, exifOrientation);
        }
        return bitmap;
    }

    /**
     * Copies launch extras into fields, with these defaults: ratio 100:100, flash auto, back
     * camera, any orientation, a generated file Uri and no selfie mode. It must run before any
     * view setup, because onCreate and updateFlashIcon read these fields.
     */
    private void readArguments() {
        Intent intent = getIntent();
        int aspectWidth = intent.getIntExtra("ARG_ASPECT_WIDTH", 0);
        int aspectHeight = intent.getIntExtra("ARG_ASPECT_HEIGHT", 0);

        // The product is positive only when both values are nonzero with the same sign. For
        // example 4 and 3 are kept, while 4 and 0 fall back to 100:100.
        if (aspectHeight * aspectWidth > 0) {
            this.aspectWidth = aspectWidth;
            this.aspectHeight = aspectHeight;
        } else {
            this.aspectWidth = 100;
            this.aspectHeight = 100;
        }

        String flashMode = intent.getStringExtra("ARG_FLASH_MODE");
        this.flashMode = flashMode == null ? Camera.Parameters.FLASH_MODE_AUTO
                : flashMode;
        this.cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Any failure here leaves the back camera that was set just above.
        try {
            int facing = intent.getIntExtra("ARG_CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_BACK);
            // An id that is not below the camera count, such as 1 on a one-camera device, becomes
            // the back camera.
            this.cameraFacing = facing < Camera.getNumberOfCameras() ? facing : Camera.CameraInfo.CAMERA_FACING_BACK;
        } catch (Throwable e) {
            Log.e(this.getString(R.string.app_name),
                    "Failed to set Camera Facing from argument", e);
            Crashlytics
                    .logException(new Exception(
                            "Failed to set Camera Facing from argument", e));
        }
        final String orientation = intent
                .getStringExtra("ARG_ORIENTATION");
        this.orientation = orientation == null ? "ORIENTATION_ANY"
                : orientation;

        final Uri outputUri = intent.getParcelableExtra("ARG_OUTPUT_IMAGE_URI");
        this.outputUri = outputUri == null ? defaultOutputUri() : outputUri;

        Log.d(TAG, "Output Uri : " + this.outputUri);
        final String selfie = intent.getStringExtra("ARG_SELFIE_MODE");
        // Unknown selfie values are ignored, leaving selfieMode null and the default mask.
        if (SELFIE_MODE_MALE.equals(selfie) || SELFIE_MODE_FEMALE.equals(selfie)) {
            selfieMode = selfie;
        }
    }

    /**
     * The static setters put the extras that readArguments reads, so callers fill the launch
     * intent with them before starting this activity.
     */
    public static void setCameraFacing(Intent intent, int cameraFacing) {
        intent.putExtra("ARG_CAMERA_FACING", cameraFacing);
    }

    public static void setAspectRatio(Intent intent, int aspectW, int aspectH) {
        intent.putExtra("ARG_ASPECT_WIDTH", aspectW);
        intent.putExtra("ARG_ASPECT_HEIGHT", aspectH);
    }

    public static void setOutputUri(Intent intent, Uri uri) {
        intent.putExtra("ARG_OUTPUT_IMAGE_URI", uri);
    }

    public static void setFlashMode(Intent intent, String flashMode) {
        intent.putExtra("ARG_FLASH_MODE", flashMode);
    }

    /**
     * Entering review frees the camera; retake later reopens it because the field is then null.
     */
    private void showReview(Bitmap bitmap) {
        capturePane.setVisibility(View.GONE);
        reviewPane.setVisibility(View.VISIBLE);
        releaseCamera();
        reviewImage.setImageBitmap(bitmap);
    }

    /**
     * Sets the exposure frame's ratio, scaling the requested aspect by how the picture's
     * proportions differ from the pane's. Width and height are swapped at 90 or 270 degrees.
     * Example: pane 1080x1920, picture 1440x1080 at 90 degrees gives 1080x1440, so pictureRatio =
     * 1440/1920 = 0.75, paneRatio = 1080/1080 = 1 and scale = 0.75. With aspect 100:100 the frame
     * gets 75000:100000. The factor of 1000 keeps the fractional scale in integer ratio values.
     */
    private void adjustPreviewAspect(Camera.Size previewSize, int previewOrientation) {
        final int paneWidth = capturePane.getWidth();
        final int paneHeight = capturePane.getHeight();

        final int pictureWidth = previewOrientation % 180 == 0 ? previewSize.width
                : previewSize.height;
        final int pictureHeight = previewOrientation % 180 == 0 ? previewSize.height
                : previewSize.width;

        //Image Size ratio.
        final double pictureRatio = (double) pictureHeight / paneHeight;
        final double paneRatio = (double) pictureWidth / paneWidth;
        final double scale = pictureRatio / paneRatio;

        final int ratioHeight = (int) ((aspectHeight * 1000));
        final int ratioWidth = (int) ((aspectWidth * 1000) * scale);

        exposureFrame.setAspectRatioWidth(ratioWidth);
        exposureFrame.setAspectRatioHeight(ratioHeight);
        // Makes the frame measure again with the new ratio.
        capturePane.requestLayout();
    }

    /**
     * Opens the camera when none is held or when restart forces a new one after a facing change.
     * It then applies rotation, sizes, flash and focus and starts the preview on the surface. It
     * is called from both surface callbacks and from retake, so it reapplies settings to a camera
     * that may already be previewing. If opening fails it shows a toast and does nothing else.
     */
    private void startCamera(boolean restart) {
        if (camera == null || restart) {
            openCamera(cameraFacing);
        }

        try {
            if (camera != null) {
                final int previewOrientation = CameraUtils
                        .getPreviewOrientation(this, cameraFacing, camera);
                final int cameraOrientation = CameraUtils
                        .getCameraDisplayOrientation(this, cameraFacing, camera);
                final Camera.Size previewSize = CameraUtils
                        .getOptimalPreviewSize(this, camera);
                final Camera.Size pictureSize = CameraUtils
                        .getOptimalPictureSize(this, camera);
                // The frame is sized from the picture size, the image that gets cropped, not from
                // the preview size.
                adjustPreviewAspect(pictureSize, cameraOrientation);

                Camera.Parameters parameters = camera.getParameters();
                // The camera may record this rotation as the EXIF orientation that decodeImage
                // later applies.
                parameters.setRotation(cameraOrientation);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                // Flash is set only for the back camera and only when the mode is supported;
                // flashMode keeps the user's choice either way.
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK && parameters.getSupportedFlashModes() != null
                        && parameters.getSupportedFlashModes().contains(this.flashMode))
                    parameters.setFlashMode(this.flashMode);

                // Prefers continuous picture focus, then auto; if neither is supported, the
                // camera's current focus mode stays.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }

                camera.setParameters(parameters);
                camera.setDisplayOrientation(previewOrientation);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } else {
                Toast.makeText(this, "Unable to open camera,please try again",
                        Toast.LENGTH_SHORT).show();
                Crashlytics.log("Unable to get camera object");
            }
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
            Crashlytics.logException(new Exception(
                    "Error setting camera preview", e));
        }
    }

    /**
     * Releases any held camera first so that only one handle is open at a time. Returns false and
     * leaves camera null when Camera.open throws.
     */
    private boolean openCamera(int facing) {
        try {
            releaseCamera();
            camera = Camera.open(facing);
            if (camera != null)
                return true;
        } catch (Exception e) {
            Log.e(this.getString(R.string.app_name), "Failed to open Camera", e);
            Crashlytics.logException(new Exception("Failed to open camera", e));
        }
        return false;
    }

    /**
     * Builds a file path under the app's private files directory, named by the current time to the
     * millisecond, and creates the parent folders if absent.
     */
    private Uri defaultOutputUri() {
        final String appDir = getFilesDir().toString();
        final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS")
                .format(new Date());
        final String fileName = "IMG_" + timestamp + ".jpg";
        final File parent = new File(appDir + "/ExampleApp/images");
        if (!parent.exists())
            parent.mkdirs();
        final File file = new File(parent, fileName);
        return Uri.fromFile(file);
    }

    public static void setOrientation(Intent intent, String orientation) {
        intent.putExtra("ARG_ORIENTATION", orientation);
    }

    private static final String SELFIE_MODE_MALE = "SELFIE_MODE_MALE";
    private static final String SELFIE_MODE_FEMALE = "SELFIE_MODE_FEMALE";

    /**
     * Selfie mode hides the side frames and border, makes the bottom band transparent and overlays
     * the chosen mask drawable. Otherwise the default framing is restored. frameTop is not changed
     * in either case.
     */
    private void updateSelfieMask() {
        if (!TextUtils.isEmpty(selfieMode)) {

            frameLeft.setVisibility(View.GONE);
            frameRight.setVisibility(View.GONE);
            exposureFrameBorder.setVisibility(View.GONE);
            frameBottom.setBackgroundResource(R.color.mt_camera_transparent);

            if (SELFIE_MODE_MALE.equals(selfieMode)) {
                selfieMaskImage.setVisibility(View.VISIBLE);
                selfieMaskImage.setImageResource(R.drawable.mask_selfie_male);
            } else if (SELFIE_MODE_FEMALE.equals(selfieMode)) {
                selfieMaskImage.setVisibility(View.VISIBLE);
                selfieMaskImage.setImageResource(R.drawable.mask_selfie_female);
            }
        } else {
            //Set default Mask.
            frameLeft.setVisibility(View.VISIBLE);
            frameRight.setVisibility(View.VISIBLE);
            exposureFrameBorder.setVisibility(View.VISIBLE);

            frameBottom.setBackgroundResource(R.color.mt_camera_mask);
            selfieMaskImage.setVisibility(View.GONE);
        }
    }

    /**
     * Any other value adds no extra, so the activity shows no selfie mask.
     */
    public static void setSelfieMode(Intent intent, String selfieMode) {
        //Default selfie mode value is null.
        if (SELFIE_MODE_MALE.equals(selfieMode) || SELFIE_MODE_FEMALE.equals(selfieMode)) {
            intent.putExtra("ARG_SELFIE_MODE", selfieMode);
        }
    }

    /**
     * Builds the picture callback and wires every button, then syncs the flash icon and the mask
     * with the fields that readArguments set.
     */
    private void setupListeners() {
        this.pictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // Re-enables the capture button that the click handler disabled.
                captureButton.setEnabled(true);
                BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
                btmapOptions.inJustDecodeBounds = false;
                btmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                btmapOptions.inDither = true;
                Bitmap bitmap = decodeImage(bytes);
                // The crop takes the exposure frame view, so it reflects the frame's current
                // measured layout.
                capturedBitmap = CameraUtils.cropBitmapToView(CameraActivity.this, exposureFrame,
                        bitmap);
                showReview(capturedBitmap);
            }
        };
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera == null) {
                    return;
                }
                // Stays disabled until onPictureTaken, so repeated taps cannot start a second
                // takePicture.
                captureButton.setEnabled(false);
                camera.takePicture(null, null, pictureCallback);
            }
        });
        flipCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchCamera();
            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFlash();
            }
        });
        showCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retake();
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap rotates the stored bitmap by 90 degrees, so the rotation carries into
                // what saveAndFinish writes.
                if (null != reviewImage && null != capturedBitmap) {
                    rotateImage();
                    reviewImage.setImageBitmap(capturedBitmap);
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndFinish();
            }
        });
        updateFlashIcon();
        updateSelfieMask();
    }

    /**
     * Shows the capture pane again; showReview released the camera, so startCamera opens a fresh
     * one.
     */
    private void retake() {
        capturePane.setVisibility(View.VISIBLE);
        reviewPane.setVisibility(View.GONE);
        startCamera(false);
    }

    private void rotateImage() {
        capturedBitmap = CameraUtils.rotateBitmap(capturedBitmap, 90);
    }

    /**
     * Writes capturedBitmap to the output path. On success it finishes with RESULT_OK and the Uri
     * as data; on failure it finishes with code 197 and an empty intent. With no captured image
     * the tap does nothing.
     */
    private void saveAndFinish() {
        if (capturedBitmap != null) {
            if (CameraUtils.saveBitmap(new File(outputUri.getPath()), capturedBitmap)) {
                Log.d("Log", "Image saved to file : " + outputUri.getPath());
                Intent data = new Intent();
                data.setData(outputUri);
                this.setResult(RESULT_OK, data);
                this.finish();
            } else {
                Log.d("Log", "Unable to save the image : " + outputUri.getPath());
                Crashlytics.logException(new Exception("Unable to save the image : " +
                        outputUri.getPath()));
                Intent data = new Intent();
                // Result code reported when the image could not be saved
                this.setResult(197, data);
                this.finish();
            }
        }
    }

    /**
     * Stops the preview before releasing, and nulls the field so other methods treat the camera as
     * closed. A second call only logs.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        Log.d(TAG, "Released camera and preview");
    }

    /**
     * Toggles between back and front. On a one-camera device the front id is not below the count,
     * so it stays on the back camera. restart=true forces a reopen with the new id.
     */
    private void switchCamera() {
        cameraFacing = (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraFacing = cameraFacing >= Camera.getNumberOfCameras() ? Camera.CameraInfo.CAMERA_FACING_BACK : cameraFacing;
        startCamera(true);
    }

    /**
     * Cycles auto to off, off to on, and on to auto; any other mode string stays unchanged. The
     * new mode reaches the camera only when the back camera is open and supports it.
     */
    private void toggleFlash() {
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_AUTO:
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                break;
            case Camera.Parameters.FLASH_MODE_ON:
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                break;
        }
        updateFlashIcon();
        if (camera != null) {
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(this.flashMode)) {
                    parameters.setFlashMode(this.flashMode);
                    camera.setParameters(parameters);
                }
            }
        }
    }

    /**
     * Any unrecognized mode shows the auto icon. flashMode is non-null here because readArguments
     * replaces a missing value with auto.
     */
    private void updateFlashIcon() {
        int iconResId = R.drawable.ic_flash_auto_black_24dp;
        switch (this.flashMode) {
            case Camera.Parameters.FLASH_MODE_AUTO:
                iconResId = R.drawable.ic_flash_auto_black_24dp;
                break;
            case Camera.Parameters.FLASH_MODE_ON:
                iconResId = R.drawable.ic_flash_on_black_24dp;
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                iconResId = R.drawable.ic_flash_off_black_24dp;
                break;
        }
        flashButton.setImageResource(iconResId);
    }

    /**
     * readArguments runs first because the orientation, the frame ratio and the listeners' icon
     * and mask depend on its fields. The window feature and fullscreen flags are set before
     * setContentView, since Android requires requestWindowFeature to be called before content is
     * added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        if ("ORIENTATION_LANDSCAPE_ONLY".equals(orientation)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("ORIENTATION_PORTRAIT_ONLY".equals(orientation)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        surfaceView = (SurfaceView) findViewById(R.id.camera_surface);
        exposureFrame = (FixedAspectRatioFrameLayout) findViewById(R.id.exposure_frame);
        flashButton = (ImageButton) findViewById(R.id.camera_flash);
        flipCameraButton = (ImageButton) findViewById(R.id.flip_camera);
        captureButton = (ImageButton) findViewById(R.id.capture);
        doneButton = (ImageButton) findViewById(R.id.btn_done);
        showCameraButton = (ImageButton) findViewById(R.id.btn_show_camera);
        rotateButton = (ImageButton) findViewById(R.id.btn_image_rotate);
        reviewImage = (ImageView) findViewById(R.id.img_review);
        selfieMaskImage = (ImageView) findViewById(R.id.img_selfie_mask);
        capturePane = findViewById(R.id.pane_capture);
        reviewPane = findViewById(R.id.pane_image_review);
        frameLeft = findViewById(R.id.frame_left);
        frameRight = findViewById(R.id.frame_right);
        frameTop = findViewById(R.id.frame_top);
        frameBottom = findViewById(R.id.frame_bottom);
        exposureFrameBorder = findViewById(R.id.exposure_frame_border);
        // This initial ratio holds until adjustPreviewAspect replaces it with the picture-scaled
        // one.
        exposureFrame.setAspectRatioWidth(aspectWidth);
        exposureFrame.setAspectRatioHeight(aspectHeight);

        surfaceHolder = surfaceView.getHolder();
        // The camera starts only once the surface exists, through the callbacks below.
        surfaceHolder.addCallback(this);

        setupListeners();
    }

    /**
     * Runs on each surface change; startCamera reuses the open camera and reapplies its settings.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        startCamera(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera(false);
    }

    /**
     * Frees the camera when the surface goes away, so the next surfaceCreated opens it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
