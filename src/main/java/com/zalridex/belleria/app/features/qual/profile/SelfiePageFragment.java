/*
 * Runs the stand-alone selfie page, handling the selfie actions sent by its edit and view items
 * without any Aadhaar step. onCreate must run before any action, since it creates both items and
 * the AvatarService and opens the edit item. Item actions either animate to another item, close
 * the activity on back, or upload an image. A selfie result with request code 2 replaces the edit
 * item with a new one carrying the captured image.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.AvatarService;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

public class SelfiePageFragment extends MTProfileDefaultPageFragment {

    private static final String TAG = SelfiePageFragment.class.getSimpleName();

    /**
     * These action strings match ProfilePageFragment's, so the shared selfie item fragments drive
     * this page unchanged.
     */
    public static final String ACTION_SELFIE_VIEW = "ACTION_SELFIE_VIEW";
    public static final String ACTION_SELFIE_EDIT = "ACTION_SELFIE_EDIT";
    public static final String ACTION_SELFIE_BACK = "ACTION_SELFIE_BACK";
    public static final String ACTION_IMAGE_UPLOAD = "ACTION_IMAGE_UPLOAD";

    private SelfieItemEditFragment mSelfieItemEditFragment;
    private SelfieItemViewFragment mSelfieItemViewFragment;

    private AvatarService mAvatarService;

    public static SelfiePageFragment newInstance() {
        final SelfiePageFragment f;
        f = new SelfiePageFragment();
        return f;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.selfie);
    }

    @Override
    public void doAction(String action, final Object object, final Actionable.ActionCallback callback) {
        // The base class sees each action first; ACTION_SECTION_COMPLETE from the view item
        // reaches only the base class, as no case here matches it.
        super.doAction(action, object, callback);
        switch (action) {
            case ACTION_SELFIE_EDIT:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                setPageItemNextAnimation(mSelfieItemEditFragment, getChildFragmentManager());
                break;
            case ACTION_SELFIE_VIEW:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                setPageItemNextAnimation(mSelfieItemViewFragment, getChildFragmentManager());
                break;
            // This page has no earlier item, so back from a selfie item closes the host activity.
            case ACTION_SELFIE_BACK:
                getActivity().finish();
                break;
            case ACTION_IMAGE_UPLOAD:
                // The object must be an ImageModel, or the cast throws ClassCastException.
                final ImageModel model = (ImageModel) object;
                uploadProfilePhoto(model, callback);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelfieItemEditFragment = SelfieItemEditFragment.newInstance();
        mSelfieItemViewFragment = SelfieItemViewFragment.newInstance();

        mAvatarService = new AvatarService(getActivity());

        // Both branches open the edit item. Unlike ProfilePageFragment, there is no
        // savedInstanceState check, so the item is set again on every creation.
        if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
            setItemFragment(mSelfieItemEditFragment);
        } else {
            setItemFragment(mSelfieItemEditFragment);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // selfie image result
            case 2:
                // For every result code, the pin-lock trigger is reset and a new edit item
                // replaces the old reference. Only RESULT_OK passes the item the image URI, any
                // other code shows the load-error toast, and the new item is shown in all cases.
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
     * Follows the same upload path as ProfilePageFragment: the stored customer, the image and the
     * wrapped callback go to AvatarService.create.
     */
    private void uploadProfilePhoto(final ImageModel model, final Actionable.ActionCallback callback) {
        final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        mAvatarService.create(null, new Actionable.DomainCallbackAdapter(callback), model, customer);
    }
}
