/*
 * Shows the transaction tags from the app configuration as a selectable list, lets the user pick
 * one, and saves it for the transaction passed in the arguments. onCreate reads the transaction
 * and a source string. onCreateView builds the list, wires the proceed button and styles the
 * amount pane by source. The proceed button reads the chosen row back from the RecyclerView and
 * passes it to submitTag, which reports the saved tag through TagListener.onTagSet. TagAdapter
 * holds the selected index, preselects it from the transaction's existing reason, and reports row
 * taps through TagListener.onTagEdit.
 */
package com.zalridex.belleria.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.business.service.TransactionService;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.ui.view.TransactionTagView;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.adapter.TransactionTagViewHolder;

import java.util.List;

public class TransactionTagFragment extends BaseFragment {

    /**
     * May stay null; every call on it is guarded, so tags still save when no listener is
     * registered.
     */
    private TagListener listener;

    private CMTransaction transaction;

    private TagAdapter tagAdapter;

    private RecyclerView tagRecycler;

    private Button proceedButton;

    /**
     * Read in onCreate; "IMPS" and "TRANSACTIONS" pick the amount pane style in refreshAmountView,
     * and any other value leaves the layout as inflated.
     */
    private String source;

    private LinearLayout amountPane;

    private TextView amountTitleText;

    private TextView amountText;

    /**
     * Value of the first editable tag in the configuration, used only as the format argument of
     * the empty-value toast.
     */
    private String selectedTagValue;

    private RelativeLayout successPane;

    private NestedScrollView scrollView;

    public TransactionTagFragment() {
        // mandatory empty public constructor
    }


