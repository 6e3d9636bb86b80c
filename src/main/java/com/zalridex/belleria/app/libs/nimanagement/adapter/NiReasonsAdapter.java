/*
 * Shows reasons as radio-style rows, with an optional header row, and each row expands to reveal
 * extra details; only one row at a time is selected unless an offer has been applied. Selection is
 * held in each model's selected flag plus mSelectedPosition. Binding reads the flag to set the
 * radio, the item's selected state and the expansion, while a row click updates the flag and asks
 * the adapter to rebind the previously selected row. A model of the other-reasons subtype also
 * fills a nested container with one inflated row per sub-reason, and each of those rows toggles
 * its own flag. Row clicks and sub-reason clicks are reported to the listener with the outer row's
 * position.
 */
package com.zalridex.belleria.app.libs.nimanagement.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.nimanagement.model.NiOtherReasonsModel;
import com.zalridex.belleria.app.libs.nimanagement.model.NiReasonsUiModel;

import java.util.List;

public class NiReasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext ;
    private List<NiReasonsUiModel> modelList;
    public static final int VIEW_TYPE_OFFER = 0 ;
    public static final int VIEW_TYPE_REASON = 1 ;
    public static final int VIEW_TYPE_HEADER = 2 ;
    private BaseRecyclerAdapter.OnItemClickListener mListener ;
    /**
     * When true, a row click is only forwarded to the listener and the adapter changes no
     * selection.
     */
    private boolean isOfferApplied ;
    /**
     * Adapter position of the selected row, or NOT_SELECTED; it is set both when a selected model
     * is bound and when a row is clicked.
     */
    private int mSelectedPosition = -1;
    private static final int NOT_SELECTED = -1;

    public NiReasonsAdapter(Context context,
                            List<NiReasonsUiModel> modelList,
                            boolean isOfferApplied,
                            BaseRecyclerAdapter.OnItemClickListener listener) {
        mContext = context ;
        this.modelList = modelList ;
        this.isOfferApplied = isOfferApplied ;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        if (modelList != null) {
            return modelList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each model decides its own row type; a null list reports a reason row, though
        // getItemCount returns 0 in that case.
        if (modelList != null) {
            return modelList.get(position).viewType;
        }
        return VIEW_TYPE_REASON;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NiReasonHeaderViewHolder) {
            // the header has no data to bind
            return;
        }
        final NiOtherReasonsModel niOtherModel;
        final NiReasonsUiModel niReasonsUiModel = modelList.get(position);
        // Every non-header holder can be cast here, because onCreateViewHolder builds a
        // NiReasonViewHolder for all types other than the header.
        NiReasonViewHolder reasonHolder = (NiReasonViewHolder) holder;
        reasonHolder.niReasonTitle.setText(niReasonsUiModel.titleText);
        reasonHolder.niReasonAddDetails.setText(niReasonsUiModel.description);
        reasonHolder.niReasonRadio.setChecked(niReasonsUiModel.selected);
        // Unselected rows are collapsed so a recycled view does not keep the previous row's open
        // panel.
        if (!niReasonsUiModel.selected) {
            holder.itemView.setSelected(false);
            ((NiReasonViewHolder)holder).addDetailsView.collapse(true);
        } else {
            // Binding a selected model records its position, so the click handler knows which row
            // to clear when another row is picked.
            mSelectedPosition = position;
            holder.itemView.setSelected(true);
            ((NiReasonViewHolder)holder).otherReasonView.setSelected(false);
            // The expand call is deferred by 100 ms on a new Handler instead of running during the
            // bind.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // By the time the delayed task runs, the holder may have been rebound to
                    // another row or removed; the panel is expanded only if the holder's current
                    // row is still selected.
                    int boundPosition = holder.getAdapterPosition();
                    if (boundPosition != RecyclerView.NO_POSITION
                            && modelList.get(boundPosition).selected) {
                        ((NiReasonViewHolder)holder).addDetailsView.expand(true);
                    }
                }
            }, 100);
        }

        // The other-reasons row replaces the offer details with a nested list and uses a fixed
        // title instead of the model's text.
        if (niReasonsUiModel instanceof NiOtherReasonsModel) {
            reasonHolder.otherReasonView.setVisibility(View.VISIBLE);
            reasonHolder.offerDetailsView.setVisibility(View.GONE);
            reasonHolder.niReasonTitle.setText(R.string.other_reason_title);
            final LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            niOtherModel = ((NiOtherReasonsModel) niReasonsUiModel);
            List<NiReasonsUiModel> otherReasonsList = niOtherModel.getOtherReasonList();
            // Clearing the container first keeps each rebind from stacking duplicate sub-reason
            // rows.
            reasonHolder.otherReasonView.removeAllViews();
            for(final NiReasonsUiModel reason : otherReasonsList) {
                // Inflating with a null parent drops the layout's own root params, which is why
                // params are built and set explicitly below.
                LinearLayout reasonItemView = (LinearLayout)inflater.inflate(R.layout.item_other_reason, null);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the top gap of 16 is not scaled for screen density.
                layoutParams.setMargins(0, 16, 0, 0);
                reasonItemView.setLayoutParams(layoutParams);
                final TextView reasonTitle = reasonItemView.findViewById(ViewIds.reason_title);
                final RadioButton radioButton = reasonItemView.findViewById(ViewIds.ni_other_reason_radio_btn);
                reasonTitle.setText(reason.titleText);
                radioButton.setChecked(reason.selected);
                reasonItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each sub-reason toggles on its own, apart from the other sub-reasons and
                        // the outer single selection; the radio is flipped by hand because no
                        // rebind happens.
                        reason.setSelected(!reason.selected);
                        radioButton.setChecked(!radioButton.isChecked());
                        // Reports the outer row's position captured at bind, not the sub-reason's
                        // index.
                        mListener.onItemClick(v, position);
                    }
                });
                ((NiReasonViewHolder)holder).otherReasonView.addView(reasonItemView);
            }
            ((NiReasonViewHolder) holder).otherReasonView.requestLayout();
        } else {
            reasonHolder.otherReasonView.setVisibility(View.GONE);
            reasonHolder.offerDetailsView.setVisibility(View.VISIBLE);
        }
        reasonHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOfferApplied) {
                    mListener.onItemClick(v, position);
                } else {
                    // return if it is already selected
                    if (mSelectedPosition == position) {
                        return;
                    }

                    if(mSelectedPosition != NOT_SELECTED && mSelectedPosition != position) {
                        // another item is already selected so deselect it.
                        modelList.get(mSelectedPosition).setSelected(false);
                        // Rebinding the old row reads its now-false flag, which unchecks its radio
                        // and collapses its panel.
                        notifyItemChanged(mSelectedPosition);
                    }
                    // select the current item
                    mSelectedPosition = position;
                    // The clicked row is updated in place rather than through notifyItemChanged,
                    // so its panel expands at once without the 100 ms delay used during bind.
                    holder.itemView.setSelected(true);
                    niReasonsUiModel.setSelected(true);
                    ((NiReasonViewHolder)holder).otherReasonView.setSelected(false);
                    ((NiReasonViewHolder)holder).niReasonRadio.setChecked(true);
                    ((NiReasonViewHolder)holder).addDetailsView.expand(true);
                    // The listener is called only after the model flags have been updated, so it
                    // sees the new selection.
                    mListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = LayoutInflater.from(mContext).inflate(
                        R.layout.ni_reason_header_item, parent, false);
                return new NiReasonHeaderViewHolder(itemView);
            // Offer and reason types share the reason row layout and NiReasonViewHolder; only the
            // header type gets its own layout.
            default:
                itemView = LayoutInflater.from(mContext).inflate(
                        R.layout.list_item_ni_reasons, parent, false);
                return new NiReasonViewHolder(itemView);
        }
    }

    /**
     * Holds a reason row's views; binding shows either offerDetailsView or otherReasonView,
     * depending on whether the model is the other-reasons subtype.
     */
    public static class NiReasonViewHolder extends RecyclerView.ViewHolder {

        public TextView niReasonTitle, niReasonAddDetails;
        public RadioButton niReasonRadio;
        public ExpansionLayout addDetailsView;
        public LinearLayout otherReasonView;
        public View offerDetailsView ;

        public NiReasonViewHolder(View itemView) {
            super(itemView);
            niReasonTitle = itemView.findViewById(ViewIds.ni_reason_title);
            niReasonRadio = itemView.findViewById(ViewIds.ni_reason_radio_button);
            niReasonAddDetails = itemView.findViewById(ViewIds.additional_details_desc);
            addDetailsView = itemView.findViewById(ViewIds.addition_details_layout);
            otherReasonView = itemView.findViewById(ViewIds.other_reason_container);
            offerDetailsView = itemView.findViewById(ViewIds.offer_details_view);
        }
    }

    public static class NiReasonHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public NiReasonHeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.page_title_tv);
        }
    }
}
