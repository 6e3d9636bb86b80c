// Stand-in for TooltipDialog (com.kcrimi.tooltipdialog), which no registry serves: a dialog with a
// title and a text, placed by the point it is given, below it in the upper half of the screen and
// above it in the lower half.
package com.kcrimi.tooltipdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TooltipDialog extends Dialog {

    private final Activity activity;
    private final TextView titleView;
    private final TextView contentView;

    public TooltipDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView = new TextView(context);
        layout.addView(titleView);
        layout.addView(contentView);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    /** The screen behind the tooltip is not dimmed, so the view shows through. */
    public void addPeekThroughView(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Centres the tooltip on x, below y or above it. */
    public void pointTo(int x, int y, Position position) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x - metrics.widthPixels / 2;
        if (y > metrics.heightPixels / 2) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.y = metrics.heightPixels - y;
        } else {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.y = y;
        }
        window.setAttributes(params);
    }

    public enum Position {
        AUTO
    }
}
