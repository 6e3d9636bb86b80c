/*
 * Runs the quick profile section in two stages: Aadhaar details, typed or filled from a scanned QR
 * code, then a selfie. Scanning starts ScanActivity with request code 1, and the result is parsed
 * into an AadhaarCard, cleaned and bound to the Aadhaar edit step. doAction routes between the
 * Aadhaar and selfie steps using each step's isComplete() and the activity's forced-edit flag. It
 * re-dispatches through doAction so the superclass also sees each follow-up action, and it applies
 * a referral code when the section completes.
 */
package com.zalridex.belleria.app.kyc.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.ScanActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.service.AadhaarCardParser;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.aadhaar.view.AadhaarEditFragment;
import com.zalridex.belleria.app.aadhaar.view.AadhaarViewFragment;
import com.zalridex.belleria.app.aadhaar.view.SelfieEditFragment;
import com.zalridex.belleria.app.aadhaar.view.SelfieViewFragment;

/**
 * Profile Page.
 */
public class QuickProfilePage extends PartnerProfilePage {

    private static final String TAG = "h";
    private FileUploadService profileFactory;

    private AadhaarEditFragment quickProfileStep;
    private AadhaarViewFragment manualProfileStep;
    private SelfieEditFragment selfieImage;
    private SelfieViewFragment selfieViewStep;

    /**
     * Uses the customer stored in application preferences; the upload outcome is delivered to
     * handler through the adapter.
     */
    private void uploadImage(final ImageModel image, final ResultHandler handler) {
        final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        profileFactory.uploadProfilePhoto(null, new ResultListenerAdapter(handler), image, customer);
    }

    /**
     * True for a null card, or when first name, last name or Aadhaar number is null or empty; e.g.
     * a card with both names but an empty number counts as incomplete.
     */
    private boolean isAadhaarIncomplete(AadhaarCard aadhaarCard) {
        return aadhaarCard == null
                || TextUtils.isEmpty(aadhaarCard.getFirstName())
                || TextUtils.isEmpty(aadhaarCard.getLastName())
                || TextUtils.isEmpty(aadhaarCard.getAadhaarNumber());
    }

    public static QuickProfilePage create() {
        return new QuickProfilePage();
    }

    /**
     * Changes the card in place: a missing or invalid address is set to null, and other fields
     * stay as parsed.
     */
    private AadhaarCard clearInvalidAddress(AadhaarCard aadhaarCard) {
        if (aadhaarCard == null) {
            return null;
        }
        final Address address = aadhaarCard.getAddress();
        final boolean clearAddress = address == null || !address.isValid();
        if (clearAddress) {
            aadhaarCard.setAddress(null);
        }
        return aadhaarCard;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_quick_profile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An incomplete or null parse is still wrapped and bound to the edit step, but only a
            // complete card is marked "AVAILABLE". The error toast is skipped when the fragment is
            // detached.
            case 1: // Aadhaar QR scan
                if (resultCode == Activity.RESULT_OK) {
                    final String xmlData = data.getExtras().getString("AADHAAR_XML");

                    final AadhaarCardParser parser = new AadhaarCardParser();
                    final AadhaarCard parsed = parser.parse(xmlData);

                    if (isAadhaarIncomplete(parsed)) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.error_aadhaar_parse), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        parsed.setStatus("AVAILABLE");
                    }
                    final MTProfile profileBean = new MTProfile();
                    profileBean.setAadhaarModel(clearInvalidAddress(parsed));
                    quickProfileStep.populateFromProfile(profileBean);
                    quickProfileStep.rebindModel();
                }
                break;
            // Builds a new selfie editor, gives it the URI only on RESULT_OK, and shows it either
            // way.
            case 2: // profile image picked
                SessionManager.getInstance().setReady(false, false);
                selfieImage = SelfieEditFragment.newInstance();
                if (resultCode == Activity.RESULT_OK) {
                    selfieImage.setPendingUri(data.getData());
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }
                showPage(selfieImage);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Steps are rebuilt on each creation, but a page is shown only on a fresh start; with
        // saved state nothing is shown here.
        quickProfileStep = AadhaarEditFragment.newInstance();
        manualProfileStep = AadhaarViewFragment.newInstance();
        selfieImage = SelfieEditFragment.newInstance();
        selfieViewStep = SelfieViewFragment.newInstance();
        profileFactory = new FileUploadService(getActivity());

        if (savedInstanceState == null) {
            // Forced edit or an incomplete Aadhaar step opens the edit step; otherwise the
            // read-only Aadhaar view opens.
            showPage(((DefaultPageActivity) getActivity()).shouldForceEdit() || !quickProfileStep.isComplete()
                    ? quickProfileStep
                    : manualProfileStep
            );
        }
    }

    @Override
    public void doAction(final String action, Object model, final ResultHandler handler) {
        super.doAction(action, model, handler);
        switch (action
                ) {
            case "ACTION_SCAN_AADHAAR":
                scanAadhaar();
                break;

            case "ACTION_IMAGE_UPLOAD":
                uploadImage((ImageModel) model, handler);
                break;

            // Sets the back-press override, then picks the selfie view when a selfie exists and
            // editing is not forced, else the selfie editor. For example, a complete selfie with
            // forced edit still goes to the editor.
            case "ACTION_AADHAAR_COMPLETE":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                final String nextAction;
                if (selfieImage.isComplete() && !((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    nextAction = "ACTION_SELFIE_VIEW";
                } else {
                    nextAction = "ACTION_SELFIE_EDIT";
                }
                doAction(nextAction, model, handler);
                break;

            // Slides back to the read-only Aadhaar view only when that step is complete and
            // editing is not forced; otherwise it goes back to the Aadhaar editor.
            case "ACTION_SELFIE_BACK":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                final HostFragment backScreen = quickProfileStep.isComplete()
                        && !((DefaultPageActivity) getActivity()).shouldForceEdit()
                        ? manualProfileStep
                        : quickProfileStep;
                slideOutPage(backScreen, getChildFragmentManager());
                break;

            case "ACTION_SELFIE_EDIT":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                slideInPage(selfieImage, getChildFragmentManager());
                break;

            case "ACTION_SELFIE_VIEW":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                slideInPage(selfieViewStep, getChildFragmentManager());
                break;
            // Runs after the superclass has handled section completion.
            case "ACTION_SECTION_COMPLETE":
                CyveRiaManager.getInstance().applyReferralCode("PROFILE");
                break;
        }
    }

    /**
     * Request code 1 ties this launch to the QR branch in onActivityResult.
     */
    public void scanAadhaar() {
        startActivityForResult(ScanActivity.createIntent(getActivity(), false, true, BarcodeFormat.QR_CODE), 1);
    }
}
