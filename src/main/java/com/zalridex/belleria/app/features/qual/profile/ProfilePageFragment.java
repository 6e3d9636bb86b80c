/*
 * Runs the quick-profile page, moving between Aadhaar and selfie item fragments in the child
 * fragment manager as those items send actions to doAction. onCreate must run first: it builds the
 * four items and the AvatarService that later actions use. On a fresh start it opens either the
 * Aadhaar editor or its read-only view, based on the activity's force-edit flag and the editor's
 * lock state. A QR scan started by scanAadhaar returns through onActivityResult, is parsed into an
 * AadhaarCard, stripped of an invalid address and pushed into the Aadhaar editor. A selfie result
 * rebuilds the selfie editor, and photo uploads go to AvatarService with the stored customer.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.AvatarService;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.profile.helper.AadhaarParser;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.activity.ScanActivity;

public class ProfilePageFragment extends Hilt_ProfilePageFragment {

    private static final String TAG = ProfilePageFragment.class.getSimpleName();

    public static final String ACTION_SCAN_AADHAAR = "ACTION_SCAN_AADHAAR";
    public static final String ACTION_AADHAAR_COMPLETE="ACTION_AADHAAR_COMPLETE";

    /**
     * These selfie action values are the same strings SelfiePageFragment uses, so the shared
     * selfie item fragments send identical actions under either parent.
     */
    public static final String ACTION_SELFIE_VIEW = "ACTION_SELFIE_VIEW";
    public static final String ACTION_SELFIE_EDIT = "ACTION_SELFIE_EDIT";
    public static final String ACTION_SELFIE_BACK = "ACTION_SELFIE_BACK";
    public static final String ACTION_IMAGE_UPLOAD = "ACTION_IMAGE_UPLOAD";

    /**
     * The items are created in onCreate and swapped into the child fragment manager;
     * mSelfieItemEditFragment is replaced after each selfie result, so an older reference to it
     * goes stale.
     */
    private AadhaarItemEditFragment mAadhaarItemEditFragment;
    private AadhaarItemViewFragment mAadhaarItemViewFragment;

    private SelfieItemEditFragment mSelfieItemEditFragment;
    private SelfieItemViewFragment mSelfieItemViewFragment;

    private AvatarService mAvatarService;

    public static ProfilePageFragment newInstance() {
        final ProfilePageFragment f;
        f = new ProfilePageFragment();
        return f;
    }

    /**
     * Keeps a scanned card but drops its address unless one is present and valid; it mutates and
     * returns the same instance, and null stays null. For example, a card whose address fails
     * isValid() comes back with a null address and its names and number untouched.
     */
    private AadhaarCard getServerValidatedAadhaarCard(final AadhaarCard aadhaarCard) {
        if (aadhaarCard == null) {
            return null;
        }
        boolean invalidAddress = true;
        Address addr = aadhaarCard.getAddress();
        if (addr != null) {
            invalidAddress = !addr.isValid();
        }
        if (invalidAddress) {
            aadhaarCard.setAddress(null);
        }
        return aadhaarCard;
    }

    /**
     * True when the card is null or any of first name, last name or Aadhaar number is null or
     * empty; a card with all three set passes even without an address.
     */
    private boolean invalidAadhaar(final AadhaarCard aadhaarCard) {
        return aadhaarCard == null ||
                TextUtils.isEmpty(aadhaarCard.getFirstName()) ||
                TextUtils.isEmpty(aadhaarCard.getLastName()) ||
                TextUtils.isEmpty(aadhaarCard.getAadhaarNumber());
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_quick_profile);
    }

    @Override
    public void doAction(String action, final Object object, final Actionable.ActionCallback callback) {
        // The base class sees every action first, including ones this switch ignores.
        super.doAction(action, object, callback);
        switch (action) {
            case ACTION_SCAN_AADHAAR:
                scanAadhaar();
                break;
            case ACTION_AADHAAR_COMPLETE:
                // Re-enters doAction, so the base class runs once for this action and again for
                // ACTION_SECTION_COMPLETE before the conversion event is logged.
                doAction("ACTION_SECTION_COMPLETE",object,callback);
                break;
            case ACTION_SELFIE_EDIT:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                setPageItemNextAnimation(mSelfieItemEditFragment, getChildFragmentManager());
                break;
            case ACTION_SELFIE_VIEW:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                setPageItemNextAnimation(mSelfieItemViewFragment, getChildFragmentManager());
                break;
            case ACTION_SELFIE_BACK:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                // Mirrors the opening choice in onCreate: back returns to the read-only Aadhaar
                // item only when the editor is locked and the activity does not force editing; the
                // host must be a DefaultPageActivity for these casts.
                if (mAadhaarItemEditFragment.isLocked() && !((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    setPageItemPreviousAnimation(mAadhaarItemViewFragment, getChildFragmentManager());
                } else {
                    setPageItemPreviousAnimation(mAadhaarItemEditFragment, getChildFragmentManager());
                }
                break;
            case ACTION_IMAGE_UPLOAD:
                // The object must be an ImageModel, or the cast throws ClassCastException.
                final ImageModel model = (ImageModel) object;
                uploadProfilePhoto(model, callback);
                break;
            case "ACTION_SECTION_COMPLETE":
                CyveRiaManager.getInstance().conversionEvent("PROFILE");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAadhaarItemEditFragment = AadhaarItemEditFragment.newInstance();
        mAadhaarItemViewFragment = AadhaarItemViewFragment.newInstance();

        mSelfieItemEditFragment = SelfieItemEditFragment.newInstance();
        mSelfieItemViewFragment = SelfieItemViewFragment.newInstance();

        mAvatarService = new AvatarService(getActivity());

        // The opening item is chosen only on a fresh start; on recreation no item is set here.
        if (savedInstanceState == null) {
            if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                setItemFragment(mAadhaarItemEditFragment);
            } else {
                if (mAadhaarItemEditFragment.isLocked()) {
                    setItemFragment(mAadhaarItemViewFragment);
                } else {
                    setItemFragment(mAadhaarItemEditFragment);
                }
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Aadhaar QR scan started by scanAadhaar()
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    final String scanResult = data.getExtras().getString("SCAN_RESULT");
                    final AadhaarCard aadhaarCard = new AadhaarParser().parse(scanResult);
                    // A card that fails the check still flows on below: the error toast shows only
                    // while attached to an activity, the status stays unset, and the editor
                    // receives the card, or null, all the same.
                    if (invalidAadhaar(aadhaarCard)) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.error_aadhaar_parse), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        aadhaarCard.setStatus("AVAILABLE");
                    }
                    final MTProfile profile = new MTProfile();
                    profile.setAadhaarModel(getServerValidatedAadhaarCard(aadhaarCard));
                    mAadhaarItemEditFragment.setModel(profile);
                    mAadhaarItemEditFragment.notifyDataChanged();
                }
                break;
            // selfie image result
            case 2:
                // Runs for every result code: a fresh SelfieItemEditFragment replaces the old one,
                // gets the image URI only on RESULT_OK, and is shown whatever the outcome.
                PinLockManager.getInstance().setPinLockTrigger(false, false);
                mSelfieItemEditFragment = SelfieItemEditFragment.newInstance();
                if (resultCode == Activity.RESULT_OK) {
                    mSelfieItemEditFragment.setCapturedImageUri(data.getData());
                } else if (resultCode == 197) {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }
                setItemFragment(mSelfieItemEditFragment);
        }
    }

    /**
     * Reads the stored customer from app preferences and passes it, the image and the caller's
     * callback wrapped in a DomainCallbackAdapter to AvatarService.create, whose first argument is
     * null here.
     */
    private void uploadProfilePhoto(final ImageModel model, final Actionable.ActionCallback callback) {
        final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        mAvatarService.create(null, new Actionable.DomainCallbackAdapter(callback), model, customer);
    }

    /**
     * Starts the scanner limited to QR codes under request code 1, which onActivityResult reads
     * back as an Aadhaar scan.
     */
    public void scanAadhaar() {
        startActivityForResult(
                ScanActivity.createIntent(getActivity(), false, true, BarcodeFormat.QR_CODE), 1);
    }
}
