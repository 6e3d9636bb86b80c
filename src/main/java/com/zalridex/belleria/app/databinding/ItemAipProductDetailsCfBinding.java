/*
 * Wraps the item_aip_product_details_cf layout, exposing four LinearLayout panes and two TextViews
 * as typed fields of one binding object. The inflate overloads create the view tree and pass its
 * root to bind, which looks up all six children by ID under that root. A missing ID stops bind
 * with a NullPointerException naming the resource, and a wrong view type fails when bind casts it.
 * A binding therefore exists only once every field is filled, and getRoot returns the LinearLayout
 * the tree hangs from.
 */
package com.zalridex.belleria.app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemAipProductDetailsCfBinding implements ViewBinding {

    /**
     * The layout's top view, cast from the View given to bind; it is the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These six fields are never null in a built binding, because bind throws before the
     * constructor runs if any lookup fails.
     */
    @NonNull
    public final LinearLayout paneCfOffline;
    @NonNull
    public final LinearLayout paneCfOfflineChannelPartners;
    @NonNull
    public final LinearLayout paneCfOnline;
    @NonNull
    public final LinearLayout paneCfOnlineChannelPartners;
    @NonNull
    public final TextView tvCfOfflineDescription;
    @NonNull
    public final TextView tvCfOnlineDescription;

    private ItemAipProductDetailsCfBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout paneCfOffline,
                                           @NonNull LinearLayout paneCfOfflineChannelPartners,
                                           @NonNull LinearLayout paneCfOnline,
                                           @NonNull LinearLayout paneCfOnlineChannelPartners,
                                           @NonNull TextView tvCfOfflineDescription,
                                           @NonNull TextView tvCfOnlineDescription) {
        this.rootView = rootView;
        this.paneCfOffline = paneCfOffline;
        this.paneCfOfflineChannelPartners = paneCfOfflineChannelPartners;
        this.paneCfOnline = paneCfOnline;
        this.paneCfOnlineChannelPartners = paneCfOnlineChannelPartners;
        this.tvCfOfflineDescription = tvCfOfflineDescription;
        this.tvCfOnlineDescription = tvCfOnlineDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAipProductDetailsCfBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAipProductDetailsCfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; the parent is used
        // only to derive layout params.
        View root = inflater.inflate(R.layout.item_aip_product_details_cf, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException. The root is
        // inflated first, so the failure comes after the layout has been built.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAipProductDetailsCfBinding bind(@NonNull View rootView) {
        // Resources are fetched once up front but are used only to turn a missing ID into its
        // resource name for the error text.
        final Resources res = rootView.getResources();

        // The six checks run in field order. If pane_cf_online and tv_cf_offline_description are
        // both missing, only pane_cf_online is reported, and a second run after fixing it reports
        // the next one.
        View paneCfOffline = ViewBindings.findChildViewById(rootView, R.id.pane_cf_offline);
        if (paneCfOffline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.pane_cf_offline)));
        }

        View paneCfOfflineChannelPartners = ViewBindings.findChildViewById(rootView, R.id.pane_cf_offline_channel_partners);
        if (paneCfOfflineChannelPartners == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.pane_cf_offline_channel_partners)));
        }

        View paneCfOnline = ViewBindings.findChildViewById(rootView, R.id.pane_cf_online);
        if (paneCfOnline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.pane_cf_online)));
        }

        View paneCfOnlineChannelPartners = ViewBindings.findChildViewById(rootView, R.id.pane_cf_online_channel_partners);
        if (paneCfOnlineChannelPartners == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.pane_cf_online_channel_partners)));
        }

        View tvCfOfflineDescription = ViewBindings.findChildViewById(rootView, R.id.tv_cf_offline_description);
        if (tvCfOfflineDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.tv_cf_offline_description)));
        }

        View tvCfOnlineDescription = ViewBindings.findChildViewById(rootView, R.id.tv_cf_online_description);
        if (tvCfOnlineDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(res.getResourceName(R.id.tv_cf_online_description)));
        }

        // rootView must be a LinearLayout; that cast and the six child casts throw
        // ClassCastException if the inflated types differ from the field types.
        return new ItemAipProductDetailsCfBinding((LinearLayout) rootView,
                (LinearLayout) paneCfOffline,
                (LinearLayout) paneCfOfflineChannelPartners,
                (LinearLayout) paneCfOnline,
                (LinearLayout) paneCfOnlineChannelPartners,
                (TextView) tvCfOfflineDescription,
                (TextView) tvCfOnlineDescription
        );
    }
}
