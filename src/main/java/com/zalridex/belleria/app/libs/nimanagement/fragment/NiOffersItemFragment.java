/*
 * Shows the offers a user can choose from, with a not-interested exit and a complete-KYC button
 * that sends the chosen offers on. When the view is created, the stored CreditLineOptions become
 * the model. bindDataToView turns each available option into a row, marks preselected ones and
 * fills mSelectedOffers, and onItemClick then toggles entries in that same list. The complete-KYC
 * button is enabled only while mSelectedOffers is non-empty. Both buttons report through
 * getActionable and, when the parent is NiManagementPageFragment, through its logEvent. Once the
 * applied count reaches the maximum, the selection is locked and the buttons are hidden.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.nimanagement.adapter.NiOffersAdapter;
import com.zalridex.belleria.app.libs.nimanagement.model.NiOffersUiModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.model.CreditLineOptions.Options;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.util.ArrayList;
import java.util.List;

public class NiOffersItemFragment extends MTPageItemFragment<CreditLineOptions> implements
    BaseRecyclerAdapter.OnItemClickListener {


  /**
   * Index used for the offer named by the selected-reason argument and, after the loop, for the
   * header row, so the header ends up first and that offer second.
   */
  private static final int DEFAULT_SELECTED_POSITION = 0;
  /**
   * Bundle key for the option code passed to newInstance; a matching offer is preselected, moved
   * to the top and cannot be deselected.
   */
  private static final String ARG_SELECTED_REASON = "ARG_SELECTED_REASON";

  private NiOffersAdapter mAdapter;
  /**
   * Maximum number of offers that may be selected, taken from getMaxOptions on each bind.
   */
  private int mMaxOffers;
  private View mErrorView;
  private TextView mErrorText;

  private List<NiOffersUiModel> mOffersList;
  /**
   * Codes of the currently chosen offers. It includes the pinned offer and offers already APPLIED
   * or SELECTED, so these count toward mMaxOffers.
   */
  private List<String> mSelectedOffers;
  private RecyclerView mRecyclerView;
  private Button mBtnNotInterested;
  private Button mBtnCompleteKyc;
  private String selectedReason;
  private View mBtnLayout;

  /**
   * Creates the fragment with a reason code whose offer is pinned as selected.
   */
  public static NiOffersItemFragment newInstance(
      @CreditLineOptions.OptionCode String selectedReason) {
    Bundle args = new Bundle();
    NiOffersItemFragment fragment = new NiOffersItemFragment();
    args.putString(ARG_SELECTED_REASON, selectedReason);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * No arguments are set, so selectedReason stays null and every offer can be toggled.
   */
  public static NiOffersItemFragment newInstance() {
    return new NiOffersItemFragment();
  }

  /**
   * Returns the field itself, not a copy, so callers see later clicks; it is null until the model
   * has been bound.
   */
  public static List<String> getSelectedOffers(NiOffersItemFragment fragment) {
    return fragment.mSelectedOffers;
  }

  private void toggleButtonBasedOnOffer() {
    if (mSelectedOffers.size() > 0) {
      mBtnCompleteKyc.setEnabled(true);
    } else {
      mBtnCompleteKyc.setEnabled(false);
    }
  }

  @Nullable
  @Override
  public String getScreenId() {
    return null;
  }

  @Override
  public void onBackPressed() {

    // Does not call the superclass; back handling is passed to the host as a generic action.
    getActionable().doAction("ACTION_GENERIC_BACK", null, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    AnalyticsManager.trackPageEvent("NI Offers Page");
    View view = inflater.inflate(R.layout.fragment_ni_offers, container, false);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.offers_recycler_view);
    mBtnNotInterested = view.findViewById(R.id.btn_not_interested);
    mBtnCompleteKyc = view.findViewById(R.id.btn_complete_kyc);
    mErrorView = view.findViewById(R.id.error_view);
    mErrorText = view.findViewById(R.id.offer_unavailable_error);
    mBtnLayout = view.findViewById(R.id.button_layout);
    return view;
  }

  @Override
  public void onItemClick(View view, int position) {

    // Options are reread from preferences on each click, so the lock check uses the stored counts
    // rather than those seen at bind time.
    CreditLineOptions mCreditLineOption = MTApplication.getInstance().getPreferences()
        .getCreditLineOptions();

    // Once the applied count has reached the maximum, nothing may change; this matches hiding the
    // buttons in onViewCreated.
    if (mCreditLineOption.getAppliedOptionCount() == mCreditLineOption.getMaxOptions()) {
      ViewUtils.showInfoToast(getActivity(), getString(R.string.offers_selected_cant_be_modified));
      return;
    }

    // The offer pinned by the argument can never be removed.
    if (selectedReason != null) {
      if (selectedReason.equals(mOffersList.get(position).id)) {
        ViewUtils.showInfoToast(getActivity(), getString(R.string.offer_cannot_be_removed));
        return;
      }
    }
    // Positions index mOffersList directly, and index 0 there is the header row.
    if (mSelectedOffers.contains(mOffersList.get(position).id)) {

      mSelectedOffers.remove(mOffersList.get(position).id);
      mOffersList.get(position).setSelected(false);
      mAdapter.notifyItemChanged(position);

    } else {

      // Adding is refused at the limit. With mMaxOffers 2 and two codes already chosen, a third
      // tap only shows a toast.
      if (mSelectedOffers.size() >= mMaxOffers) {
        ViewUtils.showInfoToast(getActivity(),
            getString(R.string.offer_max_reached, mMaxOffers));
      } else {
        mSelectedOffers.add(mOffersList.get(position).id);
        mOffersList.get(position).setSelected(true);
        mAdapter.notifyItemChanged(position);
      }
    }
    toggleButtonBasedOnOffer();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsManager.trackView("NI Offers Page");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CreditLineOptions mCreditLineOption = MTApplication.getInstance().getPreferences()
        .getCreditLineOptions();

    setModel(mCreditLineOption);
    // bindDataToView only appends to this list, so it must exist before the model is bound.
    mOffersList = new ArrayList();
    notifyDataChanged();
    mBtnNotInterested.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActionable().doAction("ACTION_OFFER_NI", null, null);
        if (getParentFragment() instanceof NiManagementPageFragment) {
          ((NiManagementPageFragment) getParentFragment())
              .logEvent("NI_OFFERS", "ACTION_OFFER_NI", null );
        }
      }
    });

    mBtnCompleteKyc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the selection list itself as the action payload and logs the same list.
        getActionable().doAction("ACTION_OFFER_SELECTED", getSelectedOffers(NiOffersItemFragment.this),
            null);
        if (getParentFragment() instanceof NiManagementPageFragment) {
          ((NiManagementPageFragment) getParentFragment())
              .logEvent("NI_OFFERS", "ACTION_OFFER_SELECTED", getSelectedOffers(NiOffersItemFragment.this));
        }
      }
    });

    // When all allowed options are applied the selection is final, so the action buttons are
    // hidden.
    if (mCreditLineOption.getAppliedOptionCount() == mCreditLineOption.getMaxOptions()) {
      mBtnLayout.setVisibility(View.GONE);
    }

  }

  @Override
  public void bindDataToView(CreditLineOptions data) {

    if (data == null) {
      return;
    }

    // The selection is rebuilt from the data on each bind.
    mSelectedOffers = new ArrayList();
    mMaxOffers = data.getMaxOptions();

    if (getArguments() != null) {
      selectedReason = getArguments().getString(ARG_SELECTED_REASON);
    }

    PartnerBank mPartnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();

    // Counts only available options. With five options of which three are available, the header
    // receives 3 along with mMaxOffers.
    int availableCount = 0;
    for (Options mOurOffer : data.getOptions()) {
      if (mOurOffer.isAvailable()) {
        availableCount++;
        NiOffersUiModel mOffer = mPartnerBank.getOfferModelForOptions(mOurOffer);
        // The offer matching the argument is forced selected and inserted at the top, whatever its
        // status.
        if (selectedReason != null && selectedReason.equals(mOurOffer.getOptionCode())) {
          mOffer.setSelected(true);
          mOffersList.add(DEFAULT_SELECTED_POSITION, mOffer);
          mSelectedOffers.add(mOurOffer.getOptionCode());
        } else {
          // Other offers start selected when their status is APPLIED or SELECTED.
          if ("APPLIED".equals(mOurOffer.getStatus())
              || "SELECTED".equals(mOurOffer.getStatus())) {
            mOffer.setSelected(true);
            mSelectedOffers.add(mOurOffer.getOptionCode());
          }
          mOffersList.add(mOffer);
        }
      }
      // An unavailable option matching the argument gets an error message instead of a row, but
      // only when its type is offer.
      if (selectedReason != null) {
        if (selectedReason.equals(mOurOffer.getOptionCode()) && !mOurOffer.isAvailable()) {
          if ("offer".equals(mOurOffer.getType())) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorText.setText(errorTextByOfferId(mOurOffer));
          }
        }
      }

    }

    // The header is added after the loop and pushes everything down by one. Option A, then option
    // B matching the argument, give [B, A] and then [header, B, A].
    mOffersList
        .add(DEFAULT_SELECTED_POSITION, new NiOffersUiModel(mMaxOffers, availableCount, NiOffersAdapter.VIEW_TYPE_HEADER));

    mAdapter = new NiOffersAdapter(getActivity(), mOffersList, data, this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setAdapter(mAdapter);
    toggleButtonBasedOnOffer();
  }

  @Override
  public CreditLineOptions getDataFromView() {
    return null;
  }

  /**
   * Builds the message explaining why the requested offer is unavailable. It picks a string
   * resource by option code and fills it from fixed values or from the active credit line and
   * channel.
   */
  private String errorTextByOfferId(Options option) {
    // This is read before the switch, so the active credit line is needed for every code, not only
    // the fee case.
    boolean isPlatformFeeOffer = CreditLineManager.getInstance().getActiveCreditLine()
        .isPlatFormFees();

    switch (option.getOptionCode()) {
      case "lsf_reduction_perc":
        return getString(R.string.ni_offer_lsf_error,
            StringUtils.getFormattedIndianCurrencyWithSymbol(499.0));
      case "proc_fee_reduction_perc":
        // Uses platform-fee wording when the active line uses platform fees, and processing-fee
        // wording otherwise.
        return getString(isPlatformFeeOffer ? R.string.ni_offer_platform_error : R.string.ni_offer_proc_error, "2.0");
      case "limit_increase":
        return getString(R.string.ni_offer_limit_error, StringUtils.getFormattedIndianCurrencyWithSymbol
            (CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned()));
      case "roi_decrease":
        return getString(R.string.ni_offer_roi_error, String.valueOf(
            CreditLineManager.getInstance().getActiveChannel().getRateOfInterest()));
      default:
        return getString(R.string.ni_offer_error_generic);
    }
  }
}
