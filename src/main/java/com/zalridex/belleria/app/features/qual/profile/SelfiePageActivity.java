/*
 * Stand-alone screen that sets a fresh SelfiePageFragment as its page after DefaultPageActivity's
 * own setup, and adds a profile-image entry to the card info list it inherits.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

public class SelfiePageActivity extends DefaultPageActivity {

    private SelfiePageFragment mPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, SelfiePageActivity.class);
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String from) {
        List<CardInfoModel> infoList = super.getCardInfo(context, from);
        infoList.add(CardInfoModel.create(context
                , MTApplication.getInstance().getPreferences().getProfileImageUploaded()
                        || !TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomer().getImageUrl())
                , context.getString(R.string.ci_profile_image), R.string.ci_profile_image));
        return infoList;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = SelfiePageFragment.newInstance();
        setPageFragment(mPageFragment);
    }
}
