/*
 * Builds a full-image card whose image, title and description come either from the app's referral
 * configuration or from the item model itself. For items whose action type is refer_and_earn, and
 * only when an app configuration is available, bindData reads the referral state from
 * ConfigurationManager's singleton configuration. All other items use the item's own icon, falling
 * back to an imageUrl entry in its data map. Title and description views hide when their rendered
 * text is empty. The whole card and the button share one action handler. A lazily captured top
 * margin lets the card switch between the layout's spacing when a label is shown and a smaller
 * margin when it is not.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.StringResource;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.ReferConfig;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;

import java.util.Map;

public class FullImageGenericCardViewAdapter extends ActionCenterBaseViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_generic_full_image_layout_new,
                        parent, false);
        return new ActionCenterBaseViewHolder(itemView, params) {
            private CardView fullBleedCardView;
            private DynamicHeightImageView cardFullImage;
            private TextView tvCardTitle;
            private TextView tvCardDescription;
            private Button btnAction;
            private TextView tvLabel;
            // Null until the first bind without a label, which records the card's inflated top
            // margin here before overwriting it; later labelled binds restore it.
            private Integer defaultCardTopMargin;

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                final Context ctx = getItemView().getContext();
                final String actionType = itemModel.getActionType();
                final ActionCenterConfig.Action action = itemModel.getAction();

                StringResource titleResource, descriptionResource;

                final AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                // If the action type matches but there is no app configuration, the item falls
                // through to the generic branch below and uses its own icon and text.
                if ("refer_and_earn".equals(actionType) && appConfiguration != null) {
                    ReferConfig referConfig = appConfiguration.getReferConfig();
                    if (referConfig != null) {
                        // A missing referral state is reported to Crashlytics and leaves the title
                        // and description empty; a missing ReferConfig clears them too, but
                        // without a report.
                        final ReferConfig.ReferralState referralState = referConfig.getReferralStateDetails();
                        if (referralState != null) {

                            // Load Icon
                            ImageResource iconResource = (ImageResource) Resource.parse(ctx,
                                    Resource.buildRemoteImageResource(referralState.getImage()));
                            if (iconResource != null) {
                                iconResource.load(cardFullImage, R.drawable.referral_white_landscape, null);
                            }

                            // Load Text
                            titleResource = (StringResource) Resource.parse(ctx,
                                    referralState.getTitle());
                            descriptionResource = (StringResource) Resource.parse(ctx,
                                    referralState.getDescription());
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("referralState was null"));
                            titleResource = null;
                            descriptionResource = null;
                        }
                    } else {
                        titleResource = null;
                        descriptionResource = null;
                    }
                    // A later step sets the button's visibility again whenever the item has an
                    // action with non-null text, so this GONE holds only for items without such an
                    // action.
                    btnAction.setVisibility(View.GONE);

                } else {
                    Resource iconResource = Resource.parse(ctx,
                            itemModel.getIcon());

                    // Load Icon
                    ImageResource imageResource = (ImageResource) iconResource;
                    // The image load takes the item's own icon first; only when that parses to
                    // null is the imageUrl entry of the data map tried, with a different drawable
                    // passed to load.
                    if (imageResource != null) {
                        imageResource.load(cardFullImage, R.drawable.refer_image, null);
                    } else {
                        Map<String, String> data = itemModel.getData();
                        if (data.containsKey("imageUrl")) {
                            ImageResource image = (ImageResource) Resource.parse(ctx, Resource.buildRemoteImageResource(data.get("imageUrl")));
                            if (image != null) {
                                image.load(cardFullImage, R.drawable.mt_logo_grey, null);
                            }
                        }
                    }

                    // Load Text
                    titleResource = (StringResource) Resource.parse(ctx,
                            itemModel.getTitle());
                    descriptionResource = (StringResource) Resource.parse(ctx,
                            itemModel.getDescription());
                }

                tvCardTitle.setText(Html.fromHtml(titleResource != null ?
                        titleResource.getText(itemModel.getModel()) : ""));
                tvCardDescription.setText(Html.fromHtml(descriptionResource != null ?
                        descriptionResource.getText(itemModel.getModel()) : ""));

                // Visibility is decided from the rendered text, so HTML that renders to nothing
                // also hides the view, the same as a null resource does.
                if (tvCardTitle.getText().toString().isEmpty()) {
                    tvCardTitle.setVisibility(View.GONE);
                } else {
                    tvCardTitle.setVisibility(View.VISIBLE);
                }
                if (tvCardDescription.getText().toString().isEmpty()) {
                    tvCardDescription.setVisibility(View.GONE);
                } else {
                    tvCardDescription.setVisibility(View.VISIBLE);
                }
                if (action != null && action.getActionText() != null) {
                    // With a non-null but empty action text, the button hides while the whole card
                    // stays clickable through the listener below.
                    btnAction.setVisibility(TextUtils.isEmpty(action.getActionText()) ? View.GONE : View.VISIBLE);
                    // The card and the button get identical handlers, so a tap anywhere on the
                    // card fires the same action as the button.
                    fullBleedCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                            if (actionListener != null) {
                                actionListener.onAction(ctx, itemModel,
                                        getParams());
                            }
                        }
                    });
                    btnAction.setText(action.getActionText());
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionListener actionListener = ActionCenterUtils.getActionListener(action);
                            if (actionListener != null) {
                                actionListener.onAction(ctx, itemModel,
                                        getParams());
                            }
                        }
                    });
                } else {
                    btnAction.setVisibility(View.GONE);
                    // setOnClickListener makes a view clickable, so a holder first bound with an
                    // action would stay clickable; clearing the listener and the flag removes that
                    // state on rebind.
                    fullBleedCardView.setOnClickListener(null);
                    fullBleedCardView.setClickable(false);
                }

                if (itemModel.getLabel() != null && !itemModel.getLabel().isEmpty()) {
                    tvLabel.setText(itemModel.getLabel());
                    tvLabel.setVisibility(View.VISIBLE);
                    if (defaultCardTopMargin != null) {
                        // The cast requires the card's parent to be a FrameLayout. If no
                        // unlabelled bind has run yet, defaultCardTopMargin is null and the
                        // inflated margin is already in place.
                        FrameLayout.LayoutParams labelCardLp = (FrameLayout.LayoutParams) fullBleedCardView
                                .getLayoutParams();
                        labelCardLp.topMargin = defaultCardTopMargin;
                        fullBleedCardView.setLayoutParams(labelCardLp);
                    }
                } else {
                    tvLabel.setVisibility(View.GONE);
                    FrameLayout.LayoutParams cardLp = (FrameLayout.LayoutParams) fullBleedCardView
                            .getLayoutParams();
                    // Saved only once, before the first overwrite. For example, an inflated margin
                    // m is stored, the card gets small_margin, and a later labelled bind puts m
                    // back.
                    if (defaultCardTopMargin == null) {
                        defaultCardTopMargin = cardLp.topMargin;
                    }
                    cardLp.topMargin = (int) ctx.getResources()
                            .getDimension(R.dimen.small_margin);
                    fullBleedCardView.setLayoutParams(cardLp);
                }
            }

            @Override
            public void onViewCreated(View itemView) {
                fullBleedCardView = (CardView) itemView.findViewById(R.ViewIds.full_bleed_card_view);
                cardFullImage = (DynamicHeightImageView) itemView.findViewById(R.ViewIds.img_card_full);
                tvCardTitle = (TextView) itemView.findViewById(R.ViewIds.tv_card_title);
                tvCardDescription = (TextView) itemView.findViewById(R.ViewIds.tv_card_description);
                btnAction = (Button) itemView.findViewById(R.ViewIds.btn_card_action);
                tvLabel = (TextView) itemView.findViewById(R.ViewIds.tv_label);
            }
        };
    }
}
