/*
 * Declares one callback that receives a Bundle of parameters when a button is swiped.
 */
package com.zalridex.common.framework.ui;

import android.os.Bundle;

public interface SwipeButtonCallback {
	
	public void onButtonSwipe(Bundle params);
	
}
