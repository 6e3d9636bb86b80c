/*
 * Hosts the other-details and work page. It installs a WorkPageFragment in onCreate and builds the
 * page's summary card lines from the locked loan request, PAN card and business card in
 * preferences. Each line shows the stored value, or falls back to a label resource when the value
 * is missing. shouldSubmitPanImage comes from the image-uploaded flag; the item and page fragments
 * use it to decide pane visibility and the page title.
 */
package com.zalridex.belleria.app.features.qual.otherdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

public class WorkPageActivity extends DefaultPageActivity {

    private static final String TAG = "WorkPageActivity";

    private WorkPageFragment mPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, WorkPageActivity.class);
    }


    @Override
    public List<CardInfoModel> getCardInfo(Context context, String pageID) {
        // Appends this page's lines after the base class entries, in a fixed order: PAN image
        // (conditional), loan reason, work email, work address.
        List<CardInfoModel> cardInfo = super.getCardInfo(context, pageID);

        LoanRequest loanRequest = MTApplication.getInstance().getPreferences().getLockedLoanRequest();
        PanCard panCard = MTApplication.getInstance().getPreferences().getLockedPanCard();
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getLockedBusinessCard();

        // The PAN image line appears only while the image still needs submitting and PAN
        // availability is false. A missing card or empty URL uses the resource overload; otherwise
        // the resolved string is passed. The label text is the same in both cases.
        if (this.shouldSubmitPanImage() &&
                !MTApplication.getInstance().getPreferences().getPanAvailability()) {
            cardInfo.add(panCard == null || TextUtils.isEmpty(panCard.getImageUrl()) ?
                    CardInfoModel.create(context, R.string.ci_income_pan_image) :
                    CardInfoModel.create(context.getString(R.string.ci_income_pan_image)));
        }
        cardInfo.add(loanRequest == null || TextUtils.isEmpty(loanRequest.getLoanRequirementReason()) ?
                CardInfoModel.create(context, R.string.ci_loan_reason) :
                CardInfoModel.create(loanRequest.getLoanRequirementReason()));
        cardInfo.add(businessCard == null || TextUtils.isEmpty(businessCard.getWorkEmail()) ?
                CardInfoModel.create(context, R.string.ci_office_email) :
                CardInfoModel.create(businessCard.getWorkEmail()));
        cardInfo.add(businessCard == null || businessCard.getAddress() == null ||
                !businessCard.getAddress().isValid() ?
                CardInfoModel.create(context, R.string.ci_work_address) :
                CardInfoModel.create(businessCard.getAddress().getAddressLine1() +
                        (TextUtils.isEmpty(businessCard.getAddress().getAddressLine2()) ? "" : "...")));
        return cardInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageFragment = WorkPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(DomainModel domainModel) {
        return super.shouldBlockInteractive(domainModel);
    }

    /**
     * Stays true until the uploaded flag in preferences is set.
     */
    public boolean shouldSubmitPanImage() {
        return !MTApplication.getInstance().getPreferences().getPanImageUploaded();
    }

}
