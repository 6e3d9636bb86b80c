// Stand-in for GifImageView (com.felipecsl.gifimageview.library), which no registry serves. It
// shows the first frame of the GIF it is given (Android's bitmap decoder reads that frame) after
// passing it through the frame listener; it does not play the later frames.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    private byte[] gifBytes;
    private OnFrameAvailable onFrameAvailable;
    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        gifBytes = bytes;
    }

    public void setOnFrameAvailable(OnFrameAvailable onFrameAvailable) {
        this.onFrameAvailable = onFrameAvailable;
    }

    /** Shows the first frame; nothing is shown when no bytes were set or they hold no image. */
    public void startAnimation() {
        if (animating || gifBytes == null) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeByteArray(gifBytes, 0, gifBytes.length);
        if (frame == null) {
            return;
        }
        animating = true;
        if (onFrameAvailable != null) {
            frame = onFrameAvailable.onFrameAvailable(frame);
        }
        setImageBitmap(frame);
    }

    public void stopAnimation() {
        animating = false;
    }

    public interface OnFrameAvailable {

        Bitmap onFrameAvailable(Bitmap bitmap);
    }
}
