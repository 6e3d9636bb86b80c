/*
 * Opens the benefits information screen when the intro action fires and ignores every other action
 * code. The screen is described by a title resource and three parallel arrays: titles, details and
 * icons. Entry i of each array forms one item, six items in all.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.app.Activity;
import android.content.Context;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.InfoActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.view.widget.ActionView;

public class IntroActionListener implements ActionView.OnActionListener  {
    /**
     * This is the only action code that makes onAction do anything.
     */
    private static final String ACTION_CODE_INTRO = "action_intro_show";

    public IntroActionListener() {
    }

    /**
     * Opens the benefits info screen for the intro action.
     *
     * @param context Current activity context
     * @param action  Action that has to be performed
     * @param params  Sequence of parameter objects
     */
    @Override
    public void onAction(Context context, Action action, Object... params) {
        // The context is cast to Activity and the screen is started for a result with request code
        // 7, so the caller must pass an activity context. The page view is logged before the
        // launch.
        if (ACTION_CODE_INTRO.equals(action.getActionCode())) {
            // The three arrays must keep the same length and order: the second title, second
            // detail and second icon describe the same benefit.
            AnalyticsEvents.logPageView("BelleRia Benefits");
            ((Activity) context).startActivityForResult(
                    InfoActivity.createIntent(context,
                            R.string.title_mt_benefits,
                            new int[] {
                                    R.string.mt_benefits_title_1,
                                    R.string.mt_benefits_title_2,
                                    R.string.mt_benefits_title_3,
                                    R.string.mt_benefits_title_4,
                                    R.string.mt_benefits_title_5,
                                    R.string.mt_benefits_title_6
                            },
                            new int[] {
                                    R.string.mt_benefits_detail_1,
                                    R.string.mt_benefits_detail_2,
                                    R.string.mt_benefits_detail_3,
                                    R.string.mt_benefits_detail_4,
                                    R.string.mt_benefits_detail_5,
                                    R.string.mt_benefits_detail_6,
                            },
                            new int[] {
                                    R.drawable.ic_assignment_turned_in_black_24dp,
                                    R.drawable.ic_timer_black_24dp,
                                    R.drawable.ic_sync_black_24dp,
                                    R.drawable.ic_account_balance_wallet_black_24dp,
                                    R.drawable.ic_card_giftcard_black_24dp,
                                    R.drawable.ic_security_black_24dp,
                            }),
                    7);
        }
    }
}
