/*
 * Shows a bottom-sheet checklist of card setup steps (card received, PIN set, and an optional
 * preference step) that gates entry to the get-money screen. Each checkbox unlocks the next one
 * and relabels a single action button. Pressing the button opens the external link for the first
 * unfinished step, or, once every shown step is checked, launches the get-money route, stores the
 * IMPS flag and dismisses the sheet. The preference step and the card-details action appear only
 * when the app configuration has mandate changes enabled. That checkbox's visibility is then the
 * switch every listener tests. showDialog reads the offer flag from the extras and shows the
 * sheet.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class GetMoneySetPinHelperBottomSheetFragment extends BottomSheet {

    /**
     * Key of the boolean read from the extras in showDialog; Bundle.getBoolean gives false when
     * the key is absent.
     */
    public static final String IS_FROM_OFFER = "is_from_offer";
    private boolean isFromOffer;

    /**
     * Generate and return the new instance of the fragment.
     *
     * @return new instance of {@link GetMoneySetPinHelperBottomSheetFragment}
     */
    public static GetMoneySetPinHelperBottomSheetFragment newInstance() {
        return new GetMoneySetPinHelperBottomSheetFragment();
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        // Inflated with no parent and then made the dialog's content, so the dialog's own
        // container supplies the layout parameters.
        View contentView = View.inflate(getContext(), R.layout.fragment_get_money_setpin_helper, null);
        dialog.setContentView(contentView);

        //to set background bottomsheet default
        if (dialog.getWindow() != null) {
            // design_bottom_sheet is the Material bottom sheet container inside the dialog window;
            // replacing its background gives the sheet rounded corners.
            FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        Button close = contentView.findViewById(R.id.btn_close_dialog);
        final CheckBox mCardReceived = contentView.findViewById(R.id.card_received_checkbox);
        final CheckBox mCardPinSet = contentView.findViewById(R.id.set_pin_checkbox);
        final CheckBox mCardPrefSet = contentView.findViewById(R.id.set_pref_checkbox);
        final Button mActionBtn = contentView.findViewById(R.id.take_action_button);

        // When mandate changes are on, the button is enabled before any box is checked so it can
        // open the card link, and the third step is shown. Otherwise the layout's own defaults
        // stay in place.
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration != null && appConfiguration.getRblMandateConfig() != null && appConfiguration.getRblMandateConfig().isMandateChangesEnabled()) {
            mActionBtn.setEnabled(true);
            mActionBtn.setText(R.string.action_access_card_details);
            mCardPrefSet.setVisibility(View.VISIBLE);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The four ifs below are separate, but their checkbox conditions exclude each other, so at
        // most one fires per click. For example, with received checked and PIN unchecked, only the
        // PIN-set link opens.
        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfiguration currentConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                // The configuration is read again at click time, so this branch follows the
                // current mandate flag rather than the one seen during setup.
                if (!mCardReceived.isChecked() && currentConfiguration != null && currentConfiguration.getRblMandateConfig() != null && currentConfiguration.getRblMandateConfig().isMandateChangesEnabled()) {
                    try {
                        // Any exception from this lookup chain or from startActivity, such as no
                        // app able to handle the link, is recorded to Crashlytics, and the sheet
                        // stays open.
                        String url = ConfigurationManager.getInstance().getAppConfiguration().getRblMandateConfig().getRblEnableCardLink();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                if (mCardReceived.isChecked() && !mCardPinSet.isChecked()) {
                    try {
                        // The PIN-set URL comes from the partner-bank entry for the RBL partner
                        // code. A failure anywhere in the chain is caught below.
                        String url = ConfigurationManager.getInstance().getAllPartnerBanksConfiguration().getPartnerBank(BelleRiaPartner.RBL.getPartnerCode()).getBankCardPinSetUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                if (mCardReceived.isChecked() && mCardPinSet.isChecked() && !mCardPrefSet.isChecked()) {
                    // The preference checkbox's visibility stands for the mandate flag as it was
                    // at setup: if it is visible, the unfinished preference step sends the user to
                    // the card link.
                    if (mCardPrefSet.getVisibility() == View.VISIBLE) {
                        try {
                            String url = ConfigurationManager.getInstance().getAppConfiguration().getRblMandateConfig().getRblEnableCardLink();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        // Without a preference step, a set PIN completes the checklist, so the
                        // user goes straight to the get-money screen. The flag is stored and the
                        // sheet is dismissed only if starting the activity did not throw.
                        try {
                            startActivity(FlutterPluginActivity.createIntent(getActivity(), Route.GetMoneyScreen));
                            MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(true);
                            dialog.dismiss();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                // This branch can only be reached when the preference checkbox is visible, because
                // the user cannot check it otherwise.
                if (mCardReceived.isChecked() && mCardPinSet.isChecked() && mCardPrefSet.isChecked()) {
                    startActivity(FlutterPluginActivity.createIntent(getActivity(), Route.GetMoneyScreen));
                    MTPreferencesManager.getInstance(getActivity()).setHasDoneImps(true);
                    dialog.dismiss();
                }
            }
        });

        // Unchecking a box with setChecked fires its own listener. For example, unchecking
        // "received" while PIN and preference are checked runs the PIN listener's reset first, and
        // the label is then chosen again here.
        mCardReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCardPinSet.setEnabled(true);
                    mActionBtn.setText(R.string.action_set_card_pin);
                    // The button is enabled again because an earlier uncheck without the mandate
                    // step may have disabled it.
                    mActionBtn.setEnabled(true);
                } else {
                    mCardPinSet.setChecked(false);
                    mCardPinSet.setEnabled(false);
                    mCardPrefSet.setChecked(false);
                    mCardPrefSet.setEnabled(false);
                    if (mCardPrefSet.getVisibility() == View.VISIBLE) {
                        mActionBtn.setText(R.string.action_access_card_details);
                    } else {
                        // Without the mandate step there is nothing to do before the card arrives,
                        // so the button stays disabled.
                        mActionBtn.setEnabled(false);
                        mActionBtn.setText(R.string.action_set_card_pin);
                    }
                }
            }
        });
        // Checking the PIN step makes the preference step next when it is shown. Otherwise the
        // button becomes the gradient get-cash action.
        mCardPinSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mCardPrefSet.getVisibility() == View.VISIBLE) {
                        mCardPrefSet.setEnabled(true);
                        mActionBtn.setText(R.string.action_set_card_pref);
                    } else {
                        mActionBtn.setBackground(getResources().getDrawable(R.drawable.gradient_accent_light_dark));
                        mActionBtn.setText(R.string.title_get_cash);
                    }
                    mCardPrefSet.setEnabled(true);
                } else {
                    mActionBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_solid));
                    mCardPrefSet.setChecked(false);
                    mCardPrefSet.setEnabled(false);
                    mActionBtn.setText(R.string.action_set_card_pin);
                }
            }
        });
        // The preference listener is only registered when the step is shown, that is, when mandate
        // changes were enabled at setup.
        if (mCardPrefSet.getVisibility() == View.VISIBLE) {
            mCardPrefSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mActionBtn.setBackground(getResources().getDrawable(R.drawable.gradient_accent_light_dark));
                        mActionBtn.setText(R.string.title_get_cash);
                    } else {
                        mActionBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_solid));
                        mActionBtn.setText(R.string.action_set_card_pref);
                    }
                }
            });
        }
        return contentView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extras) {
        // The extras must be non-null. The flag is stored before the sheet is shown.
        isFromOffer = extras.getBoolean(IS_FROM_OFFER);
        // The sheet is shown under a tag equal to the class's simple name.
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        // The listener is not kept, and the same sheet is returned for chaining; its clicks are
        // handled inside setupDialogView.
        return this;
    }
}
