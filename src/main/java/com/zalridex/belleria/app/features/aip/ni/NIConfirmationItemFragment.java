/*
 * Shows the screen a user reaches when declining an approved credit offer, and passes their choice
 * on to whichever activity hosts it. onCreateView picks a layout variant from the partner bank.
 * For nine listed partners with multiple approved lines it shows flipper child 1, with a
 * product-specific header and button titles. In every other case it shows child 0, a list of
 * benefit rows: four rows for RBL, three otherwise. The continue button triggers the interested
 * action. The not-interested button triggers the not-interested action, for those same partners
 * only after NiConfirmationBottomSheet's continue calls back through onBottomSheetClick.
 */
package com.zalridex.belleria.app.features.aip.ni;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.nimanagement.activity.NiManagementPageActivity;
import com.zalridex.belleria.app.libs.nimanagement.fragment.NiManagementPageFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Page item that holds no domain data; its only state is the views it wires up and the origin read
 * from its arguments.
 */
public class NIConfirmationItemFragment extends MTPageItemFragment<DomainModel> implements BottomSheetClickListener {

    /**
     * Marker annotation placed on newInstance's origin parameter; the two ORIGIN_ constants below
     * are the string values declared for it.
     */
    public @interface Origin {
    }

    /**
     * Bundle key under which newInstance stores the origin and onCreate reads it back.
     */
    private static final String ARG_ORIGIN = "ORIGIN";
    public static final String ORIGIN_BENEFITS_PAGER = "ORIGIN_BENEFITS_PAGER";
    public static final String ORIGIN_PRE_APPROVAL = "ORIGIN_PRE_APPROVAL";

    private DetailButton mBtnNIConfirmation;
    private DetailButton mBtnContinue;
    private TextView mTxtContactQuestions;
    /**
     * Stays null when the fragment has no arguments; it is only used as the extra argument of the
     * back-press action.
     */
    private String mOrigin;

    private InfoListView mInfoListView;
    /**
     * Child 0 holds the benefit list, child 1 the product header used when multiple lines are
     * approved.
     */
    private MTViewFlipper mNiViewFlipper;

    /**
     * Inside NiManagementPageActivity the action goes through the actionable and the parent
     * fragment logs a SELLING_SCREEN event. Any other host is cast to ApprovedDetailsPageActivity,
     * where the null check covers a detached fragment whose getActivity returns null.
     */
    private void processInterestedAction() {
        if (getActivity() instanceof NiManagementPageActivity) {
            getActionable().doAction("ACTION_INTERESTED", null, null);
            ((NiManagementPageFragment) getParentFragment()).logEvent("SELLING_SCREEN", "ACTION_INTERESTED", null);
        } else {
            ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
            if (activity != null)
                activity.doAction("action_credit_line_interested", null, null);
        }
    }

    private void processNotInterestedAction() {

        // Logged before the host check, so it fires in both host cases, unlike the interested path
        // which logs nothing here.
        EventLogger.logEventNow("User Application Status : Not Interested (NI Sell)");

        if (getActivity() instanceof NiManagementPageActivity) {
            getActionable().doAction("ACTION_NOT_INTERESTED", null, null);
            ((NiManagementPageFragment) getParentFragment()).logEvent("SELLING_SCREEN", "ACTION_NOT_INTERESTED", null);
        } else {
            ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
            if (activity != null)
                activity.doAction("action_credit_line_not_interested", "SURE", null);
        }
    }

    private void showConfirmationDialog() {
        // Shows nothing if the fragment is hidden or detached, so a late tap cannot open a sheet
        // on a screen that has gone.
        if (!isVisible() || !isAdded() || getActivity() == null)
            return;

        Bundle bundle = new Bundle();
        // A fresh sheet on every call; registering this fragment as listener is what routes the
        // sheet's continue back into onBottomSheetClick.
        NiConfirmationBottomSheet.getInstance()
                .setBottomSheetClickListener(this)
                .showDialog(getActivity(), bundle);
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the actionable together with the origin, so the host can route
        // back to where the screen was opened from.
        getActionable().doAction("ACTION_NI_CONFIRMATION_BACK", mOrigin, null);
    }

