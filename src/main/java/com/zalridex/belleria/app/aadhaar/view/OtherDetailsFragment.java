/*
 * Shows a read-only summary of the loan reason and the work email, plus an optional PAN card
 * image, and lets the user move on. onCreate caches the stored PAN image URL. onCreateView wires
 * the views and sets the pane's visibility from the host activity. onViewCreated may then hide the
 * pane again or load the image, and it rebinds, which fills the text from stored preferences
 * rather than from a model. Proceed either finishes the activity when interaction is blocked or
 * dispatches a completion action, and onReady finishes the activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.WorkPageActivity;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.squareup.picasso.Callback;


public class OtherDetailsFragment extends ProfileFormFragment {

    private RelativeLayout panPaneLayout;
    private TextView loanReasonText;
    private TextView workEmailText;

    private ImageView panPlaceholderImage;
    private ImageView panCardImage;
    private ProgressBar panLoadingProgress;
    private ImageViewHelper panImageLoader;
    private FormButton proceedButton;
    /**
     * Cached in onCreate from preferences, and used both for loading the thumbnail and as the
     * full-size image handed to the photo viewer.
     */
    private String panImageUrl;

    public static OtherDetailsFragment newInstance() {
        return new OtherDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_other_details_1_view, container, false);

        workEmailText = (TextView) view.findViewById(R.id.txt_work_email);
        loanReasonText = (TextView) view.findViewById(R.id.txt_loan_reason);

        panPaneLayout = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
        // The host must be a WorkPageActivity or this cast throws. This first visibility can still
        // be forced to GONE in onViewCreated.
        panPaneLayout.setVisibility(((WorkPageActivity) getActivity()).shouldSubmitPanImage() ? View.VISIBLE : View.GONE);

        panPlaceholderImage = (ImageView) view.findViewById(R.id.img_banner_pan_placeholder);
        panCardImage = (ImageView) view.findViewById(R.id.img_pan_card);
        panImageLoader = new ImageViewHelper(panCardImage);
        panImageLoader.setScaleType(ImageView.ScaleType.CENTER_CROP);
        panImageLoader.setAnimated(false);
        panLoadingProgress = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);

        panCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the PAN image full-screen, titled with the PAN string resource, using the
                // URL cached in onCreate.
                Intent intent = PhotoViewActivity.createIntent(getActivity(),
                        getString(R.string.ci_income_pan_image),
                        panImageUrl);
                startActivity(intent);
            }
        });

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a DefaultPageActivity. When it reports interaction as blocked,
                // the whole activity is closed and the completion action is not dispatched.
                if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(null)) {
                    getActivity().finish();
                    return;
                }

                onAfterCreate();
            }
        });

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so this overrides the visibility chosen there. An empty stored
        // URL or a PAN image not uploaded always hides the pane, even when the activity asked for a PAN
        // image.
        if (TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())
                || !MTApplication.getInstance().getPreferences().isPanImageUploaded()) {
            panPaneLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(panImageUrl)) {
            // On success the loaded image replaces the placeholder. On error only the spinner is
            // hidden, so the placeholder stays visible.
            ImageLoader.getInstance().load(getActivity(), panCardImage, panImageUrl, new Callback() {
                @Override
                public void onSuccess() {
                    panCardImage.setVisibility(View.VISIBLE);
                    panLoadingProgress.setVisibility(View.GONE);
                    panPlaceholderImage.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    panLoadingProgress.setVisibility(View.GONE);
                }
            });
        }

        // Binding ends in showProfile, which fills both text fields from stored preferences.
        rebindModel();
    }

    /**
     * The profile argument is never read. The loan reason comes from the stored loan request and
     * the work email from the stored business card, so both must be non-null in preferences.
     */
    public void showProfile(MTProfile profile) {

        ViewBinder.setText(
                MTApplication.getInstance().getPreferences().getLoanRequest().getLoanRequirementReason(),
                loanReasonText);

        ViewBinder.setText(MTApplication.getInstance().getPreferences().getBusinessCard().getWorkEmail(), workEmailText);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Finishes the host activity after the base handling, which closes this screen.
        getActivity().finish();
    }

    @Override
    public String getLockKey() {
        return "OTHER_DETAILS_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Other Details 1 View";
    }

    @Override
    protected void onAfterCreate() {
        // Reached only from the proceed button, and only when the host does not block interaction.
        getActionHandler().doAction("ACTION_OTHER_DETAILS_COMPLETE", null, null);
    }

    @Override
    public Entity createModel() {
        return trackEditScreen();
    }

    /**
     * Always returns null, so bindModel receives null and showProfile relies on preferences alone.
     */
    public MTProfile trackEditScreen() {

        return null;
    }

    @Override
    public void bindModel(Entity model) {
        MTProfile profile = (MTProfile) model;
        showProfile(profile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView and onViewCreated, so the URL is ready for the click
        // handler and the image load. A URL stored after this point is not picked up by this
        // instance.
        panImageUrl = MTApplication.getInstance().getPreferences().getPanImageUrl();

    }
}
