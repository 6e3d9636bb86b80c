/*
 * Renders a card from card_error_layout with an optional title, a message and an optional action
 * button. onViewCreated finds the views and hides the progress bar, which bindData never shows.
 * bindData sets each view's visibility from the item, so a reused holder does not keep the
 * previous item's state.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public class UnknownCardViewAdapter extends ActionCenterBaseViewAdapter {
    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_error_layout, parent, false);
        return new ActionCenterBaseViewHolder(view, params) {
            private TextView tvErrorTitle, tvErrorMessage;
            private Button btnError;
            private ProgressBar progressBarError;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                // Only null hides the title; an empty string keeps the view visible with no text.
                if (itemModel.getTitle() != null) {
                    tvErrorTitle.setText(itemModel.getTitle());
                    tvErrorTitle.setVisibility(View.VISIBLE);
                } else {
                    tvErrorTitle.setVisibility(View.GONE);
                }

                tvErrorMessage.setText(itemModel.getDescription());

                final ActionCenterConfig.Action action = itemModel.getAction();

                // The button shows only when the item has an action with non-empty action text.
                // When it is hidden, the click listener from an earlier bind stays on the button.
                if (action != null && action.getActionText() != null && !action.getActionText().isEmpty()) {
                    btnError.setVisibility(View.VISIBLE);
                    btnError.setText(action.getActionText());
                    // The listener is set on each bind and captures the current item and action,
                    // so clicks on a reused holder act on the item bound last.
                    btnError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is resolved when the button is clicked, not when bound;
                            // a null result makes the click do nothing.
                            ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                            btnError.setVisibility(View.VISIBLE);

                            if (actionListener != null) {
                                actionListener.onAction(getItemView().getContext(), itemModel, getParams());
                            }
                        }
                    });
                } else {
                    btnError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onViewCreated(View view) {
                tvErrorTitle = view.findViewById(R.ViewIds.tv_error_title);
                tvErrorMessage = view.findViewById(R.ViewIds.tv_error_message);
                btnError = view.findViewById(R.ViewIds.btn_error);
                progressBarError = view.findViewById(R.ViewIds.error_progressbar);
                progressBarError.setVisibility(View.GONE);
            }
        };
    }
}
