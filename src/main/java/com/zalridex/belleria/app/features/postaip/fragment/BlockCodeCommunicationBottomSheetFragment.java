/*
 * Shows a bottom sheet explaining why a feature is blocked and offering one action for it. A
 * caller passes a Bundle to showDialog, which keeps it in mExtras and shows the sheet.
 * setupDialogView then inflates the layout, binds the views and reads the Feature under
 * ARGS_FEATURE, and setMessage fills the icon, texts, button label and note for its reason code.
 * setMessage also writes that code into the same Bundle that the click listener later receives on
 * close or on the default action. The action button either dials a number, opens a repayment or
 * email flow, or reports back to the listener.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageFragment;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.model.Feature;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import org.json.JSONObject;

/**
 * Bottom sheet explaining why a feature is blocked and what the user can do about it
 */
public class BlockCodeCommunicationBottomSheetFragment extends BottomSheet {

    /**
     * Bundle key under which callers put the serializable Feature whose reason code picks the
     * message.
     */
    public static final String ARGS_FEATURE = "feature";
    /**
     * Action id passed to the listener when the close button is tapped; the action button's
     * default branch passes -1 instead.
     */
    public static final int ACTION_CLOSE = 11;
    /**
     * Key under which setMessage copies the reason code into the shared extras, so listeners can
     * tell which block was shown.
     */
    public static final String PARAM_BLOCK_REASON_CODE = "BLOCK_REASON_CODE";
    /**
     * Tag looked up inside each inflated instruction row to find the TextView that holds its text.
     */
    private static final String VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT";
    private ImageView mImgIcon;
    private TextView mTxtReasonForBlock, mTxtActionMessage;
    private TextView mTxtHighlightedMessage;

    private Button mBtnAction;
    private TextView mTxtNote;
    private View mDividerView;
    /**
     * Bundle given to showDialog; if it is null or lacks ARGS_FEATURE, no feature is read and the
     * sheet keeps its layout defaults.
     */
    private Bundle mExtras;
    private BottomSheetClickListener mBottomSheetClickListener;
    /**
     * Feature read from the extras; while it is null, the action button falls to the default
     * branch as if the code were "UNKNOWN".
     */
    private Feature mFeature;
    /**
     * Container for the step rows of the initial-block case, made visible only for that reason
     * code.
     */
    private LinearLayout mInitialBlockView;

    /**
     * Returns a fresh, unconfigured sheet; its content comes from the Bundle later passed to
     * showDialog.
     */
    public static BlockCodeCommunicationBottomSheetFragment getInstance() {
        BlockCodeCommunicationBottomSheetFragment fragment = new BlockCodeCommunicationBottomSheetFragment();

        return fragment;
    }

    /**
     * Maps a reason code to the icon, texts, button label and note. It must run after
     * setupDialogView has bound the views, because every case writes to them.
     */
    private void setMessage(@Feature.Reasons String reasonCode) {
        mExtras.putString(PARAM_BLOCK_REASON_CODE, reasonCode);

        switch (reasonCode) {
            case "IMPS_TEMP":
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_card_blocked_temporarily));
                mTxtActionMessage.setText(getResources().getString(R.string.block_type_please_contact_us));
                mBtnAction.setText(getResources().getString(R.string.action_contact));
                mTxtNote.setVisibility(View.GONE);
                break;

