/*
 * Supplies the KYC intro card layout to the BaseFormView card framework. Neither view creation nor
 * binding alters it, so the card shows the layout's fixed content.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class KycIntroFormViewAdapter extends BaseFormView {

    private static String TAG = KycIntroFormViewAdapter.class.getSimpleName();

    public KycIntroFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        // This is the only card-specific value here, so changing the KYC intro content means
        // changing or replacing this layout.
        return R.layout.item_kyc_info_card_rbl;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void bindData(InteractiveData data) {

    }

}
