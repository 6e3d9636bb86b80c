/*
 * Hosts the current-residence page and builds its summary cards from the locked residence and
 * business card kept in app preferences. onCreate installs CurrentResidencePageFragment. It then
 * prefetches the customer image through a Hilt-provided PicassoUseCase and asks the partner-bank
 * configuration to prefetch its logos.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.EntryPoints;

import java.util.List;

public class CurrentResidencePageActivity extends DefaultPageActivity {

    private CurrentResidencePageFragment mPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, CurrentResidencePageActivity.class);
    }

    /**
     * Looks up Hilt-provided repository dependencies through the application context.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    /**
     * Adds two cards to those from the parent, stability first and then address. A card built from
     * a resource id is the unfilled form, and one built from a plain string shows the saved value.
     */
    @Override
    public List<CardInfoModel> getCardInfo(Context context, String scope) {
        List <CardInfoModel> cardInfoList = super.getCardInfo(context,scope);
        Home home = MTApplication.getInstance().getPreferences().getLockedResidence();
        BusinessCard businessCard=MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        // Complete only when both objects exist and all four duration fields are set. Any null
        // shows the unfilled stability card.
        boolean stabilityStatus = home!=null && home.getCurrentAddressDuration()!=null && home.getCurrentCityDuration()!=null &&
                businessCard!=null && businessCard.getCurrentExperienceDuration()!=null && businessCard.getTotalExperienceDuration()!=null;

        cardInfoList.add(!stabilityStatus ?
                CardInfoModel.create(context, R.string.ci_stability) :
                CardInfoModel.create(context.getString(R.string.ci_stability)));

        boolean addressStatus = home!=null && home.getAddress()!=null && !TextUtils.isEmpty(home.getAddress().getAddressLine1());

        // Shows the first address line, with "..." appended when a second line exists. Example:
        // lines "12 Main St" and "Apt 4" display as "12 Main St...". An empty second line shows
        // "12 Main St" alone.
        CardInfoModel address = !addressStatus ?
                CardInfoModel.create(context, R.string.ci_current_residence_address) :
                CardInfoModel.create(home.getAddress().getAddressLine1()+(TextUtils.isEmpty(home.getAddress().getAddressLine2()) ? "" : "..."));
        cardInfoList.add(address);
        return cardInfoList;
    }

    public PicassoUseCase getPicassoUseCase(Context context){
        RepositoryModuleAppDependencies dependencies=getRepoDependencies(context);
        return dependencies.picassoUseCase();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = CurrentResidencePageFragment.newInstance();
        setPageFragment(mPageFragment);
        // Warms the image cache only when the customer has an image URL.
        String imagePath = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
        if(!TextUtils.isEmpty(imagePath)){
            getPicassoUseCase(this).preFetch(imagePath);
        }
        PartnerBankConfiguration allPartnerBankConfig = ConfigurationManager.getInstance().getAllPartnerBanksConfiguration();
        if(allPartnerBankConfig!=null){
            allPartnerBankConfig.prefetchBankLogoImages(this);
        }
    }
}
