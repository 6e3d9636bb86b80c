/*
 * A KYC page where the user picks a residence-proof city from a configured list. onCreateView
 * fills the list from the app configuration and wires the proceed button, which is shown and
 * enabled only while an item is selected. onViewCreated then preselects the city stored in
 * preferences. Proceeding saves the chosen key and sends ACTION_CITY_SELECTED with the selection
 * to the actionable. Back and the toolbar home button both send a previous-navigation action
 * toward the residence proof selector.
 */
package com.zalridex.belleria.app.features.kyc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.UnlistedCityActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

import java.util.List;

public class CitySelectorItemFragment extends PageItemFragment<DomainModel> {

    private CheckSelectorListView mListView;
    private Button mBtnProceed;
    private TextView mTxtUnlistedCity;

    /**
     * Create new instance of city selector item fragment
     */
    public static CitySelectorItemFragment newInstance() {
        return new CitySelectorItemFragment();
    }

    /**
     * Both the system back button and the home button route here, so either one leads back to the
     * residence proof selector.
     */
    private void backAction() {
        getActionable().doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backAction();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Selector List - City");
        // Reporting that this fragment would want to populate menu items
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_city_selector, container, false);
        // City not listed?
        mTxtUnlistedCity = view.findViewById(R.id.txt_unlisted_city);
        // Starts a separate screen for a city that is missing from the list.
        mTxtUnlistedCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(UnlistedCityActivity.createIntent(getActivity()));
            }
        });

        // Check selector list view
        mListView = view.findViewById(R.id.check_selector_list);
        mListView.setTitle(getString(R.string.doc_upload_city_list_title));
        List<String> cities = ConfigurationManager.getInstance().getAppConfiguration().getDocumentConfiguration().getAddressProofCitiesList();
        // The same list is passed as both display values and keys, so the stored key is the city
        // name itself; selecting a city saves exactly its listed text to preferences.
        mListView.setData(cities, cities);
        mListView.setCheckSelectorListListener(new CheckSelectorListView.CheckSelectorListListener() {

            @Override
            public void onItemSelected(final CheckSelectorListItem.CheckSelectorData selectedData) {
                // A null selection means nothing is checked, so the button is hidden and disabled;
                // this keeps onClick from reading getSelectedData() when there is no selection.
                if (selectedData == null) {
                    // Hide the button
                    ViewUtils.hideViewAnimated(mBtnProceed);
                    mBtnProceed.setEnabled(false);
                } else {
                    mBtnProceed.setEnabled(true);
                    ViewUtils.showViewAnimated(mBtnProceed);
                }
            }
        });
        // The selection listener above reads mBtnProceed only when it fires, so it relies on this
        // assignment having happened by then.
        mBtnProceed = view.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The key is saved before the action is sent, so onViewCreated can preselect the
                // same city the next time this page opens.
                MTApplication.getInstance().getPreferences().setDocUploadLastSelectedCity(mListView.getSelectedData().getKey());
                getActionable().doAction("ACTION_CITY_SELECTED", mListView.getSelectedData(), null);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returning true marks the home event as consumed, so the superclass does not also handle
        // it.
        if (item.getItemId() == android.R.id.home) {
            backAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void bindDataToView(final DomainModel model) {
        // Fragment will not do anything with data
    }

    @Override
    public DomainModel getDataFromView() {
        // Fragment will not do anything with data
        return null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mListView already holds the cities; an empty or missing
        // stored value leaves nothing preselected.
        String lastSelectedCity = MTApplication.getInstance().getPreferences().getDocUploadLastSelectedCity();
        if (!TextUtils.isEmpty(lastSelectedCity)) {
            mListView.selectKey(lastSelectedCity);
        }

    }
}
