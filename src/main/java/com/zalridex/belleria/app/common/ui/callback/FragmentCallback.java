package com.zalridex.belleria.app.common.ui.callback;

/**
 * Marks an activity that hosts the fund transfer fragments.
 */
public interface FragmentCallback {
}
