/*
 * Binds the activity_credit_line_confirmation layout, a LinearLayout root holding a toolbar and a
 * content FrameLayout. bind finds both children or throws, naming the missing one, and the inflate
 * overloads load the layout and pass the root to bind.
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

public final class ActivityCreditLineConfirmationBinding implements ViewBinding {
	@NonNull
	public final FrameLayout paneContent;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	private final LinearLayout rootView;

	private ActivityCreditLineConfirmationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout paneContent,
			@NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.paneContent = paneContent;
		this.toolbar = toolbar;
	}

	@NonNull
	public static ActivityCreditLineConfirmationBinding bind(@NonNull View rootView) {
		int id;
		// pane_content is checked before toolbar, so when both are absent the exception names
		// pane_content.
		missingId: {
			id = R.id.pane_content;
			FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
			if (paneContent == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new ActivityCreditLineConfirmationBinding((LinearLayout) rootView, paneContent, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityCreditLineConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCreditLineConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		// The parent is passed with attachToRoot false, so the root gets layout params from parent
		// without being added. It is added afterwards only on request, and then parent must not be
		// null.
		View root = inflater.inflate(R.layout.activity_credit_line_confirmation, parent, false);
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
