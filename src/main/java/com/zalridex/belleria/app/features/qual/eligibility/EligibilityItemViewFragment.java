/*
 * Shows a read-only summary of the eligibility section: PAN number, employer details, residence
 * type, loan declaration and, when stored, a PAN card photo. onCreate captures the PAN image URL
 * from preferences. onCreateView binds the views and click handlers. onViewCreated then either
 * hides the image pane or starts loading the photo, and calls notifyDataChanged. bindDataToView
 * reads the locked PAN card, business card and residence from preferences and uses the passed
 * profile only for the loan declaration. Proceed either finishes the activity or closes the
 * section, depending on the host's blocking check.
 */
package com.zalridex.belleria.app.features.qual.eligibility;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.squareup.picasso.Callback;

import dagger.hilt.EntryPoints;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EligibilityItemViewFragment extends MTProfilePageItemFragment {
    private TextView mTxtPanNumber;
    private TextView mTxtCompanyName;
    private TextView mTxtCompanyType;
    private TextView mTxtDesignation;
    private TextView mTxtLineOfBusiness;
    private TextView mTxtWorkEmail;
    private RadioGroup mResidenceTypeRg;
    private PhotoViewAttacher mAttacher;
    private RelativeLayout mPanePanImage;
    private ProgressBar mProgressBar;
    private ImageView mImgPanCardPlaceholder;
    private ImageView mImgPan;
    private RadioGroup mLoanDeclarationRg;
    private String mImageUrl;
    private FormButton mBtnProceed;

    /**
     * Resolves the Hilt entry point from the application context, so any Context works, but the
     * app's Hilt component must expose RepositoryModuleAppDependencies.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    /**
     * Performs a fresh entry-point lookup on each call; onViewCreated uses the result to load the
     * PAN image.
     */
    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    /**
     * Runs the inherited back handling and then finishes the host activity, so back leaves the
     * whole page rather than only this item.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getActivity().finish();
    }

    public static EligibilityItemViewFragment newInstance() {
        return new EligibilityItemViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MTApplication application = MTApplication.getInstance();
        // Captured once here. The image click and the load in onViewCreated use this copy, while
        // the hide check in onViewCreated reads preferences again.
        mImageUrl = application.getPreferences().getPanImageUrl();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_eligibility_view, container, false);
        mPanePanImage = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
        mTxtPanNumber = (TextView) view.findViewById(R.id.txt_pan);
        mTxtCompanyName = (TextView) view.findViewById(R.id.txt_work_company_name);
        mTxtCompanyType = (TextView) view.findViewById(R.id.txt_company_type);
        mTxtDesignation = (TextView) view.findViewById(R.id.txt_eligibility_designation);
        mTxtLineOfBusiness = (TextView) view.findViewById(R.id.txt_eligibility_line_of_business);
        mTxtWorkEmail = (TextView) view.findViewById(R.id.txt_work_email);
        mResidenceTypeRg = (RadioGroup) view.findViewById(R.id.rg_residence_type);
        mImgPanCardPlaceholder = (ImageView) view.findViewById(R.id.img_banner_pan_placeholder);
        mImgPan = (ImageView) view.findViewById(R.id.img_pan_card);
        // The attacher applies center-crop scaling and disables zoom, so the inline image stays a
        // fixed thumbnail and the tap handler below opens the full viewer instead.
        mAttacher = new PhotoViewAttacher(mImgPan);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);
        mLoanDeclarationRg = (RadioGroup) view.findViewById(R.id.rg_loan_declaration);

        mImgPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen photo viewer titled with the PAN image label, using the
                // URL captured in onCreate rather than a fresh preferences read.
                startActivity(PhotoViewActivity.createIntent(getActivity(),
                        getString(R.string.ci_income_pan_image),
                        mImageUrl));
            }
        });

        mBtnProceed = view.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is a DefaultPageActivity. With EligibilityPageActivity
                // the check returns false once the path graph version is 17 or more; below that it
                // throws IllegalArgumentException if the last known profile lacks a business card,
                // home, company type or residence type.
                boolean blockInteractive =
                        ((DefaultPageActivity) getActivity()).shouldBlockInteractive
                        (MTApplication.getInstance().getPreferences().getLastKnownProfile());
                // A blocked profile ends the activity without closing the section; otherwise
                // transition reports ACTION_SECTION_CLOSED.
                if (blockInteractive) {
                    getActivity().finish();
                } else {
                    transition();
                }
            }
        });
        return view;
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Eligibility View";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pane is hidden when preferences hold no image URL or flag the PAN as unavailable,
        // and only otherwise is a load attempted. Example: a stored URL with availability false
        // hides the pane and skips loading.
        if (TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())
                || !MTApplication.getInstance().getPreferences().getPanAvailability()) {
            mPanePanImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mImageUrl)) {
            getPicassoUseCase(getActivity()).provider().load(mImgPan, mImageUrl,
                    new Callback() {
                        // On success the loaded image replaces both the spinner and the
                        // placeholder.
                        @Override
                        public void onSuccess() {
                            mImgPan.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            mImgPanCardPlaceholder.setVisibility(View.GONE);
                        }

                        // On failure only the spinner is hidden, so the placeholder stays visible
                        // in place of the photo.
                        @Override
                        public void onError(Exception e) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
            );

        }

        notifyDataChanged();
    }

    @Override
    public String getScreenId() {
        return "ELIGIBILITY_VIEW";
    }

    @Override
    public void transition() {
        // Reports the section as closed to the actionable with no params and no callback.
        getActionable().doAction("ACTION_SECTION_CLOSED", null, null);
    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

    /**
     * Each missing stored record ends binding early, so later fields keep whatever they already
     * showed. With no PAN card nothing is bound; with no business card only the PAN number is;
     * with no residence everything except the residence radio group is bound.
     */
    @Override
    public void bindDataToView(MTProfile profile) {
        final MTApplication app = MTApplication.getInstance();
        PanCard panCard = app.getPreferences().getLockedPanCard();
        if (panCard == null) {
            return;
        }

        ViewBinder.bindData(panCard.getPanNumber(), mTxtPanNumber);
        BusinessCard businessCard = app.getPreferences().getLockedBusinessCard();
        if (businessCard == null) {
            return;
        }

        if (profile != null) {
            // A -1 from the edit fragment's mapping means no matching option, so the declaration
            // group is left unset. Otherwise the returned resource id's string is bound to the
            // group.
            int id = EligibilityItemEditFragment.bindRadioGroupToCreditProfile
                    (profile.getCreditProfileModel());
            if (id != -1) {
                ViewBinder.bindData(getString(id), mLoanDeclarationRg);
            }
        }

        ViewBinder.bindData(businessCard.getCompanyName(), mTxtCompanyName);
        // Passes the configured company-types map along with the stored company type, unlike the
        // other business fields, which are bound as plain values.
        ViewBinder.bindData(businessCard.getCompanyType(), mTxtCompanyType,
                ConfigurationManager.getInstance().getAppConfiguration().getCompanyTypesMap
                        ());
        ViewBinder.bindData(businessCard.getJobTitle(), mTxtDesignation);
        ViewBinder.bindData(businessCard.getLineOfBusiness(), mTxtLineOfBusiness);
        ViewBinder.bindData(businessCard.getWorkEmail(), mTxtWorkEmail);


        Home homeModel = app.getPreferences().getLockedResidence();
        if (homeModel == null) {
            return;
        }
        ViewBinder.bindData(homeModel.getResidenceType(), mResidenceTypeRg);
    }
}
