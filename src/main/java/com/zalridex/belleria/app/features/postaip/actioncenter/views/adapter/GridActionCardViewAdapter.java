/*
 * Builds a card that shows a title, a description and a three-column grid of child action icons.
 * onViewCreated caches the views and configures the inner RecyclerView once. Each bindData sets
 * plain text and attaches a new GridIconActionAdapter built from the item's children and the
 * holder's params.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.GridIconActionAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public class GridActionCardViewAdapter extends ActionCenterBaseViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_multi_icon_layout,
                        parent, false);
        return new ActionCenterBaseViewHolder(itemView, params) {
            private TextView tvCardTitle;
            private TextView tvCardDescription;
            private RecyclerView mRecyclerView;

            @Override
            public void bindData(ActionCenterItemModel itemModel) {
                // Title and description are set as plain text, with no HTML parsing or resource
                // resolution as in the other cards.
                tvCardTitle.setText(itemModel.getTitle());
                tvCardDescription.setText(itemModel.getDescription());
                // A new adapter is created on every bind and replaces the previous one, so a
                // recycled holder never shows another item's children.
                GridIconActionAdapter recyclerViewAdapter = new GridIconActionAdapter(getItemView()
                        .getContext(), itemModel.getChildren(), getParams());
                mRecyclerView.setAdapter(recyclerViewAdapter);
            }

            @Override
            public void onViewCreated(View itemView) {
                tvCardTitle = (TextView) itemView.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = (TextView) itemView.findViewById(R.ViewIds.tv_card_description);
                mRecyclerView = (RecyclerView) itemView.findViewById(R.ViewIds.recycler_card_multi_icon);
                // The layout manager and column count are set once per holder here, not per bind,
                // so every grid card uses three columns.
                GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
                mRecyclerView.setLayoutManager(layoutManager);
                // Disables nested scrolling for the inner grid, so it does not join in nested
                // scroll dispatch with the list that contains the card.
                ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
            }

        };
    }
}
