/*
 * Holds typed references to the activity_enach_description layout's continue button, progress bar,
 * sign-up toolbar and three text views under a ConstraintLayout root. The inflate overloads load
 * the layout and pass the root to bind, which finds all six children, in field order, before
 * constructing the binding. If any is absent, bind throws a NullPointerException naming it, so a
 * returned instance never holds a null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityEnachDescriptionBinding implements ViewBinding {

	@NonNull
	public final Button btnContinueEnach;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final Toolbar toolbarSignUp;
	@NonNull
	public final TextView tvDescription;
	@NonNull
	public final TextView tvNote;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	private final ConstraintLayout rootView;

	private ActivityEnachDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinueEnach,
			@NonNull ProgressBar progressBar, @NonNull Toolbar toolbarSignUp, @NonNull TextView tvDescription,
			@NonNull TextView tvNote, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnContinueEnach = btnContinueEnach;
		this.progressBar = progressBar;
		this.toolbarSignUp = toolbarSignUp;
		this.tvDescription = tvDescription;
		this.tvNote = tvNote;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static ActivityEnachDescriptionBinding bind(@NonNull View rootView) {
		int id;
		// Each step writes id before its lookup, so a break leaves id naming the failing view.
		// With btn_continue_enach and tv_note both absent, the message names btn_continue_enach
		// because it is checked first.
		missingId: {
			id = R.id.btn_continue_enach;
			Button btnContinueEnach = ViewBindings.findChildViewById(rootView, id);
			if (btnContinueEnach == null) {
				break missingId;
			}

			id = R.id.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.toolbar_sign_up;
			Toolbar toolbarSignUp = ViewBindings.findChildViewById(rootView, id);
			if (toolbarSignUp == null) {
				break missingId;
			}

			id = R.id.tv_description;
			TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvDescription == null) {
				break missingId;
			}

			id = R.id.tv_note;
			TextView tvNote = ViewBindings.findChildViewById(rootView, id);
			if (tvNote == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// All six lookups have succeeded by this point. The cast of the root to
			// ConstraintLayout throws ClassCastException if the layout's top element is another
			// type.
			return new ActivityEnachDescriptionBinding((ConstraintLayout) rootView, btnContinueEnach, progressBar,
					toolbarSignUp, tvDescription, tvNote, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityEnachDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEnachDescriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		// attachToRoot is applied by hand after inflating. parent is still passed so the root gets
		// layout params from it, and parent must be non-null when attachToRoot is true.
		View root = inflater.inflate(R.layout.activity_enach_description, parent, false);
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
