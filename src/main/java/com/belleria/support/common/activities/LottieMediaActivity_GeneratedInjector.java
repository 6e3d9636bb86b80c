/*
 * Cast target in Hilt_LottieMediaActivity.inject(); the activity component implements it.
 */
package com.belleria.support.common.activities;

public interface LottieMediaActivity_GeneratedInjector {
  void injectLottieMediaActivity(LottieMediaActivity lottieMediaActivity);
}
