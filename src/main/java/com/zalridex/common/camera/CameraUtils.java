/*
 * Static helpers for the android.hardware.Camera pipeline: they choose preview and picture sizes,
 * compute preview rotation angles, read the orientation tag from JPEG bytes, and rotate, crop and
 * save the resulting Bitmap. Both size getters read the camera's supported list and pass it to
 * findOptimalSize, which compares each size with the display's long-to-short ratio from
 * getDisplayAspectRatio. The two orientation methods combine the sensor mounting angle with the
 * current display rotation, while getExifOrientation walks the JPEG segments using readBytesAsInt.
 * No state is kept between calls, and the orientation methods report exceptions to Crashlytics
 * instead of throwing them.
 */
package com.zalridex.common.camera;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The CameraUtils class includes some common methods
 * used in the camera utilities
 */

public class CameraUtils {



    /**
     * Returns the Aspect Ratio of the Display
     *
     * @param activity
     * @return double displayAspectRatio
     */
    public static double getDisplayAspectRatio(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The sides are swapped when the display is portrait, so the ratio is always the long side
        // over the short side whatever the rotation; a 1080x1920 portrait screen gives 1920/1080,
        // about 1.78.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            width = displayMetrics.heightPixels;
            height = displayMetrics.widthPixels;
        }

