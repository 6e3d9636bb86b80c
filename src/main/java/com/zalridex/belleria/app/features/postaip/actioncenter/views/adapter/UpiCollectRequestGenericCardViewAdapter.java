/*
 * Renders UPI collect-request items in card_dismissible_layout, building the card text from the
 * item's data instead of taking it from config. bindData reads payeeName, amount and errorCode and
 * writes a title, description and action into the item's config map. It then binds the icon, texts
 * and click handlers from the item model. Without errorCode the card shows the amount and payee
 * with the fund-transfer action and a hidden dismiss control. With one of three known error codes
 * it shows a failure message and a visible dismiss control.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.Map;

/**
 * Extends DismissibleGenericCardViewAdapter but returns its own ActionCenterBaseViewHolder, so
 * binding here does not go through a holder from the parent adapter.
 */
public class UpiCollectRequestGenericCardViewAdapter extends DismissibleGenericCardViewAdapter {
    private static final String CARD_ACTION = "action_upi_fund_transfer";

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_dismissible_layout, parent, false);
        return new ActionCenterBaseViewHolder(view, params) {
            private TextView tvCardTitle, tvCardDescription;
            private ImageView cardIcon, actionIcon;
            private LinearLayout actionView, dismissLayout;
            private TextView tvActionTitle;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {

                Map<String, String> data = itemModel.getData();

                // Missing keys fall back to an empty payee name and a zero amount, so in that case
                // the no-error card shows a formatted zero.
                String payeeName = data.containsKey("payeeName") ? data.get("payeeName") : "";
                Double amount = data.containsKey("amount") ? Double.parseDouble(data.get("amount")) : 0d;

                String action = "";
                String title = "";
                String description = "";
                String errorCode = data.get("errorCode");
                if (!data.containsKey("errorCode")) {
                    title = StringUtils.getFormattedIndianCurrencyWithSymbol(amount);
                    // context here is the onCreateViewHolder parameter captured by the holder, not
                    // getItemView().getContext().
                    description = context.getString(R.string.upi_collect_request_title, payeeName);
                    action = CARD_ACTION;
                    // INVISIBLE rather than GONE keeps the dismiss control's space in the layout,
                    // so the card keeps the same footprint as in the error state.
                    dismissLayout.setVisibility(View.INVISIBLE);
                } else {
                    dismissLayout.setVisibility(View.VISIBLE);
                    // All three known codes share one failure title and differ only in the
                    // description string; any other code leaves title, description and action
                    // empty.
                    switch (errorCode) {
                        case "UPI_TRANSACTION_EXPIRED":
                            title = context.getString(R.string.upi_transaction_failure_title);
                            description = context.getString(R.string.upi_transaction_failure_expired_desc,
                                    payeeName, StringUtils.getFormattedIndianCurrencyWithSymbol(amount));
                            break;
                        case "UPI_INVALID_PAYEE_CODE":
                            title = context.getString(R.string.upi_transaction_failure_title);
                            description = context.getString(R.string.upi_transaction_failure_invalid_payee_desc,
                                    payeeName, StringUtils.getFormattedIndianCurrencyWithSymbol(amount));
                            break;
                        case "UPI_INVALID_AMOUNT":
                            title = context.getString(R.string.upi_transaction_failure_title);
                            description = context.getString(R.string.upi_transaction_failure_invalid_amount_desc,
                                    payeeName, StringUtils.getFormattedIndianCurrencyWithSymbol(amount));
                            break;
                    }
                }

                // These puts overwrite the item's config on every bind; in the error cases action
                // is written as an empty string.
                itemModel.getConfigData().put("title", title);
                itemModel.getConfigData().put("description", description);
                itemModel.getConfigData().put("action", action);

                final ActionCenterConfig.Action actionConfig = itemModel.getAction();

                // If Resource.parse gives null, the icon is not loaded and the image view keeps
                // whatever it showed before.
                ImageResource cardIconResource = (ImageResource) Resource.parse(getItemView().getContext(), itemModel.getIcon());
                if (cardIconResource != null) {
                    cardIconResource.load(cardIcon, R.drawable.ic_ac_pay_reminder_new, null);
                }

                tvCardTitle.setText(itemModel.getTitle());
                tvCardDescription.setText(itemModel.getDescription());

                if (actionConfig != null && actionConfig.getActionText() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    tvActionTitle.setText(actionConfig.getActionText());

                    // view is the inflated card root from onCreateViewHolder, so a tap anywhere on
                    // the card triggers the action. The listener is looked up at click time, and a
                    // null one does nothing.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionListener actionListener = ActionCenterUtils.getActionListener(actionConfig);
                            if (actionListener != null) {
                                actionListener.onAction(getItemView().getContext(), itemModel, getParams());
                            }
                        }
                    });
                } else {
                    // Clearing the click listener stops a reused card from firing the previous
                    // item's action.
                    view.setOnClickListener(null);
                    actionView.setVisibility(View.INVISIBLE);
                }
                // Set on every bind, including the no-error case where the control is invisible; a
                // tap calls dismiss on the item bound last.
                dismissLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemModel.dismiss();
                    }
                });
            }

            @Override
            public void onViewCreated(View view) {
                // Only looks up views; the visibility of actionView and dismissLayout is decided
                // in each bindData call.
                cardIcon = view.findViewById(R.ViewIds.img_card_icon);
                tvCardTitle = view.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = view.findViewById(R.ViewIds.tv_card_description);
                actionView = view.findViewById(R.ViewIds.ll_action_view);
                tvActionTitle = view.findViewById(R.ViewIds.tv_action_button_title);
                actionIcon = view.findViewById(R.ViewIds.icon_share);
                dismissLayout = view.findViewById(R.ViewIds.btn_dismiss);
            }
        };
    }
}
