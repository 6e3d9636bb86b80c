/*
 * Hosts a RegistrationPage fragment inside the shared page-activity shell. Callers start it
 * through createIntent, passing user info and optionally a phone number. onCreate reads those
 * extras, plus an optional EXTRA_IS_TRUE_CALLER_FLOW boolean, to build the fragment and hand it to
 * setPageFragment. Activity results go straight to that fragment. The ACTION_AUTO_LOGIN action
 * closes the screen with RESULT_OK and an auto-login flag, so the launching screen can continue
 * from there.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.pages.RegistrationPage;

public class RegistrationPageActivity extends DefaultPageActivity {
    /**
     * onCreate reads this with a default of false. Neither createIntent overload sets it, so a
     * caller that needs it must add it to the intent itself.
     */
    public static final String EXTRA_IS_TRUE_CALLER_FLOW = "EXTRA_IS_TRUE_CALLER_FLOW";
    public static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    public static final String ARG_USER_INFO = "ARG_USER_INFO";

    private RegistrationPage mPageFragment;

    public RegistrationPageActivity()
    {
        super();
    }

    public static Intent createIntent(final Context context, final BasicUserInfo userInfo)
    {
        Intent intent = new Intent(context, RegistrationPageActivity.class);
        intent.putExtra(ARG_USER_INFO, userInfo);
        return intent;
    }

    public static Intent createIntent(final Context context, final BasicUserInfo userInfo, String phone)
    {
        // Builds on the one-argument overload so both extras sit on the same intent. onCreate
        // reads the phone back with getStringExtra.
        Intent intent = createIntent(context, userInfo);
        intent.putExtra(ARG_PHONE_NUMBER, phone);
        return intent;
    }

    @Override
    public void doAction(String action, Object target, ActionHandler.ResultHandler resultHandler)
    {
        // The base handler sees every action first. Only ACTION_AUTO_LOGIN gets extra handling
        // here afterwards.
        super.doAction(action, target, resultHandler);

        switch (action)
        {
            case "ACTION_AUTO_LOGIN":
                // Reuses the launching intent as the result, so the caller gets its original
                // extras back plus EXTRA_AUTO_LOGIN set to true.
                Intent result = getIntent();
                result.putExtra("EXTRA_AUTO_LOGIN", true);
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data)
    {
        // Forwards without calling super, and relies on onCreate having already assigned
        // mPageFragment.
        mPageFragment.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mPageFragment = RegistrationPage.newInstance((BasicUserInfo) getIntent().getSerializableExtra(ARG_USER_INFO), getIntent().getStringExtra(ARG_PHONE_NUMBER), getIntent().getBooleanExtra(EXTRA_IS_TRUE_CALLER_FLOW, false));
        // setArguments puts the intent's whole extras bundle on the fragment, so it can read every
        // extra, not only the three passed to newInstance.
        mPageFragment.setArguments(getIntent().getExtras());

        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        boolean result;

        switch (item.getItemId())
        {
            case R.id.menu_share:
                // The share item only shows a short toast. Every other item falls through to the
                // base class.
                Toast.makeText(this, getString(R.string.share), Toast.LENGTH_SHORT).show();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
