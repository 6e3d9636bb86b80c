/*
 * Handles the benefits-intro action by logging a page event and opening an info screen that lists
 * six benefits, each with a title, a detail text and an icon. Only the one intro action code is
 * acted on, and the given context must be an Activity.
 */
package com.zalridex.belleria.app.features.qual.intro;

import android.app.Activity;
import android.content.Context;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.InfoActivity;
import com.zalridex.belleria.app.view.widget.ActionView;

public class IntroActionListener implements ActionView.OnActionListener {

    private static final String ACTION_CODE_INTRO = "action_intro_show";

    @Override
    public void onAction(Context context, Action action, Object... args) {
        // Any other action code falls through and nothing happens.
        if (ACTION_CODE_INTRO.equals(action.getActionCode())) {
            AnalyticsManager.trackPageEvent("BelleRia Benefits");
            // The cast throws a ClassCastException if the listener is called with a non-Activity
            // context such as the application context.
            Activity activity = (Activity) context;
            // The three arrays are parallel, six entries each, so position i pairs title i with
            // detail i and icon i. Any benefit added or removed must change all three arrays
            // together. The result comes back to the activity's onActivityResult under request
            // code 7.
            activity.startActivityForResult(InfoActivity.createIntent(context, R.string.title_mt_benefits,
                    new int[]{R.string.mt_benefits_title_1, R.string.mt_benefits_title_2, R.string.mt_benefits_title_3,
                            R.string.mt_benefits_title_4, R.string.mt_benefits_title_5, R.string.mt_benefits_title_6},
                    new int[]{R.string.mt_benefits_detail_1, R.string.mt_benefits_detail_2, R.string.mt_benefits_detail_3,
                            R.string.mt_benefits_detail_4, R.string.mt_benefits_detail_5, R.string.mt_benefits_detail_6},
                    new int[]{R.drawable.ic_assignment_turned_in_black_24dp, R.drawable.ic_timer_black_24dp,
                            R.drawable.ic_sync_black_24dp, R.drawable.ic_account_balance_wallet_black_24dp, R.drawable.ic_card_giftcard_black_24dp,
                            R.drawable.ic_security_black_24dp}), 7);
        }
    }
}
