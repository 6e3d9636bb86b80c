/*
 * Holds direct references to the five views of the layout_image_source resource: a title pane with
 * its text, plus camera, gallery and view-photo panes. inflate builds the view tree and hands it
 * to bind, which resolves each child by id in a fixed order and either returns a complete holder
 * or throws. A caller with an existing view can call bind alone. The fields are final, so a
 * replaced view tree needs a new binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paneImagePickerCamera;

  @NonNull
  public final LinearLayout paneImagePickerGallery;

  @NonNull
  public final LinearLayout paneImagePickerTitle;

  @NonNull
  public final LinearLayout paneImagePickerViewPhoto;

  @NonNull
  public final TextView txtImagePickerTitle;

  private LayoutImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneImagePickerCamera, @NonNull LinearLayout paneImagePickerGallery,
      @NonNull LinearLayout paneImagePickerTitle,
      @NonNull LinearLayout paneImagePickerViewPhoto, @NonNull TextView txtImagePickerTitle) {
    this.rootView = rootView;
    this.paneImagePickerCamera = paneImagePickerCamera;
    this.paneImagePickerGallery = paneImagePickerGallery;
    this.paneImagePickerTitle = paneImagePickerTitle;
    this.paneImagePickerViewPhoto = paneImagePickerViewPhoto;
    this.txtImagePickerTitle = txtImagePickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSourceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Ids are checked in field order and the first absent one ends the search, so if both the
    // gallery and title panes are missing, only the gallery id is reported.
    missingId: {
      id = R.id.pane_image_picker_camera;
      LinearLayout paneImagePickerCamera = ViewBindings.findChildViewById(rootView, id);
      if (paneImagePickerCamera == null) {
        break missingId;
      }

      id = R.id.pane_image_picker_gallery;
      LinearLayout paneImagePickerGallery = ViewBindings.findChildViewById(rootView, id);
      if (paneImagePickerGallery == null) {
        break missingId;
      }

      id = R.id.pane_image_picker_title;
      LinearLayout paneImagePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneImagePickerTitle == null) {
        break missingId;
      }

      id = R.id.pane_image_picker_view_photo;
      LinearLayout paneImagePickerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (paneImagePickerViewPhoto == null) {
        break missingId;
      }

      id = R.id.txt_image_picker_title;
      TextView txtImagePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImagePickerTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new LayoutImageSourceBinding((LinearLayout) rootView, paneImagePickerCamera,
          paneImagePickerGallery, paneImagePickerTitle, paneImagePickerViewPhoto,
          txtImagePickerTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. Because the view is added by hand afterwards, passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
