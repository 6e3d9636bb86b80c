/*
 * Runs a full-screen portrait camera screen that takes one photo, lets the user review it, and
 * returns it to the caller written to an output Uri. onCreate reads intent extras into fields,
 * builds the views and registers for surface events. surfaceChanged then opens the camera and
 * starts the preview through refreshCamera. The capture button's picture callback rotates the JPEG
 * by its EXIF orientation, crops it to the frame view, stores it in mCapturedBitmap and switches
 * to the review pane, releasing the camera. From there, the show-camera button reopens the
 * preview, and the done button saves mCapturedBitmap and finishes with a result code.
 */
package com.zalridex.belleria.app.features.nach;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.camera.CameraUtils;
import com.zalridex.belleria.app.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The preview surface's lifecycle drives when the camera is opened and released, through the
 * SurfaceHolder.Callback methods below.
 */
public class NachSignatureCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final String TAG = NachSignatureCameraActivity.class.getSimpleName();
    public static final String ORIENTATION_PORTRAIT_ONLY = "ORIENTATION_PORTRAIT_ONLY";

    /**
     * The value is passed to Camera.open as a camera index, and is accepted only if it is below
     * Camera.getNumberOfCameras().
     */
    public static final String ARG_CAMERA_FACING = "ARG_CAMERA_FACING";
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;
    /**
     * Appended to the app's getFilesDir() path to form the default output directory.
     */
    public static final String DEFAULT_APP_IMAGE_DIRECTORY = "/BelleRia/images";

    /**
     * The three mode strings match the Camera.Parameters flash mode values, so they can be passed
     * to setFlashMode unchanged.
     */
    public static final String ARG_FLASH_MODE = "ARG_FLASH_MODE";
    public static final String FLASH_MODE_OFF = "off";
    public static final String FLASH_MODE_ON = "on";
    public static final String FLASH_MODE_AUTO = "auto";

    /**
     * When the product of the two values is not positive, parseArguments falls back to 100 by 100.
     */
    public static final String ARG_ASPECT_WIDTH = "ARG_ASPECT_WIDTH";
    public static final String ARG_ASPECT_HEIGHT = "ARG_ASPECT_HEIGHT";

    public static final String ARG_OUTPUT_IMAGE_URI = "ARG_OUTPUT_IMAGE_URI";

    public static final int RESULT_CODE_CANCELED = RESULT_CANCELED;
    public static final int RESULT_CODE_SUCCESS = RESULT_OK;
    /**
     * Returned with an empty intent when the captured bitmap cannot be saved.
     */
    public static final int RESULT_CODE_ERROR = 197;

    // Ui reference
    private View mExposureFrame;
    private SurfaceView mSurfaceView;
    private ImageButton mBtnFlash, mBtnCapture, mBtnDone, mBtnShowCamera;
    private ImageView mImgReview;
    private View mPaneCapture, mPaneImgReview;

    // Camera attributes
    private SurfaceHolder mSurfaceHolder;
    /**
     * Null whenever no camera is held: set by safeCameraOpen and cleared by
     * releaseCameraAndPreview, including while the review pane is shown.
     */
    private Camera mCamera;
    /**
     * Never null after parseArguments, which matters because changeFlashMode and setFlashIcon
     * switch on it.
     */
    private String mFlashMode;
    private Camera.PictureCallback mJpegPictureCallback;
    private int mCameraFacing = CAMERA_FACING_BACK;

    // Arguments
    private int mAspectRatioWidth, mAspectRatioHeight;
    /**
     * complete writes to this Uri's getPath(), so it is used as a file path.
     */
    private Uri mOutputUri;

    // Util
    private Bitmap mCapturedBitmap;

    /**
     * Stores a camera index; parseArguments ignores it and uses the back camera if the index is
     * not below the device's camera count.
     */
    public static void addArgCameraFacing(@NonNull Intent intent, int mode) {
        intent.putExtra(ARG_CAMERA_FACING, mode);
    }

    public static void addArgFlashmode(@NonNull Intent intent, String flashMode) {
        intent.putExtra(ARG_FLASH_MODE, flashMode);
    }

    public static void addArgImageUri(@NonNull Intent intent, @NonNull Uri uri) {
        intent.putExtra(ARG_OUTPUT_IMAGE_URI, uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before init, because init calls setFlashIcon, which needs mFlashMode set.
        parseArguments();

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nach_signature_camera);

        mExposureFrame = findViewById(R.id.camera_frame);
        mSurfaceView = (SurfaceView) findViewById(R.id.camera_surface);
        mBtnFlash = (ImageButton) findViewById(R.id.camera_flash);
        mBtnCapture = (ImageButton) findViewById(R.id.capture);
        mBtnDone = (ImageButton) findViewById(R.id.btn_done);
        mBtnShowCamera = (ImageButton) findViewById(R.id.btn_show_camera);
        mImgReview = (ImageView) findViewById(R.id.img_review);
        mPaneCapture = findViewById(R.id.image_capture_pane);
        mPaneImgReview = findViewById(R.id.pane_image_review);


        mSurfaceHolder = mSurfaceView.getHolder();
        // The camera is not opened here; surfaceChanged opens it once the surface has a size.
        mSurfaceHolder.addCallback(this);

        init();
    }

    private void parseArguments() {
        final Intent intent = getIntent();

        int aspectRatioWidth = intent.getIntExtra(ARG_ASPECT_WIDTH, 0);
        int aspectRatioHeight = intent.getIntExtra(ARG_ASPECT_HEIGHT, 0);

        // For example, 4 and 3 give 12 and are kept, while a missing extra gives 0 and selects the
        // 100 by 100 default.
        if (aspectRatioWidth * aspectRatioHeight > 0) {
            mAspectRatioWidth = aspectRatioWidth;
            mAspectRatioHeight = aspectRatioHeight;
        } else {
            mAspectRatioWidth = 100;
            mAspectRatioHeight = 100;
        }

        String flashMode = intent.getStringExtra(ARG_FLASH_MODE);
        // Other strings are kept as given; changeFlashMode's switch leaves them unchanged, and
        // setFlashIcon shows the auto icon for them.
        mFlashMode = flashMode == null ? FLASH_MODE_AUTO : flashMode;

        mCameraFacing = CAMERA_FACING_BACK;
        // If reading the extra or the camera count throws, the error is recorded and the back
        // camera stays selected.
        try {
            int camFacing = intent.getIntExtra(ARG_CAMERA_FACING, CAMERA_FACING_BACK);
            if (camFacing < Camera.getNumberOfCameras()) {
                mCameraFacing = camFacing;
            }
        } catch (Throwable ex) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to set Camera Facing from argument", ex));
        }

        mOutputUri = intent.getParcelableExtra(ARG_OUTPUT_IMAGE_URI);
        mOutputUri = mOutputUri == null ? getDefaultOutputUri() : mOutputUri;
    }

    /**
     * Get a default output Uri where the image should be stored.
     */
    @NonNull
    private Uri getDefaultOutputUri() {
        final String dirPath = getFilesDir().toString();
        final String fileNamePrefix = "IMG_";
        final String fileNameSuffix = ".jpg";
        // Builds names of the form IMG_yyyyMMdd_HHmmssSSS.jpg; millisecond precision keeps names
        // from calls in different milliseconds distinct.
        String fileName = fileNamePrefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + fileNameSuffix;

        File dir = new File(dirPath + DEFAULT_APP_IMAGE_DIRECTORY);
        if (!dir.exists()) {
            // Creates any missing parent directories under the internal files directory.
            dir.mkdirs();
        }

        File file = new File(dir, fileName);

        // Uri.fromFile yields a file-scheme Uri, whose getPath() gives back this file's path for
        // complete.
        return Uri.fromFile(file);
    }

    /**
     * Initiate the camera activity.
     */
    private void init() {
        // Runs once the camera delivers JPEG bytes after takePicture: it re-enables capture,
        // decodes and rotates the image, then crops it to the region of mExposureFrame before
        // showing it for review.
        mJpegPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                mBtnCapture.setEnabled(true); // Re-enabling button after capturing image.

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                mCapturedBitmap = fixOrientation(data);

                mCapturedBitmap = CameraUtils.cropBitmapToView(NachSignatureCameraActivity.this, mExposureFrame, mCapturedBitmap);
                showImageReviewPane(mCapturedBitmap);
            }
        };

        mBtnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is null while the review pane is shown or after a failed open, so
                // clicks then do nothing.
                if (mCamera == null) {
                    return;
                }
                // The picture callback re-enables the button when the image arrives.
                mBtnCapture.setEnabled(false); //disabling the button to prevent multiple click event capturing multiple images
                mCamera.takePicture(null, null, mJpegPictureCallback);
            }
        });

        mBtnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFlashMode();
            }
        });

        mBtnShowCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCapturePane();
            }
        });

        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });

        setFlashIcon();
    }

    /**
     * Reads the EXIF orientation from the JPEG bytes, decodes the full image, and rotates it only
     * when that orientation is non-zero.
     */
    private Bitmap fixOrientation(byte[] data) {
        if (data == null) {
            return null;
        }

        // Get image orientation.
        final int orientation = CameraUtils.getExifOrientation(data);

        // decode bitmap from the data
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        if (orientation != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;

            // Create a bitmap and fix its orientation as per exif data.
            bitmap = CameraUtils.rotateBitmap(bitmap, orientation);
        }

        return bitmap;
    }

    /**
     * Set the appropriate flash mode.
     */
    private void changeFlashMode() {
        // Cycles auto to off, off to on, and on back to auto, so three presses starting from auto
        // return to auto.
        switch (mFlashMode) {
            case FLASH_MODE_ON:
                mFlashMode = FLASH_MODE_AUTO;
                break;

            case FLASH_MODE_OFF:
                mFlashMode = FLASH_MODE_ON;
                break;

            case FLASH_MODE_AUTO:
                mFlashMode = FLASH_MODE_OFF;
                break;
        }

        // Set the Flash icon as per the selected flash mode.
        setFlashIcon();

        // Flash is applied only on the back camera and only if the device lists the mode;
        // otherwise just the icon changes, and refreshCamera applies the same check when the
        // preview restarts.
        if (mCamera != null && mCameraFacing == CAMERA_FACING_BACK) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mFlashMode)) {
                parameters.setFlashMode(mFlashMode);
                mCamera.setParameters(parameters);
            }
        }
    }

    private void complete() {
        // Pressing done before any capture does nothing.
        if (mCapturedBitmap == null) {
            return;
        }

        // On success the Uri goes back as the result intent's data with RESULT_OK; on failure the
        // path is logged and RESULT_CODE_ERROR is returned. Either way the activity finishes.
        if (CameraUtils.saveBitmap(new File(mOutputUri.getPath()), mCapturedBitmap)) {

            Intent intent = new Intent();
            intent.setData(mOutputUri);

            setResult(RESULT_CODE_SUCCESS, intent);
            finish();

        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to save the image : " + mOutputUri.getPath()));

            setResult(RESULT_CODE_ERROR, new Intent());
            finish();
        }
    }

    /**
     * Refresh Camera Preview.
     *
     * @param forceLoad flag to reopen the camera even if {@link #mCamera} is already set.
     */
    private void refreshCamera(boolean forceLoad) {
        // Set the Camera object as per the required camera.
        if (mCamera == null || forceLoad) {
            // safeCameraOpen releases any held camera before opening, so a forced reload does not
            // hold two.
            safeCameraOpen(mCameraFacing);
        }

        // On failure the user sees a toast and no preview starts; the next surfaceChanged or
        // showCapturePane tries to open again.
        if (mCamera == null) {
            Toast.makeText(this, "Unable to open camera,please try again", Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log("Unable to get camera object");
            return;
        }

        try {
            // orientation rotates the on-screen preview, while previewOrientation is given to
            // setRotation below for the saved picture.
            int orientation = CameraUtils.getCameraDisplayOrientation(NachSignatureCameraActivity.this, mCameraFacing, mCamera);
            int previewOrientation = CameraUtils.getPreviewOrientation(this, mCameraFacing, mCamera);

            Camera.Size previewSize = CameraUtils.getOptimalPreviewSize(NachSignatureCameraActivity.this, mCamera);
            Camera.Size pictureSize = CameraUtils.getOptimalPictureSize(NachSignatureCameraActivity.this, mCamera);

            adjustAspectRatio(pictureSize, previewOrientation);

            Camera.Parameters parameters = mCamera.getParameters();
            // Tells the camera how the JPEG should be rotated, either in the pixels or as an EXIF
            // tag, which fixOrientation then applies.
            parameters.setRotation(previewOrientation);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            if (mCameraFacing == CAMERA_FACING_BACK && parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(mFlashMode)) {
                parameters.setFlashMode(mFlashMode); // Set Flash Mode
            }

            // Prefers continuous picture focus, then auto focus; if neither is listed, the camera
            // keeps its default focus mode.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            // Parameters, including the preview size, are set before startPreview, since the
            // preview size cannot change while a preview runs.
            mCamera.setParameters(parameters);

            mCamera.setDisplayOrientation(orientation);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();

        } catch (IOException e) {
            // Only the IOException from setPreviewDisplay is caught here; it is recorded and the
            // preview stays stopped.
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error setting camera preview", e));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Do nothing as the camera is already being set up in the #surfaceChanged
    }

    /**
     * Called after creation and on each size change; passing false reuses a camera that is already
     * open.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Refreshing camera preview.
        refreshCamera(false);
    }

    /**
     * The camera is freed whenever the surface goes away, for example when the activity leaves the
     * screen, and the next surfaceChanged reopens it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Take care of releasing the Camera preview in your activity.
        releaseCameraAndPreview();
    }

    /**
     * Safe to call repeatedly: once mCamera is null it does nothing.
     */
    private void releaseCameraAndPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Attempt to open Camera.
     *
     * @param cameraId {@link #CAMERA_FACING_BACK} or  {@link #CAMERA_FACING_FRONT}
     * @return true on success else false.
     */
    private boolean safeCameraOpen(int cameraId) {
        boolean qOpened = false;

        try {
            // Releasing first means a failed open leaves mCamera null, which is what refreshCamera
            // checks instead of this method's return value.
            releaseCameraAndPreview();
            mCamera = Camera.open(cameraId);
            qOpened = (mCamera != null);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to open camera", e));
        }

        return qOpened;
    }

    /**
     * Set the Flash mode icon on to the UI
     */
    private void setFlashIcon() {
        // The auto icon is also the fallback for any unrecognised mode string.
        int flashImageRes = R.drawable.ic_flash_auto_black_24dp;
        switch (mFlashMode) {
            case FLASH_MODE_ON:
                flashImageRes = R.drawable.ic_flash_on_black_24dp;
                break;

            case FLASH_MODE_OFF:
                flashImageRes = R.drawable.ic_flash_off_black_24dp;
                break;

            case FLASH_MODE_AUTO:
                flashImageRes = R.drawable.ic_flash_auto_black_24dp;
                break;
        }

        mBtnFlash.setImageResource(flashImageRes);
    }

    private void showImageReviewPane(@NonNull Bitmap bitmap) {
        mPaneCapture.setVisibility(View.GONE);
        mPaneImgReview.setVisibility(View.VISIBLE);

        // Release the camera while the image is reviewed.
        releaseCameraAndPreview();

        mImgReview.setImageBitmap(bitmap);
    }

    private void showCapturePane() {
        mPaneCapture.setVisibility(View.VISIBLE);
        mPaneImgReview.setVisibility(View.GONE);

        // mCamera is null after review, so this opens the camera again even though forceLoad is
        // false.
        refreshCamera(false);
    }

    /**
     * Re-layout the capture pane for the given picture size.
     *
     * @param size               camera picture size
     * @param previewOrientation rotation applied to the picture
     */
    private void adjustAspectRatio(Camera.Size size, int previewOrientation) {
        int holderWidth = mPaneCapture.getWidth();
        int holderHeight = mPaneCapture.getHeight();

        // Since ratio for camera images is reverse
        int imageWidth = size.width;
        int imageHeight = size.height;
        // For example, a 1920 by 1080 picture at rotation 0 gives imageWidth 1080 and imageHeight
        // 1920, while at 90 it stays 1920 by 1080.
        if (previewOrientation % 180 == 0) {
            imageWidth = size.height;
            imageHeight = size.width;
        }

        // Asks the capture pane to be measured and laid out again.
        mPaneCapture.requestLayout();
    }
}
