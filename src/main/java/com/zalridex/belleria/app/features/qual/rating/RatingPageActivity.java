/*
 * Hosts the rating section. It installs a RatingPageFragment, adds a share menu item that shares
 * that fragment's view, and builds the section's summary cards. getCardInfo takes the base card
 * list and inserts a rating card at position 0 and a feedback card at position 1. When feedback is
 * saved in preferences, the rating card includes the stored number; otherwise, both cards show
 * only their labels.
 */
package com.zalridex.belleria.app.features.qual.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

/**
 * The Rating section home page.
 */
public class RatingPageActivity extends DefaultPageActivity {

    /**
     * These are insert positions in the list returned by the base class, so any cards it already
     * holds move down by two.
     */
    private static final int CARD_ITEM_RATING = 0;
    private static final int CARD_ITEM_FEEDBACK = 1;

    private RatingPageFragment mPageFragment;

    /**
     * Class specific Intent constructor.
     *
     * @param context The context.
     * @return The class-specific Intent.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, RatingPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageFragment = RatingPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is kept in the inherited mMenu field before inflating the share item and
        // tinting with the accent colour.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, mMenu);

        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items other than share are handled by the base activity. Share is consumed here by
        // returning true.
        if (item.getItemId() != R.id.menu_share) {
            return super.onOptionsItemSelected(item);
        }

        // Shares the same page fragment created in onCreate, so this relies on onCreate having run
        // first.
        ShareUtils.shareFragmentView(mPageFragment);
        return true;
    }

    @Override
    public void doAction(String actionKey, Object obj, Actionable.ActionCallback callback) {
        super.doAction(actionKey, obj, callback);
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String sectionId) {

        // The base list must accept insertions at an index. Inserting at 0 first guarantees that
        // index 1 is valid, even when the base list is empty.
        List<CardInfoModel> cardInfoModels = super.getCardInfo(context, sectionId);
        UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if (userFeedback != null) {
            return getLockedCardInfo(context, cardInfoModels, userFeedback);
        } else {
            return getEmptyCardInfo(context, cardInfoModels);
        }
    }

    public List<CardInfoModel> getEmptyCardInfo(Context context, List<CardInfoModel> cardInfoModels) {

        // Rating
        CardInfoModel ratingCardItem = CardInfoModel.create(context, R.string.ci_rating);
        cardInfoModels.add(CARD_ITEM_RATING, ratingCardItem);

        // Feedback
        CardInfoModel feedbackCardItem = CardInfoModel.create(context, R.string.ci_feedback_message);
        cardInfoModels.add(CARD_ITEM_FEEDBACK, feedbackCardItem);

        return cardInfoModels;
    }

    public List<CardInfoModel> getLockedCardInfo(Context context, List<CardInfoModel> cardInfoModels, UserFeedback userFeedback) {

        // Rating
        CardInfoModel ratingCardItem = CardInfoModel.create(userFeedback.getRating() + " " + context.getString(R.string.ci_rating));
        cardInfoModels.add(CARD_ITEM_RATING, ratingCardItem);

        // Feedback
        CardInfoModel feedbackCardItem = CardInfoModel.create(context.getString(R.string.ci_feedback_message));
        cardInfoModels.add(CARD_ITEM_FEEDBACK, feedbackCardItem);

        return cardInfoModels;
    }
}
