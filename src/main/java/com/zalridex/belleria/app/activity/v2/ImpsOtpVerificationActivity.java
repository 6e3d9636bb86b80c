/*
 * Hosts the OTP step for an IMPS transaction. onCreate reads the serialized transaction from the
 * launching intent, sets up a toolbar with a white title and an up arrow, and places an
 * ImpsOtpFragment for that transaction in the content pane. Both the back key and the up arrow
 * route to onBackPressed, which hides the keyboard and asks for confirmation before leaving. Every
 * resume tells the session manager it is not ready.
 */
package com.zalridex.belleria.app.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.AppActivity;
import com.zalridex.belleria.app.business.model.ImpsTransaction;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.tagging.flow.ImpsOtpFragment;

public class ImpsOtpVerificationActivity extends AppActivity {

    /**
     * Intent extra key under which callers pass a serializable ImpsTransaction.
     */
    public static final String ARG_IMPS_TRANSACTION = "IMPS_TRANSACTION";

    private static final String TAG = "ImpsOtpVerificationActivity";

    private Toolbar mToolbar;
    private ImpsTransaction mImpsTransaction;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, ImpsOtpVerificationActivity.class);
    }

    @Override
    public void onBackPressed() {
        UiUtils.hideKeyboard(this);
        AlertDialogFragment.showWithIcon(this, getSupportFragmentManager(), R.string.ft_warning_otp_back_press_title,
                R.string.ft_warning_otp_back_press_desc, R.string.ft_warning_otp_back_press_btn_confirm,
                R.string.ft_warning_otp_back_press_btn_cancel, 0, new InfoDialog.CancelListener() {
                    // The confirm button keeps the user on this screen; only the cancel action
                    // closes the activity.
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, mImpsTransaction stays null and the fragment is created with null.
        if (getIntent().hasExtra(ARG_IMPS_TRANSACTION)) mImpsTransaction = (ImpsTransaction) getIntent().getSerializableExtra(ARG_IMPS_TRANSACTION);
        setContentView(R.layout.activity_imps_otp_verification);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.ft_title_otp));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // replace rather than add, so whatever already sits in the pane is swapped for the new
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.pane_content, ImpsOtpFragment.newInstance(mImpsTransaction)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same confirmation dialog as the back key instead of
            // finishing at once.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, with both arguments false.
        SessionManager.getInstance().setReady(false, false);
    }
}
