/*
 * Supplies the eligibility status card as a generic form item that only names its layout. Binding
 * data and view creation do nothing, so the card never changes with form data.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;

public class EligibilityStatusFormViewAdapter extends GenericFormViewAdapter {
    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    public EligibilityStatusFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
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
        // The returned layout id is this adapter's whole contribution, so changing it changes
        // everything the card shows.
        return R.layout.item_eligibility_status;
    }
}