    /**
     * Both values travel in the arguments bundle so onCreate can read them back; the transaction
     * goes in through putSerializable, so it must be Serializable.
     */
    public static TransactionTagFragment newInstance(CMTransaction transaction, String source) {
        TransactionTagFragment fragment = new TransactionTagFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ARG_TRANSACTION", transaction);
        arguments.putString("ARG_SOURCE", source);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * The progress dialog is dismissed on both the failure and the success path, so every call
     * ends with it closed.
     */
    private void submitTag(TransactionTag tag) {
        final ProgressDialog progressDialog = UiUtils.createProgressDialog(getActivity(),
                R.string.transaction_tag_request_loading);
        progressDialog.show();

        TransactionService transactionService = new TransactionService(getActivity());
        transactionService.saveTransactionTag(tag, new EntityCallback() {
            public void handleFailure(Failure failure) {
                // When the fragment is no longer added, no toast is built from the activity; only
                // the dialog is closed.
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;
                }
                String error = ResponseErrors.getErrorMessage(getActivity(), failure,
                        R.string.error_transaction_tag_update);
                UiUtils.showLongToast(getActivity(), error);
                progressDialog.dismiss();
            }

            public void handleSuccess(Entity entity) {
                // Only a TransactionTag response counts as saved: the pending transaction
                // preference is cleared and the listener gets the transaction's reference number
                // with the returned tag. Any other entity type only closes the dialog and shows no
                // message.
                if (ResponseErrors.checkResponseClass(entity, TransactionTag.class)) {
                    MTApplication.getInstance().getPreferences().setPendingTransaction(null);
                    if (listener != null) {
                        listener.onTagSet(transaction.getBelleRiaReferenceNumber(),
                                (TransactionTag) entity);
                    }
                }
                progressDialog.dismiss();
            }

            // Both framework callbacks delegate to the handle methods above.
            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transaction_tag, container, false);

        scrollView = (NestedScrollView) rootView
                                                .findViewById(R.id.nested_scroll_transaction_tag);

        successPane = (RelativeLayout) rootView
                                               .findViewById(R.id.pane_transaction_tag_success);
        amountPane = (LinearLayout) rootView.findViewById(R.id.pane_transaction_tag_amount);
        amountTitleText = (TextView) rootView
                                             .findViewById(R.id.txt_transaction_tag_amount_title);
        amountText = (TextView) rootView.findViewById(R.id.txt_transaction_tag_amount);

        tagRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_tag);
        tagRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<TransactionTag> tags = MTApplication.getInstance().getAppConfiguration().getTransactionTags();
        tagAdapter = new TagAdapter(tags);
        // With nested scrolling off, the list scrolls with the outer NestedScrollView instead of
        // on its own.
        ViewCompat.setNestedScrollingEnabled(tagRecycler, false);
        tagRecycler.setAdapter(tagAdapter);

        // The break keeps the first editable tag, so the value of any later editable tag is never
        // used for the toast.
        if (tags != null) {
            // TODO this assumes that only one of the tags would be editable
            for (TransactionTag tag : tags) {
                if (tag.isEditable()) {
                    selectedTagValue = tag.getValue();
                    break;
                }
            }
        }


        proceedButton = (Button) rootView.findViewById(R.id.btn_tag_transaction_proceed);

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read from the row view on screen, so it is null when nothing is
                // selected or the selected row is not laid out.
                TransactionTag tag = getSelectedTag();

                if (tag == null || TextUtils.isEmpty(tag.getValue())) {
                    String emptyTag = getString(R.string.transaction_tag_empty_value,
                            selectedTagValue);
                    UiUtils.showLongToast(getActivity(), emptyTag);
                    return;
                }

                // Fixed values are filled in before saving: action "ADD", type "IMPS" whatever the
                // source, and the reason copied from the tag's own value.
                tag.setAction("ADD");
                tag.setBelleRiaReferenceNumber(transaction.getBelleRiaReferenceNumber());
                tag.setTransactionType("IMPS");
                tag.setTransactionReason(tag.getValue());

                submitTag(tag);
            }
        });

        // Runs after the amount views are found and after onCreate has set source and transaction,
        // which this method needs.
        refreshAmountView();
        return rootView;
    }


    /**
     * Both known sources show the amount formatted in rupees. "IMPS" shows the success pane on a
     * white background with grey amount text, and "TRANSACTIONS" hides it and uses the accent
     * background with white text.
     */
    public void refreshAmountView() {
        switch (source) {
            case "IMPS":
                successPane.setVisibility(View.VISIBLE);
                amountPane.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                amountText.setText(TextFormatUtils.formatRupees(transaction.getTransactionAmount()));
                amountText.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey_80_opacity));
                amountTitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                break;

            case "TRANSACTIONS":
                successPane.setVisibility(View.GONE);
                amountPane.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                amountText.setText(TextFormatUtils.formatRupees(transaction.getTransactionAmount()));
                amountText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                amountTitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void setListener(TagListener listener) {
        this.listener = listener;
    }


    /**
     * findViewByPosition returns null for positions that are not laid out, which covers the
     * adapter's -1 and -2 markers. Otherwise the result is the TransactionTag stored as the row
     * view's tag.
     */
    public TransactionTag getSelectedTag() {
        View view = tagRecycler.getLayoutManager().findViewByPosition(tagAdapter.getSelectedPosition());
        if (view == null) {
            return null;
        }
        return (TransactionTag) view.getTag();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; both values are read from that bundle.
        Bundle arguments = getArguments();
        transaction = (CMTransaction) arguments.getSerializable("ARG_TRANSACTION");
        source = arguments.getString("ARG_SOURCE");
    }


    public NestedScrollView getScrollView() {
        return scrollView;
    }


    /**
     * onTagEdit fires when a tap selects a row; onTagSet fires after a successful save, with the
     * transaction's reference number.
     */
    public interface TagListener {
        void onTagEdit(TransactionTag tag);

        void onTagSet(String tid, TransactionTag tag);
    }


    /**
     * An inner class, so it reads the fragment's transaction and listener. selectedIndex is -1 for
     * no selection, -2 after the user untags a row, and otherwise an adapter position.
     */
    public class TagAdapter extends SelectableAdapter {

        private List<TransactionTag> tags;

        private int selectedIndex = -1;


        /**
         * Preselects a row from the transaction's reason. A tag matches when its value equals the
         * reason, ignoring case and surrounding spaces, and a later match overwrites an earlier
         * one. If nothing has matched by the last tag, that tag is editable and the reason is not
         * empty, the last tag is selected and takes the reason. Example: tags [Rent, Food,
         * Other(editable)] with reason " food" select index 1, and with reason "Gift" select index
         * 2, where Other gets "Gift".
         */
        public TagAdapter(List<TransactionTag> tags) {
            this.tags = tags;
            if (this.tags == null) {
                return;
            }

            for (TransactionTag tag : this.tags) {
                // indexOf returns the first equal element, so duplicate tags all report the first
                // one's index.
                int tagIndex = this.tags.indexOf(tag);

                if (!TextUtils.isEmpty(transaction.getTransactionReason()) && tag.getValue().trim()
                                                                                     .equalsIgnoreCase(
                                                                                             transaction
                                                                                                     .getTransactionReason().trim())) {
                    selectedIndex = this.tags.indexOf(tag);
                }

                if (tag.isEditable() && tagIndex == this.tags.size() - 1 && selectedIndex == -1
                        && !TextUtils.isEmpty(transaction.getTransactionReason())) {
                    selectedIndex = tagIndex;
                    tag.setTransactionReason(transaction.getTransactionReason());
                }
            }
        }


        public TransactionTagViewHolder createHolder(ViewGroup parent, int viewType) {
            final View layout = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_transaction_tag, parent, false);
            final TransactionTagViewHolder holder = new TransactionTagViewHolder(layout);

            holder.getParentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Current TransactionTagView that was clicked
                    final TransactionTagView ttv = holder.getTransactionTagView();

                    // Tapping a row that is already tagged untags it and sets the -2 marker
                    // without notifying the listener.
                    if (ttv.isTagged()) {
                        selectedIndex = -2;
                        ttv.setTagged(false);
                        return;
                    }

                    int previousSelectedIndex = selectedIndex;
                    selectedIndex = holder.getAdapterPosition();

                    // The -1 and -2 markers mean there is no previous row to redraw. An editable
                    // previous row rebinds the whole list; any other previous row rebinds only
                    // itself.
                    if (previousSelectedIndex != -1 && previousSelectedIndex != -2) {
                        TransactionTag tag = tags.get(previousSelectedIndex);
                        // If previously selected tag was editable, rebind the whole list
                        if (tag.isEditable()) {
                            notifyDataSetChanged();
                        }

                        else {
                            notifyItemChanged(previousSelectedIndex);
                        }
                    }
                    ttv.setTagged(true);
                    TransactionTag transactionTag = ttv.getTransactionTag();
                    if (listener != null) {
                        listener.onTagEdit(transactionTag);
                    }
                }
            });
            return holder;
        }


        /**
         * The selected flag is computed against selectedIndex at bind time, so the notify calls in
         * the click handler redraw rows with the new selection.
         */
        public void bindHolder(TransactionTagViewHolder holder, int position) {
            TransactionTag tag = tags.get(position);
            holder.bindData(new TagItem(tag).markSelected(position));
        }


        @Override
        public void doBindViewHolder(SelectableViewHolder holder, int position) {
            bindHolder((TransactionTagViewHolder) holder, position);
        }


        @Override
        public int getItemCount() {
            if (tags != null) {
                return tags.size();
            }
            return 0;
        }


        @Override
        public int getSelectedPosition() {
            return selectedIndex;
        }


        @Override
        public SelectableViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        /**
         * Pairs a tag with whether its position was selected when the row was bound.
         */
        public class TagItem {

            private TransactionTag tag;

            private boolean selected;


            TagItem(TransactionTag tag) {
                setTag(tag);
            }


            /**
             * Returns this so construction and marking chain into one bindData argument.
             */
            TagItem markSelected(int position) {
                selected = (position == selectedIndex);
                return this;
            }


            public TransactionTag getTag() {
                return tag;
            }


            void setTag(TransactionTag tag) {
                this.tag = tag;
            }


            public boolean isSelected() {
                return selected;
            }
        }

    }
}
