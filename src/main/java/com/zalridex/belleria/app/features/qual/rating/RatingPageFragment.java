/*
 * Page fragment for the rating section. In onCreate it sets the host activity's title to the
 * rating title and installs a RatingItemFragment as its item. Its create, get and update hooks
 * have empty bodies, so saving is done by RatingItemFragment through preferences.
 */
package com.zalridex.belleria.app.features.qual.rating;

import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

public class RatingPageFragment extends MTDefaultPageFragment<UserFeedback> {

    public static RatingPageFragment newInstance() {
        return new RatingPageFragment();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_rating);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a DefaultPageActivity, otherwise this cast throws, and the title is set
        // as soon as the fragment is created.
        DefaultPageActivity pageActivity = (DefaultPageActivity) getActivity();
        pageActivity.setTitle(getPageTitle());

        setItemFragment(RatingItemFragment.newInstance());
    }

    /**
     * The empty body never calls the callback.
     */
    @Override
    public void doCreate(UserFeedback model, DomainCallback callback) {

    }

    @Override
    public void doGet(UserFeedback model, DomainCallback callback) {

    }

    @Override
    public void doUpdate(UserFeedback model, DomainCallback callback) {

    }
}
