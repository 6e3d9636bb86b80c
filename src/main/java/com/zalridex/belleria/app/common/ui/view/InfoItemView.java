/*
 * Row with an icon, a title and a detail text. Each constructor inflates the layout, and the
 * convenience ones fill all three from either an icon URL or a drawable resource. Title and detail
 * are parsed as HTML. A resource icon is tinted with the accent color, and a URL icon is loaded
 * through ImageLoader with a grey logo placeholder.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.UiUtils;

public class InfoItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView detailView;

    public InfoItemView(Context context) {
        super(context);
        initViews();
    }

    public InfoItemView(Context context, String title, String detail, String iconUrl) {
        this(context);
        setTitle(title);
        setDetail(detail);
        setIcon(iconUrl);
    }

    public InfoItemView(Context context, String title, String detail, int iconRes) {
        this(context);
        setTitle(title);
        setDetail(detail);
        setIcon(iconRes);
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_info_item, this);

        titleView = (TextView) findViewById(R.id.txt_info_title);
        detailView = (TextView) findViewById(R.id.txt_info_details);
        iconView = (ImageView) findViewById(R.id.img_info_icon);
    }

    public void setDetail(String detail) {
        // Text is parsed as HTML, so plain newlines collapse to spaces and line breaks must be
        // written as <br>.
        detailView.setText(Html.fromHtml(detail));
    }

    public void setIcon(int iconRes) {
        iconView.setImageDrawable(UiUtils.getTintedDrawable(getContext(), iconRes,
                R.color.colorAccent));
    }

    public void setIcon(String iconUrl) {
        // An empty or null URL returns early and leaves the icon as it is, without showing the
        // placeholder.
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }

        ImageLoader.getInstance().loadWithPlaceholder(getContext(), iconView,
                ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_mt_logo_grey), iconUrl, null);
    }

    public void setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
    }
}
