/*
 * Shows the stored customer's profile photo as a read-only item on a profile page, reporting back
 * to its parent through getActionable().doAction. onCreateView wires the image, placeholder,
 * spinner and proceed button. bindDataToView loads the photo with the Picasso use case fetched
 * through a Hilt entry point. Tapping the photo opens it in PhotoViewActivity; proceed either
 * closes the activity or reports the section complete, and back is forwarded to the parent as
 * ACTION_SELFIE_BACK.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.squareup.picasso.Callback;

import dagger.hilt.EntryPoints;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SelfieItemViewFragment extends MTProfilePageItemFragment {

    private ImageView mImgProfile;
    private ImageView mImgPlaceholder;
    private FormButton mBtnProceed;
    private ProgressBar mProgressBar;
    /**
     * Wraps mImgProfile in onCreateView with zoom switched off, so the inline photo only gets
     * center-crop scaling.
     */
    private PhotoViewAttacher mAttacher;

    public static SelfieItemViewFragment newInstance() {
        final SelfieItemViewFragment f;
        f = new SelfieItemViewFragment();
        return f;
    }

    /**
     * Looks up the repository dependencies from the application context on every call, so any
     * Context works and nothing is cached.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(@NonNull final Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    public PicassoUseCase getPicassoUseCase(@NonNull final Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    @Override
    public void bindDataToView(final MTProfile object) {
        final String url = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            mProgressBar.setVisibility(View.VISIBLE);

            getPicassoUseCase(getActivity()).provider()
                    .load(mImgProfile, url, new Callback() {
                        @Override
                        public void onSuccess() {
                            mImgProfile.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            mImgPlaceholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(final Exception e) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Selfie View";
    }

    @Override
    public String getScreenId() {
        return "SELFIE_VIEW";
    }

    @Override
    public void onBackPressed() {
        // Uses SelfiePageFragment's constant, whose value equals ProfilePageFragment's, so either
        // parent page handles this back action.
        getActionable().doAction(SelfiePageFragment.ACTION_SELFIE_BACK, null, null);
    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_selfie_view, container, false);
        mImgProfile = view.findViewById(R.id.img_banner_profile_secondary);
        mImgPlaceholder = view.findViewById(R.id.img_banner_profile_placeholder);
        mProgressBar = view.findViewById(R.id.progress_profile_image_loading);

        mAttacher = new PhotoViewAttacher(mImgProfile);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);

        mImgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read again at tap time, so a photo stored after binding still opens;
                // an empty URL makes the tap do nothing.
                String url = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = PhotoViewActivity.createIntent(
                        getActivity(), getString(R.string.ci_profile_image), url);
                startActivity(intent);
            }
        });

        mBtnProceed = view.findViewById(R.id.btn_profile_secondary_edit_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a DefaultPageActivity host; when that host blocks interaction for the
                // stored customer, the activity closes instead of completing the section.
                if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(MTApplication.getInstance().getPreferences().getCustomer())) {
                    getActivity().finish();
                } else {
                    transition();
                }
            }
        });
        return view;
    }

    @Override
    public void transition() {
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has assigned the image, placeholder and progress views.
        notifyDataChanged();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
