/*
 * Screen that starts a Razorpay e-NACH mandate flow and returns RESULT_OK to its caller once the
 * mandate is handled successfully. A button tap swaps the button for a progress bar and asks
 * RazorPayENachManager to begin, passing enachListener. Razorpay Checkout reports the outcome
 * through the PaymentResultListener callbacks, which wrap it in an EnachPayload and pass it to
 * handleENach with the same listener. The listener either finishes with a result or shows the
 * error and restores the button.
 */
package com.zalridex.belleria.app.features.nach.enach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.nach.enach.model.EnachPayload;
import com.zalridex.belleria.app.features.nach.enach.model.EnachProvider;
import com.zalridex.belleria.app.manager.RazorPayENachManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;

public class ENachDescriptionActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * Builds the launch intent with no extras, so the screen needs no input from its caller.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ENachDescriptionActivity.class);

        return intent;
    }

    private Button continueEnach;
    private ProgressBar progressBar;
    private static final String TAG = "ENachDescriptionActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enach_description);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_sign_up);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.e_nach_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        // Initialises the manager and preloads Razorpay Checkout before the button can be tapped,
        // so both are ready when initENach runs.
        RazorPayENachManager.init(this);
        Checkout.preload(getApplicationContext());

        progressBar = findViewById(R.id.progress_bar);
        continueEnach = findViewById(R.id.btn_continue_enach);
        continueEnach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Progress stays visible until the listener reports failure, success finishes the
                // screen, or a payment callback throws.
                toggleProgressView(true);
                RazorPayENachManager.initENach(ENachDescriptionActivity.this, enachListener);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleProgressView(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
        // shows.
        continueEnach.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private void onSuccess() {
        // Returns the launching intent unchanged as the result data, so callers get RESULT_OK but
        // no payment details.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Shared by initENach and both handleENach calls, so each outcome they report ends in one of
     * these two methods.
     */
    private RazorPayENachManager.EnachListener enachListener = new RazorPayENachManager.EnachListener() {
        @Override
        public void onEnachFailed(String message) {
            ViewUtils.showErrorToast(ENachDescriptionActivity.this, message);
            toggleProgressView(false);
        }

        @Override
        public void onEnachSuccess() {
            onSuccess();
        }
    };

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            EnachPayload enachPayload = new EnachPayload();
            enachPayload.setStatus(EnachPayload.SUCCESS);
            enachPayload.setProvider(EnachProvider.RAZORPAY);
            HashMap<String, String> provider_metadata = new HashMap<>();
            provider_metadata.put(EnachPayload.RP_PAYMENT_ID, razorpayPaymentID);
            enachPayload.setProvider_metadata(provider_metadata);

            RazorPayENachManager.handleENach(this, enachPayload, enachListener);
        } catch (Exception e) {
            // Any exception while building or handing off the payload only restores the button,
            // letting the user tap again.
            toggleProgressView(false);
        }
    }

    @Override
    public void onPaymentError(int error, String errorDescription) {
        try {
            EnachPayload enachPayload = new EnachPayload();
            enachPayload.setStatus(EnachPayload.FAILED);
            enachPayload.setProvider(EnachProvider.RAZORPAY);
            HashMap<String, String> provider_metadata = new HashMap<>();
            // No payment ID exists on failure, so an empty one is sent along with the numeric
            // error code as a string and the description.
            provider_metadata.put(EnachPayload.RP_PAYMENT_ID, "");
            provider_metadata.put(EnachPayload.ERROR_CODE, String.valueOf(error));
            provider_metadata.put(EnachPayload.ERROR_MESSAGE, errorDescription);
            enachPayload.setProvider_metadata(provider_metadata);
            RazorPayENachManager.handleENach(this, enachPayload, enachListener);
        } catch (Exception e) {
            toggleProgressView(false);
        }
    }
}
