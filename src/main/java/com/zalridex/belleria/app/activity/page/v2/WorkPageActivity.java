/*
 * Builds the summary cards for the work details step and hosts the OtherDetailsPage2 fragment.
 * getCardInfo appends to the parent's entries, in order: an optional PAN image entry, then entries
 * for loan reason, office email and work address. Each entry is marked complete from values in the
 * stored preferences, or shown as incomplete with its label. Whether the PAN image entry appears
 * at all depends on shouldSubmitPanImage, which reads the PAN image upload flag, and on whether
 * the PAN is available.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.kyc.page.OtherDetailsPage2;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.presentation.model.CardInfo;

import java.util.List;

public class WorkPageActivity extends DefaultPageActivity {

    private OtherDetailsPage2 mPageFragment;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, WorkPageActivity.class);
    }

    @Override
    public List<CardInfo> getCardInfo(Context ctx, String src) {
        List<CardInfo>cardInfos = super.getCardInfo(ctx, src);

        LoanRequest loanRequest = MTApplication.getInstance().getPreferences().getLoanRequest();
        PanCard panCard = MTApplication.getInstance().getPreferences().getPanCard();
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();

        // The PAN image card appears only when the image is not uploaded yet and the PAN is not
        // available.
        if (shouldSubmitPanImage() && !MTApplication.getInstance().getPreferences().isPanAvailable()) {
            // The upload flag is unset inside this branch, yet a stored image URL on the PAN card
            // still shows the entry as complete.
            if (panCard != null && !TextUtils.isEmpty(panCard.getImageUrl())) {
                cardInfos.add(CardInfo.createComplete(ctx.getString(R.string.ci_income_pan_image)));
            } else {
                cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_income_pan_image));
            }
        }

        // The stored reason text itself becomes the card's title.
        if (loanRequest != null && !TextUtils.isEmpty(loanRequest.getLoanRequirementReason())) {
            CardInfo cardInfo = CardInfo.createComplete(loanRequest.getLoanRequirementReason());
            cardInfos.add(cardInfo);
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_loan_reason));
        }

        if (businessCard != null && !TextUtils.isEmpty(businessCard.getWorkEmail())) {
            String officeEmail = businessCard.getWorkEmail();
            CardInfo cardInfo = CardInfo.createComplete(officeEmail);
            cardInfos.add(cardInfo);
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_office_email));
        }

        // Whether an address is complete is decided by its own isValid, not by checking individual
        // lines here.
        if (businessCard != null && businessCard.getAddress() != null && businessCard.getAddress().isValid()) {
            // Shows only the first address line, with "..." appended when a second line exists;
            // for example lines "12 Main St" and "Floor 2" give "12 Main St...". An empty second
            // line adds nothing.
            String addressLine1 = businessCard.getAddress().getAddressLine1() + (TextUtils.isEmpty(businessCard.getAddress().getAddressLine2()) ? "" : "...");
            cardInfos.add(CardInfo.createComplete(addressLine1));
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_work_address));
        }

        return cardInfos;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate (savedState);
        // A new fragment is made on every onCreate, whether or not state is being restored.
        mPageFragment = OtherDetailsPage2.create();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(Entity entity) {
        // Keeps the parent's decision unchanged.
        return super.shouldBlockInteractive(entity);
    }

    /**
     * True unless the preferences mark the PAN image as uploaded.
     */
    public boolean shouldSubmitPanImage() {
        return !MTApplication.getInstance().getPreferences().isPanImageUploaded();
    }
}
