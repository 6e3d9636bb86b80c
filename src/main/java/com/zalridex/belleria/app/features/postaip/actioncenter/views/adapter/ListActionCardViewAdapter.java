/*
 * Renders a card from card_linear_action_layout showing a title, a description, an optional label
 * and one row view per child item. onCreateViewHolder inflates the layout and returns an anonymous
 * holder. onViewCreated looks up the views once and records the container's starting top margin,
 * and bindData later fills them for each item. The holder reuses its views across binds, so
 * bindData resets the label visibility, the container margin and the child rows every time instead
 * of relying on what a previous item left behind.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.LinearActionViewLayout;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public class ListActionCardViewAdapter extends ActionCenterBaseViewAdapter {
    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        // The layout is inflated with attachToRoot false, so it gets layout params from parent,
        // but adding the view to parent is left to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.card_linear_action_layout, parent, false);
        return new ActionCenterBaseViewHolder(view, params) {

            private ConstraintLayout generalContainer;
            private TextView tvCardTitle, tvCardDescription;
            private LinearLayout linearActionContainer;
            private TextView tvLabel;
            // Top margin of generalContainer as read from the inflated layout. It is captured in
            // onViewCreated before any bind can change it, and the label branch puts it back.
            private int defaultTopMargin;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                tvCardTitle.setText(itemModel.getTitle());
                tvCardDescription.setText(itemModel.getDescription());
                Context context = getItemView().getContext();

                // A label shows only when it is non-null and non-empty; an empty string takes the
                // same path as null.
                if (itemModel.getLabel() != null && !itemModel.getLabel().isEmpty()) {
                    tvLabel.setText(itemModel.getLabel());
                    tvLabel.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams labelLayoutParams = (ViewGroup.MarginLayoutParams) generalContainer.getLayoutParams();
                    labelLayoutParams.topMargin = defaultTopMargin;
                    generalContainer.setLayoutParams(labelLayoutParams);
                } else {
                    tvLabel.setVisibility(View.GONE);
                    // The cast needs generalContainer's parent in card_linear_action_layout to be
                    // a FrameLayout, or it throws ClassCastException. With no label, the top
                    // margin is set to small_margin; with a label it is restored to the value the
                    // layout had when the view was created.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) generalContainer.getLayoutParams();
                    layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.small_margin);
                    generalContainer.setLayoutParams(layoutParams);
                }

                // Clearing first keeps rows from a previously bound item from piling up when the
                // holder is rebound, since each bind adds one row per child.
                linearActionContainer.removeAllViews();

                for (ActionCenterItemModel childItem : itemModel.getChildren()) {
                    // Each row is built by LinearActionViewLayout from the child model and this
                    // holder's params, and rows are added in the order getChildren returns them.
                    FrameLayout linearActionView = LinearActionViewLayout.newBuilder()
                            .setContext(context)
                            .setItemModel(childItem)
                            .setParam(getParams())
                            .build();
                    linearActionView.setTag(childItem.getMessageId());
                    linearActionContainer.addView(linearActionView);
                }
            }

            @Override
            public void onViewCreated(View view) {
                generalContainer = view.findViewById(R.ViewIds.cl_general_container);
                // This is read before bindData ever runs, so it holds the layout's own margin.
                // Reading it later could pick up small_margin left by an earlier bind with no
                // label.
                defaultTopMargin = ((ViewGroup.MarginLayoutParams) generalContainer.getLayoutParams()).topMargin;
                tvCardTitle = view.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = view.findViewById(R.ViewIds.tv_card_description);
                tvLabel = view.findViewById(R.ViewIds.tv_label);
                linearActionContainer = view.findViewById(R.ViewIds.ll_linear_action_container);
                // Empties any placeholder children defined in the layout, so the container holds
                // only rows added by bindData.
                linearActionContainer.removeAllViews();
            }
        };
    }
}
