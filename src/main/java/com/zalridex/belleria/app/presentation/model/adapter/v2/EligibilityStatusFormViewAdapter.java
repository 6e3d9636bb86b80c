/*
 * Supplies the eligibility status card layout to the BaseFormView card framework and changes
 * nothing after the view is created or data is bound. The layout resource alone decides what the
 * card shows.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanStatusViewHolder;

public class EligibilityStatusFormViewAdapter extends BaseFormView {

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    public EligibilityStatusFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        // bindData ignores the InteractiveData it receives, so nothing on this card reflects
        // runtime data unless the layout itself does.
        return R.layout.item_eligibility_status;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void bindData(InteractiveData data) {

    }

}
