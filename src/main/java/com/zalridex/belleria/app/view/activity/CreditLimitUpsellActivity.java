package com.zalridex.belleria.app.view.activity;

import android.os.Bundle;

import com.zalridex.belleria.app.view.fragment.CreditLimitUpsellFragment;

/**
 * Hosts CreditLimitUpsellFragment: the credit-limit tiers and the location and SMS grants that
 * raise them.
 */
public class CreditLimitUpsellActivity extends BaseActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(ARG_FRAGMENT_CLASS, CreditLimitUpsellFragment.class);
        super.onCreate(savedInstanceState);
    }
}
