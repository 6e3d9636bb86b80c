/*
 * Shows one finance history step: the edit form when the activity forces editing or the form is
 * incomplete, and the read-only view otherwise. Action handling is left to PartnerProfilePage.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.aadhaar.view.FinanceHistoryEditFragment;
import com.zalridex.belleria.app.aadhaar.view.FinanceHistoryViewFragment;

public class OtherDetailsPage extends PartnerProfilePage {

    private static final String TAG = "e";

    private FinanceHistoryEditFragment financeHistoryEdit;
    private FinanceHistoryViewFragment financeHistoryView;

    public static OtherDetailsPage create() {
        return new OtherDetailsPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_other_details_2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        financeHistoryEdit = FinanceHistoryEditFragment.newInstance();
        financeHistoryView = FinanceHistoryViewFragment.newInstance();
        showPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !financeHistoryEdit.isComplete() ? financeHistoryEdit : financeHistoryView);
    }
}
