/*
 * Shows the user's ongoing EMIs as a list plus an entry for the completed ones, loading both
 * through EmiVoucherTransactionManager once the view exists. onCreate keeps the origin argument,
 * onCreateView binds views and builds the progress dialog, and onViewCreated creates the manager
 * and starts the request, so both are ready before any callback runs. On success bindData sorts
 * each list newest first, fills the adapter with ongoing EMIs, and wires taps to a details bottom
 * sheet or to a full list of completed EMIs. On failure, or when both lists are empty, the error
 * pane replaces the content.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.belleria.support.domain.FaqInit;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.EmiAndVoucher;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.SortTabItem;
import com.zalridex.belleria.app.manager.EmiVoucherTransactionManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TransactionEmiFragment extends AppBaseFragment {

  private RecyclerView   mRecyclerView;
  private MyTransactionListAdapter adapter;

  private View mCompletedEmiView;

  private TextView mNeedHelpLink;

  private TextView mErrorText;
  private View mErrorPane;
  private View mContentView;
  /**
   * Stays empty unless the arguments carry EXTRA_DATA_ORIGIN. The item click handler forwards it
   * to the details sheet for consumer finance lines.
   */
  private String mOrigin = "";

  private ProgressDialog mProgressDialog;
  private EmiVoucherTransactionManager mEmiVoucherTransactionManager;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_transaction_emis, container, false);

    mRecyclerView = (RecyclerView) rootView.findViewById(R.id.emi_list_view);
    mCompletedEmiView = rootView.findViewById(R.id.view_completed_emi);

    mNeedHelpLink = (TextView) rootView.findViewById(R.id.transaction_need_help);

    mErrorText = (TextView) rootView.findViewById(R.id.txt_transactions_error);
    mContentView = rootView.findViewById(R.id.content_view);
    mErrorPane = rootView.findViewById(R.id.pane_error_transactions_list);
    // Built here because onViewCreated, which runs after this, immediately calls
    // getEmiVouchersList and shows it.
    mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Dismisses a dialog still showing from an unfinished request, so it is not left attached to a
    // view that is being torn down.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must be created before getEmiVouchersList, which uses it straight away.
    mEmiVoucherTransactionManager = new EmiVoucherTransactionManager(getContext());

    getEmiVouchersList();

    mNeedHelpLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(FaqInit.emiFaqIntent(requireContext()));
      }
    });
  }

  private void getEmiVouchersList() {
    // Each callback branch dismisses the dialog again, so showing it here brackets the whole
    // request.
    mProgressDialog.show();

    mEmiVoucherTransactionManager.getEmiVoucherList(new DomainCallback() {
      @Override public void onFailure(DomainErrors domainError) {
        // the fragment may no longer be attached when the request finishes
        if (!isAdded()) return;

        mErrorText.setText(R.string.error_emi_voucher_fetch);
        showErrorPane();
        mProgressDialog.dismiss();
      }

      @Override public void onSuccess(DomainModel response) {
        mProgressDialog.dismiss();
        // A response of any other type is dropped after the dialog closes, leaving the layout
        // untouched.
        if (response instanceof EmiAndVoucher) {
          EmiAndVoucher allEmis = (EmiAndVoucher) response;
          bindData(allEmis);
        }
      }
    });
  }

  private void bindData(EmiAndVoucher allEmis) {
    if(allEmis == null)
      return;
    AllEmiResponseModel emiResponseModel = allEmis.getAllEmiResponseModel();
    if(emiResponseModel == null)
      return;

    // The error pane is used only when both lists are absent or empty. For example, a null
    // completed list with an empty ongoing list shows it, while a single ongoing EMI does not.
    if((emiResponseModel.getCompletedEmis() == null || emiResponseModel.getCompletedEmis().size() == 0)
            && (emiResponseModel.getOngoingEmis() == null || emiResponseModel.getOngoingEmis().size() == 0)) {

      showErrorPane();
      return;
    }

    // Only the missing section is hidden; the other one stays visible.
    if(emiResponseModel.getCompletedEmis() == null || emiResponseModel.getCompletedEmis().size() == 0) {
      mCompletedEmiView.setVisibility(View.GONE);
    }

    if(emiResponseModel.getOngoingEmis() == null || emiResponseModel.getOngoingEmis().size() == 0) {
      mRecyclerView.setVisibility(View.GONE);
    }

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    adapter = new MyTransactionListAdapter(getContext());

    // Sorting is skipped for zero or one element. Collections.sort reorders the model's own list,
    // and the click handler reads rows back from it by position.
    if(emiResponseModel.getOngoingEmis()!= null && emiResponseModel.getOngoingEmis().size() > 1) {
      sortEMIs(emiResponseModel.getOngoingEmis());
    }

    // MY_EMIs is the same tab passed to TransactionListFragment.newInstance for the completed
    // EMIs.
    adapter.setTransactionType(MyTransactionsActivity.MyTransactionTab.MY_EMIs);
    // onItemClick looks rows up with emiResponseModel.getOngoingEmis().get(position), so the
    // adapter's rows must stay in this sorted order.
    adapter.setTransactionList(emiResponseModel.getOngoingEmis());
    mRecyclerView.setAdapter(adapter);

    // The completed list is sorted in place before the tap handler below passes the whole model
    // on. The completed-EMIs screen therefore receives it newest first.
    if(emiResponseModel.getCompletedEmis()!= null && emiResponseModel.getCompletedEmis().size() > 1) {
      sortEMIs(emiResponseModel.getCompletedEmis());
    }

    mCompletedEmiView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TransactionListFragment fragment =
                TransactionListFragment.newInstance(MyTransactionsActivity.MyTransactionTab.MY_EMIs, emiResponseModel, getString(R.string.all_completed_emis));
        FragmentUtils.addFragment(getFragmentManager(), "", fragment);
      }
    });

    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        Bundle data = new Bundle();
        data.putSerializable("emi_model",
                      (Serializable) emiResponseModel.getOngoingEmis().get(position));

        // Only consumer finance lines add channel partner, vouchers and origin. Other lines open
        // the sheet with just emi_model.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
          String transactionId = emiResponseModel.getOngoingEmis().get(position).getTxnRefNo();
          String channelPartner = emiResponseModel.getOngoingEmis().get(position).getChannelPartner();
          CMTransactionList transactions = allEmis.getTransactionListData();
          // The transaction list is sorted by date, descending, before the vouchers for this EMI's
          // reference number are picked from it.
          transactions.sort("DATE", SortTabItem.ORDER_DESCENDING);
          ArrayList<CreditLineCMTransaction> voucherList = EmiVoucherTransactionManager.getVoucherForTxnId(transactions, transactionId);

          data.putString("channel_partner", channelPartner);
          data.putSerializable("voucher_list",voucherList);
          data.putString("EXTRA_DATA_ORIGIN",getOrigin());

        }

        EmiDetailsBottomSheetFragment fragment = EmiDetailsBottomSheetFragment.newInstance();
        fragment.showDialog(TransactionEmiFragment.this.getActivity(), data);
      }
    });
  }

  // newest transaction first
  private void sortEMIs(List<EmiResponseModel> emiList) {
    // Compares ascending by the date parsed from each transaction timestamp, and reverseOrder
    // flips that. An EMI dated later therefore compares as smaller and lands ahead of an earlier
    // one.
    Comparator<EmiResponseModel> comparator = new Comparator<EmiResponseModel>() {
      @Override public int compare(EmiResponseModel lhs, EmiResponseModel rhs) {

        Date dateLhs = DateUtils.getDateObjectFromTimestamp(lhs.getTxnDate());
        Date dateRhs = DateUtils.getDateObjectFromTimestamp(rhs.getTxnDate());

        return dateLhs.compareTo(dateRhs);

      }
    };
    Collections.sort(emiList, Collections.reverseOrder(comparator));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getArguments();
    // The two-argument getString falls back to empty if the stored value is missing or null.
    if(extras != null && extras.containsKey("EXTRA_DATA_ORIGIN")) {
      mOrigin = extras.getString("EXTRA_DATA_ORIGIN","");
    }
  }

  /**
   * Builds an AllEmiResponseModel from my_transactions_emis.json via AppUtils.parseFile, with a
   * Jackson TypeReference naming the target type.
   */
  private AllEmiResponseModel getMockEmisResponse() {
    return AppUtils.parseFile(getActivity(), "my_transactions_emis.json",
            new TypeReference<AllEmiResponseModel>() {});
  }

  /**
   * Nothing in this fragment switches the content back, so once shown the error pane stays for the
   * life of the view.
   */
  private void showErrorPane() {
    mContentView.setVisibility(View.GONE);
    mErrorPane.setVisibility(View.VISIBLE);
  }

  private String getOrigin() {
    return mOrigin;
  }

  /**
   * Stores the origin in the arguments so it survives fragment re-creation and is read back in
   * onCreate.
   */
  public static TransactionEmiFragment newInstance(String origin) {
    TransactionEmiFragment fragment = new TransactionEmiFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_DATA_ORIGIN",origin);
    fragment.setArguments(args);
    return fragment;
  }
}
