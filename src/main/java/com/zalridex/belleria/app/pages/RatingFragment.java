/*
 * Shows the conversion package's rating page for UserFeedback entities and sets the rating title;
 * save, fetch and remove do nothing.
 */
package com.zalridex.belleria.app.pages;

import android.os.Bundle;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.model.UserFeedback;

public class RatingFragment extends DefaultPageFragment<UserFeedback> {

    /**
     * Takes no arguments, so the fragment has no argument bundle.
     */
    public static RatingFragment create() {

        return new RatingFragment();
    }

    @Override
    public String getTitle() {

        return getString(R.string.title_rating);
    }

    @Override
    public void save(UserFeedback response, EntityCallback callback) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate throws unless the host is a DefaultPageActivity and already sets this title, so
        // the cast below cannot fail.
        super.onCreate(savedInstanceState);

        ((DefaultPageActivity) getActivity()).setTitle(getTitle());

        // A new inner rating page is built on every onCreate, and it is shown after the title is
        // set.
        com.zalridex.belleria.app.emi.conversion.RatingFragment fragment =
                com.zalridex.belleria.app.emi.conversion.RatingFragment.newInstance();

        showPage(fragment);
    }

    @Override
    public void fetch(UserFeedback response, EntityCallback callback) {
    }

    @Override
    public void remove(UserFeedback response, EntityCallback callback) {
    }
}
