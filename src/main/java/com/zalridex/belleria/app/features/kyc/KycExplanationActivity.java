/*
 * Shows the KYC explanation screen in one of two modes, chosen by whether the launching intent
 * carries an ActionCenterItemModel under EXTRA. With the item, onCreate reads flags from its data
 * map into three string fields. It then shows a document-upload button, an e-KYC button, or both,
 * and each launches a child screen for a result. onActivityResult passes the original intent back
 * as this screen's result. Without the item, a second page offers a complete button that, like the
 * toolbar home action, records that the explanation was shown and finishes.
 */
package com.zalridex.belleria.app.features.kyc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class KycExplanationActivity extends Hilt_KycExplanationActivity {
    public static final String EXTRA = "extra";
    private static final String TAG = "KycExplanationActivity";

    // Public so the generated members injector can assign it.
    @Inject
    public UserManager userManager;

    /**
     * Empty by default, so the visibility checks in onCreate hide the e-KYC button when the item's
     * data lacks these keys; they are filled only in the EXTRA branch.
     */
    private String eKycURL = "";
    private String eKycAllowed = "";
    private String docUploadAllowed = "";

    /**
     * Stores the shown flag before finishing, so the preference is set whether the user taps
     * complete or the toolbar home action.
     */
    private void complete() {
        MTApplication.getInstance().getPreferences().setKycExplanationShown(true);
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, KycExplanationActivity.class);
    }

    /**
     * The eKycURL parameter shadows the field, so prefixing it with the configured server URL
     * changes only the local copy; the field keeps the relative path, and a second tap does not
     * prefix it twice.
     */
    private void openEkycActivity(ActionCenterItemModel item, String eKycURL) {
        Intent intent = ESignActivity.createIntent(this, "actionable", "type_e_kyc");
        eKycURL = FileUtils.getServerUrlConfigFile(this) + eKycURL;
        // LinkedHashMap keeps insertion order, so the parameters reach buildUrlWithParams in the
        // order customerId, token, deviceId, sourceId, creditLineType.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("customerId", MTApplication.getInstance().getPreferences().getCustomerId());
        params.put("token", userManager.getAccessToken());
        params.put("deviceId", IdentityUtils.getDeviceId());
        params.put("sourceId", "actionable");
        params.put("creditLineType", CreditLineManager.getInstance().getActiveCreditLine().getLineType());
        intent.putExtra("EXTRA_URL", StringUtils.buildUrlWithParams(eKycURL, params));
        intent.putExtra("message_id", item.getMessageId());
        // Request code 28 marks the e-KYC flow, though onActivityResult does not check it.
        startActivityForResult(intent, 28);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code counts, so an OK from either the e-KYC screen (28) or the document page
        // (29) closes this screen and hands back its own launching intent as the result;
        // complete() is not called, so the shown flag is left unchanged on this path.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, getIntent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("KYC Explanation");

        showBackButtonExitPrompt(false);

        setContentView(R.layout.activity_kyc_explanation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_kyc));
        }

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        final Intent intent = getIntent();
        final ViewFlipper viewFlipper = (MTViewFlipper) findViewById(R.id.e_kyc_flipper);
        // Page 0 of the flipper is the action-center variant; page 1 is the plain explanation.
        if (intent.hasExtra(EXTRA)) {
            viewFlipper.setDisplayedChild(0);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.complete_your_kyc));
            }
            LinearLayout llSeperator = findViewById(R.id.ll_separator);
            Button btnContinue_eKYC = findViewById(R.id.btn_continue_e_kyc);
            TextView tvquickProcess = findViewById(R.id.tv_quick_process_faster_approval);
            Button btnDocUpload = findViewById(R.id.btn_upload_documents);

            final ActionCenterItemModel actionCenterItemModel = (ActionCenterItemModel) getIntent().getSerializableExtra(EXTRA);
            if (actionCenterItemModel.getData() != null) {
                HashMap<String, String> actionData = (HashMap<String, String>) actionCenterItemModel.getData();
                if (actionData.containsKey("eKycUrl")) {
                    eKycURL = actionData.get("eKycUrl");
                }
                if (actionData.containsKey("isEkycAllowed")) {
                    eKycAllowed = actionData.get("isEkycAllowed");
                }

                if (actionData.containsKey("isDocUploadAllowed")) {
                    docUploadAllowed = actionData.get("isDocUploadAllowed");
                }
            } else {
                docUploadAllowed = "true";
            }

            // The match ignores case, so "TRUE" or "True" also enable the button; any other value,
            // including the empty default, hides it along with the separator.
            if (docUploadAllowed.equalsIgnoreCase("true")) {
                btnDocUpload.setVisibility(View.VISIBLE);
                btnDocUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = KycDocumentPageActivity.createIntent(KycExplanationActivity.this);
                        startActivityForResult(intent, 29);
                    }
                });
            } else {
                btnDocUpload.setVisibility(View.GONE);
                llSeperator.setVisibility(View.GONE);
            }

            // Both a true flag and a non-empty URL are needed; for example, isEkycAllowed "true"
            // with no eKycUrl key leaves the button hidden. The separator is hidden as well, since
            // it only divides two visible options.
            if (eKycAllowed.equalsIgnoreCase("true") && !eKycURL.isEmpty()) {
                btnContinue_eKYC.setVisibility(View.VISIBLE);
                tvquickProcess.setVisibility(View.VISIBLE);
                btnContinue_eKYC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openEkycActivity(actionCenterItemModel, eKycURL);
                    }
                });
            } else {
                btnContinue_eKYC.setVisibility(View.GONE);
                tvquickProcess.setVisibility(View.GONE);
                llSeperator.setVisibility(View.GONE);
            }
        } else {
            viewFlipper.setDisplayedChild(1);

            findViewById(R.id.complete_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    complete();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes through complete(), but the item still goes to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            complete();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Override pending transition to include an exit animation
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Override pending transition to include an enter animation
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
