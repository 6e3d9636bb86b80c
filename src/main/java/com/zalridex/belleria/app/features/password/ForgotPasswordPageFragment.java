/*
 * Runs the forgot-password page. onCreate creates the ForgotPasswordItemFragment form, installs it
 * with setItemFragment, takes the hosting activity as its Actionable and sets the activity title.
 * When ACTION_SET_PIN reaches doAction, it launches PinLockActivity in SET_PIN mode. When a
 * matching success result later reaches onActivityResult, it reports ACTION_SECTION_COMPLETE back
 * to the activity. The doGet, doCreate and doUpdate hooks are empty, so no data is loaded or saved
 * here.
 */
package com.zalridex.belleria.app.features.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.DefaultPageFragment;

public class ForgotPasswordPageFragment extends DefaultPageFragment<DomainModel> {

    /**
     * Action name shared with ForgotPasswordItemFragment, which sends it after the entered value
     * passes validation.
     */
    public static final String ACTION_SET_PIN = "ACTION_SET_PIN";

    private Actionable mActionable;
    private ForgotPasswordItemFragment mItemFragment;

    public ForgotPasswordPageFragment() {
    }

    public static ForgotPasswordPageFragment newInstance() {
        return new ForgotPasswordPageFragment();
    }

    @Override
    public void doAction(String action,
                         Object params,
                         final Actionable.ActionCallback actionCallback) {
        // The base class handles every action first; only ACTION_SET_PIN gets extra work here, and
        // other names fall through the switch.
        super.doAction(action, params, actionCallback);

        switch (action) {
            case ACTION_SET_PIN:
                // start set pin activity
                PinLockActivity.start(getActivity(), PinLockFragment.PinLockViewType.SET_PIN);
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return getContext().getString(R.string.title_forgot_password);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        // Both RESULT_OK and PinLockActivity.RESULT_PIN_SET count as success; any other result
        // code, or any other request code, is ignored.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK || resultCode == PinLockActivity.RESULT_PIN_SET) {
                //call back
                mActionable.doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mItemFragment = ForgotPasswordItemFragment.newInstance();
        // The cast needs the hosting activity to implement Actionable; onActivityResult later
        // sends ACTION_SECTION_COMPLETE through this reference.
        mActionable = (Actionable) getActivity();
        setItemFragment(mItemFragment);

        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
    }

    @Override
    public void doGet(DomainModel domainModel,
                      DomainCallback callback) {

    }

    @Override
    public void doCreate(DomainModel domainModel,
                         DomainCallback callback) {

    }

    @Override
    public void doUpdate(DomainModel domainModel,
                         DomainCallback callback) {

    }
}