        Log.d("CAMERA_UTILS", "Display Size : " + width + "X" + height);
        return (double) width / height;
    }

    /**
     * Returns the orientation to use with the camera preview
     *
     * @param activity
     * @param cameraId
     * @param cameraObj
     * @return int orientation
     */
    public static int getPreviewOrientation(Activity activity, int cameraId, Camera cameraObj) {
        // This stays 0 if any step throws, because the catch only logs.
        int previewOrientation = 0;

        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;

            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default :
                    degrees = 0;
                    break;
            }

            // For a front camera the display rotation is added to the sensor angle and the sum is
            // negated mod 360 to account for the mirrored preview: sensor 270 at rotation 0 gives
            // 270, then 90. For a back camera the rotation is subtracted: sensor 90 at rotation 90
            // gives (90-90+360)%360 = 0.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                previewOrientation = (cameraInfo.orientation + degrees) % 360;
                previewOrientation = (360 - previewOrientation) % 360;
            } else {
                previewOrientation = (cameraInfo.orientation - degrees + 360) % 360;
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception("Unable to get the preview orientation", e));
        }
        return previewOrientation;
    }

    /**
     * Reads the EXIF orientation tag from JPEG data
     *
     * @param jpegData
     * @return exifOrientation
     */
    public static int getExifOrientation(byte[] jpegData) {

        if (jpegData == null) {
            return 0;
        }

        // offset walks through the segments. length holds what remains of the APP1 segment once it
        // is found, and is reset to 0 after each skipped segment so the TIFF parsing below runs
        // only when that segment was found.
        int offset = 0;
        int length = 0;

        // Each iteration consumes one 0xFF prefix byte; the loop stops at a byte that is not 0xFF
        // or when fewer than four bytes remain.
        while (offset + 3 < jpegData.length && (jpegData[offset++] & 0xFF) == 0xFF) {
            int marker = jpegData[offset] & 0xFF;

            // A repeated 0xFF is fill; offset is not advanced, so the next iteration consumes it
            // as the prefix.
            if (marker == 0xFF) {
                continue;
            }
            offset++;

            // Start of image and TEM are standalone markers with no length field, so scanning
            // continues right after them.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }

            // End of image or start of scan means no metadata segment follows, so the scan stops
            // with length still 0.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }

            // The big-endian segment length counts its own two bytes, hence the minimum of 2 and
            // the check against the end of the array.
            length = readBytesAsInt(jpegData, offset, 2, false);

            if (length < 2 || offset + length > jpegData.length) {
                Log.e("CAMERA_UTILS", "Invalid length");
                return 0;
            }

            // This matches an APP1 segment with the expected 4-byte identifier followed by two
            // zero bytes. Skipping 8 bytes (length field, identifier, zeros) leaves offset at the
            // TIFF header and length at the bytes left in the segment.
            if (marker == 0xE1 && length >= 8 &&
                    readBytesAsInt(jpegData, offset + 2, 4, false) == 0x45786966 &&
                    readBytesAsInt(jpegData, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;
                break;
            }

            offset += length;
            length = 0;
        }

        if (length > 8) {
            int tag = readBytesAsInt(jpegData, offset, 4, false);
            // These are the two TIFF byte-order headers; the first selects little-endian reading
            // for every later field.
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                Log.e("CAMERA_UTILS", "Invalid byte order");
                return 0;
            }
            boolean littleEndian = (tag == 0x49492A00);

            // The 4-byte value after the header is the first IFD's offset from the TIFF header,
            // and adding 2 skips its entry-count field. A result below 10 would point inside the
            // 8-byte header; an IFD at offset 8 gives count 10.
            int count = readBytesAsInt(jpegData, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) {
                Log.e("CAMERA_UTILS", "Invalid offset");
                return 0;
            }
            offset += count;
            length -= count;

            // The entry count is read just behind the new offset. The 12-byte entries are then
            // scanned until tag 0x0112 appears or fewer than 12 bytes remain.
            count = readBytesAsInt(jpegData, offset - 2, 2, littleEndian);
            while (count-- > 0 && length >= 12) {
                tag = readBytesAsInt(jpegData, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    // The value is a 2-byte short 8 bytes into the entry. Values 1, 3, 6 and 8
                    // become 0, 180, 90 and 270 degrees, and anything else becomes 0.
                    int orientation = readBytesAsInt(jpegData, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    Log.i("CAMERA_UTILS", "Unsupported orientation");
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        Log.i("CAMERA_UTILS", "Orientation not found");
        return 0;
    }

    /**
     * Returns an Integer after reading the byte array
     *
     * @param byteArray
     * @param offset
     * @param numBytes
     * @param littleEndian
     * @return int
     */
    private static int readBytesAsInt(byte[] byteArray, int offset, int numBytes, boolean littleEndian) {

        // Big-endian reads move forward from offset. Little-endian reads start at the last byte
        // and step back, so the first byte read always lands in the highest position: bytes 0x12
        // 0x34 give 0x1234 big-endian and 0x3412 little-endian. Callers must keep offset+numBytes
        // inside the array, and a 4-byte read with the top bit set comes back negative.
        int ret = 0;
        int seq = littleEndian ? -1 : 1;

        if (littleEndian) {
            offset += numBytes - 1;
        }

        while (numBytes-- > 0) {
            ret <<= 8;
            ret |= (int) byteArray[offset] & 0x0FF;
            offset += seq;
        }
        return ret;
    }

    /**
     * Takes Bitmap and Crops to View
     *
     * @param activity
     * @param msurfaceView
     * @param orignal
     * @return Bitmap
     */
    public static Bitmap cropBitmapToView(Activity activity, View msurfaceView, Bitmap orignal) {

        // The view's on-screen position and size are mapped into bitmap pixels by scaling each
        // axis by bitmap size over display size, as if the bitmap spanned the whole display. With
        // a 2160-wide bitmap on a 1080-wide display xScale is 2, so a view at x 100 that is 500
        // wide crops from x 200 for 1000 pixels.
        int[] loc = new int[]{0, 0};
        msurfaceView.getLocationOnScreen(loc);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int positionX = loc[0];
        int positionY = loc[1];
        int width = msurfaceView.getWidth();
        int height = msurfaceView.getHeight();

        int orignalImgWidth = orignal.getWidth();
        int orignalImgHeight = orignal.getHeight();

        int deviceScreenWidth = displayMetrics.widthPixels;
        int deviceScreenHeight = displayMetrics.heightPixels;

        double xScale = (double) orignalImgWidth / (double) deviceScreenWidth;
        double yScale = (double) orignalImgHeight / (double) deviceScreenHeight;

        int xVal = (int) ((double) positionX * xScale);
        int yVal = (int) ((double) positionY * yScale);
        int widthVal = (int) (xScale * width);
        int heightVal = (int) (yScale * height);

        Bitmap bitmapCropImage = Bitmap.createBitmap(orignal, xVal, yVal, widthVal, heightVal);
        return bitmapCropImage;
    }

    /**
     * Returns a Rotated Bitmap
     *
     * @param bitmap
     * @param Orientation
     * @return Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int Orientation) {

        // A null input gives null. Otherwise the result is a new filtered bitmap rotated by
        // Orientation degrees, and createBitmap sizes it to the rotated bounds.
        Bitmap bitmapImage = null;
        if(bitmap != null) {

            Matrix matrix = new Matrix();

            matrix.postRotate(Orientation);
            bitmapImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmapImage;
    }

    /**
     * Returns the Camera Optimal Picture Size
     *
     * @param activity
     * @param cameraObj
     * @return Camera.Size
     */
    public static Camera.Size getOptimalPictureSize(Activity activity, Camera cameraObj) {
        Camera.Parameters cameraParams = cameraObj.getParameters();
        List<Camera.Size> sizeList = cameraParams.getSupportedPictureSizes();
        Log.d("CAMERA_UTILS", "Fetching optimal picture size");
        return CameraUtils.findOptimalSize(activity, sizeList);
    }

    /**
     * Loops through the Camera Picture Size to find the optimal size
     *
     * @param activity
     * @param sizeList
     * @return Camera.Size
     */
    public static Camera.Size findOptimalSize(Activity activity, List<Camera.Size> sizeList) {
        final double displayAspectRatio = CameraUtils.getDisplayAspectRatio(activity);

        // Only sizes at most 1080 high are considered. defaultSize tracks the tallest of these,
        // and optimalSize the tallest whose width/height is within 0.25 of the display ratio; on
        // equal heights the first size is kept. On a 1.78 display, 1920x1080 (ratio 1.78)
        // qualifies, while 1440x1080 (1.33, diff 0.44) counts only toward the default.
        int defaultDiff = 0;
        int optimalDiff = 0;
        Camera.Size defaultSize = null;
        Camera.Size optimalSize = null;
        double thresholdDiff = 0.25;
        int threshold = 1080;

        for (Camera.Size size : sizeList) {
            if (size.height > threshold) {
                continue;
            }

            if (defaultSize == null || defaultDiff < size.height) {
                defaultSize = size;
                defaultDiff = size.height;
            }

            double cameraAspectRatio = (double) size.width / size.height;
            double aspectRatioDiff = Math.abs(displayAspectRatio - cameraAspectRatio);

            if (aspectRatioDiff < thresholdDiff && optimalDiff < size.height) {
                optimalSize = size;
                optimalDiff = size.height;
            }
        }

        if (optimalSize != null) {
            Log.d("CAMERA_UTILS", "Returning Size : " + optimalSize.width + "X" + optimalSize.height);
            return optimalSize;
        } else {
            Log.d("CAMERA_UTILS", "Unable to find size for the given aspect ration.");
            Log.d("CAMERA_UTILS", "Returning the default size :  " + defaultSize.width + "X" + defaultSize.height);
            return defaultSize;
        }
    }

    /**
     * Saves a bitmap to local storage
     *
     * @param file
     * @param bitmapImage
     * @return boolean saved
     */
    public static boolean saveBitmap(File file, Bitmap bitmapImage) {

        // Null arguments are reported to Crashlytics as IllegalArgumentException.
        if (file == null) {
            Crashlytics.logException(new IllegalArgumentException("CameraUtils.saveBitmap() - file is null"));
        }

        if (bitmapImage == null) {
            Crashlytics.logException(new IllegalArgumentException("CameraUtils.saveBitmap() - bitmap is null"));
        }

        FileOutputStream out = null;
        boolean saved = false;
        try {
            // The bitmap is written as JPEG at quality 100. saved becomes true only after flush
            // and close succeed, and the finally block closes the stream whenever it was opened.
            out = new FileOutputStream(file);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            saved = true;
        } catch (FileNotFoundException e) {
            Crashlytics.logException(new Exception("CameraUtils.saveBitmap() - File : " + file, e));
            e.printStackTrace();
        } catch (IOException e) {
            Crashlytics.logException(new Exception("CameraUtils.saveBitmap() - File : " + file, e));
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saved;
    }

    /**
     * Returns the rotation angle of the camera display
     *
     * @param activity
     * @param cameraId
     * @param camera
     * @return int orientation
     */
    public static int getCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        // This uses the same sensor-plus-display arithmetic as getPreviewOrientation. An unknown
        // rotation leaves degrees at its initial 0 because the switch has no default case, and a
        // front camera in portrait gets the extra 180 noted below.
        int rotate = 0;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;

            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                // no default
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotate = (info.orientation + degrees) % 360;
                rotate = (360 - rotate) % 360;
            } else {
                rotate = (info.orientation - degrees + 360) % 360;
            }

            // In portrait the front camera gets an extra 180:
            // front sensor 270 at rotation 0 becomes 90, then 270.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                rotate = (rotate + 180) % 360;
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception("Unable to get the camera orientation", e));
        }
        return rotate;
    }

    /**
     * Returns the Camera optimal Preview Size
     *
     * @param activity
     * @param camera
     * @return Camera.Size
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, Camera camera) {
        // The selection matches getOptimalPictureSize but uses the supported preview sizes.
        Camera.Parameters cameraParams = camera.getParameters();
        List<Camera.Size> sizeList = cameraParams.getSupportedPreviewSizes();
        Log.d("CAMERA_UTILS", "Fetching optimal preview size");
        return CameraUtils.findOptimalSize(activity, sizeList);
    }
}
