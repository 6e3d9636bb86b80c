/*
 * Shows a read-only summary of the other-details step: the loan reason and work email from the
 * locked records in preferences, plus an optional PAN image pane loaded through the Picasso use
 * case. The image URL is read in onCreate, the views are found in onCreateView, and the image load
 * starts in onViewCreated, which relies on the fields set up by onCreateView. Tapping the image
 * opens a full-screen photo screen with the same URL. The proceed button either finishes the host
 * activity or calls transition, which reports completion to the parent page through its
 * actionable. The host must be a WorkPageActivity, because it is cast to that type.
 */
package com.zalridex.belleria.app.features.qual.otherdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.squareup.picasso.Callback;

import dagger.hilt.EntryPoints;

import uk.co.senab.photoview.PhotoViewAttacher;

public class OtherDetailsItemViewFragment extends MTProfilePageItemFragment {

    private String mImageUrl;
    private FormButton mBtnProceed;
    private RelativeLayout mPanePanImage;
    private ProgressBar mProgressBar;
    private ImageView mImgPan;
    private PhotoViewAttacher mAttacher;
    private ImageView mImgPanCardPlaceholder;
    private TextView mTxtLoanReason;
    private TextView mTxtWorkEmail;


    /**
     * Looks up the repository dependencies through a Hilt entry point on the application context,
     * whichever context is passed in.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    public static OtherDetailsItemViewFragment newInstance() {

        return new OtherDetailsItemViewFragment();
    }

    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    @Override
    public void onBackPressed() {
        // After the base handling, the host activity is finished, so back from this item closes
        // the whole page rather than stepping to an earlier item.
        super.onBackPressed();
        getActivity().finish();
    }


    @Override
    public String getScreenId() {
        return "OTHER_DETAILS_VIEW";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read once here, so the image load and the click handler only see later
        // preference changes after the fragment is recreated.
        mImageUrl = MTApplication.getInstance().getPreferences().getPanImageUrl();
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Other Details 1 View";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_other_details_1_view, container, false);
        mTxtWorkEmail = (TextView) view.findViewById(R.id.txt_work_email);
        mTxtLoanReason = (TextView) view.findViewById(R.id.txt_loan_reason);

        mPanePanImage = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
        // Sets the initial visibility from the host activity; onViewCreated may hide the pane
        // again based on the stored URL and PAN availability.
        mPanePanImage.setVisibility(
                ((WorkPageActivity) getActivity()).shouldSubmitPanImage() ? View.VISIBLE : View.GONE);
        mImgPanCardPlaceholder = (ImageView) view.findViewById(R.id.img_banner_pan_placeholder);
        mImgPan = (ImageView) view.findViewById(R.id.img_pan_card);
        // Zoom is turned off so the in-place image stays center-cropped; zooming happens in
        // PhotoViewActivity, which is opened on tap.
        mAttacher = new PhotoViewAttacher(mImgPan);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);

        mImgPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoViewActivity = PhotoViewActivity
                        .createIntent(getActivity(), getString(R.string.ci_income_pan_image), mImageUrl);
                startActivity(photoViewActivity);
            }
        });


        mBtnProceed = (FormButton) view.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the host reports interaction as blocked, the page is closed instead of
                // moving on to the next item.
                if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(null)) {
                    getActivity().finish();
                } else {
                    transition();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The image is loaded only if a URL is stored and PAN availability is false; otherwise the
        // whole pane is hidden, whatever onCreateView set. For example, with a non-empty URL and
        // availability true, the pane becomes GONE.
        if (!TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl()) &&
                !MTApplication.getInstance().getPreferences().getPanAvailability()) {

            // This checks the copy taken in onCreate, which was read from the same preference as
            // the outer check.
            if (!TextUtils.isEmpty(mImageUrl)) {

                getPicassoUseCase(getActivity()).provider()
                        .load(mImgPan, mImageUrl, new Callback() {
                            // The callback reaches the fragment's views through the static
                            // accessors. On success, the image is shown and both the spinner and
                            // the placeholder are hidden.
                            @Override
                            public void onSuccess() {
                                getPanImage(OtherDetailsItemViewFragment.this).setVisibility(
                                        View.VISIBLE);
                                getProgressBar(OtherDetailsItemViewFragment.this).setVisibility(
                                        View.GONE);
                                getPanPlaceholder(OtherDetailsItemViewFragment.this).setVisibility(
                                        View.GONE);
                            }

                            // On failure only the spinner is hidden, so the placeholder stays in
                            // view.
                            @Override
                            public void onError(Exception e) {
                                getProgressBar(OtherDetailsItemViewFragment.this).setVisibility(
                                        View.GONE);
                            }
                        }
                        );

            }

        } else {
            mPanePanImage.setVisibility(View.GONE);
        }

        notifyDataChanged();
    }

    /**
     * Static accessors return this instance's view fields and URL; the load callback above uses
     * them.
     */
    public static ImageView getPanImage(OtherDetailsItemViewFragment ins) {
        return ins.mImgPan;
    }

    public static ProgressBar getProgressBar(OtherDetailsItemViewFragment ins) {
        return ins.mProgressBar;
    }

    public static ImageView getPanPlaceholder(OtherDetailsItemViewFragment ins) {
        return ins.mImgPanCardPlaceholder;
    }
    public static String getImageUrl(OtherDetailsItemViewFragment instance){
        return instance.mImageUrl;
    }

    @Override
    public void transition() {
        // WorkPageFragment handles this action by moving on to the work address item.
        getActionable().doAction(WorkPageFragment.ACTION_OTHER_DETAILS_COMPLETE, null, null);
    }


    @Override
    public MTProfile getDataFromView() {
        // This item is view-only and collects no input, so it returns no profile.
        return null;
    }

    @Override
    public void bindDataToView(MTProfile viewModel) {
        // Ignores the passed model and binds straight from the locked loan request and business
        // card in preferences; both must be stored, because neither is checked for null.
        ViewBinder
                .bindData(MTApplication.getInstance().getPreferences().getLockedLoanRequest().getLoanRequirementReason(), mTxtLoanReason);
        ViewBinder
                .bindData(MTApplication.getInstance().getPreferences().getLockedBusinessCard().getWorkEmail(), mTxtWorkEmail);
    }

}
