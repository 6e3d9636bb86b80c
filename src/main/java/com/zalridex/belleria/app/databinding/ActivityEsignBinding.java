/*
 * Binds the activity_esign layout, a LinearLayout root holding a WebView and a toolbar. bind finds
 * both under the root or throws, naming the missing one, and the inflate overloads load the layout
 * and pass its root to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityEsignBinding implements ViewBinding {
	@NonNull
	public final WebView esignWebView;
	@NonNull
	public final Toolbar toolbarEsign;
	@NonNull
	private final LinearLayout rootView;

	private ActivityEsignBinding(@NonNull LinearLayout rootView, @NonNull WebView esignWebView,
			@NonNull Toolbar toolbarEsign) {
		this.rootView = rootView;
		this.esignWebView = esignWebView;
		this.toolbarEsign = toolbarEsign;
	}

	@NonNull
	public static ActivityEsignBinding bind(@NonNull View rootView) {
		int id;
		// esign_web_view is looked up before toolbar_esign, and id is set ahead of each search, so
		// after a break it holds the id of the first view not found.
		missingId: {
			id = R.id.esign_web_view;
			WebView esignWebView = ViewBindings.findChildViewById(rootView, id);
			if (esignWebView == null) {
				break missingId;
			}

			id = R.id.toolbar_esign;
			Toolbar toolbarEsign = ViewBindings.findChildViewById(rootView, id);
			if (toolbarEsign == null) {
				break missingId;
			}

			return new ActivityEsignBinding((LinearLayout) rootView, esignWebView, toolbarEsign);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityEsignBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEsignBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// The root is inflated against parent without attaching it, then added manually only when
		// attachToRoot is true, which requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_esign, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
}
