/*
 * Contract that Hilt_PhotoViewActivity casts its component to when injecting.
 */
package com.zalridex.belleria.app.libs.base.view.activity;

public interface PhotoViewActivity_GeneratedInjector {
  void injectPhotoViewActivity(PhotoViewActivity photoViewActivity);
}