    @Override
    public void onBottomSheetClick(int action, Bundle bundle) {
        // Only the sheet's continue is handled, and it leads to the not-interested action; other
        // action codes and the bundle are ignored.
        switch (action) {
            case NiConfirmationBottomSheet.ACTION_CONTINUE:
                processNotInterestedAction();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.trackPageEvent("NI Sell");

        Bundle arguments = getArguments();
        if (arguments != null) {
            mOrigin = arguments.getString(ARG_ORIGIN);
        }

        // Tells the host page activity to override back presses; this pairs with the onBackPressed
        // override above.
        getDefaultPageActivity().setOverrideBackPress(true);
    }

    /**
     * Factory that stores the origin in the arguments so onCreate can read it back.
     */
    public static NIConfirmationItemFragment newInstance(@NIConfirmationItemFragment.Origin String origin) {
        NIConfirmationItemFragment fragment = new NIConfirmationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ORIGIN, origin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_item_ni_confirmation, container, false);

        mNiViewFlipper = (MTViewFlipper) view.findViewById(ViewIds.ni_flipper);


        //NI selling page detail button configuration

        mBtnContinue = (DetailButton) view.findViewById(ViewIds.btn_approved_continue);
        // The continue button always leads to the interested action, whatever layout variant is
        // shown.
        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInterestedAction(NIConfirmationItemFragment.this);
            }
        });

        mBtnNIConfirmation = (DetailButton) view.findViewById(ViewIds.btn_ni_continue);
        mBtnNIConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same partner and multiple-lines test as the layout setup below, so the
                // confirmation sheet is offered exactly when flipper child 1 is showing; all other
                // cases decline at once.
                if (MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.DMI
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.MUSKMELON
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.INCRED
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CREDITSAISON
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.HDBFS
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.TAPSTART
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.LENDBOX
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CHOLAMANDALAM
                        || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.FULLERTON) {

                    if (CreditLineManager.getInstance().isMultipleApprovedLines()) {
                        startConfirmationDialog(NIConfirmationItemFragment.this);
                    } else {
                        startNotInterestedAction(NIConfirmationItemFragment.this);
                    }
                } else {
                    startNotInterestedAction(NIConfirmationItemFragment.this);
                }
            }
        });

        mTxtContactQuestions = (TextView) view.findViewById(ViewIds.txt_contact_questions);
        // The link span and the whole text view both open the support email, with a subject built
        // from "App Query NI - " followed by the stored email id.
        ViewUtils.addLinkToTextView(mTxtContactQuestions,
                getString(R.string.contact_email_id),
                new ViewUtils.ClickSpan.OnLinkClickListener() {
                    @Override
                    public void onLinkClick() {
                        AppUtils.startSupportEmailActivity(getActivity(), "App Query NI - " + MTApplication.getInstance().getPreferences().getEmailId());
                    }
                });

        mTxtContactQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query NI - " + MTApplication.getInstance().getPreferences().getEmailId());
            }
        });

        mInfoListView = (InfoListView) view.findViewById(ViewIds.info_list_ni_sell);

        // Nine partners share this branch; RBL and every other partner fall through to the plain
        // benefit list.
        if (MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.DMI
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.MUSKMELON
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.INCRED
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CREDITSAISON
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.HDBFS
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.TAPSTART
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.LENDBOX
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CHOLAMANDALAM
                || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.FULLERTON) {

            if (CreditLineManager.getInstance().isMultipleApprovedLines()) {

                // The multiple-lines variant replaces the benefit list with a header that names
                // the current product and offers the other one.
                mNiViewFlipper.setDisplayedChild(1);

                ImageView imgProductIcon = (ImageView) view.findViewById(ViewIds.img_product_type);
                TextView tvNiTitle = (TextView) view.findViewById(ViewIds.tv_ni_header_title);
                TextView tvNiDescription = (TextView) view.findViewById(ViewIds.tv_ni_header_description);

                // The two branches show opposite icons, header strings and button titles, so the
                // buttons always name the product the user does not currently hold.
                if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    imgProductIcon.setImageResource(R.drawable.ic_reg_cl);
                    tvNiTitle.setText(Html.fromHtml(getString(R.string.ni_cl_header_title)));
                    tvNiDescription.setText(Html.fromHtml(getString(R.string.ni_cl_header_description)));

                    mBtnContinue.setTitle(getString(R.string.ni_continue_with_no_cost_emi));
                    mBtnNIConfirmation.setTitle(getString(R.string.ni_i_want_credit_line));
                } else {
                    imgProductIcon.setImageResource(R.drawable.ic_reg_cf);
                    tvNiTitle.setText(Html.fromHtml(getString(R.string.ni_cf_header_title)));
                    tvNiDescription.setText(Html.fromHtml(getString(R.string.ni_cf_header_description)));

                    mBtnContinue.setTitle(getString(R.string.ni_continue_with_credit_line));
                    mBtnNIConfirmation.setTitle(getString(R.string.ni_i_want_no_cost_emi));
                }

            } else {

                // The three parallel arrays give title, detail and icon per row, so they must stay
                // the same length; this set skips index 3.
                mNiViewFlipper.setDisplayedChild(0);
                mInfoListView.setData(new int[]{
                                R.string.ni_sell_title_1, R.string.ni_sell_title_2, R.string.ni_sell_title_4},
                        new int[]{R.string.ni_sell_detail_1, R.string.ni_sell_detail_2, R.string.ni_sell_detail_4},
                        new int[]{R.drawable.financial_emergency, R.drawable.ic_interest, R.drawable.hassle_free_experien});
            }
        }
        else if(MTApplication.getInstance().getPartnerBank()== BelleRiaPartner.RBL){

            mNiViewFlipper.setDisplayedChild(0);
            // RBL alone gets the fourth benefit row, with the social_confidence icon in the third
            // position.
            mInfoListView.setData(new int[]{
                            R.string.ni_sell_title_1, R.string.ni_sell_title_2, R.string.ni_sell_title_3, R.string.ni_sell_title_4 },
                    new int[]{R.string.ni_sell_detail_1, R.string.ni_sell_detail_2, R.string.ni_sell_detail_3, R.string.ni_sell_detail_4},
                    new int[]{R.drawable.financial_emergency, R.drawable.ic_interest, R.drawable.social_confidence, R.drawable.hassle_free_experien});
        }
        else {

            // Same three rows as the single-line case of the partner branch above.
            mNiViewFlipper.setDisplayedChild(0);
            mInfoListView.setData(new int[]{
                            R.string.ni_sell_title_1, R.string.ni_sell_title_2, R.string.ni_sell_title_4},
                    new int[]{R.string.ni_sell_detail_1, R.string.ni_sell_detail_2, R.string.ni_sell_detail_4},
                    new int[]{R.drawable.financial_emergency, R.drawable.ic_interest, R.drawable.hassle_free_experien});
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the button field is already assigned when it is animated.
        ViewUtils.showViewAnimated(mBtnNIConfirmation);
    }

    /**
     * Static wrappers through which the anonymous click listeners reach the private actions,
     * passing NIConfirmationItemFragment.this.
     */
    public static void startInterestedAction(NIConfirmationItemFragment NIConfirmationItemFragment) {
        NIConfirmationItemFragment.processInterestedAction();
    }

    public static void startNotInterestedAction(NIConfirmationItemFragment NIConfirmationItemFragment) {
        NIConfirmationItemFragment.processNotInterestedAction();
    }

    public static void startConfirmationDialog(NIConfirmationItemFragment NIConfirmationItemFragment) {
        NIConfirmationItemFragment.showConfirmationDialog();
    }

    @Override
    public String getScreenId() {
        // Fixed screen id for this page item.
        return "NI_CONFIRMATION";
    }

    /**
     * Left empty: the layout is set up entirely in onCreateView, and getDataFromView returns null.
     */
    @Override
    public void bindDataToView(DomainModel dataObject) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }
}
