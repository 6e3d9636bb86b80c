/*
 * Lets the user pick a tag for one transaction from the configured tag list and sends the choice
 * to a server. onCreate unpacks the reference number, amount and reason from either a legacy
 * CMTransaction or an EmiResponseModel. onCreateView builds the list, and its adapter preselects
 * the tag that matches the stored reason. Tapping a row toggles the adapter's single selected
 * position and reports the edit through TransactionTagListener. The proceed button reads the
 * selected row's tag, fills in the request fields and posts it through the legacy or the v2
 * service; a successful post clears the pending untagged transaction preference and reports the
 * returned tag through onTagSet.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionTagViewHolder;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.List;

public class TransactionTagFragment extends AppBaseFragment {

    /**
     * Bundle keys written by the factories. The legacy factory leaves ARG_NEW_FLOW unset, which
     * reads back as false.
     */
    private static final String ARG_TRANSACTION = "ARG_TRANSACTION";
    private static final String ARG_EMI_RESPONSE_MODE = "EMI_RESPONSE";
    private static final String ARG_SOURCE = "ARG_SOURCE";
    private static final String ARG_NEW_FLOW = "NEW_FLOW";

    private CMTransaction mTransaction;
    private String mBelleRiaReferenceNumber;
    /**
     * Reason already recorded on the transaction; it is used only to preselect a tag in the
     * adapter constructor.
     */
    private String mTxnReason;
    /**
     * Amount shown in the header, formatted as Indian currency in invalidateView.
     */
    private double mTxnAmount;

    private NestedScrollView mNestedScrollView;
    private RelativeLayout mPaneSuccess;
    private LinearLayout mPaneAmount;
    private TextView mTxtAmountTitle;
    private TextView mTxtAmount;
    private RecyclerView mTagRecyclerView;
    private TransactionTagRecyclerViewAdapter mRecyclerViewAdapter;
    private Button mBtnProceed;
    /**
     * Value of the first editable tag in the configured list, inserted into the empty-selection
     * error message; it stays null when the list is null or holds no editable tag.
     */
    private String mEditableTagValue;
    private String mSource;
    private TransactionTagListener mTransactionTagListener;

    /**
     * Source constants choose the header style in invalidateView, where only IMPS and TRANSACTIONS
     * have a case.
     */
    public static final String SOURCE_IMPS = "IMPS";
    public static final String SOURCE_TRANSACTIONS = "TRANSACTIONS";
    public static final String SOURCE_FUND_TRANSFER_RESULT = "SOURCE_FUND_TRANSFER_RESULT";
    private boolean isNewFlow;

    public static TransactionTagFragment newInstance(CMTransaction transaction, @Source String source) {
        TransactionTagFragment fragment = new TransactionTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TRANSACTION, transaction);
        bundle.putString(ARG_SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TransactionTagFragment newInstance(EmiResponseModel emiResponseModel, @Source String source, boolean isNewFlow) {
        TransactionTagFragment fragment = new TransactionTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_EMI_RESPONSE_MODE, emiResponseModel);
        bundle.putString(ARG_SOURCE, source);
        bundle.putBoolean(ARG_NEW_FLOW, isNewFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // In the new flow ARG_TRANSACTION is absent and mTransaction stays null. Every later read
        // goes through the fields filled below, so both flows share one path after onCreate.
        mTransaction = (CMTransaction) bundle.getSerializable(ARG_TRANSACTION);
        mSource = bundle.getString(ARG_SOURCE);

        isNewFlow = bundle.getBoolean(ARG_NEW_FLOW);
        if (!isNewFlow) {
            mBelleRiaReferenceNumber = mTransaction.getBelleRiaReferenceNumber();
            mTxnAmount = mTransaction.getTransactionAmount();
            mTxnReason = mTransaction.getTransactionReason();
        } else {
            EmiResponseModel model = (EmiResponseModel) bundle.getSerializable(ARG_EMI_RESPONSE_MODE);
            mBelleRiaReferenceNumber = model.getTxnRefNo();
            mTxnAmount = model.getTxnAmount();
            mTxnReason = model.getTxnReason();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transaction_tag, container, false);

        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_transaction_tag);
        mPaneSuccess = (RelativeLayout) view.findViewById(R.id.pane_transaction_tag_success);
        mPaneAmount = (LinearLayout) view.findViewById(R.id.pane_transaction_tag_amount);
        mTxtAmountTitle = (TextView) view.findViewById(R.id.txt_transaction_tag_amount_title);
        mTxtAmount = (TextView) view.findViewById(R.id.txt_transaction_tag_amount);

        mTagRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_transaction_tag);
        mTagRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tags come from the app configuration and may be null; both the adapter and the loop
        // below allow for that.
        List<TransactionTag> transactionTags = ConfigurationManager.getInstance().getAppConfiguration().getTransactionTags();
        mRecyclerViewAdapter = new TransactionTagRecyclerViewAdapter(transactionTags);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and that is
        // the view the bottom sheet host scrolls to its end after a tag edit.
        ViewCompat.setNestedScrollingEnabled(mTagRecyclerView, false);
        mTagRecyclerView.setAdapter(mRecyclerViewAdapter);

        if (transactionTags != null) {
            // Stops at the first editable tag, so any later editable tag is ignored for the
            // message.
            for (TransactionTag transactionTag : transactionTags) {
                if (transactionTag.isEditable()) {
                    mEditableTagValue = transactionTag.getValue();
                    break;
                }
            }
        }

        mBtnProceed = (Button) view.findViewById(R.id.btn_tag_transaction_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null comes back when no row is selected or no view exists at the selected
                // position. In either case, or when the selected tag has an empty value, an error
                // naming the editable tag is shown and nothing is sent.
                TransactionTag tag = getSelectedTag();
                if (tag == null || TextUtils.isEmpty(tag.getValue())) {
                    String message = getString(R.string.transaction_tag_empty_value, mEditableTagValue);
                    ViewUtils.showErrorToast(getActivity(), message);
                    return;
                }

                // The transaction type is always IMPS, whatever mSource says, and the reason sent
                // is the tag's own value.
                tag.setAction("ADD");
                tag.setBelleRiaReferenceNumber(mBelleRiaReferenceNumber);
                tag.setTransactionType("IMPS");
                tag.setTransactionReason(tag.getValue());
                // The flag chosen in onCreate also picks the service: MyTransactionService for the
                // EMI flow and CMTransactionService otherwise.
                if (isNewFlow) {
                    postTransactionTagV2(tag);
                } else {
                    postTransactionTag(tag);
                }

            }
        });

        invalidateView();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setTransactionTagListener(TransactionTagListener transactionTagListener) {
        mTransactionTagListener = transactionTagListener;
    }

    /**
     * Exposed so the bottom sheet host can scroll the whole content; it is null until onCreateView
     * has run.
     */
    public NestedScrollView getNestedScrollView() {
        return mNestedScrollView;
    }

    public TransactionTag getSelectedTag() {
        // Looks up the laid-out row at the adapter's selected position and returns the object held
        // as that row view's tag. With either negative sentinel, or with a position that has no
        // attached view, the lookup gives null, and so does this method.
        RecyclerView.LayoutManager layoutManager = mTagRecyclerView.getLayoutManager();
        View selectedTagView = layoutManager.findViewByPosition(mRecyclerViewAdapter.getSelectedPosition());

        if (selectedTagView == null) {
            return null;
        }
        return (TransactionTag) selectedTagView.getTag();
    }

    private void postTransactionTag(final TransactionTag tag) {
        // The progress dialog is shown before the request and dismissed on every callback path,
        // including when the fragment is no longer added.
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.transaction_tag_request_loading);
        progressDialog.show();
        CMTransactionService service = new CMTransactionService(getActivity());
        service.tagTransaction(tag, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                // Only a response that passes assertResponse as a TransactionTag clears the
                // pending untagged transaction and reaches onTagSet; any other success payload
                // just closes the progress dialog.
                if (WebServiceResponse.assertResponse(domainModel, TransactionTag.class)) {
                    MTApplication.getInstance().getPreferences().setPendingUntaggedTransaction(null);
                    if (mTransactionTagListener != null) {
                        mTransactionTagListener.onTagSet(mBelleRiaReferenceNumber, (TransactionTag) domainModel);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                // When the fragment is no longer added, only the dialog is closed and no toast is
                // shown.
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;
                }
                // WebServiceResponse builds the toast text from the domain errors and the
                // error_transaction_tag_update resource.
                ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), domainErrors,
                        R.string.error_transaction_tag_update));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same steps as postTransactionTag but through MyTransactionService; success and failure are
     * handled the same way.
     */
    private void postTransactionTagV2(final TransactionTag tag) {
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.transaction_tag_request_loading);
        progressDialog.show();
        MyTransactionService myTransactionService = new MyTransactionService(getActivity());
        myTransactionService.tagTransaction(tag, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                if (WebServiceResponse.assertResponse(domainModel, TransactionTag.class)) {
                    MTApplication.getInstance().getPreferences().setPendingUntaggedTransaction(null);
                    if (mTransactionTagListener != null) {
                        mTransactionTagListener.onTagSet(mBelleRiaReferenceNumber, (TransactionTag) domainModel);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;
                }
                ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), domainErrors,
                        R.string.error_transaction_tag_update));
                progressDialog.dismiss();
            }
        });
    }

    public void invalidateView() {
        // Sources other than IMPS and TRANSACTIONS, such as SOURCE_FUND_TRANSFER_RESULT, match no
        // case, so the panes stay as inflated and the amount text is not set. IMPS shows the
        // success pane on a white amount panel, while TRANSACTIONS hides it and uses white text on
        // the accent colour.
        switch (mSource) {
            case SOURCE_IMPS:
                mPaneSuccess.setVisibility(View.VISIBLE);
                mPaneAmount.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                mTxtAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mTxnAmount));
                mTxtAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey_80_opacity));
                mTxtAmountTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                break;
            case SOURCE_TRANSACTIONS:
                mPaneSuccess.setVisibility(View.GONE);
                mPaneAmount.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                mTxtAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mTxnAmount));
                mTxtAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                mTxtAmountTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
        }
    }

    /**
     * Holds the configured tag list and one selected position, which both the row binder and the
     * click handler read and write.
     */
    public class TransactionTagRecyclerViewAdapter extends BaseRecyclerAdapter<TransactionTagViewHolder> {

        /**
         * NOT_INITIALIZED means the constructor found no tag to preselect, and NOT_SET means the
         * user cleared a selection. Neither equals a real position, so no row binds as selected,
         * and neither causes a previous row to be refreshed on the next tap.
         */
        private final static int NOT_INITIALIZED = -1;
        private final static int NOT_SET = -2;
        private List<TransactionTag> mTransactionTags;
        private int mSelectedPosition = NOT_INITIALIZED;

        public TransactionTagRecyclerViewAdapter(List<TransactionTag> transactionList) {
            mTransactionTags = transactionList;
            if (mTransactionTags == null) {
                return;
            }

            // Preselection pass. A tag whose trimmed value equals the trimmed reason, ignoring
            // case, is selected, and a later match overwrites an earlier one. Example: with tags
            // Food, Rent and an editable Other, a reason of " rent " selects 1; "Gym" selects 2
            // and stores Gym on Other; an empty reason leaves NOT_INITIALIZED.
            for (TransactionTag transactionTag : mTransactionTags) {
                // indexOf returns the first equal element, so duplicate tags report the first
                // one's index.
                int pos = mTransactionTags.indexOf(transactionTag);
                if (!TextUtils.isEmpty(mTxnReason) && transactionTag.getValue().trim().equalsIgnoreCase(mTxnReason.trim())) {
                    mSelectedPosition = mTransactionTags.indexOf(transactionTag);
                }

                // Fallback for an unmatched reason. It applies only when the editable tag is last
                // in the list and nothing has matched yet; an editable tag elsewhere in the list
                // is never preselected this way.
                if (transactionTag.isEditable()
                        && pos == mTransactionTags.size() - 1 && mSelectedPosition == NOT_INITIALIZED
                        && !TextUtils.isEmpty(mTxnReason)) {
                    mSelectedPosition = pos;
                    transactionTag.setTransactionReason(mTxnReason);
                }
            }
        }

        @Override
        public void doBindViewHolder(TransactionTagViewHolder holder, int position) {
            TransactionTag transactionTag = mTransactionTags.get(position);
            // A new wrapper on each bind carries the tag and whether this position is the current
            // selection.
            TransactionTagListWrapper wrapper = new TransactionTagListWrapper(transactionTag);
            holder.bindData(wrapper.forAdapterPosition(position));
        }

        @Override
        public TransactionTagViewHolder getViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View tagTransactionView = layoutInflater.inflate(R.layout.item_transaction_tag, parent, false);
            final TransactionTagViewHolder transactionTagViewHolder = new TransactionTagViewHolder(tagTransactionView);

            // The click handler reads the selected state from the row view, not from
            // mSelectedPosition.
            transactionTagViewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TransactionTagView transactionTagView = transactionTagViewHolder.getTransactionTagView();

                    // If same tag is clicked, toggle selection
                    if (transactionTagView.isTagged()) { //unselect tag
                        // Clearing updates only this view and the position. No other row is
                        // notified, and onTagEdit is not fired.
                        mSelectedPosition = NOT_SET;
                        transactionTagView.setTagged(false);
                    } else { //select tag
                        int previousSelectedPosition = mSelectedPosition;
                        // The tapped row's adapter position becomes the only selection.
                        mSelectedPosition = transactionTagViewHolder.getAdapterPosition();

                        // A previous row is refreshed only when it held a real position, so that
                        // it rebinds as unselected. A previous editable tag triggers a full rebind
                        // instead of a single item change.
                        if (previousSelectedPosition != NOT_INITIALIZED && previousSelectedPosition != NOT_SET) {
                            TransactionTag previousSelection = mTransactionTags.get(previousSelectedPosition);
                            boolean isPrevSelectionEditable = previousSelection.isEditable();

                            if (isPrevSelectionEditable) {
                                // bind will be called automatically as selected position
                                // will change when notifyDatasetChanged() is called
                                notifyDataSetChanged();
                            } else {
                                notifyItemChanged(previousSelectedPosition);
                            }
                        }

                        transactionTagView.setTagged(true);

                        // onTagEdit receives the tag held by the tapped view and fires only when a
                        // row is selected, never when one is cleared.
                        TransactionTag transactionTag = transactionTagView.getTransactionTag();
                        if (mTransactionTagListener != null) {
                            mTransactionTagListener.onTagEdit(transactionTag);
                        }
                    }

                }
            });

            return transactionTagViewHolder;

        }

        @Override
        public int getItemCount() {
            // A null tag list shows no rows.
            return mTransactionTags != null ? mTransactionTags.size() : 0;
        }

        @Override
        public int getSelectedPosition() {
            return mSelectedPosition;
        }

        public TransactionTag getSelectedTag() {
            // Valid only while a real row is selected; with a negative sentinel, List.get throws
            // IndexOutOfBoundsException.
            return mTransactionTags.get(mSelectedPosition);
        }

        public class TransactionTagListWrapper {
            private TransactionTag mTransactionTag;
            private boolean mSelected;

            public TransactionTagListWrapper(TransactionTag transactionTag) {
                setTransactionTag(transactionTag);
            }

            /**
             * Marks the wrapper selected when the position equals the adapter's current selection,
             * and returns the same wrapper so it can be passed straight to bindData.
             */
            public TransactionTagListWrapper forAdapterPosition(int position) {
                setSelected(position == mSelectedPosition);
                return this;
            }

            public TransactionTag getTransactionTag() {
                return mTransactionTag;
            }

            public void setTransactionTag(TransactionTag transactionTag) {
                mTransactionTag = transactionTag;
            }

            public boolean isSelected() {
                return mSelected;
            }

            public void setSelected(boolean selected) {
                mSelected = selected;
            }
        }
    }

    /**
     * onTagEdit fires when a row becomes selected; onTagSet fires after the server accepts a tag
     * and carries this fragment's reference number.
     */
    public interface TransactionTagListener {
        void onTagEdit(TransactionTag transactionTag);
        void onTagSet(String transactionReference, TransactionTag transactionTag);
    }

    /**
     * Lint-checked set of the source strings the factory parameters accept.
     */
    @StringDef({SOURCE_IMPS, SOURCE_TRANSACTIONS, SOURCE_FUND_TRANSFER_RESULT})
    public @interface Source{}
}
