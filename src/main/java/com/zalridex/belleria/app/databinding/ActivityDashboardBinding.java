/*
 * Binds the activity_dashboard layout, whose CoordinatorLayout root contains an app bar, a toolbar
 * and an interactive FrameLayout pane. bind looks up the three children in order and throws,
 * naming the first missing id; the inflate overloads load the layout and delegate to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalridex.belleria.app.R;

public final class ActivityDashboardBinding implements ViewBinding {

	@NonNull
	public final AppBarLayout appbarDashboard;
	@NonNull
	public final CoordinatorLayout coordinatorLayoutDashboard;
	@NonNull
	public final FrameLayout paneInteractive;
	@NonNull
	public final Toolbar toolbarDashboard;
	@NonNull
	private final CoordinatorLayout rootView;

	private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarDashboard,
			@NonNull CoordinatorLayout coordinatorLayoutDashboard, @NonNull FrameLayout paneInteractive,
			@NonNull Toolbar toolbarDashboard) {
		this.rootView = rootView;
		this.appbarDashboard = appbarDashboard;
		this.coordinatorLayoutDashboard = coordinatorLayoutDashboard;
		this.paneInteractive = paneInteractive;
		this.toolbarDashboard = toolbarDashboard;
	}

	@NonNull
	public static ActivityDashboardBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so breaking out of the block leaves it on the failing
		// view. appbar_dashboard is checked first, then pane_interactive, then toolbar_dashboard.
		missingId: {
			id = R.id.appbar_dashboard;
			AppBarLayout appbarDashboard = ViewBindings.findChildViewById(rootView, id);
			if (appbarDashboard == null) {
				break missingId;
			}

			// This field is the root itself rather than a looked-up child, so it needs no
			// missing-id check, and coordinatorLayoutDashboard and getRoot() always return the
			// same object. The cast throws ClassCastException if the root is not a
			// CoordinatorLayout.
			CoordinatorLayout coordinatorLayoutDashboard = (CoordinatorLayout) rootView;

			id = R.id.pane_interactive;
			FrameLayout paneInteractive = ViewBindings.findChildViewById(rootView, id);
			if (paneInteractive == null) {
				break missingId;
			}

			id = R.id.toolbar_dashboard;
			Toolbar toolbarDashboard = ViewBindings.findChildViewById(rootView, id);
			if (toolbarDashboard == null) {
				break missingId;
			}

			return new ActivityDashboardBinding((CoordinatorLayout) rootView, appbarDashboard,
					coordinatorLayoutDashboard, paneInteractive, toolbarDashboard);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		// The root is inflated against parent but not attached, and is added only on request.
		// Calling with attachToRoot true and a null parent throws on addView.
		View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}
