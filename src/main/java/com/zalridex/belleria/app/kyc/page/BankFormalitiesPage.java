/*
 * Runs the bank formalities step of a partner profile flow. It shows a bank form chosen by partner
 * bank, then an address page of type 1, and, only for a pending RBL partner, an Aadhaar
 * confirmation page. It finally flags the Aadhaar confirmation in stored client data. All child
 * fragments are built once in onCreate and reused, so pickSection and doAction need onCreate to
 * have run first. Each action string passed to doAction picks which child slides in or out, and
 * some actions re-enter doAction with a follow-up action.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.aadhaar.view.AadhaarConfirmationFragment;
import com.zalridex.belleria.app.aadhaar.view.AadhaarConfirmationFragment2;
import com.zalridex.belleria.app.aadhaar.view.AddressEditFragment;
import com.zalridex.belleria.app.aadhaar.view.AddressFragment;
import com.zalridex.belleria.app.aadhaar.view.BankFormalitiesEditFragment;
import com.zalridex.belleria.app.aadhaar.view.BankFormalitiesFragment;
import com.zalridex.belleria.app.aadhaar.view.BankFormalitiesIdfcFragment;
import com.zalridex.belleria.app.aadhaar.view.BankFormalitiesIdfcFragment2;
import com.zalridex.belleria.app.aadhaar.view.ProfileFormFragment;

public class BankFormalitiesPage extends PartnerProfilePage {

    private static final String TAG = "a";

    private AddressEditFragment addressEdit;
    private AddressFragment addressView;
    private BankFormalitiesEditFragment bankFormEdit;
    private BankFormalitiesIdfcFragment idfcFormEdit;
    private BankFormalitiesFragment bankForm;
    private BankFormalitiesIdfcFragment2 idfcForm;
    private AadhaarConfirmationFragment aadhaarConfirm;
    private AadhaarConfirmationFragment2 aadhaarConfirmSecond;

    public static BankFormalitiesPage newInstance() {
        return new BankFormalitiesPage();
    }

    /**
     * IDFC and DMI share the IDFC form pair, and any other bank, null included, gets the generic
     * pair. The edit form wins when the activity forces editing or that edit form is incomplete;
     * otherwise the read-only form is used. For example, DMI with no forced edit and a complete
     * idfcFormEdit returns idfcForm. The host activity must be a DefaultPageActivity, or the cast
     * throws.
     */
    private ProfileFormFragment pickSection(BelleRiaPartner bank) {
        if(BelleRiaPartner.IDFC == bank || BelleRiaPartner.DMI == bank) {
            if(((DefaultPageActivity)getActivity()).shouldForceEdit() || !idfcFormEdit.isComplete()) {
                return idfcFormEdit;
            }

            return idfcForm;
        }

        if(((DefaultPageActivity)getActivity()).shouldForceEdit() || !bankFormEdit.isComplete()) {
            return bankFormEdit;
        }

        return bankForm;
    }

    // Returns 8 when the RBL partner flow applies, otherwise 0.
    public static int create() {
        // An RBL partner on a non-RBL build, or any partner on the RBL flavor, yields 8.
        if(isRblPartnerPending() || MTApplication.isRblFlavor()) {
            return 8;
        }

        return 0;
    }

    public static boolean isRblPartnerPending() {
        // This is false on the RBL flavor even when the partner is RBL, so the Aadhaar
        // confirmation steps below run only on other builds.
        return MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.RBL && !MTApplication.isRblFlavor();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_bank_formalities);
    }

    @Override
    protected void onPartnerSelected(BelleRiaPartner partner) {
        // A partner change re-runs the same edit-or-view choice for the new bank.
        showPage(pickSection(partner));
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        HostFragment page = getPage();
        // The null check keeps this from failing when no child page has been set.
        if(page != null) {
            page.onReady();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bankFormEdit = BankFormalitiesEditFragment.newInstance();
        bankForm = BankFormalitiesFragment.newInstance();
        idfcFormEdit = BankFormalitiesIdfcFragment.newInstance();
        idfcForm = BankFormalitiesIdfcFragment2.newInstance();

        addressEdit = AddressEditFragment.newInstance(1);
        addressEdit.setAddressType(1);

        addressView = AddressFragment.newInstance(1);
        addressView.setAddressType(1);

        // With a pending RBL partner and no displayable Aadhaar number stored, the address buttons
        // read "next", because an Aadhaar confirmation page follows the address step.
        if(isRblPartnerPending()) {
            AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getAadhaarCard();
            boolean isComplete = aadhaar!=null && !TextUtils.isEmpty(aadhaar.getDisplayableAadhaar());
            if(!isComplete) {
                addressEdit.setButtonText(getString(R.string.next));
                addressView.setButtonText(getString(R.string.next));
            }
        }

        aadhaarConfirm = AadhaarConfirmationFragment.newInstance();
        aadhaarConfirmSecond = AadhaarConfirmationFragment2.newInstance();

        // This must come after the bank form fragments are created, since pickSection asks them
        // whether they are complete.
        showPage(pickSection(MTApplication.getInstance().getPartnerBank()));
    }



    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler result) {
        super.doAction(action, data, result);

        switch (action) {
            case "ACTION_BANK_FORMALITIES_COMPLETE":
                slideInPage(addressEdit.isComplete() ? addressView : addressEdit, getChildFragmentManager());
                break;

            case "ACTION_ADDRESS_EDIT_BACK":
            case "ACTION_ADDRESS_VIEW_BACK":
                ((DefaultPageActivity)getActivity()).setTitle(getTitle());
                // Going back re-runs the onCreate choice, so the page slides back to the bank form
                // that matches the current state.
                ProfileFormFragment page = pickSection(MTApplication.getInstance().getPartnerBank());
                slideOutPage(page, getChildFragmentManager());
                break;

            case "ACTION_ADDRESS_EDIT_COMPLETE":
                // After an edited address, a pending RBL partner still has the Aadhaar
                // confirmation to do, and everyone else completes the section through a recursive
                // doAction call.
                if(isRblPartnerPending()) {
                    slideInPage(aadhaarConfirm, getChildFragmentManager());
                }
                else {
                    doAction("ACTION_SECTION_COMPLETE", null, null);
                }
                break;

            case "ACTION_AADHAAR_CONFIRMATION_BACK":
               page = addressEdit.isComplete() ? addressView : addressEdit;
                slideOutPage(page, getChildFragmentManager());
                break;

            // A declined confirmation is logged as skipped and then falls through, so it completes
            // the section just like a positive answer.
            case "ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE":
                AnalyticsEvents.logAadhaarSkipped();
                //Proceed
            case "ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE":
            case "ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE":
                doAction("ACTION_SECTION_COMPLETE", null, null);
                break;

            case "ACTION_ADDRESS_VIEW_COMPLETE":
                // A finished read-only address closes the section without saving for non-RBL
                // cases. A pending RBL partner goes to the second confirmation page if the first
                // one is complete, else to the first.
                if(!isRblPartnerPending()) {
                    doAction("ACTION_SECTION_CLOSED", null, null);
                }
                else {
                    if(aadhaarConfirm.isComplete()) {
                        slideInPage(aadhaarConfirmSecond, getChildFragmentManager());
                    }
                    else {
                        slideInPage(aadhaarConfirm, getChildFragmentManager());
                    }
                }
                break;

            case "ACTION_SECTION_COMPLETE":
                // This is reached by every path that completes the section, including non-RBL
                // address edits. It sets aadhaarConfirmed to true, copies the locked screens from
                // preferences and saves.
                ClientData vault = MTApplication.getInstance().getPreferences().getClientData();
                vault.setAadhaarConfirmed(true);
                vault.setLockedScreens(MTApplication.getInstance().getPreferences().getLockedScreens());
                vault.save();
                break;
        }
    }
}
