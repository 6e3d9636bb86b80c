/*
 * Implemented by the activity component; Hilt_GifMediaActivity casts to it to inject
 * GifMediaActivity.
 */
package com.belleria.support.common.activities;

public interface GifMediaActivity_GeneratedInjector {
  void injectGifMediaActivity(GifMediaActivity gifMediaActivity);
}
