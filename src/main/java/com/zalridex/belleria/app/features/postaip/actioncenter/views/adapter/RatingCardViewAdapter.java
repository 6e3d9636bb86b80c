/*
 * Renders a rating card from card_rating_layout with a title, a description and a RatingBar whose
 * changes are forwarded to the action listener for the item's action. onViewCreated finds the
 * three views once, and bindData sets the texts and replaces the bar's change listener with one
 * for the item being bound.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public class RatingCardViewAdapter extends ActionCenterBaseViewAdapter {

    private static final String TAG = "RatingCardViewAdapter";
    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_rating_layout, parent, false);
        return new ActionCenterBaseViewHolder(view, params) {
            private TextView tvCardTitle, tvCardDescription;
            private RatingBar ratingBar;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                final ActionCenterConfig.Action action = itemModel.getAction();

                tvCardTitle.setText(itemModel.getTitle());
                tvCardDescription.setText(itemModel.getDescription());

                // Setting the listener replaces the one from the previous bind, so a reused holder
                // forwards changes only for the current item.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener(){
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        Map<String, Object> params = getParams();
                        // Each change puts the bar's current rating, a float, into the map
                        // returned by getParams under rating_number before the listener is called.
                        params.put("rating_number",ratingBar.getRating());
                        // The listener is looked up on every change from the action captured at
                        // bind time; when none is found the change is not forwarded.
                        ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                        if (actionListener != null) {
                            actionListener.onAction(getItemView().getContext(), itemModel, params);
                        }
                    }
                });

            }

            @Override
            public void onViewCreated(View view) {
                tvCardTitle = view.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = view.findViewById(R.ViewIds.tv_card_description);
                ratingBar = view.findViewById(R.ViewIds.rating_bar);
            }
        };
    }
}
