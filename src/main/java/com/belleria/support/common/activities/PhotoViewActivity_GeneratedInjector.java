/*
 * Hilt_PhotoViewActivity casts its activity component to this type to inject the activity.
 */
package com.belleria.support.common.activities;

public interface PhotoViewActivity_GeneratedInjector {
  void injectPhotoViewActivity(PhotoViewActivity photoViewActivity);
}
