/*
 * Shows one product offering from the partner bank configuration, chosen by the product code
 * stored in the fragment arguments. onCreate turns the code into an offering and logs a page
 * event. onCreateView finds the views and wires the continue button, and onViewCreated sets the
 * offering as the model. Binding fills the title, description, feature list, media preview and
 * referral panel, and hides each section whose data is missing. The feature list gets interest
 * rate and processing fee values from the last stored loan response, with fixed strings used if
 * that lookup fails.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ReferralViewConfig;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.MediaPreviewLayout;
import com.zalridex.belleria.app.view.widget.ReferralView;

public class ProductOfferingItemFragment extends MTPageItemFragment<ProductOffering> {
    //region Constants
    private static final String ARG_PRODUCT_CODE = "ARG_PRODUCT_CODE";
    //endregion

    //region Views
    private TextView mTxtDescription;
    private InfoListView mInfoListProductFeatures;
    private MediaPreviewLayout mMediaPreviewLayout;
    private ReferralView mReferralView;
    private DetailButton mBtnProceed;
    //endregion

    //region Data Source
    private String mProductCode;
    private ProductOffering mProductOffering;
    //endregion

    //region Lifecycle
    public static ProductOfferingItemFragment newInstance(String field) {

        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_CODE, field);
        ProductOfferingItemFragment fragment = new ProductOfferingItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back presses are reported to the actionable host as an action, and nothing is popped
        // here.
        getActionable().doAction("ACTION_PRODUCT_OFFERING_BACK", null, null);
    }

    @Override
    public void transition() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProductCode = getArguments().getString(ARG_PRODUCT_CODE);
        // The offering can be null here, so onCreateView and bindDataToView both check it before
        // use.
        mProductOffering = ConfigurationManager.getInstance().getPartnerBankConfiguration().getProductOfferingForCode(mProductCode);

        String screenName = null;
        // The product code must be non-null, since a String switch on null throws
        // NullPointerException. Only "credit_card" and "personal_loan" map to a screen name; for
        // any other code screenName stays null and is still passed to trackPageEvent.
        switch (mProductCode)
        {
            case "credit_card":
                screenName = "Product Offering : Card";
                break;
            case "personal_loan":
                screenName = "Product Offering : Loan";
                break;
        }
        AnalyticsManager.trackPageEvent(screenName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_product_offering, container, false);
        mTxtDescription = (TextView) v.findViewById(R.ViewIds.txt_product_offering_description);
        mInfoListProductFeatures = (InfoListView) v.findViewById(R.ViewIds.info_list_product_features);
        mMediaPreviewLayout = (MediaPreviewLayout) v.findViewById(R.ViewIds.media_preview_product_offering);
        mMediaPreviewLayout.setCardElevation(0);
        mReferralView = (ReferralView) v.findViewById(R.ViewIds.referral_view);
        // The referral source is built from the offering's code, so a code personal_loan gives
        // "Product Offering : personal_loan". With no offering the source is left unset.
        if (mProductOffering != null) {
            mReferralView.setSource("Product Offering : " + mProductOffering.getProductCode());
        }
        mBtnProceed = (DetailButton) v.findViewById(R.ViewIds.btn_product_offering_continue);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the host to be ApprovedDetailsPageActivity. The null check skips
                // the click once the fragment has no activity.
                ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
                if (activity != null) {
                    activity.doAction("action_credit_line_interested", null, null);
                }
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setModel and notifyDataChanged run after onCreateView, so every view field that
        // bindDataToView writes to is already assigned.
        setModel(mProductOffering);
        notifyDataChanged();
    }

    @Override
    public void bindDataToView(ProductOffering model) {

        if (model == null) {
            return;
        }

        if (!TextUtils.isEmpty(model.getProductTitle())) {
            // An empty or null title leaves the page activity's current title as it was.
            getDefaultPageActivity().setTitle(model.getProductTitle());
        }

        if (!TextUtils.isEmpty(model.getProductDescription())) {
            mTxtDescription.setVisibility(View.VISIBLE);
            ViewBinder.bindData(model.getProductDescription(), mTxtDescription);
        } else {
            mTxtDescription.setVisibility(View.GONE);
        }

        if (model.getProductFeatures() != null && !model.getProductFeatures().isEmpty()) {
            mInfoListProductFeatures.setVisibility(View.VISIBLE);
            String interest_rate;
            String processing_fee;
            // Any exception in these lookups, including a NullPointerException when no loan
            // response is stored, is recorded and sends control to the fallback branch.
            try {
                interest_rate = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse().getValueForLoanTermKey("Interest Rates");
                processing_fee = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse().getValueForLoanTermKey("Processing Fee");
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
                // When the lookup fails, these fixed strings are used, so both parameters still
                // get a value.
                interest_rate = "15% - 18%";
                processing_fee = "2% or \u20b9499";
            }
            // Both parameters are set on the model before its features are handed to the info
            // list.
            model.setWildcardParam("interest_rate", interest_rate);
            model.setWildcardParam("processing_fee", processing_fee);
            mInfoListProductFeatures.setData(model.getProductFeatures());
        } else {
            mInfoListProductFeatures.setVisibility(View.GONE);
        }

        // The media group and id come from the model, and the preview is hidden when no matching
        // config is found.
        MediaViewConfig mediaViewConfig = ConfigurationManager.getInstance().getMediaListConfig().getMediaViewConfig(model.getMedia().getMediaGroup(), model.getMedia().getMediaId());
        if (mediaViewConfig != null) {
            mMediaPreviewLayout.setVisibility(View.VISIBLE);
            mMediaPreviewLayout.setData(mediaViewConfig);
        } else {
            mMediaPreviewLayout.setVisibility(View.GONE);
        }

        AppConfiguration configuration = ConfigurationManager.getInstance().getAppConfiguration();
        ReferralViewConfig referralViewConfig = model.getReferralConfig();
        // The referral panel needs all three conditions: a referral config on the offering, an app
        // configuration, and referral enabled in it. Otherwise it is hidden.
        if (referralViewConfig != null && configuration != null && configuration.isReferralEnabled()) {
            mReferralView.setVisibility(View.VISIBLE);
            mReferralView.setConfig(referralViewConfig);
        } else {
            mReferralView.setVisibility(View.GONE);
        }
    }

    @Override
    public ProductOffering getDataFromView() {
        return null;
    }

    @Override
    public String getScreenId() {
        return "PRODUCT_OFFERING";
    }
    //endregion
}
