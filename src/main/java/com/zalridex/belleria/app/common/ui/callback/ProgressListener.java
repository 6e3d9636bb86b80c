/*
 * Single-method listener that receives an integer progress value named as a percentage.
 */
package com.zalridex.belleria.app.common.ui.callback;

public interface ProgressListener {

    void onProgress(int progressPercent);
}
