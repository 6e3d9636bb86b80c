/*
 * Gives typed access to eleven views of the activity_custom_view_finder layout: flash toggle and
 * cancel icons, a content FrameLayout, a prompt ConstraintLayout, and two button rows
 * (btn_copy_cupi, btn_pay_to_upi), each with its own image and label. bind finds every one beneath
 * the ConstraintLayout root, in field order, and builds the binding only if none is missing;
 * otherwise it throws NullPointerException naming the first absent id. The inflate overloads load
 * the layout and hand the root to bind, and getRoot returns the same root that bind received.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityCustomViewFinderBinding implements ViewBinding {

	@NonNull
	public final LinearLayout btnCopyCupi;
	@NonNull
	public final LinearLayout btnPayToUpi;
	@NonNull
	public final ImageView icFlashToggle;
	@NonNull
	public final ImageView icScanCancel;
	@NonNull
	public final ImageView imgCopyUPI;
	@NonNull
	public final ImageView imgPayUPI;
	@NonNull
	public final FrameLayout paneContent;
	@NonNull
	public final ConstraintLayout scannerPromptLayout;
	@NonNull
	public final TextView textView5;
	@NonNull
	public final TextView txtCopyUPI;
	@NonNull
	public final TextView txtPayUPI;
	@NonNull
	private final ConstraintLayout rootView;

	private ActivityCustomViewFinderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCopyCupi,
			@NonNull LinearLayout btnPayToUpi, @NonNull ImageView icFlashToggle, @NonNull ImageView icScanCancel,
			@NonNull ImageView imgCopyUPI, @NonNull ImageView imgPayUPI, @NonNull FrameLayout paneContent,
			@NonNull ConstraintLayout scannerPromptLayout, @NonNull TextView textView5, @NonNull TextView txtCopyUPI,
			@NonNull TextView txtPayUPI) {
		this.rootView = rootView;
		this.btnCopyCupi = btnCopyCupi;
		this.btnPayToUpi = btnPayToUpi;
		this.icFlashToggle = icFlashToggle;
		this.icScanCancel = icScanCancel;
		this.imgCopyUPI = imgCopyUPI;
		this.imgPayUPI = imgPayUPI;
		this.paneContent = paneContent;
		this.scannerPromptLayout = scannerPromptLayout;
		this.textView5 = textView5;
		this.txtCopyUPI = txtCopyUPI;
		this.txtPayUPI = txtPayUPI;
	}

	@NonNull
	public static ActivityCustomViewFinderBinding bind(@NonNull View rootView) {
		int id;
		// Every step assigns id before its lookup, and a break leaves id on the view that failed.
		// With eleven checks in a row, the reported id is always the earliest missing one in this
		// order; for example, if img_pay_UPI and textView5 are both absent, img_pay_UPI is named.
		missingId: {
			id = R.id.btn_copy_cupi;
			LinearLayout btnCopyCupi = ViewBindings.findChildViewById(rootView, id);
			if (btnCopyCupi == null) {
				break missingId;
			}

			id = R.id.btn_pay_to_upi;
			LinearLayout btnPayToUpi = ViewBindings.findChildViewById(rootView, id);
			if (btnPayToUpi == null) {
				break missingId;
			}

			id = R.id.ic_flash_toggle;
			ImageView icFlashToggle = ViewBindings.findChildViewById(rootView, id);
			if (icFlashToggle == null) {
				break missingId;
			}

			id = R.id.ic_scan_cancel;
			ImageView icScanCancel = ViewBindings.findChildViewById(rootView, id);
			if (icScanCancel == null) {
				break missingId;
			}

			id = R.id.img_copy_UPI;
			ImageView imgCopyUPI = ViewBindings.findChildViewById(rootView, id);
			if (imgCopyUPI == null) {
				break missingId;
			}

			id = R.id.img_pay_UPI;
			ImageView imgPayUPI = ViewBindings.findChildViewById(rootView, id);
			if (imgPayUPI == null) {
				break missingId;
			}

			id = R.id.pane_content;
			FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
			if (paneContent == null) {
				break missingId;
			}

			id = R.id.scanner_prompt_layout;
			ConstraintLayout scannerPromptLayout = ViewBindings.findChildViewById(rootView, id);
			if (scannerPromptLayout == null) {
				break missingId;
			}

			id = R.id.textView5;
			TextView textView5 = ViewBindings.findChildViewById(rootView, id);
			if (textView5 == null) {
				break missingId;
			}

			id = R.id.txt_copy_UPI;
			TextView txtCopyUPI = ViewBindings.findChildViewById(rootView, id);
			if (txtCopyUPI == null) {
				break missingId;
			}

			id = R.id.txt_pay_UPI;
			TextView txtPayUPI = ViewBindings.findChildViewById(rootView, id);
			if (txtPayUPI == null) {
				break missingId;
			}

			// Casting the root to ConstraintLayout assumes the layout's top element is one.
			// scannerPromptLayout is a separate ConstraintLayout found under it, not the root.
			return new ActivityCustomViewFinderBinding((ConstraintLayout) rootView, btnCopyCupi, btnPayToUpi,
					icFlashToggle, icScanCancel, imgCopyUPI, imgPayUPI, paneContent, scannerPromptLayout, textView5,
					txtCopyUPI, txtPayUPI);
		}
		// This point is reached only through a break, and getResourceName turns the stored id into
		// a readable name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ActivityCustomViewFinderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCustomViewFinderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToRoot) {
		// Passing parent with attachToRoot false lets the inflater size the root from parent's
		// layout params without attaching it. The optional addView afterwards needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.activity_custom_view_finder, parent, false);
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
