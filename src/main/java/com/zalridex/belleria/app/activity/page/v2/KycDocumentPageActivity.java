package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.kyc.page.KycDocumentPage;

/**
 * KYC documents step: hosts the document page and keeps the document group the user is working
 * on. Documents are indexed 0 to 4 in the selector's order: selfie, ID proof, residence proof,
 * PAN, residence address proof.
 */
public class KycDocumentPageActivity extends DefaultPageActivity {

    private String mSelectedGroupId;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, KycDocumentPageActivity.class);
    }

    /**
     * Residence address proof shares its state with the residence proof.
     */
    public boolean isKycDocumentUploadComplete(int documentType) {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        switch (documentType) {
            case 0:
                return preferences.isProfileImageUploaded();
            case 1:
                return preferences.isIdProofDocumentsComplete();
            case 2:
            case 4:
                return preferences.isResidenceProofDocumentsComplete();
            case 3:
                return preferences.isPanImageUploaded();
            default:
                return false;
        }
    }

    public boolean isKycDocumentUploadComplete() {
        return isKycDocumentUploadComplete(0) && isKycDocumentUploadComplete(1)
                && isKycDocumentUploadComplete(2) && isKycDocumentUploadComplete(3);
    }

    public String getSelectedGroupId() {
        return mSelectedGroupId;
    }

    public void setSelectedGroupId(String selectedGroupId) {
        mSelectedGroupId = selectedGroupId;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setPageFragment(KycDocumentPage.create());
    }
}
