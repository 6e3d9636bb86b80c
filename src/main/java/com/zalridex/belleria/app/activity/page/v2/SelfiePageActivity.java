/*
 * Hosts the selfie page and adds one profile image entry after the parent's summary cards. The
 * entry is marked complete when the upload flag is set or the stored customer already has an image
 * URL.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.kyc.page.SelfiePage;
import com.zalridex.belleria.app.presentation.model.CardInfo;

import java.util.List;

public class SelfiePageActivity extends DefaultPageActivity {

    private SelfiePage mPageFragment;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, SelfiePageActivity.class);
    }

    @Override
    public List<CardInfo> getCardInfo(Context ctx, String src) {
        List<CardInfo>cardInfos = super.getCardInfo(ctx, src);

        // The stored customer's image URL is read directly, with no null check on the customer.
        boolean isProfileImageEnabled = MTApplication.getInstance().getPreferences().isProfileImageUploaded() ||
                (!TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomer().getImageUrl()));
        cardInfos.add(CardInfo.createByCompletion(ctx, isProfileImageEnabled, ctx.getString(R.string.ci_profile_image), R.string.ci_profile_image));

        return cardInfos;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A new SelfiePage is created even when savedState holds an earlier state.
        mPageFragment = SelfiePage.create();
        setPageFragment(mPageFragment);
    }
}
