/*
 * Receives a bottom sheet click as an int type code plus a Bundle of extras.
 */
package com.zalridex.belleria.app.libs.base.view.interfaces;

import android.os.Bundle;

public interface BottomSheetClickListener {
    void onBottomSheetClick(int clickType, Bundle bundle);
}
