/*
 * Builds a tab item from an icon resource and a text. The constructor stores both and applies them
 * only once the layout is inflated, because the setters need the bound views.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;

/**
 * Tab item showing an optional icon and an optional text.
 */
public class TabItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView textView;
    private int icon;
    private String text;

    public TabItemView(Context context, int icon, String text) {
        super(context);
        this.icon = icon;
        this.text = text;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_tab_item, this);
        iconView = (ImageView) findViewById(R.id.img_tab_item);
        textView = (TextView) findViewById(R.id.txt_tab_item);
        setIcon(icon);
        setText(text);
    }

    // -1 hides the icon
    public void setIcon(int drawable) {
        if (drawable == -1) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            // The drawable is set as the view's background, so it is stretched to the view's
            // bounds rather than scaled like an image source.
            iconView.setBackground(android.support.v4.content.ContextCompat.getDrawable(getContext(), drawable));
        }
    }

    public void setText(String text) {

        // Null or empty text hides the text view instead of showing a blank label.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

}
