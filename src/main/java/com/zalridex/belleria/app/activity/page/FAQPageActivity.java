/*
 * Shows the FAQ fragment for the channel mode passed in the launching Intent, using the mode
 * FAQConfiguration infers when the caller gives none.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.config.faq.FAQConfiguration;
import com.zalridex.belleria.app.pages.FaqFragment;

public class FAQPageActivity extends DefaultPageActivity
{

    private static final String EXTRA_SELECTED_CHANNEL_MODE = "EXTRA_SELECTED_CHANNEL_MODE";

    private FaqFragment mFAQPageFragment;

    public static Intent createIntent(Context context)
    {
        return createIntent(context,
                FAQConfiguration.getInferredChannelMode());
    }

    public static Intent createIntent(Context context,
                                      @FAQConfiguration.ChannelMode String channelMode)
    {
        Intent intent = new Intent(context, FAQPageActivity.class);
        intent.putExtra(EXTRA_SELECTED_CHANNEL_MODE, channelMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With this flag set, the base onOptionsItemSelected returns false for every item, so the
        // up button no longer finishes this screen.
        setOverrideBackPress(true);

        // The channel mode string is resolved through the app's FAQ configuration. A new fragment
        // is created on every onCreate, including after recreation, replacing any restored one.
        mFAQPageFragment = FaqFragment
                .newInstance(MTApplication.getInstance()
                        .getFAQConfiguration()
                        .getChannelForId(getIntent().getStringExtra(
                                EXTRA_SELECTED_CHANNEL_MODE)));

        setPageFragment(mFAQPageFragment);
    }

}
