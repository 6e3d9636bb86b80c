/*
 * Shows a screen announcing the expected maximum loan amount and passes the user's choices to the
 * host's action handler. onCreate logs an analytics event, caches the action handler and enables
 * the options menu, so it must run before the proceed click or the Up item can use the handler.
 * onCreateView builds the header from a string resource plus the formatted amount, rendered as
 * HTML, and wires the proceed button to the net-banking selector action. The Up menu item and
 * onReady both send the same back action, and there is no model to bind.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

public class LimitIncreaseFragment extends HostFragment<Entity> {

    private Button proceedButton;
    private TextView titleView;

    /**
     * Set in onCreate from getActionHandler(); every action this screen sends goes through it.
     */
    private ActionHandler controller;

    public static LimitIncreaseFragment newInstance() {
        return new LimitIncreaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_limit_increase, container, false);
        titleView = (TextView)view.findViewById(R.id.txt_limit_increase_header);
        // The amount comes from the loan response kept in app preferences, and formatRupees turns
        // it into display text before it goes into the header.
        String amount = TextFormatUtils.formatRupees(MTApplication.getInstance().getPreferences().getLoanResponse().getExpectedMaximumLoanAmount());
        // The amount gets a leading space and a trailing "!", and buildColoredHtml returns markup,
        // so the text is passed through Html.fromHtml instead of being set as raw text.
        String phrase = AppUtils.buildColoredHtml(getString(R.string.limit_increase_header),
                " " + amount, "!");

        titleView.setText(Html.fromHtml(phrase));
        proceedButton = (Button)view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Moves forward with no payload; the action handler decides which page this action
                // name leads to.
                controller.doAction("ACTION_NETBANKING_SELECTOR", DefaultPageFragment.Direction.NEXT,
                        null);
            }

        });
        return view;
    }

    @Override
    public void bindModel(Entity entity) {

    }

    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up item is handled here and consumed by returning true; any other item
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            controller.doAction("ACTION_LIMIT_INCREASE_BACK", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Sends the same back action as the Up item.
        controller.doAction("ACTION_LIMIT_INCREASE_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logLimitIncreaseIntro();
        controller = getActionHandler();
        // Without this, onOptionsItemSelected would never receive the Up item.
        setHasOptionsMenu(true);
    }
}
