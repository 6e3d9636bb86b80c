/*
 * Holds typed references to six views of the activity_cm_tabbed layout: the action bar row, a
 * Lottie confetti animation, a content FrameLayout, the bottom navigation bar, and the repayment
 * toolbar with its wrapping layout. The inflate overloads load the layout and delegate to bind.
 * bind looks up each view under the root and builds the object only when all of them are found;
 * otherwise it throws. The fields are final, so one instance stays tied to one inflated view tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalridex.belleria.app.R;

public final class ActivityCmTabbedBinding implements ViewBinding {
	@NonNull
	public final LinearLayout actionBar;
	@NonNull
	public final LottieAnimationView confettiAnimation;
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final BottomNavigationView navigationView;
	@NonNull
	public final Toolbar toolbarRepayment;
	@NonNull
	public final LinearLayout toolbarRepaymentLayout;
	@NonNull
	private final RelativeLayout rootView;

	private ActivityCmTabbedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionBar,
			@NonNull LottieAnimationView confettiAnimation, @NonNull FrameLayout container,
			@NonNull BottomNavigationView navigationView, @NonNull Toolbar toolbarRepayment,
			@NonNull LinearLayout toolbarRepaymentLayout) {
		this.rootView = rootView;
		this.actionBar = actionBar;
		this.confettiAnimation = confettiAnimation;
		this.container = container;
		this.navigationView = navigationView;
		this.toolbarRepayment = toolbarRepayment;
		this.toolbarRepaymentLayout = toolbarRepaymentLayout;
	}

	@NonNull
	public static ActivityCmTabbedBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup first stores its id in id, so a break out of this labeled block leaves id
		// naming the first view that was not found. Checks run in this order, so if both
		// action_bar and container are missing, only action_bar is reported.
		missingId: {
			id = R.id.action_bar;
			LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
			if (actionBar == null) {
				break missingId;
			}

			id = R.id.confetti_animation;
			LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
			if (confettiAnimation == null) {
				break missingId;
			}

			id = R.id.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.navigationView;
			BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
			if (navigationView == null) {
				break missingId;
			}

			id = R.id.toolbar_repayment;
			Toolbar toolbarRepayment = ViewBindings.findChildViewById(rootView, id);
			if (toolbarRepayment == null) {
				break missingId;
			}

			id = R.id.toolbar_repayment_layout;
			LinearLayout toolbarRepaymentLayout = ViewBindings.findChildViewById(rootView, id);
			if (toolbarRepaymentLayout == null) {
				break missingId;
			}

			// The root is cast to RelativeLayout, so binding a tree whose root is another type
			// fails with ClassCastException even when every child is present.
			return new ActivityCmTabbedBinding((RelativeLayout) rootView, actionBar, confettiAnimation, container,
					navigationView, toolbarRepayment, toolbarRepaymentLayout);
		}
		// This point is reached only through a break. The numeric id is turned into its resource
		// name so the exception says which view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityCmTabbedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCmTabbedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		View root = inflater.inflate(R.layout.activity_cm_tabbed, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}
}
