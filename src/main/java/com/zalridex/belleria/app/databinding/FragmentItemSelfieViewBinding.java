/*
 * Gives typed access to the views of the fragment_item_selfie_view layout, so callers can reach
 * them without looking each one up. Either inflate overload builds the tree from that layout and
 * passes its root to bind; bind can also be called on a tree inflated elsewhere. bind finds all
 * fifteen required child views under the root and stops with a NullPointerException naming the
 * first one it cannot find. Otherwise it hands them to the private constructor, which keeps each
 * in a final field, and getRoot returns the ScrollView at the top of that tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Instances come only from bind, because the constructor is private, and every view field is
 * final, so one binding stays tied to the single view tree it was built from.
 */
public final class FragmentItemSelfieViewBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	/**
	 * The NonNull marks on these fields hold because bind returns before the constructor runs
	 * whenever any lookup yields null.
	 */
	@NonNull
	public final ImageButton btnProfileCamera;

	@NonNull
	public final FormButton btnProfileSecondaryEditProceed;

	@NonNull
	public final Button btnRetakeSelfie;

	@NonNull
	public final Button btnTakeSelfie;

	@NonNull
	public final ImageView imgBannerProfilePlaceholder;

	@NonNull
	public final ImageView imgBannerProfileSecondary;

	@NonNull
	public final FrameLayout paneBannerProfilePlaceholder;

	@NonNull
	public final LinearLayout paneFormRoot;

	@NonNull
	public final LinearLayout paneFormRootParent;

	@NonNull
	public final RelativeLayout paneProfileBanner;

	@NonNull
	public final RelativeLayout paneSelfieDisclaimer;

	@NonNull
	public final ProgressBar progressProfileImageLoading;

	@NonNull
	public final TextView selfieDisclaimerDetail;

	@NonNull
	public final TextView selfieDisclaimerTitle;

	@NonNull
	public final TextView txtProfileImageCaption;

	/**
	 * Arguments are stored by position, so the call in bind must list them in this same order.
	 * Swapping two of the same type, such as btnRetakeSelfie and btnTakeSelfie, would still
	 * compile but bind each name to the other button.
	 */
	private FragmentItemSelfieViewBinding(@NonNull ScrollView rootView,
			@NonNull ImageButton btnProfileCamera,
			@NonNull FormButton btnProfileSecondaryEditProceed,
			@NonNull Button btnRetakeSelfie, @NonNull Button btnTakeSelfie,
			@NonNull ImageView imgBannerProfilePlaceholder,
			@NonNull ImageView imgBannerProfileSecondary,
			@NonNull FrameLayout paneBannerProfilePlaceholder,
			@NonNull LinearLayout paneFormRoot,
			@NonNull LinearLayout paneFormRootParent,
			@NonNull RelativeLayout paneProfileBanner,
			@NonNull RelativeLayout paneSelfieDisclaimer,
			@NonNull ProgressBar progressProfileImageLoading,
			@NonNull TextView selfieDisclaimerDetail,
			@NonNull TextView selfieDisclaimerTitle,
			@NonNull TextView txtProfileImageCaption) {
		this.rootView = rootView;
		this.btnProfileCamera = btnProfileCamera;
		this.btnProfileSecondaryEditProceed = btnProfileSecondaryEditProceed;
		this.btnRetakeSelfie = btnRetakeSelfie;
		this.btnTakeSelfie = btnTakeSelfie;
		this.imgBannerProfilePlaceholder = imgBannerProfilePlaceholder;
		this.imgBannerProfileSecondary = imgBannerProfileSecondary;
		this.paneBannerProfilePlaceholder = paneBannerProfilePlaceholder;
		this.paneFormRoot = paneFormRoot;
		this.paneFormRootParent = paneFormRootParent;
		this.paneProfileBanner = paneProfileBanner;
		this.paneSelfieDisclaimer = paneSelfieDisclaimer;
		this.progressProfileImageLoading = progressProfileImageLoading;
		this.selfieDisclaimerDetail = selfieDisclaimerDetail;
		this.selfieDisclaimerTitle = selfieDisclaimerTitle;
		this.txtProfileImageCaption = txtProfileImageCaption;
	}

	@NonNull
	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the top ScrollView gets no layout params from a parent until
	 * some caller adds it to one.
	 */
	@NonNull
	public static FragmentItemSelfieViewBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent goes to the inflater with attach set to false, so the root gets layout params
	 * built for that parent while the adding stays in this method. When attachToParent is true,
	 * parent must be non-null, otherwise addView throws a NullPointerException.
	 */
	@NonNull
	public static FragmentItemSelfieViewBinding inflate(
			@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_item_selfie_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ScrollView holding every required child; a root of another type gets past
	 * the lookups but fails with a ClassCastException at the cast below.
	 */
	@NonNull
	public static FragmentItemSelfieViewBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores the resource id in id before the lookup, so when a null result breaks
		// out of this labelled block, id still holds the view that was missing. The lookups run in
		// this fixed order, and the first absent view is the one reported.
		missingId: {
			id = R.id.btn_profile_camera;
			ImageButton btnProfileCamera = ViewBindings.findChildViewById(rootView, id);
			if (btnProfileCamera == null) {
				break missingId;
			}

			id = R.id.btn_profile_secondary_edit_proceed;
			FormButton btnProfileSecondaryEditProceed = ViewBindings.findChildViewById(rootView, id);
			if (btnProfileSecondaryEditProceed == null) {
				break missingId;
			}

			id = R.id.btn_retake_selfie;
			Button btnRetakeSelfie = ViewBindings.findChildViewById(rootView, id);
			if (btnRetakeSelfie == null) {
				break missingId;
			}

			id = R.id.btn_take_selfie;
			Button btnTakeSelfie = ViewBindings.findChildViewById(rootView, id);
			if (btnTakeSelfie == null) {
				break missingId;
			}

			id = R.id.img_banner_profile_placeholder;
			ImageView imgBannerProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
			if (imgBannerProfilePlaceholder == null) {
				break missingId;
			}

			id = R.id.img_banner_profile_secondary;
			ImageView imgBannerProfileSecondary = ViewBindings.findChildViewById(rootView, id);
			if (imgBannerProfileSecondary == null) {
				break missingId;
			}

			id = R.id.pane_banner_profile_placeholder;
			FrameLayout paneBannerProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
			if (paneBannerProfilePlaceholder == null) {
				break missingId;
			}

			id = R.id.pane_form_root;
			LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
			if (paneFormRoot == null) {
				break missingId;
			}

			id = R.id.pane_form_root_parent;
			LinearLayout paneFormRootParent = ViewBindings.findChildViewById(rootView, id);
			if (paneFormRootParent == null) {
				break missingId;
			}

			id = R.id.pane_profile_banner;
			RelativeLayout paneProfileBanner = ViewBindings.findChildViewById(rootView, id);
			if (paneProfileBanner == null) {
				break missingId;
			}

			id = R.id.pane_selfie_disclaimer;
			RelativeLayout paneSelfieDisclaimer = ViewBindings.findChildViewById(rootView, id);
			if (paneSelfieDisclaimer == null) {
				break missingId;
			}

			id = R.id.progress_profile_image_loading;
			ProgressBar progressProfileImageLoading = ViewBindings.findChildViewById(rootView, id);
			if (progressProfileImageLoading == null) {
				break missingId;
			}

			id = R.id.selfie_disclaimer_detail;
			TextView selfieDisclaimerDetail = ViewBindings.findChildViewById(rootView, id);
			if (selfieDisclaimerDetail == null) {
				break missingId;
			}

			id = R.id.selfie_disclaimer_title;
			TextView selfieDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
			if (selfieDisclaimerTitle == null) {
				break missingId;
			}

			id = R.id.txt_profile_image_caption;
			TextView txtProfileImageCaption = ViewBindings.findChildViewById(rootView, id);
			if (txtProfileImageCaption == null) {
				break missingId;
			}

			return new FragmentItemSelfieViewBinding((ScrollView) rootView,
					btnProfileCamera, btnProfileSecondaryEditProceed, btnRetakeSelfie,
					btnTakeSelfie, imgBannerProfilePlaceholder, imgBannerProfileSecondary,
					paneBannerProfilePlaceholder, paneFormRoot, paneFormRootParent,
					paneProfileBanner, paneSelfieDisclaimer, progressProfileImageLoading,
					selfieDisclaimerDetail, selfieDisclaimerTitle, txtProfileImageCaption);
		}
		// getResourceName turns the numeric id into a name of the form package:type/entry, so a
		// missing retake button yields a message ending in id/btn_retake_selfie after the package
		// prefix.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
