/*
 * Lets the user pick their residence city from the address-proof city list in the app's document
 * configuration. The last chosen city key is saved in preferences and preselected when the view is
 * created again. Proceed is enabled and shown only while a city is selected. It saves the key and
 * sends ACTION_CITY_SELECTED with a SelectorItem built from the selection's key and display text.
 * The toolbar home button and onReady both return to the residence proof selector in the PREVIOUS
 * direction. A link opens a separate activity for unlisted cities.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.UnlistedCityActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;
import com.zalridex.belleria.app.common.ui.view.SelectorListItemView;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

import java.util.List;

/**
 * List of supported cities the user can select from
 */
public class ResidenceCitySelectorFragment extends HostFragment<Entity> {

    private CheckSelectorListView citySelectorList;
    private TextView unlistedCityText;
    private Button proceedButton;

    public static ResidenceCitySelectorFragment newInstance() {
        return new ResidenceCitySelectorFragment();
    }

    private void showResidenceProofSelector() {
        // PREVIOUS tells the page host to move back rather than forward.
        getActionHandler().doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_item_city_selector, container, false);

        unlistedCityText = (TextView) layoutView.findViewById(R.id.txt_unlisted_city);
        unlistedCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without waiting for a result, so this screen does not learn what happens
                // there.
                Intent intent = UnlistedCityActivity.createIntent(getActivity());
                startActivity(intent);
            }
        });

        citySelectorList = (CheckSelectorListView) layoutView.findViewById(R.id.check_selector_list);
        citySelectorList.setTitle(getString(R.string.doc_upload_city_list_title));
        // Assumes the configuration and its document configuration are present, since both are
        // dereferenced directly.
        List<String> cityList = MTApplication.getInstance().getAppConfiguration().getDocumentConfiguration().getAddressProofCitiesList();

        citySelectorList.setData(cityList, cityList);

        // proceedButton is assigned only further down. This listener relies on not being called
        // before onCreateView finishes. The restored selection in onViewCreated comes after that
        // point.
        citySelectorList.setCheckSelectorListListener(new CheckSelectorListView.CheckSelectorListListener() {
            @Override
            public void onItemSelected(CheckSelectorListItem.CheckSelectorData selectedItem) {
                // A null selection hides proceed and disables it, so the click handler below is
                // reached only with a selection.
                if (selectedItem == null) {
                    UiUtils.hideWithAnimation(proceedButton);
                    proceedButton.setEnabled(false);
                } else {
                    proceedButton.setEnabled(true);
                    UiUtils.showWithAnimation(proceedButton);
                }
            }
        });

        proceedButton = (Button) layoutView.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is saved so that onViewCreated can reselect this city the next time the
                // list opens.
                MTApplication.getInstance().getPreferences().setDocUploadLastSelectedCity(citySelectorList.getSelectedData().getKey());
                CheckSelectorListItem.CheckSelectorData city = citySelectorList.getSelectedData();
                // The key and the display text are both copied from the same selected entry.
                getActionHandler().doAction("ACTION_CITY_SELECTED",
                        new SelectorListItemView.SelectorItem(city.getKey(), city.getDisplayText()), null);
            }
        });

        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String currentCity = MTApplication.getInstance().getPreferences().getDocUploadLastSelectedCity();
        // Restores a selection only when a key was saved. When none was saved, proceed stays as
        // the layout set it.
        if (!TextUtils.isEmpty(currentCity)) {
            citySelectorList.selectKey(currentCity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home is handled as going back to the proof selector. Returning true stops further
        // handling of the item.
        if (menuItem.getItemId() == android.R.id.home) {
            showResidenceProofSelector();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Readiness sends the user back to the proof selector instead of finishing.
        showResidenceProofSelector();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsEvents.logPageView("Residence Proof Selector List - City");
        // Required for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
    }

    @Override
    public void bindModel(Entity model) {

    }

    @Override
    public Entity createModel() {
        return null;
    }
}
