/*
 * Shows the qualification-block rejection card. onViewCreated only stores the contact email
 * TextView and bindData leaves the card unchanged, so the text shown is whatever the layout
 * defines.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class QualBlockRejectionFormViewAdapter extends BaseFormView {

    private static String TAG = QualBlockRejectionFormViewAdapter.class.getSimpleName();

    private TextView mTxtContactEmail;

    public QualBlockRejectionFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_qual_block_rejection_card;
    }

    @Override
    public void onViewCreated(View view) {
        // The view is found by the id txt_contat_email, so the field is null if the layout has no
        // view with that id.
        mTxtContactEmail = view.findViewById(R.id.txt_contat_email);
    }

    @Override
    public void bindData(InteractiveData data) {

    }

}
