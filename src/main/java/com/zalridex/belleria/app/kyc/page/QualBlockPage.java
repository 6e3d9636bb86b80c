/*
 * Shows a single qualification-block child page under a fixed title; it defines no actions of its
 * own and leaves the item callbacks empty.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.pages.DefaultPageFragment;
import com.zalridex.belleria.app.aadhaar.view.QualBlockFragment;

/**
 * Qual block page.
 */
public class QualBlockPage extends DefaultPageFragment<Entity> {

    public static QualBlockPage create() {
        return new QualBlockPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_qual_block);
    }

    public void onItemSelected(Entity item, EntityCallback onChange) {}

    /**
     * Sets the activity title and shows the child page on every creation, recreation from saved
     * state included; the host must be a DefaultPageActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DefaultPageActivity) getActivity()).setTitle(getTitle());
        showPage(QualBlockFragment.newInstance());
    }

    public void onItemRemoved(Entity object, EntityCallback onChange) {

    }

    public void onItemUpdated(Entity object, EntityCallback onChange) {

    }
}
