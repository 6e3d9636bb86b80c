/*
 * Binds a screen layout made of a back button, a title text and a WebView under a ConstraintLayout
 * root. inflate creates the tree from the layout resource and hands it to bind. bind looks up each
 * required child by id and stores it, so callers get typed references to the three views and the
 * root from one object.
 */
package com.belleria.sharedfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belleria.sharedfeature.R;

public final class ActivityBelleriaWebLinksBinding {
    @NonNull
    public final ImageButton btnBackArrow;
    @NonNull
    public final WebView belleriaWebView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLinkTitle;

    private ActivityBelleriaWebLinksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBackArrow, @NonNull WebView belleriaWebView, @NonNull TextView tvLinkTitle) {
        this.rootView = rootView;
        this.btnBackArrow = btnBackArrow;
        this.belleriaWebView = belleriaWebView;
        this.tvLinkTitle = tvLinkTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBelleriaWebLinksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBelleriaWebLinksBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the view is
        // added afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_belleria_web_links, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBelleriaWebLinksBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress, so the exception below names the first view
        // that is missing. For example, if the back button and the WebView are found but the title
        // is not, the message names the resource of tv_link_title.
        int i = R.id.btn_back_arrow;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.belleria_web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
            if (webView != null) {
                i = R.id.tv_link_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ActivityBelleriaWebLinksBinding((ConstraintLayout) view, imageButton, webView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
