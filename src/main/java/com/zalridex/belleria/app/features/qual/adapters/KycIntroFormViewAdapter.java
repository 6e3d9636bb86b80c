/*
 * Supplies the KYC intro card for a generic form by naming its layout only. bindData and
 * onViewCreated are empty, so the card never changes with form data.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class KycIntroFormViewAdapter extends GenericFormViewAdapter {

    private static String TAG = "KycIntroFormViewAdapter";

    public KycIntroFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
    }

    @Override
    public void bindData(InteractiveData data) {
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public int getLayoutResource() {
        // Changing this id changes the whole card, since the adapter binds nothing else.
        return R.layout.item_kyc_info_card_rbl;
    }
}
