/*
 * Shows the global qualification-block rejection card. When its view-details button is tapped, it
 * opens QualBlockPageActivity through the host fragment's startActivity. The listener is attached
 * in onViewCreated, and bindData leaves the card unchanged.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.v2.QualBlockPageActivity;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class GlobalRejectionFormViewAdapter extends BaseFormView {

    private static String TAG = GlobalRejectionFormViewAdapter.class.getSimpleName();

    private View mViewDetails;

    public GlobalRejectionFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_global_qual_block_card;
    }

    @Override
    public void onViewCreated(View view) {
        mViewDetails = view.findViewById(R.id.btn_view_details);
        // The click calls getFragment() without a check, so the card must have a host fragment by
        // the time the button is tapped. The activity is started from that fragment, not from the
        // card's context.
        mViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = QualBlockPageActivity.createIntent(getContext());
                getFragment().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(InteractiveData data) {

    }

}
