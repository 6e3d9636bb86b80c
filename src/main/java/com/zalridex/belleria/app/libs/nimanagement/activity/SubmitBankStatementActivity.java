/*
 * Offers two cards: one opens net banking so the user can submit a bank statement for the higher
 * limit, the other accepts the lower limit. The screen finishes with RESULT_OK only when
 * NetBankingPageActivity returns RESULT_OK; the lower-limit button, back, up, a failed net-banking
 * result and missing credit line options all end in RESULT_CANCELED. Both outcomes send the launch
 * intent back as the result data. The two amounts come from the stored limit_increase option: the
 * initial value is shown on the lower card and the current value on the higher card.
 */
package com.zalridex.belleria.app.libs.nimanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;

public class SubmitBankStatementActivity extends AppActivity {
    /**
     * Static route to onFailure, used by the lower-limit button to finish with RESULT_CANCELED.
     */
    public static void failAndFinish(SubmitBankStatementActivity source) {
        source.onFailure();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SubmitBankStatementActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submit_bank_statement);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_netbanking));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Both cards use the same child ids, so each lookup starts from its own container,
        // higher_limit_view or lower_limit_view, to reach the right card.
        Button positiveButton = findViewById(R.id.higher_limit_view).findViewById(R.id.action_button_positive);
        TextView cardTitle = findViewById(R.id.higher_limit_view).findViewById(R.id.card_header);
        cardTitle.setText(R.string.submit_perfios_title);
        findViewById(R.id.higher_limit_view).findViewById(R.id.card_old_value).setVisibility(View.GONE);
        findViewById(R.id.higher_limit_view).findViewById(R.id.offer_title).setVisibility(View.GONE);
        findViewById(R.id.higher_limit_view).findViewById(R.id.offer_desc).setVisibility(View.GONE);
        TextView cardTitlePos = findViewById(R.id.higher_limit_view).findViewById(R.id.card_header);
        cardTitlePos.setText(R.string.submit_perfios_title);
        TextView cardDescPos = findViewById(R.id.higher_limit_view).findViewById(R.id.saving_title);
        cardDescPos.setText(R.string.submit_perfios_desc_title);
        TextView cardDescPosVal = findViewById(R.id.higher_limit_view).findViewById(R.id.saving_desc);
        cardDescPosVal.setText(R.string.submit_perfios_desc);
        TextView cardValuePos = findViewById(R.id.higher_limit_view).findViewById(R.id.card_offer_value);

        Button negativeButton = findViewById(R.id.lower_limit_view).findViewById(R.id.action_button_negative);
        TextView cardTitleNeg = findViewById(R.id.lower_limit_view).findViewById(R.id.card_header);
        cardTitleNeg.setText(R.string.perfios_negative_title);
        findViewById(R.id.lower_limit_view).findViewById(R.id.card_old_value).setVisibility(View.GONE);
        findViewById(R.id.lower_limit_view).findViewById(R.id.offer_title).setVisibility(View.GONE);
        findViewById(R.id.lower_limit_view).findViewById(R.id.offer_desc).setVisibility(View.GONE);
        TextView cardDescNeg = findViewById(R.id.lower_limit_view).findViewById(R.id.saving_title);
        cardDescNeg.setText(R.string.perfios_negative_desc_title);
        TextView cardDescNegVal = findViewById(R.id.lower_limit_view).findViewById(R.id.saving_desc);
        cardDescNegVal.setText(R.string.perfios_negative_desc);
        TextView cardValueNeg = findViewById(R.id.lower_limit_view).findViewById(R.id.card_offer_value);

        // Both action buttons are made visible here, since each card shows only its own button.
        positiveButton.setText(R.string.title_netbanking);
        negativeButton.setText(R.string.lower_limit_continue);

        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onActivityResult under request ACTION_PERFIOS_ACTIVITY.
                startActivityForResult(NetBankingPageActivity.createIntent(SubmitBankStatementActivity.this), ActivityRequestCode.ACTION_PERFIOS_ACTIVITY);
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failAndFinish(SubmitBankStatementActivity.this);
            }
        });

        // With no stored options the screen cancels at once; with options but no limit_increase
        // entry it stays open and the amount fields keep their layout text.
        CreditLineOptions options = MTApplication.getInstance().getPreferences().getCreditLineOptions();

        if (options != null) {
            CreditLineOptions.Options opt = options.getOptionDataForCode("limit_increase");
            if(opt != null) {
                // The values are turned to strings and parsed with new Double, so each must print
                // as a number; for example a value printing as "50000" becomes 50000.0 before
                // currency formatting.
                cardValueNeg.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(new Double(opt.getInitialValue().toString()).doubleValue()));
                cardValuePos.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(new Double(opt.getCurrentValue().toString()).doubleValue()));
            }
        } else {
            // finish inside onCreate closes the screen before it is shown, and the caller receives
            // RESULT_CANCELED.
            onFailure();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, which finishes with RESULT_CANCELED; super still runs and
        // gives the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        onFailure();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the net-banking request is handled here: RESULT_OK gives success, and any other
        // code, cancel included, gives failure. super is called for every request code.
        if (requestCode == ActivityRequestCode.ACTION_PERFIOS_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                onSuccess();
            } else {
                onFailure();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends back the launch intent as result data, so the caller's extras come back with
     * RESULT_OK.
     */
    private void onSuccess() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void onFailure() {
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }
}
