/*
 * Shows a bank info fragment and builds summary card lines for the saved bank name, account number
 * and IFSC. onCreate reads the origin extra and adjusts the saved bank info lock before creating
 * the fragment with that origin. With no origin or the interactive view origin, existing unlocked
 * bank info is locked; the IMPS customer decline origin unlocks it. getCardInfo appends three
 * entries to the base class's list, each complete with the saved value or incomplete with a label.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.pages.BankInfoFragment;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;

import java.util.List;

public class BankInfoPageActivity extends DefaultPageActivity {

    public static final String ORIGIN_INTERACTIVE_VIEW = "interactive_view";
    public static final String ORIGIN_IMPS_CUSTOMER_DECLINE = "imps_customer_decline";



    /**
     * Private key, so callers must go through createIntent to pass an origin.
     */
    private static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";

    private BankInfoFragment mPageFragment;
    private String mOrigin;

    /**
     * The no-origin form defaults to ORIGIN_INTERACTIVE_VIEW.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, ORIGIN_INTERACTIVE_VIEW);
    }

    public static Intent createIntent(Context context,String origin) {
        Intent intent = new Intent(context, BankInfoPageActivity.class);
        intent.putExtra(EXTRA_ORIGIN,origin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects extras to be present, as createIntent always puts one; getExtras() returns null
        // for an intent without extras.
        mOrigin = getIntent().getExtras().getString(EXTRA_ORIGIN);
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        // Example: origin null or "interactive_view" with bank info saved and unlocked sets the
        // lock to true. "imps_customer_decline" always sets it to false. Any other origin leaves
        // the lock as it is.
        if(TextUtils.isEmpty(mOrigin) || mOrigin.equals(ORIGIN_INTERACTIVE_VIEW)){
            if(preferences.getBankInfo() != null && !preferences.isBankInfoLocked()){
                preferences.setBankInfoLockStatus(true);
            }
        } else if (mOrigin.equals(ORIGIN_IMPS_CUSTOMER_DECLINE)) {
            preferences.setBankInfoLockStatus(false);
        }
        mPageFragment = BankInfoFragment.newInstance(mOrigin);
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, mMenu);
        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_share) {
            ShareHelper.share(mPageFragment);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Entries are added after whatever the base class returns, in the order bank name, account
     * number, IFSC.
     */
    @Override
    public List<CardInfo> getCardInfo(Context context, String edgeId) {
        List<CardInfo> cardInfos = super.getCardInfo(context, edgeId);
        BankInfo bankInfo = MTApplication.getInstance().getPreferences().getBankInfo();

        CardInfo bankName;
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getBankName())) {
            bankName = CardInfo.createComplete(bankInfo.getBankName());
        } else {
            bankName = CardInfo.createIncomplete(context, R.string.ci_bank_info_bank_name);
        }
        cardInfos.add(bankName);

        CardInfo accountNumber;
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getAccountNumber())) {
            accountNumber = CardInfo.createComplete(bankInfo.getObfuscatedAccountNumber());
        } else {
            accountNumber = CardInfo.createIncomplete(context, R.string.ci_bank_info_account_number);
        }
        cardInfos.add(accountNumber);

        CardInfo ifsc;
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getIfsc())) {
            ifsc = CardInfo.createComplete(bankInfo.getIfsc());
        } else {
            ifsc = CardInfo.createIncomplete(context, R.string.ci_bank_info_ifsc);
        }
        cardInfos.add(ifsc);

        return cardInfos;
    }

}
