/*
 * Shows the eligibility step, lists its summary cards and decides whether the entered profile
 * blocks the applicant. getCardInfo appends cards for PAN image (when enabled), PAN number,
 * company name, company type, work email and residence type. Coded values such as company type are
 * turned into display text through FieldBinder and the app configuration maps.
 * shouldBlockInteractive checks company and residence types for older path graphs. The
 * ACTION_ELIGIBILITY_QUAL_BLOCK action sends the flow to a feedback edge and finishes the
 * activity.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.kyc.page.EligibilityPage;

import java.util.List;

public class EligibilityPageActivity extends DefaultPageActivity {
    /**
     * Public so other code can fire this action. doAction handles it after the base handler.
     */
    public static final String ACTION_ELIGIBILITY_QUAL_BLOCK = "ACTION_ELIGIBILITY_QUAL_BLOCK";
    private EligibilityPage mPageFragment;

    public EligibilityPageActivity()
    {
        super();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, EligibilityPageActivity.class);
        return intent;
    }

    @Override
    public void doAction(String action, Object target, ActionHandler.ResultHandler resultHandler)
    {
        // The base handler runs first for every action, and then the qual-block case is handled
        // here.
        super.doAction(action, target, resultHandler);

        switch (action)
        {
            case ACTION_ELIGIBILITY_QUAL_BLOCK:
                Intent result = getIntent();
                AnalyticsEvents.logQualBlocked("Eligibility");
                // The launching intent must carry a FormConfig under EXTRA_FORM_CONFIG. Its edge
                // reference is rewritten to "ef_post_eligibility_feedback" and the intent is
                // returned with RESULT_OK, so the caller continues from that edge.
                FormConfig formConfig = (FormConfig) result.getSerializableExtra("EXTRA_FORM_CONFIG");
                formConfig.setEdgeRef("ef_post_eligibility_feedback");
                result.putExtra("EXTRA_FORM_CONFIG", formConfig);
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    @Override
    public List<CardInfo> getCardInfo(final Context context, final String pageName) {

        List<CardInfo> cardInfos = super.getCardInfo(context, pageName);

        PanCard panCard = MTApplication.getInstance().getPreferences().getPanCard();
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
        Home home = MTApplication.getInstance().getPreferences().getResidence();

        // shouldSubmitPanImage returns false in this class, so the PAN image card is skipped
        // unless a subclass overrides it.
        if (shouldSubmitPanImage()) {
            CardInfo panImageCardInfo;

            if (TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())) {
                panImageCardInfo = CardInfo.createIncomplete(context, R.string.ci_income_pan_image);
            } else {
                panImageCardInfo = CardInfo.createComplete(context.getString(R.string.ci_income_pan_image));
            }
            cardInfos.add(panImageCardInfo);
        }


        CardInfo panCardInfo;

        // When complete, the card shows the PAN number itself rather than a label.
        if (panCard != null && !TextUtils.isEmpty(panCard.getPanNumber())) {
            panCardInfo = CardInfo.createComplete(panCard.getPanNumber());
        } else {
            panCardInfo = CardInfo.createIncomplete(context, R.string.ci_income_pan_number);
        }
        cardInfos.add(panCardInfo);


        CardInfo companyNameCard;
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getCompanyName()))
            companyNameCard = CardInfo.createComplete(businessCard.getCompanyName());
        else
            companyNameCard = CardInfo.createIncomplete(context, R.string.ci_work_company_name);

        cardInfos.add(companyNameCard);


        CardInfo companyTypeCard;
        // The stored company-type code is mapped to its display text through the configured
        // company-types map.
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getCompanyType()))
            companyTypeCard = CardInfo.createComplete(FieldBinder.lookupValue(businessCard.getCompanyType(),
                    MTApplication.getInstance().getAppConfiguration().getCompanyTypesMap()));
        else
            companyTypeCard = CardInfo.createIncomplete(context, R.string.ci_work_company_type);

        cardInfos.add(companyTypeCard);


        CardInfo emailCard;
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getWorkEmail()))
            emailCard = CardInfo.createComplete(businessCard.getWorkEmail());
        else
            emailCard = CardInfo.createIncomplete(context, R.string.ci_office_email);

        cardInfos.add(emailCard);


        CardInfo residenceTypeCard;
        // The stored residence-type code is mapped the same way, through the residence-types map.
        if (home != null && !TextUtils.isEmpty(home.getResidenceType()))
            residenceTypeCard = CardInfo.createComplete(FieldBinder.lookupValue(home.getResidenceType(),
                    MTApplication.getInstance().getAppConfiguration().getResidenceTypesMap()));

        else
            residenceTypeCard = CardInfo.createIncomplete(context, R.string.ci_residence_type);

        cardInfos.add(residenceTypeCard);

        return cardInfos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the fragment without calling super, and rely on onCreate having set
        // mPageFragment.
        mPageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = EligibilityPage.create();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(final Entity target)
    {
        // Newer path graphs no longer block on company or residence type
        if (MTApplication.getInstance().getPathGraphVersion() >= 17)
            return false;

        // Below graph version 17, the target must be an MTProfile with a non-null business card
        // and home, and non-empty company and residence types. Any other target throws
        // IllegalArgumentException.
        if (!(target instanceof MTProfile)) throw new IllegalArgumentException("Invalid Args to EligibilityPageActivity#shouldBlockInteractive()");
        
        MTProfile mtProfile = (MTProfile) target;

        if (mtProfile.getBusinessCardModel() == null || mtProfile.getHomeModel() == null)
            throw new IllegalArgumentException("Invalid BusinessCard or Home Args to EligibilityPageActivity#shouldBlockInteractive()");

        final String companyType = mtProfile.getBusinessCardModel().getCompanyType();
        final String residenceType = mtProfile.getHomeModel().getResidenceType();

        if (TextUtils.isEmpty(companyType) || TextUtils.isEmpty(residenceType))
            throw new IllegalArgumentException("Invalid Company Type or Residence Type in EligibilityPageActivity#shouldBlockInteractive()");

        // Blocks when the company type is one of three codes or the residence type is one of two.
        // For example, company type "OTHER" blocks whatever the residence is, and residence
        // "HOSTEL" blocks whatever the company type is.
        return companyType.equals("PROPRIETORSHIP") || companyType.equals("PARTNERSHIP_FIRM_LLP") || companyType.equals("OTHER") || residenceType.equals("GUEST_HOUSE") || residenceType.equals("HOSTEL");
    }

    public boolean shouldSubmitPanImage()
    {
        // A fixed false, which keeps the PAN image card out of getCardInfo here.
        return false;
    }
}
