/*
 * Renders offer cards in a RecyclerView, optionally led by a header row; each item's model picks
 * its view type, so onCreateViewHolder inflates a header or a card and onBindViewHolder fills it.
 * For a card, the model's id selects a CreditLineOptions option. The option's initial and current
 * values give the struck-through old value, the new value and a computed saving, scaled by the
 * sanctioned limit read once in the constructor. Each card also runs a one-second countdown to the
 * option's expiry on one shared Handler. The running Runnable is stored as the TextView's tag so a
 * recycled view can cancel its old countdown, and detaching from the RecyclerView clears every
 * pending callback.
 */
package com.zalridex.belleria.app.libs.nimanagement.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.nimanagement.model.NiOffersUiModel;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.Date;
import java.util.List;

public class NiOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_OFFERS = 0;
    private List<NiOffersUiModel> mOffersList ;
    public BaseRecyclerAdapter.OnItemClickListener listener;
    private CreditLineOptions mCreditLineOptions;
    /**
     * Sanctioned limit of the active credit line, captured once at construction; the
     * processing-fee and interest-rate savings and their descriptions all scale from it, so later
     * changes to the credit line are not seen until a new adapter is built.
     */
    private Double mOfferedLimit;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; the countdowns of all cards share it.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently started countdown; a specific card's countdown is cancelled
     * through the tag on its TextView instead.
     */
    private Runnable runnable;

    public NiOffersAdapter(Context context,
                           List<NiOffersUiModel> mOffersList,
                           CreditLineOptions mCreditLineOptions,
                           BaseRecyclerAdapter.OnItemClickListener listener) {
        mContext = context;
        this.mOffersList = mOffersList;
        this.mCreditLineOptions = mCreditLineOptions;
        this.listener = listener;
        // Requires an active credit line with a limit at the moment the adapter is created; the
        // value is not read again afterwards.
        mOfferedLimit = CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned();
    }

    public static class NiOffersViewHolder extends RecyclerView.ViewHolder {
        public TextView oldValueText, titleText, offerValue, savingDesc, savingTitle, offerDesc, offerTitle;
        public BaseRecyclerAdapter.OnItemClickListener listener;
        public ImageView cardImage, imgOffer;

        public NiOffersViewHolder(View itemView) {
            super(itemView);
            oldValueText = itemView.findViewById(ViewIds.card_old_value);
            titleText = itemView.findViewById(ViewIds.card_header);
            offerValue = itemView.findViewById(ViewIds.card_offer_value);
            cardImage = itemView.findViewById(ViewIds.card_type_image);
            savingTitle = itemView.findViewById(ViewIds.saving_title);
            savingDesc = itemView.findViewById(ViewIds.saving_desc);
            offerTitle = itemView.findViewById(ViewIds.offer_title);
            offerDesc = itemView.findViewById(ViewIds.offer_desc);
            imgOffer = itemView.findViewById(ViewIds.img_up_down);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's listener stays null until onBindViewHolder assigns the
                    // adapter's listener, so clicks before binding are ignored; the reported
                    // position is the holder's current adapter position.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public static class NiOfferHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView niAvailableOffers;

        public NiOfferHeaderViewHolder(View itemView) {
            super(itemView);
            niAvailableOffers = itemView.findViewById(ViewIds.ni_offers_selection);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder and getItemViewType are never asked for a
        // position.
        if (mOffersList != null) {
            return mOffersList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each model carries its own view type, so the list decides where the header sits;
        // VIEW_TYPE_HEADER (1) gets the header layout and any other value gets the offer card.
        if (mOffersList != null) {
            return mOffersList.get(position).viewType ;
        }
        return super.getItemViewType(position);
    }

    private void countDownStart(TextView offerTitle, String expiryDateTimeStamp) {
        // A recycled TextView may still carry the countdown of the card it showed before;
        // cancelling that first keeps two countdowns from writing to the same view.
        Object previous = offerTitle.getTag();
        if (previous instanceof Runnable) {
            handler.removeCallbacks((Runnable) previous);
        }
        runnable =  new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    // The task reschedules itself before doing any work so the text refreshes
                    // every second; the expiry branch and the catch block cancel that pending post
                    // to end the loop.
                    handler.postDelayed(this, 1000);
                    Date futureDate = DateUtils.getDateObjectFromTimestamp(expiryDateTimeStamp);
                    Date currentDate = new Date();
                    // Counts down while the current time is not after the expiry, so an exactly
                    // equal time still takes this branch and shows 0h:0m:0s.
                    if (!currentDate.after(futureDate)) {
                        long diff = futureDate.getTime() - currentDate.getTime();
                        // Splits the remaining milliseconds into clock fields: a diff of 3,725,000
                        // ms gives 1 h, 2 m, 5 s. The hour field is taken modulo 24, so whole days
                        // do not appear in the text.
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        sb.append(" " + Hours + "h:"
                                + Minutes + "m:" + Seconds + "s");
                        offerTitle.setText(mContext.getString(R.string.offer_expires, sb.toString()));
                    } else {
                        // Once expired, the text shows zeros and the post queued at the top of run
                        // is removed, so the loop stops.
                        sb.append("00h:00m:00s");
                        offerTitle.setText(mContext.getString(R.string.offer_expires, sb.toString()));
                        handler.removeCallbacks(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing the expiry or formatting the text stops the loop
                    // and leaves the last text in place.
                    handler.removeCallbacks(this);
                }

            }
        };
        // The tag links this view to its running countdown so the next bind of the same view can
        // cancel it.
        offerTitle.setTag(runnable);
        // A delay of 0 runs the first tick on the next pass of the handler's looper rather than
        // inside the bind.
        handler.postDelayed(runnable, 0);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null removes every callback and message on the shared handler, stopping all card
        // countdowns once the list is detached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is fetched before the type check because the header also reads its counts from
        // the same model class as the cards.
        NiOffersUiModel niOfferModel = mOffersList.get(position);

        // The header text is HTML built from the model's maximum and available offer counts.
        if (holder instanceof NiOfferHeaderViewHolder) {
            ((NiOfferHeaderViewHolder)holder).niAvailableOffers.setText(Html
                    .fromHtml(mContext.getString(R.string.ni_offers_count,
                            niOfferModel.getMaxOffers(),
                            niOfferModel.getAvailableOffers())));
        } else if(holder instanceof NiOffersViewHolder){
            // here we can set the title, offer value etc
            NiOffersViewHolder niOffersViewHolder = (NiOffersViewHolder) holder;
            // The adapter's listener is handed to the holder on every bind, and this assignment is
            // what enables the holder's click handler.
            niOffersViewHolder.listener = listener ;
            // The countdown and every branch of the switch below read their expiry, initial and
            // current values from this option.
            CreditLineOptions.Options optionObject = mCreditLineOptions.getOptionDataForCode(niOfferModel.id);
            niOffersViewHolder.titleText.setText(niOfferModel.titleText);
            /**
             * strike through the previous value
             */
            niOffersViewHolder.oldValueText.setPaintFlags(niOffersViewHolder.oldValueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            niOffersViewHolder.offerDesc.setText(Html.fromHtml(niOfferModel.offerDesc));
            niOffersViewHolder.savingDesc.setText(niOfferModel.savingDesc);
            // Shows zeros immediately so a recycled view does not display the previous card's time
            // before the first tick arrives.
            niOffersViewHolder.offerTitle.setText(mContext.getString(R.string.offer_expires, "00h:00m:00s"));
            countDownStart(niOffersViewHolder.offerTitle, optionObject.getExpiry());
            double saving = 0;
            String oldValue = "", newValue = "";
            // A selected offer shows a check icon in place of its own icon, and the item view's
            // selected state mirrors the model's flag.
            if(niOfferModel.selected) {
                niOffersViewHolder.cardImage.setImageResource(R.drawable.ic_ni_offer_check);
                holder.itemView.setSelected(true);
            } else {
                // An unselected offer loads its icon from the model's resource string, passing a
                // grey logo drawable to load.
                ImageResource imageResource = (ImageResource) Resource.parse(mContext, niOfferModel.icon);
                imageResource.load(niOffersViewHolder.cardImage, R.drawable.mt_logo_grey, null);
                holder.itemView.setSelected(false);
            }

            // The saving rows are hidden only when both texts are null; their contents are set
            // further down, and savingTitle can still end up empty when no saving is computed.
            if(niOfferModel.savingDesc == null && niOfferModel.savingTitle == null) {
                niOffersViewHolder.savingTitle.setVisibility(View.GONE);
                niOffersViewHolder.savingDesc.setVisibility(View.GONE);
            } else {
                niOffersViewHolder.savingTitle.setVisibility(View.VISIBLE);
                niOffersViewHolder.savingDesc.setVisibility(View.VISIBLE);
            }

            switch (niOfferModel.id) {
                case "proc_fee_reduction_perc" :
                    Double processingFee = MTPreferencesManager.getInstance(mContext).getProcessingFee();
                    // The option's current value is the reduction percentage: a fee of 500 at 20
                    // gives 500 - 100 = 400.
                    Double reducedProcessingFee = processingFee - (processingFee * (optionObject.getCurrentValue() / 100));
                    saving = processingFee;

                    // For fast cash the fee is an amount, so the saving is fee minus reduced fee
                    // (500 - 400 = 100). Otherwise the fee is a percentage of the limit and is
                    // displayed with the interest-rate format.
                    if(CreditLineManager.getInstance().isFastCash()) {
                        oldValue = Double.toString(processingFee);
                        newValue = String.valueOf(reducedProcessingFee);
                        saving -= reducedProcessingFee;
                    } else {
                        oldValue = mContext.getString(R.string.offer_interest_rate, Double.toString(processingFee));
                        newValue = mContext.getString(R.string.offer_interest_rate, String.valueOf(reducedProcessingFee));
                        // Converts both percentages to amounts on the limit: with a limit of
                        // 100000, a fee of 2 and a reduced fee of 1, the saving is 2000 - 1000 =
                        // 1000.
                        saving = mOfferedLimit *saving / 100;
                        saving -= mOfferedLimit * reducedProcessingFee / 100;
                    }
                    niOffersViewHolder.imgOffer.setVisibility(View.VISIBLE);
                    niOffersViewHolder.imgOffer.setImageResource(R.drawable.ic_arrow_waiver_down);
                    // This replaces the model's savingDesc, set earlier, with a note built from
                    // the offered limit.
                    niOffersViewHolder.savingDesc.setText(mContext.getString(R.string.calculated_processing_fee,
                            StringUtils.getFormattedIndianCurrencyWithSymbol(mOfferedLimit)));
                    break;

                case "lsf_reduction_perc" :
                    Double baseLineSetupFee;
                    ChannelPartner channelPartner = CreditLineManager.
                            getInstance().getChannelPartnerByChannel("IMPS");
                    if(channelPartner != null) {
                        // Adds 18 percent to the channel partner's base fee, so 500 becomes 590.
                        baseLineSetupFee =  channelPartner.getBaseLineSetupFee() + (channelPartner.getBaseLineSetupFee() * 18 / 100) ;
                    } else {
                        // default
                        baseLineSetupFee = 588.8199999999999;
                    }
                    oldValue = StringUtils.getFormattedIndianCurrencyWithSymbol(baseLineSetupFee);
                    // Applies the reduction percentage to the fee. At 100 percent the result is
                    // exactly 0, which the check below turns into the free text with the arrow
                    // hidden.
                    double reducedBaseLineSetUpFee = baseLineSetupFee - (baseLineSetupFee * (optionObject.getCurrentValue() / 100));
                    newValue = StringUtils.getFormattedIndianCurrencyWithSymbol(new Double(reducedBaseLineSetUpFee));
                    if(reducedBaseLineSetUpFee == 0) {
                        newValue = mContext.getString(R.string.free);
                        niOffersViewHolder.imgOffer.setVisibility(View.GONE);
                    } else {
                        niOffersViewHolder.imgOffer.setVisibility(View.VISIBLE);
                        niOffersViewHolder.imgOffer.setImageResource(R.drawable.ic_arrow_waiver_down);
                    }
                    break;

                case "roi_decrease" :
                    oldValue = mContext.getString(R.string.offer_interest_rate, optionObject.getInitialValue().toString());
                    newValue = mContext.getString(R.string.offer_interest_rate, optionObject.getCurrentValue().toString());
                    // Dividing the yearly percentage by 1200 gives the monthly rate as a fraction,
                    // so 12 becomes 0.01.
                    double currentRoiYearly = optionObject.getInitialValue() / 1200;
                    double reducedROI = optionObject.getCurrentValue() / 1200;
                    // EMI formula over 36 monthly instalments: a limit of 100000 at 0.01 gives
                    // about 3321.43 per month.
                    double currentEMI = mOfferedLimit * currentRoiYearly * (Math.pow((1 + currentRoiYearly), 36)) / ((Math.pow((1 + currentRoiYearly), 36)) - 1);
                    double roiReducedEMI = mOfferedLimit * reducedROI * (Math.pow((1 + reducedROI), 36)) / ((Math.pow((1 + reducedROI), 36)) - 1);
                    // The saving is the difference in total interest over 36 months, and the limit
                    // terms cancel, so it equals 36 times the EMI difference; at 12 percent the
                    // total interest alone is about 19571.5.
                    saving = (currentEMI * 36 - mOfferedLimit) - (roiReducedEMI * 36 - mOfferedLimit) ;
                    niOffersViewHolder.imgOffer.setImageResource(R.drawable.ic_arrow_waiver_down);
                    niOffersViewHolder.imgOffer.setVisibility(View.VISIBLE);
                    niOffersViewHolder.savingDesc.setText(mContext.getString(R.string.calculated_emi, StringUtils.getFormattedIndianCurrencyWithSymbol(mOfferedLimit)));
                    break;

                case "limit_increase" :
                    // Old and new limits are shown with an upward arrow; saving stays 0 here, so
                    // the saving title is cleared below.
                    oldValue = StringUtils.getFormattedIndianCurrencyWithSymbol(optionObject.getInitialValue());
                    newValue = StringUtils.getFormattedIndianCurrencyWithSymbol(optionObject.getCurrentValue());
                    niOffersViewHolder.imgOffer.setVisibility(View.VISIBLE);
                    niOffersViewHolder.imgOffer.setImageResource(R.drawable.ic_arrow_waiver_up);
                    break;

                default:
                    // Any other id shows the raw option values with no saving, and this branch
                    // leaves the arrow image and its visibility untouched.
                    newValue = optionObject.getCurrentValue().toString();
                    oldValue = optionObject.getInitialValue().toString();
            }

            /**
             * Add the saving description according to the type
             */

            niOffersViewHolder.offerValue.setText(newValue);
            niOffersViewHolder.oldValueText.setText(oldValue);
            // Any nonzero saving, negative ones included, is formatted as currency; exactly zero
            // clears the text.
            if (saving != 0) {
                niOffersViewHolder.savingTitle.setText(mContext.getString(R.string.you_save_amount, StringUtils.getFormattedIndianCurrencyWithSymbol(saving)));
            } else {
                niOffersViewHolder.savingTitle.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // VIEW_TYPE_OFFERS and unknown types both inflate the card layout, so only type 1 produces
        // a header holder.
        switch (viewType) {
            case VIEW_TYPE_OFFERS:
                itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_ni_offers_card, parent, false);
                holder = new NiOffersViewHolder(itemView);
                break;
            case VIEW_TYPE_HEADER:
                holder = new NiOfferHeaderViewHolder(
                        LayoutInflater.from(mContext)
                                .inflate(R.layout.ni_offers_header_item, parent, false));
                break;
            default:
                itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_ni_offers_card, parent, false);
                holder = new NiOffersViewHolder(itemView);
        }
        return holder;
    }
}
