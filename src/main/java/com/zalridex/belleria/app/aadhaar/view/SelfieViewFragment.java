/*
 * Shows the user's profile photo as a banner, with a placeholder and a progress bar while the
 * image loads. The image URL is always read from the stored user profile's customer model, both
 * when binding and when the banner is tapped. A tap opens the photo in a full-screen viewer. The
 * edit button either closes the activity or completes the section, depending on the host page's
 * blocking check. After the view exists, rebindModel leads to bindModel and then to
 * loadProfileImage. collectProfile returns null, so no model is collected here.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class SelfieViewFragment extends ProfileFormFragment {

    private ImageView bannerImage;
    private ImageView placeholderImage;
    private ProgressBar loadingProgress;

    /**
     * The helper wraps the banner view and is set to centre-crop with animation off.
     */
    private ImageViewHelper imageHelper;
    private FormButton editButton;

    public SelfieViewFragment() {

    }

    public static SelfieViewFragment newInstance() {
        SelfieViewFragment fragment = new SelfieViewFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_selfie_view,
                container, false);

        bannerImage = (ImageView) rootView.findViewById(R.id.img_banner_profile_secondary);
        placeholderImage = (ImageView) rootView.findViewById(R.id.img_banner_profile_placeholder);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.progress_profile_image_loading);

        imageHelper = new ImageViewHelper(bannerImage);
        imageHelper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageHelper.setAnimated(false);

        // The URL is read again at tap time, so a photo loaded earlier is not reused. With an
        // empty or null URL the tap does nothing.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MTApplication application = MTApplication.getInstance();
                // The chain expects preferences to hold a user profile that has a customer model.
                String url = application.getPreferences().getUserProfile().getCustomerModel().getImageUrl();

                if (TextUtils.isEmpty(url)) return;

                Intent intent = PhotoViewActivity.createIntent(getActivity(), getString(R.string.ci_profile_image), url);
                startActivity(intent);
            }
        });


        editButton = (FormButton) rootView.findViewById(R.id.btn_profile_secondary_edit_proceed);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DefaultPageActivity pageActivity = (DefaultPageActivity) getActivity();
                // When the page activity reports that interaction must be blocked for the stored
                // profile, the activity is finished instead of the section being completed.
                if (pageActivity.shouldBlockInteractive(MTApplication.getInstance().getPreferences().getUserProfile())) {
                    getActivity().finish();
                } else {
                    onAfterCreate();
                }
            }
        });


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rebindModel();
    }

    @Override
    public void bindModel(Entity entityObj) {
        loadProfileImage((MTProfile) entityObj);
    }

    /**
     * The URL comes from preferences, not from the profile argument.
     */
    public void loadProfileImage(MTProfile profile) {
        final String imageUrl = MTApplication.getInstance().getPreferences().getUserProfile().getCustomerModel().getImageUrl();

        // With no URL the progress bar stays hidden and the placeholder stays in place.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadingProgress.setVisibility(View.VISIBLE);

            // The loader's callback hides the progress bar on both outcomes.
            ImageLoader.getInstance().load(getActivity(), bannerImage, imageUrl, new Callback() {
                @Override
                public void onSuccess() {
                    // Only a successful load reveals the banner and removes the placeholder.
                    bannerImage.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // On failure only the progress bar is hidden, so the placeholder stays
                    // visible.
                    loadingProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public Entity createModel() {
        return collectProfile();
    }

    public MTProfile collectProfile() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAfterCreate() {
        // Completion uses the generic section-complete action rather than an action named for this
        // screen.
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    public String getLockKey() {
        return "SELFIE_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Selfie View";
    }

    @Override
    public void onReady() {
        // Going back is sent as the selfie back action.
        getActionHandler().doAction("ACTION_SELFIE_BACK", null, null);
    }
}
