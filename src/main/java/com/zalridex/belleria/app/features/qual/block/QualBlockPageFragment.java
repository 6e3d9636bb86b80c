/*
 * Page-level container for the qual block screen: on create it sets the host activity's title from
 * title_qual_block and installs a QualBlockItemFragment as its item fragment. The doGet, doCreate
 * and doUpdate hooks do nothing, so the page loads and saves no data itself; the item fragment
 * sends the rating to the server on its own.
 */
package com.zalridex.belleria.app.features.qual.block;

import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

public class QualBlockPageFragment extends MTDefaultPageFragment<DomainModel> {

    public QualBlockPageFragment()
    {

    }

    public static QualBlockPageFragment newInstance()
    {
        final QualBlockPageFragment fragment = new QualBlockPageFragment();
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_qual_block);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a DefaultPageActivity, as QualBlockPageActivity is, or this cast
        // throws.
        final DefaultPageActivity activity = (DefaultPageActivity)getActivity();

        // set header title
        activity.setTitle(getPageTitle());

        // set fragment
        setItemFragment(QualBlockItemFragment.newInstance());
    }

    @Override
    public void doGet(DomainModel data, DomainCallback callback) {

    }

    @Override
    public void doCreate(DomainModel data, DomainCallback callback) {

    }

    @Override
    public void doUpdate(DomainModel data, DomainCallback callback) {

    }

}
