/*
 * Binds one of four row kinds into a RecyclerView, chosen once per adapter by the ViewType string
 * given at construction: rate tenures under a header row, eligibility features, or online or
 * offline steps. getItemViewType maps that string and the position to an integer type.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the list entry
 * to the class that row expects. Rates rows compute an EMI from the stored amount and highlight
 * the row whose adapter position equals a static selected index shared by every instance.
 */
package com.zalridex.belleria.app.features.aip.cf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.ArrayList;

public class PartnerApprovalDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header and plain rates types share one layout and holder class, but they are kept apart
     * so that position 0 binds as a header.
     */
    private static final int VIEW_TYPE_ONLINE_RATES_HEADER = 0;
    private static final int VIEW_TYPE_ONLINE_RATES = 1;
    private static final int VIEW_TYPE_ELIGIBILITY = 2;
    private static final int VIEW_TYPE_ONLINE_HOW_WORKS = 3;
    private static final int VIEW_TYPE_OFFLINE_HOW_WORKS = 4;
    /**
     * Holds CreditBalanceTerm entries for rates and ProductFeature entries for the other kinds; it
     * is replaced by the list given to the constructor.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Static, so every adapter instance shares one selection. The default of 1 points at the first
     * tenure row, because position 0 is the header.
     */
    private static int selectedPosition = 1;
    private ItemClickListener mItemClickListener;
    /**
     * Read only by rates rows; it stays zero when the three-argument constructor is used.
     */
    private double mAmount;
    private Context mContext;
    private @ViewType
    String mViewType;

    public PartnerApprovalDetailsRecyclerAdapter(Context context, ArrayList<Object> list, @ViewType String viewType) {
        arrayList = list;
        mContext = context;
        mViewType = viewType;
    }

    /**
     * Constructor for rates lists, which need the amount their EMI is computed on.
     */
    public PartnerApprovalDetailsRecyclerAdapter(Context context, double amount, ArrayList<Object> list, @ViewType String viewType) {
        arrayList = list;
        mAmount = amount;
        mContext = context;
        mViewType = viewType;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void setSelectedPosition(int selectedPosition) {
        PartnerApprovalDetailsRecyclerAdapter.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Every row gets the same type for a given mViewType, except that rates split position 0
        // off as the header. For a string not listed here, the value from super is kept.
        if (mViewType.equals(ViewType.RATES)) {
            viewType = position == 0 ? VIEW_TYPE_ONLINE_RATES_HEADER : VIEW_TYPE_ONLINE_RATES;
        } else if (mViewType.equals(ViewType.ELIGIBILITY)) {
            viewType = VIEW_TYPE_ELIGIBILITY;
        } else if (mViewType.equals(ViewType.OFFLINE_HOW_WORKS)) {
            viewType = VIEW_TYPE_OFFLINE_HOW_WORKS;
        } else if (mViewType.equals(ViewType.ONLINE_HOW_WORKS)) {
            viewType = VIEW_TYPE_ONLINE_HOW_WORKS;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // Rates add one row for the header: three tenures give a count of four, at positions 0 to
        // 3.
        return mViewType.equals(ViewType.RATES)
                ? arrayList.size() + 1
                : arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ONLINE_RATES_HEADER:
                ((RatesViewHolder) holder).bindHeaderData(mContext);
                break;
            case VIEW_TYPE_ONLINE_RATES:
                ((RatesViewHolder) holder).bindData(mContext, mAmount, (CreditBalanceTerm) arrayList.get(position - 1));
                break;
            case VIEW_TYPE_ELIGIBILITY:
                // Entries that are not a ProductFeature are skipped, and the reused row keeps
                // whatever it showed last.
                if (arrayList.get(position) instanceof ProductFeature) {
                    ((EligibilityViewHolder) holder).bindData(mContext, (ProductFeature) arrayList.get(position));
                }
                break;
            case VIEW_TYPE_ONLINE_HOW_WORKS:
                ((HowItWorkOnlineViewHolder) holder).bindData(mContext, (ProductFeature) arrayList.get(position), position);
                break;
            case VIEW_TYPE_OFFLINE_HOW_WORKS:
                if (arrayList.get(position) instanceof ProductFeature) {
                    ((HowItWorkOfflineViewHolder) holder).bindData(mContext, (ProductFeature) arrayList.get(position), position);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ELIGIBILITY:
                holder = new EligibilityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_approval_eligibility, parent, false));
                break;
            case VIEW_TYPE_ONLINE_RATES_HEADER:
            case VIEW_TYPE_ONLINE_RATES:
                // Only rates holders are handed the click listener; the other row kinds receive
                // none.
                holder = new RatesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_approval_rates, parent, false), mItemClickListener);
                break;
            case VIEW_TYPE_OFFLINE_HOW_WORKS:
                holder = new HowItWorkOfflineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_approval_steps_offline, parent, false));
                break;
            case VIEW_TYPE_ONLINE_HOW_WORKS:
                holder = new HowItWorkOnlineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_approval_steps, parent, false));
                break;
        }

        return holder;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Serves both as the string constants that choose the row kind and as the annotation marking
     * String parameters that must hold one of them.
     */
    public @interface ViewType {
        String ELIGIBILITY = "eligibility";
        String RATES = "rates";
        String ONLINE_HOW_WORKS = "online_how_works";
        String OFFLINE_HOW_WORKS = "offline_how_works";
    }

    public interface ItemClickListener {
        void onItemClicked(int layoutPosition);
    }

    public static class HowItWorkOfflineViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvDescription;
        public ImageView imgStatus;

        public HowItWorkOfflineViewHolder(View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.img_status);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }

        /**
         * When the icon string parses to a resource, it is loaded into imgStatus. When parse
         * returns null, the image view keeps what an earlier binding left in it.
         */
        public void bindData(Context context, ProductFeature feature, int position) {
            ImageResource resource = (ImageResource) Resource.parse(context, feature.getIcon());
            if (resource != null) {
                resource.load(imgStatus, R.drawable.bg_radio_fill_white, null);
            }

            tvTitle.setText(feature.getTitle());
            tvDescription.setText(feature.getDescription());
        }
    }

    public static class HowItWorkOnlineViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDescription;
        public ImageView imgStatus;

        public HowItWorkOnlineViewHolder(View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.img_status);

            tvDescription = itemView.findViewById(R.id.tv_description);
        }

        /**
         * Loads the icon as the offline row does, then hides the image view. The description gets
         * a one-based number and two spaces in front, so position 0 shows as "1.  " followed by
         * the text.
         */
        public void bindData(Context context, ProductFeature feature, int position) {
            ImageResource resource = (ImageResource) Resource.parse(context, feature.getIcon());
            if (resource != null) {
                resource.load(imgStatus, R.drawable.bg_radio_fill_white, null);
            }

            imgStatus.setVisibility(View.GONE);
            tvDescription.setText(position + 1 + ".  " + feature.getDescription());
        }
    }

    public static class RatesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTenure, tvEmiAmount, tvTotalPaybale, tvInterestTag;
        private LinearLayout ratesContainer;

        public RatesViewHolder(View itemView, PartnerApprovalDetailsRecyclerAdapter.ItemClickListener itemClickListener) {
            super(itemView);
            ratesContainer = itemView.findViewById(R.id.rates_container);
            tvTenure = itemView.findViewById(R.id.tv_tenure);
            tvEmiAmount = itemView.findViewById(R.id.tv_emi_amount);
            tvTotalPaybale = itemView.findViewById(R.id.tv_total_payable);
            tvInterestTag = itemView.findViewById(R.id.tv_interest_rate);

            ratesContainer.setClickable(false);
        }

        public void bindData(Context context, double amount, CreditBalanceTerm creditBalanceTerm) {
            // Highlights only the row whose adapter position equals the shared selected index;
            // with the default of 1, that is the first tenure row.
            ratesContainer.setSelected(getAdapterPosition() == PartnerApprovalDetailsRecyclerAdapter.getSelectedPosition());
            ratesContainer.setClickable(false);

            // The plural resource picks the word for the count, so a tenure of 1 and a tenure of 6
            // can get different forms.
            String tenure = creditBalanceTerm.getTenure() + " " + context.getResources().getQuantityString(R.plurals.months, creditBalanceTerm.getTenure());
            tvTenure.setText(tenure);

            double annualInterestRate = creditBalanceTerm.getInterestRate();
            int tenureTerm = creditBalanceTerm.getTenure();

            // PartnerTransactionUtils computes the EMI from the interest rate, tenure and amount.
            // The result is rounded to two decimals: 1234.5678 becomes 123456.78, which rounds to
            // 123457 and divides back to 1234.57.
            double emiAmount = PartnerTransactionUtils.getEmiAmount(annualInterestRate, tenureTerm, amount);
            emiAmount = Math.round(emiAmount * 100.0) / 100.0;
            tvEmiAmount.setText(context.getString(R.string.ftes_emi_amount_value, StringUtils.getFormattedIndianCurrencyWithSymbol(context, emiAmount)));
            // Total payable is built from the rounded EMI, so 1234.57 over a tenure of 6 shows
            // 7407.42.
            tvTotalPaybale.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(context, emiAmount * tenureTerm));
            // A rate above zero shows in the double's string form, so 12.5 gives "12.5% EMI" and
            // 14 gives "14.0% EMI"; zero or a negative rate gives "0% EMI". The tag is visible
            // only on the selected row.
            tvInterestTag.setText(annualInterestRate > 0 ? (annualInterestRate + "% EMI") : "0% EMI");
            tvInterestTag.setVisibility(ratesContainer.isSelected() ? View.VISIBLE : View.GONE);
        }

        public void bindHeaderData(Context context) {
            // Resets selection and clickability so the header never shows a highlight, whatever
            // state the reused holder carries.
            ratesContainer.setSelected(false);
            ratesContainer.setClickable(false);

            // setMinimumHeight takes pixels, so this is 48 px rather than 48 dp.
            ratesContainer.setMinimumHeight(48);
            tvTenure.setText("EMI Tenure");
            tvEmiAmount.setText("EMI Amount");
            tvTotalPaybale.setText("Total Payable");
            tvInterestTag.setVisibility(View.GONE);
        }
    }

    public static class EligibilityViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDescription;
        public ImageView imgStatus;

        public EligibilityViewHolder(View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.img_status);

            tvDescription = itemView.findViewById(R.id.tv_description);
        }

        /**
         * Loads the icon by the same rule as the step rows: a null parse leaves the image view as
         * it was.
         */
        public void bindData(Context context, ProductFeature feature) {
            ImageResource resource = (ImageResource) Resource.parse(context, feature.getIcon());
            if (resource != null) {
                resource.load(imgStatus, R.drawable.bg_radio_fill_white, null);
            }
            tvDescription.setText(feature.getDescription());
        }
    }
}
