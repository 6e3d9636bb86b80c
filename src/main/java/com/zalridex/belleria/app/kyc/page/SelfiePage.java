/*
 * Shows a standalone selfie step. It opens the selfie editor, uploads the chosen image for the
 * stored customer, and slides between the edit and view steps on request. A back action from the
 * selfie step finishes the whole activity instead of returning to an earlier step. Shared profile
 * actions are handled by PartnerProfilePage before this class's own switch.
 */
package com.zalridex.belleria.app.kyc.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.aadhaar.view.SelfieEditFragment;
import com.zalridex.belleria.app.aadhaar.view.SelfieViewFragment;

/**
 * Profile Page.
 */
public class SelfiePage extends PartnerProfilePage {

    private static final String TAG = "j";
    private FileUploadService imageProfileFactory;

    private SelfieEditFragment selfieImage;
    private SelfieViewFragment selfieViewStep;

    /**
     * Uploads through the service created in onCreate, so onCreate must have run first; results
     * reach handler through the adapter.
     */
    private void uploadImage(final ImageModel image, final ResultHandler handler) {
        final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        imageProfileFactory.uploadProfilePhoto(null, new ResultListenerAdapter(handler), image, customer);
    }

    public static SelfiePage create() {
        return new SelfiePage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.selfie);
    }

    /**
     * Request code 2 builds a fresh editor, gives it the picked URI only on RESULT_OK, and shows
     * it even after a failed pick with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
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

    /**
     * The editor is shown on every creation, recreation from saved state included.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfieImage = SelfieEditFragment.newInstance();
        selfieViewStep = SelfieViewFragment.newInstance();
        imageProfileFactory = new FileUploadService(getActivity());

        final boolean prefilled = ((DefaultPageActivity) getActivity()).shouldForceEdit();
        showPage(selfieImage);
    }

    @Override
    public void doAction(final String action, Object model, final ResultHandler handler) {
        super.doAction(action, model, handler);
        switch (action) {
            case "ACTION_IMAGE_UPLOAD":
                uploadImage((ImageModel) model, handler);
                break;

            // Ends the activity rather than sliding to another step.
            case "ACTION_SELFIE_BACK":
                getActivity().finish();
                break;

            // Both slide actions set the activity's back-press override before sliding their step
            // in.
            case "ACTION_SELFIE_EDIT":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                slideInPage(selfieImage, getChildFragmentManager());
                break;

            case "ACTION_SELFIE_VIEW":
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                slideInPage(selfieViewStep, getChildFragmentManager());
                break;
        }
    }
}
