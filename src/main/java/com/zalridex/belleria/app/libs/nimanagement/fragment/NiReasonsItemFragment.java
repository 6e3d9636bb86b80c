/*
 * Lists offer and reason options and lets the user pick one offer, or a set of reasons, before
 * submitting. bindDataToView builds the rows from CreditLineOptions: a title first, one row per
 * offer, and every reason-type option grouped into a single NiOtherReasonsModel at the end.
 * mSelectedReason holds the current pick. onItemClick updates it, and toggleBtnView shows the
 * submit area only for a complete pick. When an offer is already APPLIED or SELECTED, the pick is
 * fixed and clicks only refresh the buttons.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.nimanagement.adapter.NiReasonsAdapter;
import com.zalridex.belleria.app.libs.nimanagement.model.NiOtherReasonsModel;
import com.zalridex.belleria.app.libs.nimanagement.model.NiReasonsUiModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.model.CreditLineOptions.Options;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NiReasonsItemFragment extends PageItemFragment<CreditLineOptions> implements
    BaseRecyclerAdapter.OnItemClickListener {

  private NiReasonsAdapter mAdapter;
  /**
   * Rows in adapter order: the title at index 0, then offers, then one grouped row of reasons.
   */
  private List<NiReasonsUiModel> niReasonsUiModel;

  private RecyclerView mRecyclerView;
  /**
   * Current pick. View type 0 is an offer row; 1 is the grouped reasons row, which the code casts
   * to NiOtherReasonsModel.
   */
  private NiReasonsUiModel mSelectedReason;
  private View mBtnView;
  private Button mBtnSubmitReason;
  private Button mBtnInterested;

  /**
   * Shows the button area for an offer pick, or for the grouped row only once a reason inside it
   * is chosen. A null pick hides it, and any other view type leaves it unchanged.
   */
  private void toggleBtnView() {
    if (mSelectedReason == null) {
      ViewUtils.hideViewAnimated(mBtnView);
      return;
    } else {
      switch (mSelectedReason.getViewType()) {
        case 0:
          ViewUtils.showViewAnimated(mBtnView);
          break;

        case 1:

          if (!((NiOtherReasonsModel) mSelectedReason).getSelectedReasons().isEmpty()) {
            ViewUtils.showViewAnimated(mBtnView);
          } else {
            ViewUtils.hideViewAnimated(mBtnView);
          }
          break;
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    AnalyticsManager.trackPageEvent("NI Reasons Page");
    View view = inflater.inflate(R.layout.fragment_ni_reasons, container, false);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.reasons_recycler_view);
    mBtnInterested = view.findViewById(R.id.btn_interested);
    mBtnSubmitReason = view.findViewById(R.id.btn_submit_reason);
    mBtnView = view.findViewById(R.id.btn_layout);
    return view;
  }

  @Override
  public void onItemClick(View view, int position) {
    // With an offer already applied, the pick cannot change.
    if (isOfferApplied) {
      toggleBtnView();
      return;
    }

    // Moving from the grouped reasons to another row clears the reasons chosen inside the group,
    // so a later return starts empty.
    if (mSelectedReason != null
        && mSelectedReason.getViewType() == 1
        && niReasonsUiModel.get(position).getViewType() != 1) {
      ((NiOtherReasonsModel) mSelectedReason).clearSelection();
    }

    // The position includes the title at index 0. Selecting the title sets VIEW_TYPE_HEADER, which
    // toggleBtnView ignores.
    mSelectedReason = niReasonsUiModel.get(position);
    toggleBtnView();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsManager.trackView("NI Reasons Page");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CreditLineOptions mCreditLineOption = MTApplication.getInstance().getPreferences()
        .getCreditLineOptions();

    setModel(mCreditLineOption);
    notifyDataChanged();
    mBtnInterested.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Logged under COMPLETE_KYC, while the action sent is ACTION_INTERESTED.
        getActionable().doAction("ACTION_INTERESTED", null, null);
        if (getParentFragment() instanceof NiManagementPageFragment) {
          ((NiManagementPageFragment) getParentFragment()).logEvent("NI_REASONS", "COMPLETE_KYC",
              null);
        }

      }
    });

    mBtnSubmitReason.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        List<String> _list = new ArrayList<String>();

        // The grouped row submits all its chosen reasons; an offer row submits a one-item list of
        // its id. For example, reasons X and Y ticked give [X, Y].
        if (getSelectedReason(NiReasonsItemFragment.this).getViewType() == 1) {
          //for other reason
          _list = ((NiOtherReasonsModel) getSelectedReason(NiReasonsItemFragment.this)).getSelectedReasons();

        } else {
          _list.add(getSelectedReason(NiReasonsItemFragment.this).id);
        }

        getActionable().doAction("ACTION_SUBMIT_REASON", _list, null);

        if (getParentFragment() instanceof NiManagementPageFragment) {
          ((NiManagementPageFragment) getParentFragment()).logEvent("NI_REASONS", "SUBMIT_REASON",
              _list);
        }

      }
    });

  }

  /**
   * Set in bindDataToView only when an offer option has status APPLIED or SELECTED; it is also
   * passed to the adapter.
   */
  private boolean isOfferApplied;

  @Override
  public void bindDataToView(CreditLineOptions data) {

    niReasonsUiModel = new ArrayList<NiReasonsUiModel>();

    List<NiReasonsUiModel> _list = new ArrayList<NiReasonsUiModel>();
    NiOtherReasonsModel mReasons = new NiOtherReasonsModel();

    if (data != null) {
      // Options whose configured UI model is null are skipped, and options of neither type are
      // ignored.
      for (Options _options : data.getOptions()) {
        NiReasonsUiModel _niReasonsUiModel = ConfigurationManager.getInstance()
            .getUiModelForOptions(_options);
        if ("offer".equals(_options.getType())) {
          if (_niReasonsUiModel != null && ("APPLIED".equals(_options.getStatus())
              || "SELECTED".equals(_options.getStatus()))) {
            _niReasonsUiModel.setSelected(true);
            isOfferApplied = true;
            // If several offers qualify, the last one becomes the pick.
            mSelectedReason = _niReasonsUiModel;
          }

          if (_niReasonsUiModel != null) {
            // Offers always get view type 0, whatever the configuration returned.
            _niReasonsUiModel.setViewType(0);
            niReasonsUiModel.add(_niReasonsUiModel);
          }

        } else if ("reason".equals(_options.getType())) {
          if (_niReasonsUiModel != null) {
            if ("APPLIED".equals(_options.getStatus())
                || "SELECTED".equals(_options.getStatus())) {
              _niReasonsUiModel.setSelected(true);
            }

            // Reasons are only collected here; they become one row after the loop.
            _list.add(_niReasonsUiModel);
          }
        }
      }

      // The grouped row is added even when there are no reason options, with an empty list. With
      // null data, only the title is shown.
      mReasons.setOtherReasonList(_list);
      mReasons.setViewType(1);
      niReasonsUiModel.add(mReasons);

    }

    NiReasonsUiModel mPageTitle = new NiReasonsUiModel();
    mPageTitle.titleText = getString(R.string.ni_reasons_page_title);
    mPageTitle.setViewType(NiReasonsAdapter.VIEW_TYPE_HEADER);
    // The title is inserted last at index 0, shifting offers and the group down by one.
    niReasonsUiModel.add(0, mPageTitle);

    mAdapter = new NiReasonsAdapter(getActivity(), niReasonsUiModel, isOfferApplied, this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setAdapter(mAdapter);

    // Applies the initial pick, so a preselected offer shows the buttons at once.
    toggleBtnView();
  }

  @Override
  public CreditLineOptions getDataFromView() {
    return null;
  }

  /**
   * Returns the field itself, which may be null when nothing is chosen.
   */
  public static NiReasonsUiModel getSelectedReason(NiReasonsItemFragment fragment) {
    return fragment.mSelectedReason;
  }
}
