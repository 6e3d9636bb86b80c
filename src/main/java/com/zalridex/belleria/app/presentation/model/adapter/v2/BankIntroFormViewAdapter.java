/*
 * Supplies the bank intro card layout to the BaseFormView card framework. Its view-created and
 * bind hooks leave the inflated layout untouched, so the card shows only what the layout itself
 * defines.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class BankIntroFormViewAdapter extends BaseFormView {

    public BankIntroFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        // The card has no other content of its own, so changing what it shows means editing this
        // layout resource.
        return R.layout.item_general_bank_intro_card;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void bindData(InteractiveData data) {

    }

}
