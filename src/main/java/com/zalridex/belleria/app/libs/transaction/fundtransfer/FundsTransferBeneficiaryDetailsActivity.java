/*
 * Hosts a single beneficiary details page. A credit-card-supported partner gets the card details
 * page, with the card number when the Intent carries one; other partners get the plain details
 * page. Back records a user action and returns RESULT_CANCELED, while the page itself returns
 * RESULT_OK on confirm.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class FundsTransferBeneficiaryDetailsActivity extends DefaultPageActivity {


    @Override
    public void onBackPressed() {
        // The logged action name ends with this class's simple name.
        MTPreferencesManager.getInstance(this).addUserAction("device_back_clicked-" + this.getClass().getSimpleName());
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_beneficiary_details);
        // Installs the toolbar as the action bar, with an empty title and an up arrow.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_fund_beneficiary));
        getSupportActionBar().setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A candidate page is built on every onStart, but it is attached only when the container
        // is still empty.
        PageItemFragment pageItemFragment = null;

        if (PartnerBankUtils.isCreditCardSupportedPartner()) {
            // "CARD_NUMBER" is the same key the card fragment uses for its argument.
            if (getIntent() != null && getIntent().hasExtra("CARD_NUMBER")) {
                pageItemFragment = FundsBeneficiaryCardDetailsFragment.newInstance(getIntent().getStringExtra("CARD_NUMBER"));
            } else {
                pageItemFragment = new FundsBeneficiaryCardDetailsFragment();
            }
        } else {
            pageItemFragment = new FundsBeneficiaryDetailsFragment();
        }


        // The fragment is added with an empty tag, only when the container holds no page yet.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_page_container) == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fragment_page_container, "", pageItemFragment);
        }
    }
}
