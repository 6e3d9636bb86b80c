/*
 * Builds an error card with an optional title, a message and a retry-style button that swaps for a
 * progress bar once pressed. onCreateViewHolder inflates the layout and returns a holder.
 * onViewCreated caches four views, and bindData drives their visibility from the item model. The
 * click handler shows progress only when a listener exists for the action, then hands the item and
 * the holder params to that listener.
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

public class ErrorCardViewAdapter extends ActionCenterBaseViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_error_layout,
                        parent, false);
        return new ActionCenterBaseViewHolder(itemView, params) {
            private TextView tvErrorTitle;
            private TextView tvErrorMessage;
            private Button btnError;
            private ProgressBar progressBarError;


            @Override
            public void bindData(final ActionCenterItemModel itemModel) {

                // A null title removes the title view (GONE) so it takes no space; any non-null
                // title, even an empty one, is shown.
                if (itemModel.getTitle() != null) {
                    tvErrorTitle.setText(itemModel.getTitle());
                    tvErrorTitle.setVisibility(View.VISIBLE);
                } else {
                    tvErrorTitle.setVisibility(View.GONE);
                }
                tvErrorMessage.setText(itemModel.getDescription());
                final ActionCenterConfig.Action action = itemModel.getAction();
                // Resetting the progress bar on each bind means a holder that was clicked earlier
                // shows the button again when it is bound to a new item.
                progressBarError.setVisibility(View.GONE);
                // Unlike the other cards, the button here also requires non-empty text, so an
                // action with text "" hides it.
                if (action != null && action.getActionText() != null && !action.getActionText().isEmpty()) {
                    btnError.setVisibility(View.VISIBLE);
                    btnError.setText(action.getActionText());
                    btnError.setOnClickListener(view -> {
                        ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                        if (actionListener != null) {
                            // Progress appears and the button disappears before onAction runs, so
                            // a second tap cannot reach the button while the action is in
                            // progress; if no listener is found, the view is left unchanged.
                            progressBarError.setVisibility(View.VISIBLE);
                            btnError.setVisibility(View.GONE);
                            actionListener.onAction(getItemView().getContext(),
                                    itemModel,
                                    getParams());
                        }
                    });

                } else {
                    btnError.setVisibility(View.GONE);
                }

            }

            @Override
            public void onViewCreated(View itemView) {
                tvErrorTitle = (TextView) itemView.findViewById(R.ViewIds.tv_error_title);
                tvErrorMessage = (TextView) itemView.findViewById(R.ViewIds.tv_error_message);
                btnError = (Button) itemView.findViewById(R.ViewIds.btn_error);
                progressBarError = (ProgressBar) itemView.findViewById(R.ViewIds.error_progressbar);
            }
        };
    }
}
