/*
 * Shows the current-residence step and builds its summary cards from the stored residence and
 * business-card models. getCardInfo appends a stability card and an address card after the base
 * cards. onCreate installs the fragment, then warms the image cache with the customer's profile
 * image and the partner bank logos.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.kyc.page.CurrentResidencePage;

import java.util.List;

public class CurrentResidencePageActivity extends DefaultPageActivity {
    private CurrentResidencePage mPageFragment;

    public CurrentResidencePageActivity()
    {
        super();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CurrentResidencePageActivity.class);
        return intent;
    }

    @Override
    public List<CardInfo> getCardInfo(final Context aContext, final String aPageName)
    {
        List<CardInfo> cardInfos = super.getCardInfo(aContext, aPageName);

        Home homeModel = MTApplication.getInstance().getPreferences().getResidence();
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
        CardInfo stabilityCard;

        // Stability is complete only when all four durations are present: address and city
        // durations on the home, and current and total experience on the business card. If any one
        // is null, the card is incomplete.
        if (homeModel != null && homeModel.getCurrentAddressDuration() != null && homeModel.getCurrentCityDuration() != null
                && businessCard != null && businessCard.getCurrentExperienceDuration() != null && businessCard.getTotalExperienceDuration() != null
                ) {
            stabilityCard = CardInfo.createComplete(aContext.getString(R.string.ci_stability));
        } else {
            stabilityCard = CardInfo.createIncomplete(aContext, R.string.ci_stability);
        }
        cardInfos.add(stabilityCard);

        final CardInfo currentResidenceCardInfo;
        if (homeModel != null && homeModel.getAddress() != null && !TextUtils.isEmpty(homeModel.getAddress().getAddressLine1())) {
            String addressLine1 = homeModel.getAddress().getAddressLine1() + (TextUtils.isEmpty(homeModel.getAddress().getAddressLine2()) ? "" : "...");
            currentResidenceCardInfo = CardInfo.createComplete(addressLine1);
        } else {
            currentResidenceCardInfo = CardInfo.createIncomplete(aContext, R.string.ci_current_residence_address);
        }

        cardInfos.add(currentResidenceCardInfo);
        return cardInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mPageFragment = CurrentResidencePage.create();

        // The fragment is installed before the prefetches, which run only as cache warming.
        setPageFragment(mPageFragment);

        final String imageUrl = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();

        // Prefetching is skipped when the customer has no image URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().prefetch(this, imageUrl);
        }

        PartnerBankConfiguration partnerBankConfiguration = MTApplication.getInstance().getAllPartnerBanksConfiguration();
        // Bank logos are prefetched only when a partner-bank configuration is available.
        if (partnerBankConfiguration != null)
        {
            partnerBankConfiguration.prefetchBankLogoImages(this);
        }
    }
}
