/*
 * Supplies the layout for a rejection card shown when qualification is blocked, and looks up its
 * contact email text view once the view exists; bindData does nothing, so the card shows only what
 * the layout itself holds.
 */
package com.zalridex.belleria.app.features.qual.adapters.rejection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class QualBlockRejectionFormViewAdapter extends GenericFormViewAdapter {

  private static String TAG = QualBlockRejectionFormViewAdapter.class.getSimpleName();
  private TextView mTxtContactEmail;

  public QualBlockRejectionFormViewAdapter(
      Context context, Fragment fragment, GenericFormConfig genericFormConfig) {
    super(context, fragment, genericFormConfig);
  }

  @Override
  public void onViewCreated(View baseView) {
    // The lookup has to wait for onViewCreated, because the base view does not exist before then.
    mTxtContactEmail = baseView.findViewById(R.id.txt_contat_email);
  }

  @Override
  public void bindData(InteractiveData data) {
  }

  @Override
  public int getLayoutResource() {
    return R.layout.item_qual_block_rejection_card;
  }
}
