/*
 * A custom RelativeLayout for one row of title, detail and icon, which inflates layout_info_item
 * into itself when constructed. Title and detail text are parsed as HTML. The icon can come from a
 * URL loaded through a PicassoUseCase taken from the Hilt entry point, from a drawable resource
 * tinted with the accent colour, or from an ImageResource that loads itself.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.utils.ViewUtils;

import dagger.hilt.EntryPoints;

/**
 * Single info item with title, detail and icon
 */

public class InfoListItem extends RelativeLayout {

    private TextView mTxtTitle;
    private TextView mTxtDetail;
    private ImageView mImgIcon;

    /**
     * Every constructor goes through init, so the child views exist before any setter runs.
     */
    public InfoListItem(Context context) {
        super(context);
        init();
    }

    public InfoListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The convenience constructors chain to the one-argument constructor, then fill the title,
     * detail and icon.
     */
    public InfoListItem(Context context, String title, String detail, String imageUrl) {
        this(context);
        setTitle(title);
        setDetail(detail);
        setIcon(imageUrl);
    }

    public InfoListItem(Context context, String title, String detail, ImageResource iconResource) {
        this(context);
        setTitle(title);
        setDetail(detail);
        setIcon(iconResource);
    }

    public InfoListItem(Context context, String title, String detail, int iconResource) {
        this(context);
        setTitle(title);
        setDetail(detail);
        setIcon(iconResource);
    }

    /**
     * Looks up the Hilt entry point on the application context, so the application must provide
     * RepositoryModuleAppDependencies.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    private void init() {
        // Inflates with this view as the parent and attaches the result, so the row's views become
        // this layout's own children.
        inflate(getContext(), R.layout.layout_info_item, this);

        // initialize views
        mTxtTitle = findViewById(R.id.txt_info_title);
        mTxtDetail = findViewById(R.id.txt_info_details);
        mImgIcon = findViewById(R.id.img_info_icon);
    }

    public PicassoUseCase getPicassoUseCase() {
        // A fresh lookup is made on each call; nothing is cached.
        return getRepoDependencies(getContext()).picassoUseCase();
    }

    public void setDetail(String detail) {
        // HTML markup in the detail is rendered as styled text instead of shown literally.
        mTxtDetail.setText(Html.fromHtml(detail));
    }

    public void setIcon(String iconUrl) {
        // A null or empty URL leaves the current icon in place. Otherwise the grey logo drawable
        // is passed to the loader along with the URL.
        if (TextUtils.isEmpty(iconUrl)) return;
        PicassoUseCase picasso = getPicassoUseCase();

        picasso.load(mImgIcon, ContextCompat.getDrawable(mImgIcon.getContext(), R.drawable.ic_mt_logo_grey), iconUrl);
    }

    public void setIcon(int iconDrawableRes) {
        mImgIcon.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), iconDrawableRes, R.color.colorAccent));
    }

    public void setIcon(ImageResource iconResource) {
        // The ImageResource does its own loading into the icon, given the grey logo resource and
        // null as its third argument.
        iconResource.load(mImgIcon, R.drawable.mt_logo_grey, null);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(Html.fromHtml(title));
    }
}
