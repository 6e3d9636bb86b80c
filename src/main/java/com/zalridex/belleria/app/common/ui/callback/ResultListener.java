package com.zalridex.belleria.app.common.ui.callback;

import android.os.Bundle;

/**
 * Callback through which a bottom sheet reports its result.
 */
public interface ResultListener {
    /**
     * Called when a result is available.
     *
     * @param resultCode The result code
     * @param data       Bundle with additional result information
     */
    void onResult(int resultCode, Bundle data);
}
