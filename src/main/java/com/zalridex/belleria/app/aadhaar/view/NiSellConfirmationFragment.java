/*
 * Shows a confirmation page for a user who is not interested in the offer. It has two continue
 * buttons, a contact line that opens a feedback email, and a list of benefit items that depends on
 * the partner bank. The origin given to newInstance travels through the argument bundle, is read
 * in onCreate and is passed to the action handler in onReady. Each button click, and onReady,
 * sends its own action string to getActionHandler(). The fragment keeps no model of its own.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

/**
 * Confirmation page shown when the user is not interested in the offer.
 */
public class NiSellConfirmationFragment extends LockableFragment<Entity> {

    private DetailButton niContinueButton, approvedContinueButton;
    private TextView contactQuestionsView;
    private InfoListView niSellInfoList;
    private String origin;

    /**
     * The origin goes into the argument bundle under "ORIGIN". onCreate() reads it back with the same
     * key, so the two literals must stay in step.
     */
    public static NiSellConfirmationFragment newInstance(String origin) {
        NiSellConfirmationFragment instance = new NiSellConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("ORIGIN", origin);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        View root = inflater.inflate(R.layout.fragment_item_ni_confirmation, group, false);

        //CTA
        approvedContinueButton = (DetailButton) root.findViewById(R.id.btn_approved_continue);
        approvedContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button completes the section without logging an analytics milestone, unlike
                // the not-interested button below.
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        niContinueButton = (DetailButton) root.findViewById(R.id.btn_ni_continue);
        niContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The milestone is logged before the feedback action is sent, so it is recorded
                // whatever the action handler does next.
                EventlyFacade.logMilestone("User Application Status : Not Interested (NI Sell)");
                getActionHandler().doAction("ACTION_FEEDBACK", null, null);
            }
        });

        //Contact us helpline
        contactQuestionsView = (TextView) root.findViewById(R.id.txt_contact_questions);
        // The accent span and the whole TextView send the same email. Its subject is "App Query NI
        // - " followed by the stored customer id, so customer id 42 gives "App Query NI - 42".
        UiUtils.linkifyAccentText(contactQuestionsView, getString(R.string.contact_email_id), new UiUtils.LinkSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                AppUtils.sendFeedbackEmail(getActivity(), "App Query NI - " + MTApplication.getInstance().getPreferences().getCustomerId());
            }
        });
        contactQuestionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.sendFeedbackEmail(getActivity(), "App Query NI - " + MTApplication.getInstance().getPreferences().getCustomerId());
            }
        });

        //Info List
        niSellInfoList = (InfoListView) root.findViewById(R.id.info_list_ni_sell);

        // The three arrays given to setData are parallel: entry i of the titles, details and icons
        // makes one item, so they must keep the same length and order. RBL gets four items. Every
        // other partner gets three, without the third title, detail and icon.
        if (MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.RBL) {
            //Only for this partner bank
            niSellInfoList.setData(
                    new int[]{
                            R.string.ni_sell_title_1,
                            R.string.ni_sell_title_2,
                            R.string.ni_sell_title_3,
                            R.string.ni_sell_title_4
                    },
                    new int[]{
                            R.string.ni_sell_detail_1,
                            R.string.ni_sell_detail_2,
                            R.string.ni_sell_detail_3,
                            R.string.ni_sell_detail_4
                    },
                    new int[]{
                            R.drawable.financial_emergency,
                            R.drawable.ic_interest,
                            R.drawable.social_confidence,
                            R.drawable.hassle_free_experien
                    }
            );
        } else {
            //For all other partners
            niSellInfoList.setData(
                    new int[]{
                            R.string.ni_sell_title_1,
                            R.string.ni_sell_title_2,
                            R.string.ni_sell_title_4
                    },
                    new int[]{
                            R.string.ni_sell_detail_1,
                            R.string.ni_sell_detail_2,
                            R.string.ni_sell_detail_4
                    },
                    new int[]{
                            R.drawable.financial_emergency,
                            R.drawable.ic_interest,
                            R.drawable.hassle_free_experien
                    }
            );
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only niContinueButton is animated in. approvedContinueButton keeps whatever visibility
        // the layout gives it.
        UiUtils.showWithAnimation(niContinueButton);
    }

    @Override
    public void onReady() {
        // origin is whatever onCreate() read from the arguments. It stays null when the fragment was
        // created without a bundle.
        getActionHandler().doAction("ACTION_NI_CONFIRMATION_BACK", origin, null);
    }

    @Override
    public void bindModel(Entity model) { }

    @Override
    public Entity createModel() {
        // No model is created, and bindModel ignores what it receives.
        return null;
    }

    @Override
    public String getLockKey() {
        // This key is returned as a fixed literal, unlike the origin, which comes from the
        // arguments.
        return "NI_CONFIRMATION";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page view is logged every time onCreate() runs, before the arguments are read.
        AnalyticsEvents.logPageView("NI Sell");
        Bundle args = getArguments();
        if (args != null) {
            origin = args.getString("ORIGIN");
        }

        // This runs after the arguments are read and relies on getPageActivity() returning the
        // host page during onCreate.
        getPageActivity().setOverrideBackPress(true);
    }
}
