/*
 * Wraps the root of the activity_cm_dashboard_v3 layout, which exposes no child views, so binding
 * is only a cast of the root to ConstraintLayout. Callers either inflate the layout here or pass
 * an already inflated root to bind, and getRoot hands back that same root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ActivityCmDashboardV3Binding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	private ActivityCmDashboardV3Binding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public static ActivityCmDashboardV3Binding bind(@NonNull View rootView) {
		// The @NonNull annotation is not enforced at run time, so a null root is rejected here
		// instead of failing later.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ActivityCmDashboardV3Binding((ConstraintLayout) rootView);
	}

	@NonNull
	public static ActivityCmDashboardV3Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCmDashboardV3Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		View root = inflater.inflate(R.layout.activity_cm_dashboard_v3, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
