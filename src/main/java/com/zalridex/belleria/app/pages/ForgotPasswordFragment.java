/*
 * Wraps the conversion package's forgot-password page and adds PIN setup to it. On create it
 * builds that inner page, shows it and sets the activity title. An ACTION_SET_PIN event starts
 * PinLockActivity in SET_PIN mode. A finished PIN result is reported as section complete straight
 * to the host activity rather than through this fragment's doAction.
 */
package com.zalridex.belleria.app.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;

/**
 * Only one request code is handled, and only a result of RESULT_OK or RESULT_PIN_SET completes
 * the section.
 */
public class ForgotPasswordFragment extends DefaultPageFragment<Entity> {

    /**
     * Inner page built and shown in onCreate; it is null until then.
     */
    private com.zalridex.belleria.app.emi.conversion.ForgotPasswordFragment placeholder;
    /**
     * A separate reference to the activity, because the one in DefaultPageFragment is private.
     */
    private ActionHandler host;

    public static ForgotPasswordFragment create() {
        return new ForgotPasswordFragment();
    }

    @Override
    public String getTitle() {

        // Needs the fragment to be attached, since getContext is used to read the string.
        return getContext().getString(R.string.title_forgot_password);
    }

    @Override
    public void save(Entity response, EntityCallback callback) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are dropped without calling the superclass.
        if (requestCode != 9) {
            return;
        }

        // RESULT_PIN_SET counts as a finished PIN flow alongside RESULT_OK
        if (resultCode != Activity.RESULT_OK
                && resultCode != PinLockActivity.RESULT_PIN_SET) {
            return;
        }

        // host is assigned in onCreate, so a result delivered before onCreate has run would have no
        // handler to report to.
        host.doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner page is created anew on each onCreate, and the title is set again after it is
        // shown.
        placeholder = com.zalridex.belleria.app.emi.conversion.ForgotPasswordFragment.newInstance();
        host = (ActionHandler) getActivity();
        showPage(placeholder);
        ((DefaultPageActivity) getActivity()).setTitle(getTitle());
    }

    @Override
    public void fetch(Entity response, EntityCallback callback) {

    }

    @Override
    public void remove(Entity response, EntityCallback callback) {

    }

    @Override
    public void doAction(String event, Object data, ResultHandler callback) {
        super.doAction(event, data, callback);
        // ACTION_SET_PIN is the only event this fragment handles beyond the superclass's handling.
        switch (event) {
            case "ACTION_SET_PIN":
                PinLockActivity.start(getActivity(), PinLockFragment.PinLockViewType.SET_PIN);
                break;
        }
    }
}