            case "IMPS_PERMANENT":
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_card_blocked_permanently));
                mTxtActionMessage.setText(getResources().getString(R.string.block_type_permanent_contact_rbl));
                mBtnAction.setText(getResources().getString(R.string.action_contact_rbl));
                mTxtNote.setVisibility(View.GONE);
                break;

            case "IMPS_LATE_PAYMENT":
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_card_blocked_temporarily_pending_payment));
                mTxtActionMessage.setText(getResources().getString(R.string.cmd_tad_title));
                mTxtHighlightedMessage.setVisibility(View.VISIBLE);
                mBtnAction.setText(getResources().getString(R.string.action_make_payment));
                mDividerView.setVisibility(View.VISIBLE);
                mTxtNote.setText(getResources().getString(R.string.block_type_already_paid_ignore));

                // The highlighted amount and divider are shown first; the billing request then
                // fills in the due amount asynchronously.
                getDueAmount();
                break;

            case "IMPS_MANUAL_BLOCKED":
                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_feature_disabled));
                mTxtActionMessage.setText(getResources().getString(R.string.block_type_please_contact_us));
                mBtnAction.setText(getResources().getString(R.string.action_contact));
                // The note starts as the credit line text. It is replaced for credit-card
                // partners, who also get the card-preferences link, or for consumer finance lines;
                // the card check wins when both hold.
                mTxtNote.setText(getResources().getString(R.string.block_type_feature_disabled_note_cl));
                if (PartnerBankUtils.isCreditCardSupportedPartner()) {
                    mTxtNote.setText(getResources().getString(R.string.block_type_feature_disabled_note_cc));
                    showSetCardPreferencesNote();
                } else if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    mTxtNote.setText(getResources().getString(R.string.block_type_feature_disabled_note_cf));
                }
                break;

            case "IMPS_INITIAL_BLOCK":
                mImgIcon.setImageResource(R.drawable.ic_activate_card);
                mTxtReasonForBlock.setText(R.string.block_type_initial_block);
                mTxtActionMessage.setVisibility(View.GONE);
                mInitialBlockView.setVisibility(View.VISIBLE);
                mBtnAction.setText(R.string.action_call_rbl_bank);
                // The step rows go into mInitialBlockView, made visible just above, and take the
                // place of the hidden action message.
                showInitialBlock();
                break;

            case "IMPS_LINE_NOT_ISSUED":
                mImgIcon.setImageResource(R.drawable.ic_block_code_card);
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_line_not_issued));
                mTxtActionMessage.setText(getResources().getString(R.string.block_type_line_not_issued_action_message));
                mBtnAction.setText(getResources().getString(R.string.action_okay_got_it));
                // This may replace the note with a card-preferences link, or hide it if the
                // mandate config is missing.
                showSetCardPreferencesNote();
                break;

            case "CF_IMPS_MAX_WITHDRAWALS_EXHAUST":
                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_cf_limit_disabled));
                // The action message is set to empty text here rather than hidden as in the
                // initial-block case.
                mTxtActionMessage.setText("");
                mBtnAction.setText(getResources().getString(R.string.action_okay_got_it));
                mTxtNote.setVisibility(View.GONE);
                break;


            case "IMPS_DELINQUENT_BLOCK":
                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getString(R.string.imps_deliquent_block_reason));
                mTxtActionMessage.setText(getString(R.string.imps_deliquent_block_message));
                mBtnAction.setText(getString(R.string.okay));
                mTxtNote.setVisibility(View.GONE);

                break;

            case "EMANDATE_REQUIRED":
                mImgIcon.setImageResource(R.drawable.ic_repayments);
                mTxtReasonForBlock.setText(getString(R.string.title_repayments));
                mTxtActionMessage.setText(getString(R.string.emandate_required_block_desc));
                mBtnAction.setText(getString(R.string.title_repayments));
                mTxtNote.setVisibility(View.GONE);

                break;

            case "NACH_REQUIRED":
                mImgIcon.setImageResource(R.drawable.ic_repayments);
                mTxtReasonForBlock.setText(getString(R.string.title_repayments));
                mTxtActionMessage.setText(getString(R.string.nach_required_block_desc));
                mBtnAction.setText(getString(R.string.write_email));
                mTxtNote.setVisibility(View.GONE);

                break;

            case "IMPS_DISBURSAL_CAP_BLOCK":
                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getString(R.string.imps_disbursal_cap_block_reason));
                mTxtActionMessage.setText(getString(R.string.imps_disbursal_cap_block_message));
                mBtnAction.setText(getString(R.string.okay));
                mTxtNote.setVisibility(View.GONE);

                break;

            case "IMPS_POLICY_CHANGE_BLOCK":

                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getString(R.string.imps_policy_change_block_reason));
                mTxtActionMessage.setText(getString(R.string.imps_policy_change_block_message));
                mBtnAction.setText(getString(R.string.okay));
                mTxtNote.setVisibility(View.GONE);

                break;

            case "IMPS_FRAUD_BLOCK":
                mImgIcon.setImageResource(R.drawable.ic_imps_disabled);
                mTxtReasonForBlock.setText(getString(R.string.imps_fraud_block_reason));
                mTxtActionMessage.setText(getString(R.string.imps_fraud_block_message));
                mBtnAction.setText(getString(R.string.okay));
                mTxtNote.setVisibility(View.GONE);

                break;

            // Both "UNKNOWN" and any unlisted code get the general disabled text; views not
            // touched here keep their layout state.
            case "UNKNOWN":
            default:
                mTxtReasonForBlock.setText(getResources().getString(R.string.block_type_general_disabled));
                mTxtActionMessage.setText(getResources().getString(R.string.block_type_please_contact_us));
                mBtnAction.setText(getResources().getString(R.string.action_contact));
                mTxtNote.setVisibility(View.GONE);

        }
    }

    private void showInitialBlock() {
        addInitialBlockItem(getString(R.string.block_type_initial_block_step1));
        addInitialBlockItem(getString(R.string.block_type_initial_block_step2,
                MTApplication.getInstance().getPreferences().getCustomer().getObfuscatedPhoneNumber()));
    }

    /**
     * Inflates one instruction row, sizes it to wrap content with a 16 pixel top margin, sets its
     * text through the tagged TextView and appends it to the initial-block container.
     */
    private void addInitialBlockItem(String itemString) {
        LayoutInflater vi = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot false, the row can take its own layout params before addView attaches
        // it.
        LinearLayout instructionItemView = (LinearLayout) vi
                .inflate(R.layout.comp_doc_instruction_additional_item_view, mInitialBlockView, false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 16, 0, 0);
        instructionItemView.setLayoutParams(layoutParams);


        TextView textView = instructionItemView.findViewWithTag(VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT);
        textView.setText(itemString);

        mInitialBlockView.addView(instructionItemView);
    }

    /**
     * Needs both the app configuration and its mandate config; if either is null, the note is
     * hidden. Otherwise only the substring within the note becomes a link to the enable-card URL
     * in an external browser.
     */
    private void showSetCardPreferencesNote() {
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration == null || appConfiguration.getRblMandateConfig() == null) {
            mTxtNote.setVisibility(View.GONE);
            return;
        }

        mTxtNote.setText(R.string.block_type_set_card_preferences);
        // The mandate config is read from the captured configuration when the link is tapped, not
        // when it is built.
        ViewUtils.addLinkToTextView(mTxtNote, getString(R.string.block_type_set_card_preferences_substring), () -> AppUtils.launchExternalWebBrowser(requireContext(),
                appConfiguration.getRblMandateConfig().getRblEnableCardLink()));
    }

    /**
     * Requests billing info and shows its bill amount in the highlighted text; a failed request
     * shows "---" instead.
     */
    private void getDueAmount() {
        RestService restService = new RestService(getActivity());
        restService.getBillingInfo(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                // Responses that are not BillingInfo are dropped before the cast below.
                if (!WebServiceResponse.<BillingInfo>assertResponse(domainModel, BillingInfo.class)) {
                    return;
                }

                BillingInfo billingInfo = (BillingInfo) domainModel;

                // Stops if the fragment was detached while the request ran, so the views of a
                // closed sheet are left alone.
                if (!isAdded()) {
                    return;
                }

                // The amount is rounded up to a whole value; for example, 1234.10 becomes 1235.0
                // before it is formatted as Indian currency with its symbol.
                double amount = Math.ceil(billingInfo.getBillAmount());
                mTxtHighlightedMessage.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(amount));
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                mTxtHighlightedMessage.setText("---");
            }
        });
    }

    /**
     * Stores the listener that receives close and default-action callbacks, and returns this for
     * chaining.
     */
    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        mBottomSheetClickListener = bottomSheetClickListener;
        return this;
    }

    /**
     * Builds the sheet content on the given dialog. All views are looked up before the feature is
     * read, because setMessage writes to them.
     */
    @Override
    public View setupDialogView(final Dialog dialog) {
        View dialogView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_block_code_communication, null);
        dialog.setContentView(dialogView);

        // The rounded background is applied to the design_bottom_sheet frame only when the dialog
        // has a window.
        if (dialog.getWindow() != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            Drawable background = getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner);
            bottomSheet.setBackground(background);
        }

        // Close dismisses first and then reports ACTION_CLOSE with the extras, which hold the
        // reason code if setMessage ran.
        dialogView.findViewById(R.id.btn_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
                if (mBottomSheetClickListener != null) {
                    mBottomSheetClickListener.onBottomSheetClick(ACTION_CLOSE, mExtras);
                }
            }
        });

        mImgIcon = (ImageView) dialogView.findViewById(R.id.img_block);
        mTxtReasonForBlock = (TextView) dialogView.findViewById(R.id.tv_reason);
        mTxtActionMessage = (TextView) dialogView.findViewById(R.id.tv_action_message);
        mTxtHighlightedMessage = (TextView) dialogView.findViewById(R.id.tv_highlighted_message);
        mTxtNote = (TextView) dialogView.findViewById(R.id.tv_note);

        mDividerView = dialogView.findViewById(R.id.view_divider);

        mInitialBlockView = (LinearLayout) dialogView.findViewById(R.id.initial_block_container);

        mBtnAction = (Button) dialogView.findViewById(R.id.btn_block_action);

        // Without a feature in the extras, setMessage is skipped, so the texts keep their layout
        // defaults and no reason code is added to mExtras.
        if (mExtras != null && mExtras.containsKey(ARGS_FEATURE)) {
            mFeature = (Feature) mExtras.getSerializable(ARGS_FEATURE);
            if (mFeature != null) {
                @Feature.Reasons String code = mFeature.getReasonCode();
                setMessage(code);
            }
        }

        // Reason codes are checked in order: the two dial cases return early, and all other codes
        // dismiss the sheet and then branch.
        mBtnAction.setOnClickListener(view -> {

            // Opens the dialer pre-filled with the number from getRblContact; ACTION_DIAL leaves
            // placing the call to the user.
            if (mFeature != null && "IMPS_PERMANENT".equals(mFeature.getReasonCode())) {
                AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + appConfiguration.getRblContact()));
                startActivity(callIntent);

                dialog.dismiss();
                return;
            }
            // Same as above, but with the initial-block contact number to match the call label set
            // in setMessage.
            if (mFeature != null && "IMPS_INITIAL_BLOCK".equals(mFeature.getReasonCode())) {
                AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + appConfiguration.getRblInitialBlockContact()));
                startActivity(callIntent);

                dialog.dismiss();
                return;
            }

            dialog.dismiss();

            // A missing feature is treated as "UNKNOWN", which lands in the default branch.
            switch (mFeature != null ? mFeature.getReasonCode() : "UNKNOWN"){

                // These informational blocks only close the sheet.
                case "IMPS_DISBURSAL_CAP_BLOCK":
                case "IMPS_DELINQUENT_BLOCK":
                case "IMPS_FRAUD_BLOCK":
                case "IMPS_POLICY_CHANGE_BLOCK":
                    dialog.dismiss();
                    break;

                case "EMANDATE_REQUIRED":
                    startActivity(FlutterPluginActivity.createIntent(requireActivity(), Route.EmandateRoute));
                    break;

                // Logs an ACTION_WRITE_EMAIL event as JSON before opening the support email; an
                // exception while building or logging it is printed and does not stop the email.
                case "NACH_REQUIRED":
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("action", "ACTION_WRITE_EMAIL");
                        BankInfoPageFragment.logEvent(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.startSupportEmailActivity(getActivity(), getString(R.string.nach_email_subject));
                    dialog.dismiss();
                    break;

                // Any other code, including those labelled contact or make payment, goes to the
                // listener with action -1 and the extras, and the listener acts on the stored
                // reason code.
                default:
                    if (mBottomSheetClickListener != null) {
                        mBottomSheetClickListener.onBottomSheetClick(-1, mExtras);
                    }
            }


        });

        return dialogView;
    }

    /**
     * Keeps the extras before showing the sheet, so they are in place when the dialog view is set
     * up; the class's simple name serves as the fragment tag.
     */
    @Override
    public void showDialog(final FragmentActivity activity, Bundle extras) {
        mExtras = extras;

        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this,
                getClass().getSimpleName());
    }
}
