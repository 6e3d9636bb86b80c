/*
 * Runs the employment section by switching its single item slot between employment and credit
 * profile fragments, each with an edit and a view variant. In force-edit mode the edit variant is
 * always placed directly. Otherwise the view variant is chosen when the edit variant reports it is
 * locked, and the change is animated with a direction and title. Item fragments drive the changes
 * by sending the action codes declared here.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.os.Bundle;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

/**
 * Work section page
 */
public class EmploymentPageFragment extends MTProfileDefaultPageFragment {

    /**
     * Sent by an item to leave the section; handled by finishing the hosting activity.
     */
    public static final String ACTION_EMPLOYMENT_BACK = "ACTION_EMPLOYMENT_BACK";
    public static final String ACTION_CREDIT_PROFILE = "ACTION_CREDIT_PROFILE";
    /**
     * Returns from the credit profile step to the employment item.
     */
    public static final String ACTION_CREDIT_PROFILE_BACK = "ACTION_CREDIT_PROFILE_BACK";

    private EmploymentItemEditFragment mEmploymentItemEditFragment;
    private EmploymentItemViewFragment mEmploymentItemViewFragment;

    private CreditProfileItemEditFragment mCreditProfileItemEditFragment;
    private CreditProfileItemViewFragment mCreditProfileItemViewFragment;

    public static EmploymentPageFragment newInstance() {
        return new EmploymentPageFragment();
    }

    @Override
    public void onBackPressed() {
        // The page's own back handling runs first, then the current item's;
        // EmploymentItemViewFragment, for example, answers by sending ACTION_EMPLOYMENT_BACK.
        super.onBackPressed();
        getItemFragment().onBackPressed();
    }

    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        // The superclass sees every action first, and the switch only adds section navigation;
        // unmatched codes such as "ACTION_SECTION_CLOSED" fall through to default.
        super.doAction(action, data, callback);
        switch (action) {
            case ACTION_CREDIT_PROFILE_BACK:
                // Force edit replaces the item directly with no direction or title; otherwise the
                // item slides back (PREVIOUS) under the employment title.
                if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    setItemFragment(mEmploymentItemEditFragment);
                } else {
                    showItemFragment(mEmploymentItemEditFragment.isLocked() ? mEmploymentItemViewFragment : mEmploymentItemEditFragment,
                            MTDefaultPageFragment.NavigationAction.PREVIOUS, R.string.title_employment_details);
                }
                break;
            case ACTION_CREDIT_PROFILE:
                if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    setItemFragment(mCreditProfileItemEditFragment);
                } else {
                    // Picks the view variant only when the credit profile edit fragment reports
                    // locked, and moves forward (NEXT) under the credit profile title.
                    showItemFragment(mCreditProfileItemEditFragment.isLocked() ? mCreditProfileItemViewFragment : mCreditProfileItemEditFragment,
                            MTDefaultPageFragment.NavigationAction.NEXT, R.string.title_credit_profile);
                }
                break;
            case ACTION_EMPLOYMENT_BACK:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The employment pair must exist before the initial choice below. The credit profile pair
        // is created only afterwards, so actions that reach them rely on onCreate having finished.
        mEmploymentItemEditFragment = EmploymentItemEditFragment.newInstance();
        mEmploymentItemViewFragment = EmploymentItemViewFragment.newInstance();
        if (((DefaultPageActivity)getActivity()).shouldForceEdit()) {
            setItemFragment(mEmploymentItemEditFragment);
        } else {
            // Lock state is asked of the freshly created edit fragment to decide the first item.
            setItemFragment(mEmploymentItemEditFragment.isLocked() ? mEmploymentItemViewFragment : mEmploymentItemEditFragment);
        }

        mCreditProfileItemEditFragment = CreditProfileItemEditFragment.newInstance();
        mCreditProfileItemViewFragment = CreditProfileItemViewFragment.newInstance();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_employment_details);
    }
}
