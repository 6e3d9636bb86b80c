/*
 * Dialog that lets the user choose an image source: camera, gallery or viewing the current image.
 * The static show builds arguments with the three flags, attaches the handler and shows the dialog
 * under the class tag. onCreate reads the flags and onCreateView hides the panes that are not
 * allowed. Each pane click calls the handler and then dismisses. onStart stretches the window to
 * full width and dims what lies behind it.
 */
package com.zalridex.belleria.app.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalridex.belleria.app.R;

public class ImageSourceDialogFragment extends DialogFragment {

    private static final String ARG_ALLOW_CAMERA     = "ARG_ALLOW_CAMERA";
    private static final String ARG_ALLOW_GALLERY    = "ARG_ALLOW_GALLERY";
    private static final String ARG_ALLOW_VIEW_IMAGE = "ARG_ALLOW_VIEW_IMAGE";

    private LinearLayout mPaneCamera;
    private LinearLayout mPaneGallery;
    private LinearLayout mPaneViewImage;

    private boolean mAllowCamera;
    private boolean mAllowGallery;
    private boolean mAllowViewImage;

    /**
     * Set only through setImageSourceHandler and not kept in the arguments, so after recreation it
     * is null and a pane click only dismisses.
     */
    private ImageSourceHandler mHandler;

    private static final String TAG = ImageSourceDialogFragment.class.getSimpleName();

    public ImageSourceDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Private so that callers go through show, which always sets the arguments.
     */
    private static ImageSourceDialogFragment newInstance() {
        return new ImageSourceDialogFragment();
    }

    public static void show(FragmentManager fragmentManager, ImageSourceHandler handler) {
        // Shows all three options.
        show(fragmentManager, handler, true, true, true);
    }

    public static void show(FragmentManager fragmentManager, ImageSourceHandler handler, boolean allowCamera, boolean allowGallery, boolean allowViewImage) {
        ImageSourceDialogFragment dialog = newInstance();

        Bundle args = new Bundle();
        args.putBoolean(ARG_ALLOW_CAMERA, allowCamera);
        args.putBoolean(ARG_ALLOW_GALLERY, allowGallery);
        args.putBoolean(ARG_ALLOW_VIEW_IMAGE, allowViewImage);

        dialog.setArguments(args);
        dialog.setImageSourceHandler(handler);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments all three flags stay false and every pane is hidden.
        if (args != null) {
            mAllowCamera = args.getBoolean(ARG_ALLOW_CAMERA);
            mAllowGallery = args.getBoolean(ARG_ALLOW_GALLERY);
            mAllowViewImage = args.getBoolean(ARG_ALLOW_VIEW_IMAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature has to come before the dialog's content is set, which is why it runs here
        // and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_image_source, container, false);

        mPaneCamera = view.findViewById(R.id.pane_image_picker_camera);
        mPaneCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onSelectFromCamera();
                }

                // Dismisses after the handler call whether or not a handler is set.
                dismiss();
            }
        });
        mPaneCamera.setVisibility(mAllowCamera ? View.VISIBLE : View.GONE);

        mPaneGallery = view.findViewById(R.id.pane_image_picker_gallery);
        mPaneGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onSelectFromGallery();
                }

                dismiss();
            }
        });
        mPaneGallery.setVisibility(mAllowGallery ? View.VISIBLE : View.GONE);

        mPaneViewImage = view.findViewById(R.id.pane_image_picker_view_photo);
        mPaneViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onViewImage();
                }

                dismiss();
            }
        });
        mPaneViewImage.setVisibility(mAllowViewImage ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not shown as a dialog, so the window
        // settings are skipped.
        if(getDialog() == null)
            return;

        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = window.getAttributes();
        // Dim factor of 0.8, applied together with FLAG_DIM_BEHIND below.
        params.dimAmount = 0.8f;

        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setImageSourceHandler(ImageSourceHandler handler) {
        mHandler = handler;
    }

    /**
     * Callbacks for the three panes; each runs before the dialog dismisses itself.
     */
    public interface ImageSourceHandler {
        void onSelectFromCamera();
        void onSelectFromGallery();
        void onViewImage();
    }

}
