/*
 * Builds a dismissible action-center card with an icon, an HTML-formatted title and description,
 * an optional action row and a dismiss control. onCreateViewHolder inflates the card layout and
 * returns an anonymous holder. onViewCreated caches the child views in fields. bindData then reads
 * an ActionCenterItemModel into those views. Clicking the action row looks up an ActionListener
 * for the item's action, and clicking the dismiss control calls the model's dismiss.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.StringResource;

import java.util.Map;

public class DismissibleGenericCardViewAdapter extends ActionCenterBaseViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, leaving insertion to the list that owns the holder.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_dismissible_layout,
                        parent, false);
        return new ActionCenterBaseViewHolder(itemView, params) {
            private ImageView cardIcon;
            private TextView tvCardTitle;
            private TextView tvCardDescription;
            private LinearLayout actionView;
            private TextView tvActionTitle;
            private ImageView actionIcon;
            private LinearLayout dismissLayout;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                final Context context = getItemView().getContext();
                final ActionCenterConfig.Action action = itemModel.getAction();
                // Resource.parse turns the model's icon value into a resource object; a null
                // result skips the image load and leaves whatever the ImageView already shows.
                Resource iconResource = Resource.parse(getItemView().getContext(),
                        itemModel.getIcon());

                // Load Icon
                ImageResource imageResource = (ImageResource) iconResource;
                if (imageResource != null) {
                    imageResource.load(cardIcon, R.drawable.ic_ac_pay_reminder_new, null);
                }

                // Load Text
                StringResource titleResource = (StringResource) Resource.parse(context,
                        itemModel.getTitle());
                StringResource descriptionResource = (StringResource) Resource.parse(context,
                        itemModel.getDescription());
                // A null title or description resource becomes an empty string, so Html.fromHtml
                // always gets a non-null input and the field is cleared, not left with an earlier
                // item's text.
                tvCardTitle.setText(Html.fromHtml(titleResource != null ?
                        titleResource.getText(itemModel.getModel()) : ""));
                tvCardDescription.setText(Html.fromHtml(descriptionResource != null ?
                        descriptionResource.getText(itemModel.getModel()) : ""));


                // setup action button
                if (action != null && action.getActionText() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    tvActionTitle.setText(action.getActionText());
                    // The listener is resolved from the action on each click, not at bind time,
                    // and a null lookup makes the click do nothing.
                    actionView.setOnClickListener(view -> {
                        ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                        if (actionListener != null) {
                            actionListener.onAction(getItemView().getContext(), itemModel,
                                    getParams());
                        }
                    });
                } else {
                    // INVISIBLE keeps the row's space in the layout, so cards with and without an
                    // action keep the same height.
                    actionView.setVisibility(View.INVISIBLE);
                }

                // Re-set on every bind so the dismiss control acts on the item most recently bound
                // to this holder.
                dismissLayout.setOnClickListener(view -> itemModel.dismiss());
            }

            @Override
            public void onViewCreated(View itemView) {
                cardIcon = (ImageView) itemView.findViewById(R.ViewIds.img_card_icon);
                tvCardTitle = (TextView) itemView.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = (TextView) itemView.findViewById(R.ViewIds.tv_card_description);

                actionView = (LinearLayout) itemView.findViewById(R.ViewIds.ll_action_view);
                tvActionTitle = (TextView) itemView.findViewById(R.ViewIds.tv_action_button_title);
                actionIcon = (ImageView) itemView.findViewById(R.ViewIds.icon_share);

                dismissLayout = (LinearLayout) itemView.findViewById(R.ViewIds.btn_dismiss);
            }
        };
    }
}
