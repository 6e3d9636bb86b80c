/*
 * Binds the activity_emi_list layout: a LinearLayout root with a toolbar and a content
 * FrameLayout. inflate loads the layout and passes its root to bind, which requires both children
 * and throws otherwise.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityEmiListBinding implements ViewBinding {
	@NonNull
	public final FrameLayout paneContent;
	@NonNull
	public final Toolbar toolbarEmiList;
	@NonNull
	private final LinearLayout rootView;

	private ActivityEmiListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout paneContent,
			@NonNull Toolbar toolbarEmiList) {
		this.rootView = rootView;
		this.paneContent = paneContent;
		this.toolbarEmiList = toolbarEmiList;
	}

	@NonNull
	public static ActivityEmiListBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run pane_content, then toolbar_emi_list, each setting id first. After a break,
		// id names the first view that was not found, and the message below turns it into its
		// resource name.
		missingId: {
			id = R.id.pane_content;
			FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
			if (paneContent == null) {
				break missingId;
			}

			id = R.id.toolbar_emi_list;
			Toolbar toolbarEmiList = ViewBindings.findChildViewById(rootView, id);
			if (toolbarEmiList == null) {
				break missingId;
			}

			return new ActivityEmiListBinding((LinearLayout) rootView, paneContent, toolbarEmiList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityEmiListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEmiListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// Inflating with parent but attachToRoot false gives the root layout params based on
		// parent. The manual addView then attaches it only when asked, which needs parent to be
		// non-null.
		View root = inflater.inflate(R.layout.activity_emi_list, parent, false);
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
