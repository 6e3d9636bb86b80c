/*
 * Gives typed access to the views of the fragment_item_stability_edit layout: a proceed button,
 * four EditTexts, four FormFieldLayouts, four ImageViews, a LinearLayout and two error TextViews.
 * Either inflate overload builds the tree from that layout and passes its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up each required child under the root
 * and throws a NullPointerException naming the first one absent. Otherwise it passes them all to
 * the private constructor to be kept in final fields, and the root ScrollView is exposed twice,
 * through getRoot and through paneFormScroll.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemStabilityEditBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final FormButton btnProceed;

	@NonNull
	public final EditText edtResidenceDurationCurrentAddress;

	@NonNull
	public final EditText edtResidenceDurationCurrentCity;

	@NonNull
	public final EditText edtWorkDurationCurrentExperience;

	@NonNull
	public final EditText edtWorkDurationTotalExperience;

	/**
	 * Each of these is looked up by its own id, apart from the EditTexts above, and both kinds
	 * must be present for bind to succeed.
	 */
	@NonNull
	public final FormFieldLayout fieldResidenceDurationCurrentAddress;

	@NonNull
	public final FormFieldLayout fieldResidenceDurationCurrentCity;

	@NonNull
	public final FormFieldLayout fieldWorkDurationCurrentExperience;

	@NonNull
	public final FormFieldLayout fieldWorkDurationTotalExperience;

	@NonNull
	public final ImageView imgResidenceDurationCurrentAddress;

	@NonNull
	public final ImageView imgResidenceDurationCurrentCity;

	@NonNull
	public final ImageView imgWorkDurationCurrentExperience;

	@NonNull
	public final ImageView imgWorkDurationTotalExperience;

	@NonNull
	public final LinearLayout paneFormRoot;

	/**
	 * Not found by a lookup: bind fills this from the root itself, because findChildViewById
	 * searches only below the view it is given and would never match the root's own id.
	 */
	@NonNull
	public final ScrollView paneFormScroll;

	/**
	 * bind requires both error TextViews to exist in the tree whatever their visibility, since a
	 * hidden view is still found by id.
	 */
	@NonNull
	public final TextView txtDurationErrorFieldResidence;

	@NonNull
	public final TextView txtDurationErrorFieldWork;

	/**
	 * Arguments are stored by position, so the call in bind must list them in this same order.
	 * Many share a type, such as the four EditTexts, and a swap among them would compile yet
	 * attach each name to the wrong view.
	 */
	private FragmentItemStabilityEditBinding(@NonNull ScrollView rootView,
			@NonNull FormButton btnProceed,
			@NonNull EditText edtResidenceDurationCurrentAddress,
			@NonNull EditText edtResidenceDurationCurrentCity,
			@NonNull EditText edtWorkDurationCurrentExperience,
			@NonNull EditText edtWorkDurationTotalExperience,
			@NonNull FormFieldLayout fieldResidenceDurationCurrentAddress,
			@NonNull FormFieldLayout fieldResidenceDurationCurrentCity,
			@NonNull FormFieldLayout fieldWorkDurationCurrentExperience,
			@NonNull FormFieldLayout fieldWorkDurationTotalExperience,
			@NonNull ImageView imgResidenceDurationCurrentAddress,
			@NonNull ImageView imgResidenceDurationCurrentCity,
			@NonNull ImageView imgWorkDurationCurrentExperience,
			@NonNull ImageView imgWorkDurationTotalExperience,
			@NonNull LinearLayout paneFormRoot, @NonNull ScrollView paneFormScroll,
			@NonNull TextView txtDurationErrorFieldResidence,
			@NonNull TextView txtDurationErrorFieldWork) {
		this.rootView = rootView;
		this.btnProceed = btnProceed;
		this.edtResidenceDurationCurrentAddress = edtResidenceDurationCurrentAddress;
		this.edtResidenceDurationCurrentCity = edtResidenceDurationCurrentCity;
		this.edtWorkDurationCurrentExperience = edtWorkDurationCurrentExperience;
		this.edtWorkDurationTotalExperience = edtWorkDurationTotalExperience;
		this.fieldResidenceDurationCurrentAddress = fieldResidenceDurationCurrentAddress;
		this.fieldResidenceDurationCurrentCity = fieldResidenceDurationCurrentCity;
		this.fieldWorkDurationCurrentExperience = fieldWorkDurationCurrentExperience;
		this.fieldWorkDurationTotalExperience = fieldWorkDurationTotalExperience;
		this.imgResidenceDurationCurrentAddress = imgResidenceDurationCurrentAddress;
		this.imgResidenceDurationCurrentCity = imgResidenceDurationCurrentCity;
		this.imgWorkDurationCurrentExperience = imgWorkDurationCurrentExperience;
		this.imgWorkDurationTotalExperience = imgWorkDurationTotalExperience;
		this.paneFormRoot = paneFormRoot;
		this.paneFormScroll = paneFormScroll;
		this.txtDurationErrorFieldResidence = txtDurationErrorFieldResidence;
		this.txtDurationErrorFieldWork = txtDurationErrorFieldWork;
	}

	@NonNull
	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the top ScrollView receives no layout params from a parent until
	 * a caller adds it to one.
	 */
	@NonNull
	public static FragmentItemStabilityEditBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Attach is always false in the inflater call, so the root gets layout params made for parent
	 * without being added there. The add happens here only when attachToParent is true, and then
	 * parent must be non-null or addView throws a NullPointerException.
	 */
	@NonNull
	public static FragmentItemStabilityEditBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_item_stability_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ScrollView containing every required child. The cast for paneFormScroll,
	 * reached right after the paneFormRoot lookup, throws a ClassCastException on a root of any
	 * other type.
	 */
	@NonNull
	public static FragmentItemStabilityEditBinding bind(@NonNull View rootView) {
		int id;
		// id is set before every lookup, so a break out of this labelled block leaves id naming
		// the view that came back null. The order here decides which absent view is reported; for
		// example, a layout lacking both error TextViews reports
		// txt_duration_error_field_residence.
		missingId: {
			id = R.id.btn_proceed;
			FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
			if (btnProceed == null) {
				break missingId;
			}

			id = R.id.edt_residence_duration_current_address;
			EditText edtResidenceDurationCurrentAddress = ViewBindings.findChildViewById(rootView, id);
			if (edtResidenceDurationCurrentAddress == null) {
				break missingId;
			}

			id = R.id.edt_residence_duration_current_city;
			EditText edtResidenceDurationCurrentCity = ViewBindings.findChildViewById(rootView, id);
			if (edtResidenceDurationCurrentCity == null) {
				break missingId;
			}

			id = R.id.edt_work_duration_current_experience;
			EditText edtWorkDurationCurrentExperience = ViewBindings.findChildViewById(rootView, id);
			if (edtWorkDurationCurrentExperience == null) {
				break missingId;
			}

			id = R.id.edt_work_duration_total_experience;
			EditText edtWorkDurationTotalExperience = ViewBindings.findChildViewById(rootView, id);
			if (edtWorkDurationTotalExperience == null) {
				break missingId;
			}

			id = R.id.field_residence_duration_current_address;
			FormFieldLayout fieldResidenceDurationCurrentAddress = ViewBindings.findChildViewById(rootView, id);
			if (fieldResidenceDurationCurrentAddress == null) {
				break missingId;
			}

			id = R.id.field_residence_duration_current_city;
			FormFieldLayout fieldResidenceDurationCurrentCity = ViewBindings.findChildViewById(rootView, id);
			if (fieldResidenceDurationCurrentCity == null) {
				break missingId;
			}

			id = R.id.field_work_duration_current_experience;
			FormFieldLayout fieldWorkDurationCurrentExperience = ViewBindings.findChildViewById(rootView, id);
			if (fieldWorkDurationCurrentExperience == null) {
				break missingId;
			}

			id = R.id.field_work_duration_total_experience;
			FormFieldLayout fieldWorkDurationTotalExperience = ViewBindings.findChildViewById(rootView, id);
			if (fieldWorkDurationTotalExperience == null) {
				break missingId;
			}

			id = R.id.img_residence_duration_current_address;
			ImageView imgResidenceDurationCurrentAddress = ViewBindings.findChildViewById(rootView, id);
			if (imgResidenceDurationCurrentAddress == null) {
				break missingId;
			}

			id = R.id.img_residence_duration_current_city;
			ImageView imgResidenceDurationCurrentCity = ViewBindings.findChildViewById(rootView, id);
			if (imgResidenceDurationCurrentCity == null) {
				break missingId;
			}

			id = R.id.img_work_duration_current_experience;
			ImageView imgWorkDurationCurrentExperience = ViewBindings.findChildViewById(rootView, id);
			if (imgWorkDurationCurrentExperience == null) {
				break missingId;
			}

			id = R.id.img_work_duration_total_experience;
			ImageView imgWorkDurationTotalExperience = ViewBindings.findChildViewById(rootView, id);
			if (imgWorkDurationTotalExperience == null) {
				break missingId;
			}

			id = R.id.pane_form_root;
			LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
			if (paneFormRoot == null) {
				break missingId;
			}

			// This is the root itself, not a child, so no id is stored and no null check is made.
			// rootView is NonNull, and the cast alone decides whether this step succeeds.
			ScrollView paneFormScroll = (ScrollView) rootView;

			id = R.id.txt_duration_error_field_residence;
			TextView txtDurationErrorFieldResidence = ViewBindings.findChildViewById(rootView, id);
			if (txtDurationErrorFieldResidence == null) {
				break missingId;
			}

			id = R.id.txt_duration_error_field_work;
			TextView txtDurationErrorFieldWork = ViewBindings.findChildViewById(rootView, id);
			if (txtDurationErrorFieldWork == null) {
				break missingId;
			}

			return new FragmentItemStabilityEditBinding((ScrollView) rootView, btnProceed,
					edtResidenceDurationCurrentAddress, edtResidenceDurationCurrentCity,
					edtWorkDurationCurrentExperience, edtWorkDurationTotalExperience,
					fieldResidenceDurationCurrentAddress,
					fieldResidenceDurationCurrentCity, fieldWorkDurationCurrentExperience,
					fieldWorkDurationTotalExperience, imgResidenceDurationCurrentAddress,
					imgResidenceDurationCurrentCity, imgWorkDurationCurrentExperience,
					imgWorkDurationTotalExperience, paneFormRoot, paneFormScroll,
					txtDurationErrorFieldResidence, txtDurationErrorFieldWork);
		}
		// getResourceName maps the numeric id back to a package:type/entry name for the message,
		// so a missing proceed button is reported with an entry of btn_proceed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
