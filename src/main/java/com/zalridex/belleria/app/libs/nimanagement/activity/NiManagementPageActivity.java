/*
 * Hosts NiManagementPageFragment as the page of a DefaultPageActivity and routes its actions:
 * processing-complete goes back to the page fragment, and section-complete finishes with
 * RESULT_OK, which the caller handles under ACTION_NI_MANAGEMENT_FLOW. The back key is passed to
 * the fragment.
 */
package com.zalridex.belleria.app.libs.nimanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.libs.nimanagement.fragment.NiManagementPageFragment;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class NiManagementPageActivity extends DefaultPageActivity {
    private NiManagementPageFragment niManagementPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, NiManagementPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        niManagementPageFragment = new NiManagementPageFragment();
        setPageFragment(niManagementPageFragment);
    }

    @Override
    public void doAction(String action, Object body, Actionable.ActionCallback callback) {
        // Actions other than these two are ignored.
        switch (action) {
            case "ACTION_PROCESSING_COMPLETE":
                getPageFragment().doAction(action, body, callback);
                break;
            case "ACTION_SECTION_COMPLETE":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The activity does not finish on back by itself; whether it closes depends on the
        // fragment.
        niManagementPageFragment.onBackPressed();
    }
}
