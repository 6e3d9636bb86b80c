/*
 * Hosts the eligibility page: onCreate installs an EligibilityPageFragment, and actions and
 * activity results pass between that fragment and this activity. doAction handles the
 * qualification-block action by rewriting the form configuration carried on the launching intent
 * and returning it as RESULT_OK. getCardInfo builds the summary card lines from the locked PAN
 * card, business card and residence stored in preferences. shouldBlockInteractive decides, for
 * path graph versions below 17, whether the company or residence type blocks the interactive flow.
 */
package com.zalridex.belleria.app.features.qual.eligibility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

public class EligibilityPageActivity extends DefaultPageActivity {
    public static final String ACTION_ELIGIBILITY_QUAL_BLOCK = "ACTION_ELIGIBILITY_QUAL_BLOCK";

    private EligibilityPageFragment mPageFragment;

    /**
     * Builds an explicit intent with no extras; the block action in doAction needs
     * EXTRA_FORM_CONFIG, which this factory does not add.
     */
    public static Intent createIntent(final Context context) {
        final Intent intent = new Intent(context, EligibilityPageActivity.class);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mPageFragment = EligibilityPageFragment.newInstance();
        this.setPageFragment(mPageFragment);
    }

    @Override
    public void doAction(final String action, final Object params, final Actionable.ActionCallback callback) {
        // The inherited handling runs first for every action, and only the block action gets extra
        // work here.
        super.doAction(action, params, callback);
        switch (action) {
            case ACTION_ELIGIBILITY_QUAL_BLOCK:
                final Intent intent = getIntent();
                // Expects the launching intent to carry a FormConfig under EXTRA_FORM_CONFIG. Its
                // edge reference is replaced, and the same intent is returned to the caller as
                // RESULT_OK before the activity finishes.
                final FormConfig config = (FormConfig) intent.getSerializableExtra("EXTRA_FORM_CONFIG");
                config.setEdgeRef("ef_post_eligibility_feedback");
                intent.putExtra("EXTRA_FORM_CONFIG", config);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }


    }

    /**
     * Appends to the inherited list in a fixed order: PAN image (only when shouldSubmitPanImage),
     * PAN number, company name, company type, work email, residence type. Each entry is either the
     * stored value or, when the source object is null or its value empty, the label built from the
     * matching string resource.
     */
    @Override
    public List<CardInfoModel> getCardInfo(final Context ctx, final String pageName) {
        final List<CardInfoModel> infos = super.getCardInfo(ctx, pageName);
        final MTApplication application = MTApplication.getInstance();
        final PanCard panCard = application.getPreferences().getLockedPanCard();
        final BusinessCard businessCardModel  = application.getPreferences().getLockedBusinessCard();
        final Home homeModel = application.getPreferences().getLockedResidence();
        // An empty stored URL yields the resource-based placeholder entry, and a present one
        // yields the image label as plain text.
        if (shouldSubmitPanImage()) {
            infos.add(TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())?
                      CardInfoModel.create(ctx, R.string.ci_income_pan_image):
                      CardInfoModel.create(ctx.getString(R.string.ci_income_pan_image)));
        }
        infos.add(panCard == null || TextUtils.isEmpty(panCard.getPanNumber()) ?
                  CardInfoModel.create(ctx, R.string.ci_income_pan_number):
                  CardInfoModel.create(panCard.getPanNumber()));
        infos.add(businessCardModel == null || TextUtils.isEmpty(businessCardModel.getCompanyName())
                  ?   CardInfoModel.create(ctx, R.string.ci_work_company_name):CardInfoModel.create(businessCardModel.getCompanyName()));
        infos.add(businessCardModel == null || TextUtils.isEmpty(businessCardModel.getCompanyType()) ?
                  CardInfoModel.create(ctx, R.string.ci_work_company_type):CardInfoModel.create(ViewBinderUtils.getKeyForValue(
                businessCardModel.getCompanyType(), ConfigurationManager.getInstance
                ().getAppConfiguration().getCompanyTypesMap())));
        infos.add(businessCardModel == null ||
                  TextUtils.isEmpty(businessCardModel.getWorkEmail()) ? CardInfoModel.create(ctx, R.string.ci_office_email):
                  CardInfoModel.create(businessCardModel.getWorkEmail()));
        infos.add(homeModel == null || TextUtils.isEmpty(homeModel.getResidenceType()) ?
                  CardInfoModel.create(ctx, R.string.ci_residence_type):CardInfoModel.create(ViewBinderUtils
                                                                         .getKeyForValue(homeModel.getResidenceType(),
                                                                                         ConfigurationManager.getInstance
                                                                                         ().getAppConfiguration().getResidenceTypesMap())));
        return infos;
    }


    /**
     * Returns false, so getCardInfo adds no PAN image entry unless a subclass overrides this
     * method.
     */
    public boolean shouldSubmitPanImage() {
        return false;
    }

    /**
     * Path graph version 17 or later never blocks. Below that, the profile must be an MTProfile
     * with a business card, a home, a company type and a residence type, or
     * IllegalArgumentException is thrown. Example: at version 16, company PARTNERSHIP_FIRM_LLP
     * with any residence returns true, and an unlisted company type with residence HOSTEL also
     * returns true.
     */
    @Override
    public boolean shouldBlockInteractive(final DomainModel profileModel) {
        final int pathGraphVersion = ConfigurationManager.getInstance().getPathGraphVersion();
        if(pathGraphVersion >= 17)
        {
            return false;
        }
        if (!(profileModel instanceof MTProfile)) {
            throw new IllegalArgumentException("Invalid Args to EligibilityPageActivity#shouldBlockInteractive()");
        }

        final MTProfile mtProfile = (MTProfile) profileModel;
        if (mtProfile.getBusinessCardModel() == null || mtProfile.getHomeModel() == null) {
            throw new IllegalArgumentException("Invalid BusinessCard or Home Args to EligibilityPageActivity#shouldBlockInteractive()");
        }

        final String company = mtProfile.getBusinessCardModel().getCompanyType();
        final String residence = mtProfile.getHomeModel().getResidenceType();


        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(residence)) {
            throw new IllegalArgumentException("Invalid Company Type or Residence Type in EligibilityPageActivity#shouldBlockInteractive()");
        }
        if (company.equals("PROPRIETORSHIP") || company.equals("PARTNERSHIP_FIRM_LLP") ||
            company.equals("OTHER") || residence.equals("GUEST_HOUSE") || residence.equals("HOSTEL")) {
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results only to the page fragment, which hands them on to the edit item
        // fragment.
        mPageFragment.onActivityResult(requestCode, resultCode, data);
    }


}
