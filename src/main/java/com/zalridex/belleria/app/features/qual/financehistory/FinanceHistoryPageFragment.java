package com.zalridex.belleria.app.features.qual.financehistory;

import android.os.Bundle;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

/**
 * Finance history page: the edit item, or its view item once the answers are locked. The items
 * report ACTION_SECTION_COMPLETE / ACTION_SECTION_CLOSED, which the activity answers.
 */
public class FinanceHistoryPageFragment extends MTProfileDefaultPageFragment {

    public static FinanceHistoryPageFragment newInstance() {
        return new FinanceHistoryPageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinanceHistoryItemEditFragment editFragment = FinanceHistoryItemEditFragment.newInstance();
        if (((DefaultPageActivity) getActivity()).shouldForceEdit() || !editFragment.isLocked()) {
            setItemFragment(editFragment);
        } else {
            setItemFragment(FinanceHistoryItemViewFragment.newInstance());
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_finance_history);
    }
}
