/*
 * Hosts a RatingFragment and describes the feedback form as two summary cards built from the
 * UserFeedback in preferences. A share menu item hands the fragment to ShareHelper, while other
 * items and actions use the base handling.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.pages.RatingFragment;
import com.zalridex.belleria.app.presentation.model.CardInfo;

import java.util.List;

public class RatingPageActivity extends DefaultPageActivity
{

    private static final int CARD_ITEM_RATING = 0;
    private static final int CARD_ITEM_FEEDBACK = 1;
    private RatingFragment mPageFragment;

    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, RatingPageActivity.class);
        return intent;
    }

    @Override
    public void doAction(String actionId, Object argument,
                         ResultHandler resultHandler)
    {
        // Adds nothing to the base mapping of action ids to results.
        super.doAction(actionId, argument, resultHandler);
    }

    @Override
    public List<CardInfo> getCardInfo(Context context, String vertexId)
    {
        final List<CardInfo> cardInfoList = super.getCardInfo(context,
                vertexId);
        // Stored feedback produces complete cards; without it, incomplete cards show only labels.
        final UserFeedback userFeedback = MTApplication.getInstance()
                .getPreferences().getUserFeedback();

        if (userFeedback != null)
        {
            return getLockedCardInfo(context, cardInfoList, userFeedback);
        }

        return getEmptyCardInfo(context, cardInfoList);
    }

    public List<CardInfo> getEmptyCardInfo(Context context,
                                           List<CardInfo> cardInfoList)
    {
        // Indices 0 and 1 each equal the list size at the time of the add, which keeps the inserts
        // valid on the empty list.
        cardInfoList.add(CARD_ITEM_RATING,
                CardInfo.createIncomplete(context, R.string.ci_rating));
        cardInfoList.add(CARD_ITEM_FEEDBACK, CardInfo
                .createIncomplete(context, R.string.ci_feedback_message));

        return cardInfoList;
    }

    public List<CardInfo> getLockedCardInfo(Context context,
                                            List<CardInfo> cardInfoList,
                                            UserFeedback userFeedback)
    {
        // The rating is prefixed to the label with a space; a rating of 4 gives "4 " followed by
        // the ci_rating string.
        cardInfoList.add(CARD_ITEM_RATING, CardInfo
                .createComplete(userFeedback.getRating() + " " + context
                        .getString(R.string.ci_rating)));
        // The feedback card shows only its label, not the feedback text.
        cardInfoList.add(CARD_ITEM_FEEDBACK, CardInfo.createComplete(
                context.getString(R.string.ci_feedback_message)));

        return cardInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A new fragment is created on every onCreate, including after recreation.
        mPageFragment = RatingFragment.create();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu must be stored before tinting, because tintMenuItems(int) reads mMenu.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, mMenu);

        tintMenuItems(R.color.colorAccent);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Items other than share, the up button among them, go to the base handler with its
        // back-override check.
        if (item.getItemId() != R.id.menu_share)
        {
            return super.onOptionsItemSelected(item);
        }
        // Shares through ShareHelper using the current fragment and reports the item as handled.
        ShareHelper.share(mPageFragment);
        return true;
    }
}
