/*
 * Runs the bank formalities page as a chain of child item fragments: a bank details form chosen by
 * partner bank, then a work address view or edit form, then an Aadhaar confirmation step. onCreate
 * builds every child and shows the bank form. Each child then reports progress through doAction
 * with an action string, and the switch there picks the next or previous child or saves client
 * data. isAadhaarConfirmationEnabled returns false, so the address step leads straight to section
 * completion or closing.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.address.AddressItemEditFragment;
import com.zalridex.belleria.app.features.qual.address.AddressItemViewFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class BankFormalitiesPageFragment extends Hilt_BankFormalitiesPageFragment {
    /**
     * Sent when the bank form is done; doAction then moves to the work address view or edit form.
     */
    public static final String ACTION_BANK_FORMALITIES_COMPLETE = "ACTION_BANK_FORMALITIES_COMPLETE";

    private static final String TAG = BankFormalitiesPageFragment.class.getSimpleName();

    /**
     * The child fragment fields stay null until onCreate fills them, so navigation needs onCreate
     * to have run.
     */
    private BankFormalitiesItemEditFragment mBankFormalitiesItemEditFragment;

    private BankFormalitiesItemViewFragment mBankFormalitiesItemViewFragment;

    private BankFormalitiesItemEditFragmentIDFC mBankFormalitiesItemEditFragmentIDFC;

    private BankFormalitiesItemViewFragmentIDFC mBankFormalitiesItemViewFragmentIDFC;

    private AddressItemEditFragment mWorkAddressItemEditFragment;

    private AddressItemViewFragment mWorkAddressItemViewFragment;
    private AadhaarConfirmationItemEditFragment mAadhaarConfirmationItemEditFragment;
    private AadhaarConfirmationItemViewFragment mAadhaarConfirmationItemViewFragment;

    /**
     * Ten listed partners get the IDFC-style edit form, and any other value gets the default edit
     * form. Null also gets the default form, since only == is used. For example, DMI returns
     * mBankFormalitiesItemEditFragmentIDFC. Only edit fragments are returned here.
     */
    private MTProfilePageItemFragment getBankFormalitiesItemFragment(BelleRiaPartner partnerBank) {
        if (BelleRiaPartner.IDFC == partnerBank || BelleRiaPartner.DMI == partnerBank
                || BelleRiaPartner.CREDITSAISON == partnerBank || BelleRiaPartner.HDBFS == partnerBank
                || BelleRiaPartner.MUSKMELON == partnerBank || BelleRiaPartner.INCRED == partnerBank
                || BelleRiaPartner.TAPSTART == partnerBank || BelleRiaPartner.LENDBOX == partnerBank
                || BelleRiaPartner.CHOLAMANDALAM == partnerBank || BelleRiaPartner.FULLERTON == partnerBank) {
            return mBankFormalitiesItemEditFragmentIDFC;
        } else {
            return mBankFormalitiesItemEditFragment;
        }
    }

    /**
     * True only when a locked business card exists and has an address; otherwise doAction shows
     * the address edit form.
     */
    private boolean isAddressFilled() {
        return MTApplication.getInstance().getPreferences().getLockedBusinessCard() != null
                && MTApplication.getInstance().getPreferences().getLockedBusinessCard().getAddress() != null;
    }

    /**
     * Android needs a public no-argument constructor to re-create the fragment from saved state.
     */
    public BankFormalitiesPageFragment() {
    }

    public static BankFormalitiesPageFragment newInstance() {
        return new BankFormalitiesPageFragment();
    }

    /**
     * The superclass handles the action first, then the switch routes it. A null action throws
     * NullPointerException in the String switch. Follow-up calls re-enter this method, so the
     * superclass also sees actions such as ACTION_SECTION_CLOSED that match no case here.
     */
    @Override
    public void doAction(String action, Object extras, Actionable.ActionCallback callback) {
        super.doAction(action, extras, callback);
        switch (action) {
            case ACTION_BANK_FORMALITIES_COMPLETE:
                if (isAddressFilled()) {
                    setPageItemNextAnimation(mWorkAddressItemViewFragment, getChildFragmentManager());
                } else {
                    setPageItemNextAnimation(mWorkAddressItemEditFragment, getChildFragmentManager());
                }
                break;
            // With Aadhaar confirmation off, this sends ACTION_SECTION_CLOSED, which only the
            // superclass acts on.
            case "ACTION_ADDRESS_VIEW_COMPLETE":
                if (isAadhaarConfirmationEnabled()) {
                    if (mAadhaarConfirmationItemEditFragment.isLocked()) {
                        setPageItemNextAnimation(mAadhaarConfirmationItemViewFragment, getChildFragmentManager());
                    } else {
                        setPageItemNextAnimation(mAadhaarConfirmationItemEditFragment, getChildFragmentManager());
                    }
                } else {
                    doAction("ACTION_SECTION_CLOSED", null, null);
                }
                break;
            // The host must be a DefaultPageActivity or the cast fails; the page title is restored
            // before returning to the bank form for the current partner bank.
            case "ACTION_ADDRESS_EDIT_BACK":
            case "ACTION_ADDRESS_VIEW_BACK":
                ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                setPageItemPreviousAnimation(getBankFormalitiesItemFragment(MTApplication.getInstance().getPartnerBank()), getChildFragmentManager());
                break;
            // When Aadhaar is off, finishing the address edit form completes the section, while
            // the view path only closes it.
            case "ACTION_ADDRESS_EDIT_COMPLETE":
                if (isAadhaarConfirmationEnabled()) {
                    setPageItemNextAnimation(mAadhaarConfirmationItemEditFragment, getChildFragmentManager());
                } else {
                    doAction("ACTION_SECTION_COMPLETE", null, null);
                }
                break;
            // Returns to the address edit form even when the address was shown in view mode.
            case "ACTION_AADHAAR_CONFIRMATION_BACK":
                setPageItemPreviousAnimation(mWorkAddressItemEditFragment, getChildFragmentManager());
                break;
            case "ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE":
                doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
            case "ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE":
                AnalyticsManager.trackAadhaarConfirmationSkipped();
                // falls through: a skipped confirmation also completes the section
            case "ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE":
                doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
            // Every completion path ends here, a skipped confirmation included: Aadhaar is marked
            // confirmed and the locked screens list is copied in before saving.
            case "ACTION_SECTION_COMPLETE":
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                clientData.setAadhaarConfirmed(true);
                clientData.setLockedScreens(MTApplication.getInstance().getPreferences().getLockedScreensList());
                clientData.save();
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_bank_formalities);
    }

    /**
     * The superclass handles back first, then it is forwarded to the current child if one is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PageItemFragment fragment = getItemFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    /**
     * All children are created before the last line picks the first one, so the partner lookup
     * finds its fields set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBankFormalitiesItemEditFragment = BankFormalitiesItemEditFragment.newInstance();
        mBankFormalitiesItemViewFragment = BankFormalitiesItemViewFragment.newInstance();
        mBankFormalitiesItemEditFragmentIDFC = BankFormalitiesItemEditFragmentIDFC.newInstance();
        mBankFormalitiesItemViewFragmentIDFC = BankFormalitiesItemViewFragmentIDFC.newInstance();
        mWorkAddressItemEditFragment = AddressItemEditFragment.newInstance(AddressItemEditFragment.WORK_ADDRESS);
        mWorkAddressItemViewFragment = AddressItemViewFragment.newInstance(AddressItemEditFragment.WORK_ADDRESS);
        mWorkAddressItemEditFragment.setAddressType(AddressItemEditFragment.WORK_ADDRESS);
        mWorkAddressItemViewFragment.setAddressType(AddressItemEditFragment.WORK_ADDRESS);
        // When Aadhaar confirmation is on and no locked card with a displayable number exists,
        // both address buttons read next because a confirmation step follows.
        if (isAadhaarConfirmationEnabled()) {
            boolean isAadhaarFilled = false;
            AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
            if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) {
                isAadhaarFilled = true;
            }
            if (!isAadhaarFilled) {
                mWorkAddressItemEditFragment.setProceedButtonText(getString(R.string.next));
                mWorkAddressItemViewFragment.setProceedButtonText(getString(R.string.next));
            }
        }
        mAadhaarConfirmationItemEditFragment = AadhaarConfirmationItemEditFragment.newInstance();
        mAadhaarConfirmationItemViewFragment = AadhaarConfirmationItemViewFragment.newInstance();
        setItemFragment(getBankFormalitiesItemFragment(MTApplication.getInstance().getPartnerBank()));
    }

    /**
     * Swaps the bank form for the new partner; before onCreate this would pass a null child.
     */
    @Override
    public void onPartnerSet(BelleRiaPartner partnerBank) {
        setItemFragment(getBankFormalitiesItemFragment(partnerBank));
    }

    /**
     * Gives VISIBLE when confirmation is enabled and GONE otherwise, so GONE while the switch
     * returns false.
     */
    public static int getAadhaarFieldVisibility() {
        if (isAadhaarConfirmationEnabled()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * One switch read by onCreate, doAction and getAadhaarFieldVisibility.
     */
    public static boolean isAadhaarConfirmationEnabled() {
        return false;
    }
}
