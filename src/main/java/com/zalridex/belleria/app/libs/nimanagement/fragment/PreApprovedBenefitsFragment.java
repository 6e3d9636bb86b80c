/*
 * Collects product features to show as benefits and hands them to an InfoListView. onCreate picks
 * the feature source. If the install source names a preferred product, it uses that product's
 * features. Otherwise it uses every non-fast-cash offering, after filling each offering's
 * interest-rate and fee placeholders. If the active credit line is fast cash, fast-cash features
 * replace everything. onViewCreated then passes the list on, which relies on onCreate having
 * filled it first.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class PreApprovedBenefitsFragment extends AppBaseFragment {

  private InfoListView mInfoListView;
  private String lineType;
  private List<ProductFeature> featureList;
  private View view;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    featureList = new ArrayList<>();

    InstallSource installSource = MTApplication.getInstance().getPreferences().getInstallSource();
    if (installSource != null && installSource.hasPreferredProduct()) {
      lineType = installSource.getPreferredProduct();
    }

    PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();

    if (lineType != null) {
      // Any preferred product other than a configured CREDIT_CARD falls back to the PERSONAL_LOAN
      // features.
      if ("CREDIT_CARD".equals(lineType) && partnerBank.getProductOfferingForCode("CREDIT_CARD")!=null) {
        featureList.addAll(partnerBank.getProductOfferingForCode("CREDIT_CARD").getProductFeatures());
      } else {
        featureList
            .addAll(partnerBank.getProductOfferingForCode("PERSONAL_LOAN").getProductFeatures());
      }
    } else {
      List<ProductOffering> mProductOffering = partnerBank
          .getProductOfferings();

      // Walks the offerings from last to first, so features appear in reverse configuration order:
      // offerings [P, C] yield C's features, then P's.
      for (int i = mProductOffering.size() - 1; i >= 0; i--) {

        String irr;
        String pf;

        // The same two preference values are read on every pass. Any exception while reading them
        // is recorded and replaced by fixed default strings.
        try {
          irr = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse()
              .getValueForLoanTermKey("Interest Rates");
          pf = MTApplication.getInstance().getPreferences().getProcessingFee().toString();

        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().recordException(e);

          irr = "15% - 18%";
          pf = "2% or ₹499";
        }

        // Placeholder values are set on every offering, including FAST_CASH, before its features
        // are filtered.
        mProductOffering.get(i).setWildcardParam("interest_rate", irr);
        mProductOffering.get(i).setWildcardParam("processing_fee", pf);

        // Offerings without features, and the FAST_CASH offering, are left out here.
        if (mProductOffering.get(i).getProductFeatures() != null && !"FAST_CASH"
            .equalsIgnoreCase(mProductOffering.get(i).getProductCode())) {
          featureList.addAll(mProductOffering.get(i).getProductFeatures());
        }
      }
    }

    // Fast cash overrides whatever was collected above.
    if (CreditLineManager.getInstance().isFastCash()) {
      featureList.clear();
      featureList.addAll(partnerBank.getProductOfferingForCode("FAST_CASH").getProductFeatures());
    }
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_approved_benefits, container, false);
    mInfoListView = view.findViewById(R.id.layout_info_list);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsManager.trackView("AIP Benefits and Features");
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mInfoListView.setVisibility(View.VISIBLE);
    // Shows the list built in onCreate.
    mInfoListView.setData(featureList);

  }
}
