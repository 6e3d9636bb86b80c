/*
 * Base class for the result views. Both constructors inflate the layout from getLayoutRes into
 * this FrameLayout. Subclass overrides run inside the super constructor, before the subclass's own
 * constructor body or field initializers.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FundTransferResultItemView extends FrameLayout {
	public abstract int getLayoutRes();

	public abstract void onViewInflated(View view);

	public FundTransferResultItemView(Context context) {
		super(context);
		init();
	}

	// Inflates the subclass layout and hands the root view back to the subclass.
	private void init() {
		onViewInflated(View.inflate(getContext(), getLayoutRes(), this));
	}

	public FundTransferResultItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
}
