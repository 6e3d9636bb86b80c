/*
 * Places a content view inside the popup_base FrameLayout and shows it in a full-screen
 * PopupWindow at the configured gravity, which is bottom by default. Subclasses supply
 * onViewCreated, which runs every time content is set. The layout-id constructor sets content
 * during construction, so onViewCreated then runs before the subclass's own field initializers.
 * Gravity, layout params and the dismiss listener are read when showPopup runs, so set them
 * beforehand.
 */
package com.zalridex.common.framework.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zalridex.common.framework.R;

/**
 * Provides a FrameLayout popup object
 */
public abstract class AppPopup {

	private static final String TAG = "AppPopup";

	private Context context;
	private int gravity;
	private FrameLayout.LayoutParams layoutParams;
	private PopupWindow.OnDismissListener onDismissListener;
	private View popupContent;
	private PopupWindow popupWindow;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public AppPopup(Context context) {
		this.gravity = Gravity.BOTTOM;
		this.context = context;
		this.layoutParams =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param popupContentView
	 *            the layout resource id
	 */
	public AppPopup(Context context, int popupContentView) {
		this(context);
		setPopupContent(View.inflate(context, popupContentView, null));
	}

	/**
	 * Closes the popup
	 */
	public void dismissPopup() {
		// Dismisses only the window from the latest showPopup; before any show, this does nothing.
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
		}
	}

	public Context getContext() {
		return this.context;
	}

	public int getGravity() {
		return this.gravity;
	}

	public FrameLayout.LayoutParams getLayoutParams() {
		return this.layoutParams;
	}

	public View getPopupContent() {
		return this.popupContent;
	}

	public PopupWindow getPopupWindow() {
		return this.popupWindow;
	}

	/**
	 * Callback for view created
	 * 
	 * @param view
	 */
	public abstract void onViewCreated(View view);

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		this.onDismissListener = listener;
	}

	public void setPopupContent(View view) {
		this.popupContent = view;
		// The view receives the current params object, but showPopup passes this.layoutParams
		// again, so params replaced later still apply at show time.
		view.setLayoutParams(this.layoutParams);
		onViewCreated(view);
	}

	/**
	 * Displays the popup
	 */
	public void showPopup() {
		if (this.popupContent == null) {
			return;
		}

		FrameLayout popupContentLayout = (FrameLayout) View.inflate(this.context, R.layout.popup_base, null);

		// do positional layout
		this.layoutParams.gravity = this.gravity;

		// A view that already has a parent cannot be added to another ViewGroup, so detaching it
		// lets the same content be shown again in a fresh layout.
		if (this.popupContent.getParent() instanceof ViewGroup) {
			((ViewGroup) this.popupContent.getParent()).removeView(this.popupContent);
		}
		popupContentLayout.addView(this.popupContent, this.layoutParams);

		// Each call creates a new window and replaces the previous reference.
		this.popupWindow = new PopupWindow(popupContentLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);

		this.popupWindow.setOnDismissListener(this.onDismissListener);

		// add the popup to the view
		this.popupWindow.showAtLocation(this.popupContent, this.gravity, 0, 0);
	}

}
