/*
 * Shows a dimmed, full-width dialog offering up to three image sources: camera, gallery and view
 * photo. show packs one boolean per source into the arguments, onCreate reads them back into
 * fields, and onCreateView hides each pane whose flag is false. Each pane tap calls its
 * ImagePickerListener method, if a listener is set, and then dismisses. onStart sizes and dims the
 * window.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

public class ImagePickerDialogFragment extends DialogFragment {
    private static final String TAG = "f";

    /**
     * Shows the picker with each source enabled by its own flag. The listener should be non-null;
     * a pane tapped while no listener is set only dismisses the picker.
     */
    public static void show(FragmentManager fragmentManager, ImagePickerListener listener,
                            boolean allowCamera, boolean allowGallery, boolean allowViewImage) {
        // newInstance only calls the constructor; arguments are attached right after and before
        // show(), since setArguments is allowed only before the fragment is added.
        ImagePickerDialogFragment fragment = ImagePickerDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ALLOW_CAMERA, allowCamera);
        args.putBoolean(ARG_ALLOW_GALLERY, allowGallery);
        args.putBoolean(ARG_ALLOW_VIEW_IMAGE, allowViewImage);
        fragment.setArguments(args);

        // The listener lives only in a field, not in the arguments, so a fragment recreated by the
        // system starts with none.
        fragment.setListener(listener);
        fragment.show(fragmentManager, TAG);
    }

    private static final String ARG_ALLOW_CAMERA = "ARG_ALLOW_CAMERA";
    private static final String ARG_ALLOW_GALLERY = "ARG_ALLOW_GALLERY";
    private static final String ARG_ALLOW_VIEW_IMAGE = "ARG_ALLOW_VIEW_IMAGE";

    private LinearLayout cameraPane;
    private LinearLayout galleryPane;
    private LinearLayout viewPhotoPane;

    /**
     * Default to false, so when no arguments exist all three panes stay hidden.
     */
    private boolean cameraAllowed;
    private boolean galleryAllowed;
    private boolean viewImageAllowed;

    private ImagePickerListener listener;

    private static ImagePickerDialogFragment newInstance() {
        return new ImagePickerDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before the dialog gets its content, which is why it
        // is done right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_image_source, container, false);

        cameraPane = (LinearLayout) rootView.findViewById(R.id.pane_image_picker_camera);
        cameraPane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCameraSelected();
                }
                dismiss();
            }
        });
        // Visibility uses flags read in onCreate, which runs before onCreateView.
        cameraPane.setVisibility(cameraAllowed ? LinearLayout.VISIBLE : LinearLayout.GONE);

        galleryPane = (LinearLayout) rootView.findViewById(R.id.pane_image_picker_gallery);
        galleryPane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGallerySelected();
                }
                dismiss();
            }
        });
        galleryPane.setVisibility(galleryAllowed ? LinearLayout.VISIBLE : LinearLayout.GONE);

        viewPhotoPane = (LinearLayout) rootView.findViewById(R.id.pane_image_picker_view_photo);
        viewPhotoPane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewPhotoSelected();
                }
                dismiss();
            }
        });
        viewPhotoPane.setVisibility(viewImageAllowed ? LinearLayout.VISIBLE : LinearLayout.GONE);

        return rootView;
    }

    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getBoolean returns false for a missing key, so any source not passed is disabled.
        Bundle args = getArguments();
        if (args != null) {
            cameraAllowed = args.getBoolean(ARG_ALLOW_CAMERA);
            galleryAllowed = args.getBoolean(ARG_ALLOW_GALLERY);
            viewImageAllowed = args.getBoolean(ARG_ALLOW_VIEW_IMAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is styled when getDialog() is null.
        if (getDialog() == null) {
            return;
        }

        final Window window = getDialog().getWindow();
        // Full width and wrap-content height replace the default dialog size each time the
        // fragment starts.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;    // Dim level. 0.0 - no dim, 1.0 - completely opaque
        window.setAttributes(windowParams);

        // The dimAmount set above takes effect only with FLAG_DIM_BEHIND on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Each callback runs from a pane click handler, before dismiss() is called.
     */
    public interface ImagePickerListener {
        void onCameraSelected();

        void onGallerySelected();

        void onViewPhotoSelected();
    }
}
