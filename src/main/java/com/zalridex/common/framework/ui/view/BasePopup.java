package com.zalridex.common.framework.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zalridex.common.framework.R;

/**
 * Popup window content component to attach any view component to display the
 * popup content
 *
 */
public abstract class BasePopup
{
    private static final String TAG = "b";

    private View contentView;

    private PopupWindow.OnDismissListener dismissListener;

    private Context context;

    private FrameLayout.LayoutParams layoutParams;

    private PopupWindow popupWindow;

    private int gravity = Gravity.BOTTOM;

    /**
     * Default constructor used for initializing {@link BasePopup}
     *
     * @param context
     */
    public BasePopup(Context context)
    {
        // Default content layout is full width with wrap-content height. This one params object is
        // reused by setContentView and show.
        this.context = context;
        // Set default layout params
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Constructor that inflates the given layout as the popup content view
     *
     * @param context
     */
    public BasePopup(Context context, int layoutResId)
    {
        this(context);

        // Set content view
        setContentView(View.inflate(context, layoutResId, null));
    }

    /**
     * @return the context
     */
    protected Context getContext()
    {
        return context;
    }

    /**
     * Called from setContentView. With the layout constructor this runs during construction,
     * before subclass field initializers have run.
     */
    public abstract void onContentViewSet(View v);

    public void dismiss()
    {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * @param gravity
     *            the gravity to set
     */
    public void setGravity(int gravity)
    {
        this.gravity = gravity;
    }

    /**
     * @param view
     *            the view to set
     */
    public void setContentView(View view)
    {
        contentView = view;
        // Applies the shared params object, whose gravity show() later overwrites.
        contentView.setLayoutParams(layoutParams);

        onContentViewSet(view);
    }

    /**
     * Builds a new window each time. The content view is moved from any earlier parent to a freshly
     * inflated one.
     */
    public void show()
    {
        if (contentView == null) {
            Log.d(TAG, "Unable to show the popup. Popup view is empty");
            return;
        }

        // Inflated without a root. The window size is given explicitly below, and gravity places
        // the content inside this full-screen frame.
        FrameLayout parent = (FrameLayout) View.inflate(this.context,
                R.layout.popup_base, null);

        // Set required params
        layoutParams.gravity = gravity;
        // Add content view
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        parent.addView(contentView, layoutParams);

        // Build the popup
        popupWindow = new PopupWindow(parent,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable so the popup window receives key input.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(dismissListener);

        // Display
        popupWindow.showAtLocation(contentView, gravity, 0, 0);
    }
}
