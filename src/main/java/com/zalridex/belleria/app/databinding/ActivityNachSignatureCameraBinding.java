/*
 * Holds typed references to the views of the activity_nach_signature_camera layout, whose
 * outermost element is a FrameLayout: image buttons, a SurfaceView, a review ImageView and the
 * panes and frames around them. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent when asked, and pass the root to bind. bind looks up every id under the
 * root in a fixed order and builds the holder through the private constructor only once all
 * fifteen are found. The first id that is not found ends bind with a NullPointerException naming
 * it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityNachSignatureCameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final ImageButton btnShowCamera;

  @NonNull
  public final ImageButton cameraFlash;

  /**
   * Typed as plain View, so the view with camera_frame may be of any class; test and topLayout are
   * typed the same way.
   */
  @NonNull
  public final View cameraFrame;

  @NonNull
  public final LinearLayout cameraInstructions1;

  @NonNull
  public final LinearLayout cameraInstructions2;

  @NonNull
  public final SurfaceView cameraSurface;

  @NonNull
  public final ImageButton capture;

  @NonNull
  public final LinearLayout captureFrame;

  /**
   * A FrameLayout nested under the root, distinct from the root FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout imageCapturePane;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final LinearLayout paneImageReview;

  @NonNull
  public final View test;

  @NonNull
  public final View topLayout;

  /**
   * Only bind calls this constructor. Arguments of the same type (four ImageButtons, four
   * LinearLayouts, three Views) can be swapped without a compile error, so their order must match
   * the fields they fill.
   */
  private ActivityNachSignatureCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageButton btnDone,
      @NonNull ImageButton btnShowCamera, @NonNull ImageButton cameraFlash,
      @NonNull View cameraFrame, @NonNull LinearLayout cameraInstructions1,
      @NonNull LinearLayout cameraInstructions2, @NonNull SurfaceView cameraSurface,
      @NonNull ImageButton capture, @NonNull LinearLayout captureFrame,
      @NonNull FrameLayout imageCapturePane, @NonNull ImageView imgReview,
      @NonNull LinearLayout paneImageReview, @NonNull View test, @NonNull View topLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDone = btnDone;
    this.btnShowCamera = btnShowCamera;
    this.cameraFlash = cameraFlash;
    this.cameraFrame = cameraFrame;
    this.cameraInstructions1 = cameraInstructions1;
    this.cameraInstructions2 = cameraInstructions2;
    this.cameraSurface = cameraSurface;
    this.capture = capture;
    this.captureFrame = captureFrame;
    this.imageCapturePane = imageCapturePane;
    this.imgReview = imgReview;
    this.paneImageReview = paneImageReview;
    this.test = test;
    this.topLayout = topLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNachSignatureCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      // A view with this id but of a class other than ConstraintLayout fails at this assignment
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_show_camera;
      ImageButton btnShowCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCamera == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      ImageButton cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.camera_frame;
      View cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.camera_instructions_1;
      LinearLayout cameraInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructions1 == null) {
        break missingId;
      }

      id = R.id.camera_instructions_2;
      LinearLayout cameraInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructions2 == null) {
        break missingId;
      }

      id = R.id.camera_surface;
      SurfaceView cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_frame;
      LinearLayout captureFrame = ViewBindings.findChildViewById(rootView, id);
      if (captureFrame == null) {
        break missingId;
      }

      id = R.id.image_capture_pane;
      FrameLayout imageCapturePane = ViewBindings.findChildViewById(rootView, id);
      if (imageCapturePane == null) {
        break missingId;
      }

      id = R.id.img_review;
      ImageView imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.pane_image_review;
      LinearLayout paneImageReview = ViewBindings.findChildViewById(rootView, id);
      if (paneImageReview == null) {
        break missingId;
      }

      id = R.id.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fifteen lookups succeed, so a root of
      // another class fails here.
      return new ActivityNachSignatureCameraBinding((FrameLayout) rootView, actionBar, btnDone,
          btnShowCamera, cameraFlash, cameraFrame, cameraInstructions1, cameraInstructions2,
          cameraSurface, capture, captureFrame, imageCapturePane, imgReview, paneImageReview, test,
          topLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNachSignatureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNachSignatureCameraBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_nach_signature_camera, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
