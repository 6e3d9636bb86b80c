/*
 * Hosts the OTP verification screen for a credit line IMPS transfer. onCreate reads up to two
 * serialized CreditLineImpsTransaction extras and sets up the toolbar. It then places an
 * ImpsOtpVerificationFragment built from those extras in pane_content. The device back button and
 * the toolbar up arrow both end in onBackPressed, which asks for confirmation before leaving.
 * PinLockManager is called with both flags false on every resume.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

/**
 * Activity which shows the OTP verification screen
 */
public class ImpsOtpVerificationActivity extends AppActivity {


	private static final String TAG = "ImpsOtpVerificationActivity";
	public static final String ARG_IMPS_TRANSACTION = "IMPS_TRANSACTION";
	public static final String ARG_ONUS_OTP = "onus_otp";
	public static final String ARG_CREDIT_INPUT = "CREDIT_INPUT";
	private CreditLineImpsTransaction mImpsTransaction;
	private CreditLineImpsTransaction mCreditLineImpsInput;
	private Toolbar mToolbar;

	/**
	 * Adds no extras, so the caller must put ARG_IMPS_TRANSACTION and ARG_CREDIT_INPUT on the
	 * intent, or the fragment receives nulls.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, ImpsOtpVerificationActivity.class);
	}

	/**
	 * super.onBackPressed is never called, so back only closes the screen through the dialog's
	 * onCancel callback.
	 */
	@Override
	public void onBackPressed() {
		// The keyboard is hidden first so that it does not cover the confirmation dialog.
		ViewUtils.hideKeyboard(this);

		String pageName = getClass().getSimpleName();
		MTPreferencesManager.getInstance(this).addUserAction("device_back_clicked-" + pageName);

		// Show confirmation on click of device back

		MTAlertDialogFragment.showDoubleAction(
				this, getSupportFragmentManager(),
				R.string.ft_warning_otp_back_press_title,
				R.string.ft_warning_otp_back_press_desc,
				R.string.ft_warning_otp_back_press_btn_confirm,
				R.string.ft_warning_otp_back_press_btn_cancel,
				0, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
					@Override
					public void onCancel() {
						// Finishing here is the only exit path, while onConfirm does nothing and
						// leaves the user on the OTP screen.
						finish();
					}

					@Override
					public void onConfirm() {
						// NA
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


        Intent dataIntent = getIntent();

        // A missing extra leaves the field null, and that null is passed on to the fragment
        // unchanged.
        if (dataIntent.hasExtra(ARG_IMPS_TRANSACTION)) {
            mImpsTransaction = (CreditLineImpsTransaction)dataIntent.getSerializableExtra(ARG_IMPS_TRANSACTION);
        }

		if (dataIntent.hasExtra(ARG_CREDIT_INPUT)) {
			mCreditLineImpsInput = (CreditLineImpsTransaction)dataIntent.getSerializableExtra(ARG_CREDIT_INPUT);
		}

		setContentView(R.layout.activity_imps_otp_verification);

		// Set Toolbar
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		// The action bar can be null, so the title and up arrow are set only when it exists.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getString(R.string.ft_title_otp));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// The title colour is set on the toolbar itself and is not affected by the null check
		// above.
		mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

		// commitAllowingStateLoss lets the commit go through even after state has been saved. The
		// fragment's arguments are taken from the two fields read above; replace drops a restored
		// fragment, which has lost them.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.pane_content, ImpsOtpVerificationFragment.newInstance(mImpsTransaction, mCreditLineImpsInput))
				.commitAllowingStateLoss();
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			String pageName = getClass().getSimpleName();
			// onBackPressed logs device_back_clicked as well, so one tap on the up arrow records
			// two user actions, menu_back first.
			MTPreferencesManager.getInstance(this).addUserAction("menu_back_clicked-" + pageName);

			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, including a return from another screen, and not just on first
		// display.
		PinLockManager.getInstance().setPinLockTrigger(false, false);
	}

}
