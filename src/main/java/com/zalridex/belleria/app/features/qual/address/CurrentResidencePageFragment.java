/*
 * Walks the user through two sections, stability and then residence address, swapping child
 * fragments with forward and back animations. For each section it picks the edit fragment when the
 * activity forces editing. Otherwise it picks the view fragment when the edit fragment reports
 * itself locked, and the edit fragment when it is not. doAction turns the children's action
 * strings into the next step, the previous step, or a section-level close or complete action.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

public class CurrentResidencePageFragment extends MTProfileDefaultPageFragment {

    /**
     * Sent by the stability child to advance to the address section.
     */
    public static final String ACTION_STABILITY_COMPLETE = "ACTION_STABILITY_COMPLETE";

    private StabilityItemEditFragment mStabilityItemEditFragment;
    private StabilityItemViewFragment mStabilityItemViewFragment;

    private AddressItemEditFragment mResidenceAddressItemEditFragment;
    private AddressItemViewFragment mResidenceAddressItemViewFragment;


    public static CurrentResidencePageFragment newInstance() {
        return new CurrentResidencePageFragment();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_current_residence);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStabilityItemEditFragment = StabilityItemEditFragment.newInstance();
        mStabilityItemViewFragment = StabilityItemViewFragment.newInstance();

        mResidenceAddressItemEditFragment = AddressItemEditFragment.newInstance();
        // Both address fragments are given the residence type, so the view and edit sides work on
        // the same kind of address.
        mResidenceAddressItemEditFragment.setAddressType(AddressItemEditFragment.RESIDENCE_ADDRESS);
        mResidenceAddressItemViewFragment = AddressItemViewFragment.newInstance();
        mResidenceAddressItemViewFragment.setAddressType(AddressItemEditFragment.RESIDENCE_ADDRESS);

        // Starts on the stability section using the same edit-or-view rule as the transitions in
        // doAction.
        setItemFragment(((DefaultPageActivity)getActivity()).shouldForceEdit() ? mStabilityItemEditFragment :
                mStabilityItemEditFragment.isLocked() ? mStabilityItemViewFragment : mStabilityItemEditFragment);
    }

    @Override
    public void doAction(String action, Object data, @Nullable Actionable.ActionCallback actionCallback) {
        // The parent handles every action first. The switch below only adds page navigation.
        super.doAction(action, data, actionCallback);
        switch (action) {
            case ACTION_STABILITY_COMPLETE:
                setPageItemNextAnimation(((DefaultPageActivity)getActivity()).shouldForceEdit() ? mResidenceAddressItemEditFragment :
                        mResidenceAddressItemEditFragment.isLocked() ? mResidenceAddressItemViewFragment :mResidenceAddressItemEditFragment, getChildFragmentManager());
                break;
            case "ACTION_ADDRESS_VIEW_COMPLETE":
                // Viewing without changes closes the section, while finishing an edit completes
                // it. Both re-enter doAction, which passes them to the parent and matches no case
                // here.
                doAction("ACTION_SECTION_CLOSED",null,null);
                break;
            case "ACTION_ADDRESS_EDIT_COMPLETE":
                doAction("ACTION_SECTION_COMPLETE",null,null);
                break;
            case "ACTION_ADDRESS_VIEW_BACK":
            case "ACTION_ADDRESS_EDIT_BACK":
                ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                setPageItemPreviousAnimation(((DefaultPageActivity)getActivity()).shouldForceEdit() ? mStabilityItemEditFragment :
                        mStabilityItemEditFragment.isLocked() ? mStabilityItemViewFragment :mStabilityItemEditFragment, getChildFragmentManager());
                break;
        }
    }
}
