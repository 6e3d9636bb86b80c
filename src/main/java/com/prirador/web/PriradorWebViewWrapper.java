/*
 * Frame layout that builds a web view child as soon as it is constructed. If building that view
 * throws, it shows a centered black error message in a plain text view instead. The view it
 * creates is kept in a public field, which getWebView returns.
 */
package com.prirador.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PriradorWebViewWrapper extends FrameLayout {

    /**
     * Stays null if the PriradorWebView constructor throws. Callers of getWebView must handle null.
     */
    public PriradorWebView webView = null;

    public PriradorWebViewWrapper(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context, attrs, 0);
    }

    public final void initWebView(@NonNull Context context, AttributeSet attrs, int style) {
        try {
            // A positive style selects the three-argument constructor; zero or a negative style
            // uses the two-argument one.
            if (style > 0) {
                webView = new PriradorWebView(context, attrs, style);
            } else {
                webView = new PriradorWebView(context, attrs);
            }
            // The transparent background is set only on success; the fallback path leaves the
            // background unchanged.
            setBackgroundColor(Color.TRANSPARENT);
            addView(webView);
        } catch (Exception e) {
            // Shows an error text instead when the web view cannot be created
            TextView fallbackView;
            if (style > 0) {
                fallbackView = new TextView(context, attrs, style);
            } else {
                fallbackView = new TextView(context, attrs);
            }
            fallbackView.setGravity(Gravity.CENTER);
            fallbackView.setPadding(24, 24, 24, 24);
            fallbackView.setTextColor(Color.BLACK);
            fallbackView.setText("Error in loading web. Please try again later.");
            addView(fallbackView);
        }
    }

    /**
     * The returned view may be unattached if addView threw after the field was assigned.
     */
    public PriradorWebView getWebView() {
        return webView;
    }
}
