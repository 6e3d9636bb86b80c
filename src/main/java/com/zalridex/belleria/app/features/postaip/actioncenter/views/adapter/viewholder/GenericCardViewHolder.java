/*
 * Binds one action-center card item to its views. It resolves the item's icon, title and
 * description through Resource.parse, renders the texts as HTML, and wires an optional action to
 * both the card body and its button. onViewCreated looks up the views and records the container's
 * initial top margin, and bindData relies on those fields on every bind. A holder is reused for
 * different items, so each branch of bindData sets visibility, listeners and margins explicitly
 * and nothing from an earlier item carries over.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.StringResource;

import java.util.Map;

public class GenericCardViewHolder extends ActionCenterBaseViewHolder {
    private ConstraintLayout generalContainer;
    private Button btnAction;
    private TextView tvLabel;
    private TextView tvCardTitle;
    private TextView tvCardDescription;
    /**
     * Top margin the container had in the inflated layout. It is read once in onViewCreated,
     * before any bind changes it, so labelled cards can return to it.
     */
    private int defaultTopMargin;

    /**
     * Assigned in onViewCreated; bindData loads into it only when the item's icon parses to a
     * non-null resource.
     */
    public ImageView cardIcon;

    public GenericCardViewHolder(View itemView) {
        super(itemView);
    }

    public GenericCardViewHolder(final View itemView, final Map<String, Object> params) {
        super(itemView, params);
    }

    @Override
    public void bindData(final ActionCenterItemModel itemModel) {
        Context ctx = getItemView().getContext();
        final ActionCenterConfig.Action action = itemModel.getAction();
        // A null parse result leaves cardIcon untouched. A non-null result must be an
        // ImageResource for the cast to hold.
        ImageResource icon = (ImageResource) Resource.parse(ctx, itemModel.getIcon());
        if (null != icon) {
            icon.load(cardIcon, R.drawable.ic_ac_pay_reminder_new, null);
        }
        StringResource title = (StringResource) Resource.parse(ctx, itemModel.getTitle());
        StringResource description = (StringResource) Resource.parse(ctx, itemModel.getDescription());

        // A missing title or description becomes an empty string, so Html.fromHtml always gets
        // text. Otherwise the resource builds the text from the item's model, and any HTML markup
        // in it is styled.
        tvCardTitle.setText(Html.fromHtml((null == title) ? "" : title.getText(itemModel.getModel())));
        tvCardDescription.setText(Html.fromHtml((null == description) ? "" : description.getText(itemModel.getModel())));
        // The action is shown only when both the action and its text are non-null. An empty action
        // text still shows the button, just with no label.
        if (itemModel.getAction() != null && itemModel.getAction().getActionText() != null) {
            generalContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time from the captured action, and if
                    // none is returned the click does nothing. The button below repeats the same
                    // lookup, so tapping the card body and tapping the button behave alike.
                    ActionListener actionListenerForGeneralContainer = ActionCenterUtils.getActionListener(action);
                    if (null != actionListenerForGeneralContainer) {
                        actionListenerForGeneralContainer.onAction(ctx, itemModel, getParams());
                    }
                }
            });
            btnAction.setText(itemModel.getAction().getActionText());
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                    if (null != actionListener) {
                        actionListener.onAction(ctx, itemModel, getParams());
                    }
                }
            });
        } else {
            // Clearing the listener and the clickable state matters because the holder may have
            // been bound to an actionable item before. Calling setOnClickListener in the other
            // branch turns clickable back on.
            btnAction.setVisibility(View.GONE);
            generalContainer.setOnClickListener(null);
            generalContainer.setClickable(false);
        }

        if (itemModel.getLabel() != null && !itemModel.getLabel().isEmpty()) {
            tvLabel.setText(itemModel.getLabel());
            tvLabel.setVisibility(View.VISIBLE);
            // The cast requires the container's parent to be a FrameLayout. With a label, the
            // margin goes back to its layout value.
            FrameLayout.LayoutParams labelLayoutParams = (FrameLayout.LayoutParams) generalContainer.getLayoutParams();
            labelLayoutParams.topMargin = defaultTopMargin;
            generalContainer.setLayoutParams(labelLayoutParams);
        } else {
            tvLabel.setVisibility(View.GONE);
            FrameLayout.LayoutParams generalContainerLayoutParams =
                    (FrameLayout.LayoutParams) generalContainer.getLayoutParams();
            // Without a label, the margin becomes small_margin. getDimension returns pixels as a
            // float and the int cast truncates, so 10.5 becomes 10.
            generalContainerLayoutParams.topMargin = (int) ctx.getResources()
                    .getDimension(R.dimen.small_margin);
            generalContainer.setLayoutParams(generalContainerLayoutParams);
        }
    }

    /**
     * method to initiate the views
     */
    @Override
    public void onViewCreated(View itemView) {
        generalContainer = itemView.findViewById(R.id.cl_general_container);
        // Read here, before bindData can overwrite it, so it holds the margin defined in the
        // layout.
        defaultTopMargin = ((FrameLayout.LayoutParams) generalContainer.getLayoutParams()).topMargin;
        cardIcon = itemView.findViewById(R.id.img_card_icon);
        tvCardTitle = itemView.findViewById(R.id.tv_card_title);
        tvCardDescription = itemView.findViewById(R.id.tv_card_description);
        tvLabel = itemView.findViewById(R.id.tv_label);
        btnAction = itemView.findViewById(R.id.btn_card_action);

        // The arrow is tinted with colorAccent using SRC_ATOP, which keeps its shape but replaces
        // its colors. It is then set as the button's right-hand compound drawable.
        Drawable endDrawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right);
        endDrawable.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        btnAction.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
    }

}
