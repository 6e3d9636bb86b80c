/*
 * Hosts the beneficiary bank-info page in a BankInfoPageFragment chosen from the launch origin and
 * an optional selected credit term. onCreate reads the origin from the intent, adjusts the stored
 * bank-info locked flag, builds the fragment and passes it to setPageFragment. The activity also
 * decides whether editing must be forced and adds card rows for bank name, account number and IFSC
 * from the locked bank info. It holds flags (auto-debit complete, e-mandate eligible, bank info
 * updated) for its fragments to set and read.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.ShareUtils;

import java.util.List;

public class BankInfoPageActivity extends Hilt_BankInfoPageActivity {

    /**
     * Public keys and origin values are shared with callers and fragments; EXTRA_ORIGIN is
     * private, so the origin is set only through createIntent.
     */
    public static final String BANK_INFO_EDIT_FLOW = "BANK_INFO_EDIT_FLOW";
    private static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";
    public static final String EXTRA_TERM_DATA = "EXTRA_TERM_DATA";
    public static final String ORIGIN_INTERACTIVE_VIEW = "interactive_view";
    public static final String ORIGIN_IMPS_CUSTOMER_DECLINE = "imps_customer_decline";
    public static final String ORIGIN_ACTIONABLE = "actionable_card";
    public static final String ORIGIN_STATEMENT_UPLOAD = "statement_upload";
    public static final String WEBVIEW_STATEMENT_UPLOAD_FLUTTER = "STATEMENT_UPLOAD_FLUTTER";
    public static final String EXTRA_BANK_DATA = "EXTRA_BANK_DATA";
    public static final String FAST_CASH_FLOW = "fast_cash_flow";

    private BankInfoPageFragment mPageFragment;
    private String mOrigin;
    private CreditBalanceTerm mSelectedTerm;
    private boolean mAutoDebitComplete;
    private boolean isEmandateEligible;

    private boolean mBankInfoUpdated;

    /**
     * Defaults the origin to interactive_view, which locks existing bank info in onCreate.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, ORIGIN_INTERACTIVE_VIEW);
    }

    public static Intent createIntent(Context context, String origin) {
        Intent intent = new Intent(context, BankInfoPageActivity.class);
        intent.putExtra(EXTRA_ORIGIN, origin);
        return intent;
    }

    /**
     * The term is read back in onCreate with getSerializable, so it travels as a Serializable
     * extra.
     */
    public static Intent createIntent(Context context, String origin, CreditBalanceTerm selectedTerm) {
        Intent intent = createIntent(context, origin);
        intent.putExtra(EXTRA_TERM_DATA, selectedTerm);
        return intent;
    }

    @Override
    public boolean shouldForceEdit() {
        // Editing is forced for a consumer-finance line whose penny drop has not succeeded.
        // Otherwise it is forced only when no locked bank info exists and the partner is not RBL.
        // For example, with no locked info and a non-RBL partner, the method returns true.
        if(CreditLineManager.getInstance().isConsumerFinanceLine() && !MTPreferencesManager.getInstance(this).isPennyDropSucceed()){
            return true;
        }
        return shouldForceUpdateBeneficiary();
    }

    private boolean shouldForceUpdateBeneficiary() {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        return (null == preferencesManager.getLockedBankInfo() &&
                !BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank()));
    }


    @Override
    public List<CardInfoModel> getCardInfo(Context context, String origin) {
        List<CardInfoModel> infoData = super.getCardInfo(context, origin);

        final MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        BankInfo bankInfo = preferencesManager.getLockedBankInfo();

        CardInfoModel bankInfoBankName;
        CardInfoModel bankInfoAccountNumber;
        CardInfoModel bankInfoIFSC;

        if (null != bankInfo && !TextUtils.isEmpty(bankInfo.getBankName())) {
            bankInfoBankName = CardInfoModel.create(bankInfo.getBankName());
        } else {
            bankInfoBankName = CardInfoModel.create(context, R.string.ci_bank_info_bank_name);
        }

        if (null != bankInfo && !TextUtils.isEmpty(bankInfo.getAccountNumber())) {
            bankInfoAccountNumber = CardInfoModel.create(bankInfo.getObfuscatedAccountNumber());
        } else {
            bankInfoAccountNumber = CardInfoModel.create(context, R.string.ci_bank_info_account_number);
        }

        if (null != bankInfo && !TextUtils.isEmpty(bankInfo.getIfsc())) {
            bankInfoIFSC = CardInfoModel.create(bankInfo.getIfsc());
        } else {
            bankInfoIFSC = CardInfoModel.create(context, R.string.ci_bank_info_ifsc);
        }
        infoData.add(bankInfoBankName);
        infoData.add(bankInfoAccountNumber);
        infoData.add(bankInfoIFSC);
        return infoData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the bundle set by createIntent; getExtras returns null for an intent with no
        // extras.
        final Bundle extras = getIntent().getExtras();

        mOrigin = extras.getString(EXTRA_ORIGIN);
        mSelectedTerm = (CreditBalanceTerm) extras.getSerializable(EXTRA_TERM_DATA);

        final MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        // An empty or interactive origin locks stored bank info that exists but is not yet locked.
        // An IMPS-decline or actionable-card origin clears the lock. Any other origin leaves the
        // flag unchanged.
        if (TextUtils.isEmpty(mOrigin) || mOrigin.equals(ORIGIN_INTERACTIVE_VIEW)) {

            if ((preferencesManager.getLockedBankInfo()!= null)
                    && !preferencesManager.getBankInfoLockedStatus()) {
                preferencesManager.setBankInfoLockedStatus(true);
            }
        } else if (mOrigin.equals(ORIGIN_IMPS_CUSTOMER_DECLINE) || mOrigin.equals(ORIGIN_ACTIONABLE)) {
            MTApplication.getInstance().getPreferences().setBankInfoLockedStatus(false);
        }
        // The term-taking factory is used only when a term came with the intent.
        if (mSelectedTerm == null) {
            mPageFragment = BankInfoPageFragment.newInstance(mOrigin);

        } else {
            mPageFragment = BankInfoPageFragment.newInstance(mOrigin, mSelectedTerm);
        }
        // For an actionable-card origin, the bank data from the launching intent is passed on as
        // the fragment's arguments bundle.
        if(ORIGIN_ACTIONABLE.equals(mOrigin)){
            final Bundle bankInfoBundle = new Bundle();
            bankInfoBundle.putSerializable(EXTRA_BANK_DATA, extras.getSerializable(EXTRA_BANK_DATA));
            mPageFragment.setArguments(bankInfoBundle);
        }

        // Statement-upload origins always get a fragment built from the origin alone, replacing
        // the one created above and dropping any selected term.
        if(ORIGIN_STATEMENT_UPLOAD.equals(mOrigin) || WEBVIEW_STATEMENT_UPLOAD_FLUTTER.equals(mOrigin)) {
            mPageFragment = BankInfoPageFragment.newInstance(mOrigin);
        }
        setPageFragment(mPageFragment);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Shares the whole page fragment, whereas the view fragment shares only its form pane.
            ShareUtils.shareFragmentView(mPageFragment);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // tintMenuItems takes no menu argument, so the menu is kept in mMenu before it is inflated
        // and tinted.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, mMenu);
        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * These flags carry no logic in this class; nothing here reads them except their getters, and
     * the view fragment sets the bank-info-updated flag.
     */
    public boolean isAutoDebitComplete() {
        return mAutoDebitComplete;
    }

    public void setAutoDebitComplete(boolean autoDebitComplete) {
        mAutoDebitComplete = autoDebitComplete;
    }

    public void setEmandateEligible(boolean emandateEligible) {
        isEmandateEligible = emandateEligible;
    }

    public boolean isEmandateEligible() {
        return isEmandateEligible;
    }

    public boolean isBankInfoUpdated() {
        return mBankInfoUpdated;
    }

    public void setBankInfoUpdated(boolean bankInfoUpdated) {
        mBankInfoUpdated = bankInfoUpdated;
    }


}
