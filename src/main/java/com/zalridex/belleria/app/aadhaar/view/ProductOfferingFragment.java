/*
 * Presents a product offering (title, description, feature list, media preview and referral block)
 * looked up by a product code passed in the fragment arguments. onCreate resolves the offering
 * from the partner bank configuration and logs a page view. onCreateView wires the views and tags
 * the referral source. onViewCreated sets the offering as the model and rebinds, which leads into
 * showOffering. The feature text gets interest rate and processing fee values from the stored loan
 * response, with fixed fallbacks if reading them fails. Continue dispatches a section-complete
 * action and onReady dispatches a back action.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.ProductOffering;
import com.zalridex.belleria.app.business.model.ui.ReferralViewConfig;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.common.ui.view.MediaPreviewLayout;
import com.zalridex.belleria.app.common.ui.view.ReferralView;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

public class ProductOfferingFragment extends LockableFragment {

    private String productCode;
    private ProductOffering productOffering;

    private TextView descriptionText;
    private InfoListView featuresList;
    private MediaPreviewLayout mediaPreview;
    private ReferralView referralView;
    private DetailButton continueButton;

    /**
     * Stores the code under ARG_PRODUCT_CODE, the key onCreate reads back. The code must be
     * non-null because onCreate switches on it.
     */
    public static ProductOfferingFragment newInstance(String productCode) {
        Bundle args = new Bundle();
        args.putString("ARG_PRODUCT_CODE", productCode);
        ProductOfferingFragment fragment = new ProductOfferingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_offering, container, false);

        descriptionText = (TextView) view.findViewById(R.id.txt_product_offering_description);
        featuresList = (InfoListView) view.findViewById(R.id.info_list_product_features);

        mediaPreview = (MediaPreviewLayout) view.findViewById(R.id.media_preview_product_offering);
        mediaPreview.setCardElevation(0);

        referralView = (ReferralView) view.findViewById(R.id.referral_view);
        // onCreate has already run, so productOffering holds the lookup result. It is null when
        // the code has no offering, and then no referral source is set.
        if (productOffering != null) {
            referralView.setSource("Product Offering : " + productOffering.getProductCode());
        }

        continueButton = (DetailButton) view.findViewById(R.id.btn_product_offering_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offering from onCreate is set as the model before rebinding, since createModel on
        // its own would only yield null from getOffering.
        setModel(productOffering);
        rebindModel();
    }

    public void showOffering(ProductOffering offering) {

        // Null when the code matched no offering, in which case every section keeps its layout
        // default.
        if (offering == null) {
            return;
        }

        // Only a non-empty product title replaces the page title; otherwise the activity keeps its
        // current title.
        if (!TextUtils.isEmpty(offering.getProductTitle())) {
            getPageActivity().setTitle(offering.getProductTitle());
        }

        if (!TextUtils.isEmpty(offering.getProductDescription())) {
            descriptionText.setVisibility(View.VISIBLE);
            ViewBinder.setText(offering.getProductDescription(), descriptionText);
        } else {
            descriptionText.setVisibility(View.GONE);
        }

        if (offering.getProductFeatures() != null
                && !offering.getProductFeatures().isEmpty()) {
            featuresList.setVisibility(View.VISIBLE);

            String interestRate;
            String processingFee;

            // Any exception while reading the stored loan response, such as a missing response, is
            // reported to Crashlytics and replaced by fixed display strings.
            try {
                interestRate = MTApplication.getInstance().getPreferences().getLoanResponse().getValueForLoanTermKey("Interest Rates");
                processingFee = MTApplication.getInstance().getPreferences().getLoanResponse().getValueForLoanTermKey("Processing Fee");
            } catch (Exception e) {
                Crashlytics.logException(e);
                interestRate = "15% - 18%";
                processingFee = "2% or ₹499";
            }

            // Both wildcard parameters are set before setData, so they are in place when the list
            // receives the features.
            offering.setWildcardParam("interest_rate", interestRate);
            offering.setWildcardParam("processing_fee", processingFee);
            featuresList.setData(offering.getProductFeatures());
        } else {
            featuresList.setVisibility(View.GONE);
        }

        // getMedia() is dereferenced without a check, so every offering shown here must carry
        // media. A null config for its group and id hides the preview.
        MediaViewConfig mediaViewConfig = MTApplication.getInstance().getMediaListConfig()
                .getMediaViewConfig(offering.getMedia().getMediaGroup(), offering.getMedia().getMediaId());

        if (mediaViewConfig != null) {
            mediaPreview.setVisibility(View.VISIBLE);
            mediaPreview.setData(mediaViewConfig);
        } else {
            mediaPreview.setVisibility(View.GONE);
        }

        ReferralViewConfig referralViewConfig = offering.getReferralConfig();
        if (referralViewConfig != null) {
            referralView.setVisibility(View.VISIBLE);
            referralView.setConfig(referralViewConfig);
        } else {
            referralView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReady() {
        // Back is turned into the product-offering back action and sent to the action handler.
        getActionHandler().doAction("ACTION_PRODUCT_OFFERING_BACK", null, null);
    }

    public ProductOffering getOffering() {
        return null;
    }

    @Override
    public String getLockKey() {
        return "PRODUCT_OFFERING";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        productCode = getArguments().getString("ARG_PRODUCT_CODE");
        // Null when the configuration has no offering for this code; showOffering and onCreateView
        // both check for that.
        productOffering = MTApplication.getInstance().getPartnerBankConfiguration().getProductOfferingForCode(productCode);

        String pageView = null;
        // A switch on a String throws NullPointerException for a null code. Any code other than
        // the two listed leaves pageView null, and that null is still passed to logPageView.
        switch (productCode) {
            case "personal_loan":
                pageView = "Product Offering : Loan";
                break;

            case "credit_card":
                pageView = "Product Offering : Card";
                break;
        }

        AnalyticsEvents.logPageView(pageView);
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    public Entity createModel() {
        return getOffering();
    }

    @Override
    public void bindModel(Entity model) {
        showOffering((ProductOffering) model);
    }
}
