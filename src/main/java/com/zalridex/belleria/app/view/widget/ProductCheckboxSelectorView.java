/*
 * Row with an optional icon, a title, a description and a checkbox image, built from a data-bound
 * layout. setData fills in the content and markChecked sets the checkbox's selected state.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.LayoutProductCheckboxSelectorviewBinding;

public class ProductCheckboxSelectorView extends RelativeLayout {

    private LayoutProductCheckboxSelectorviewBinding binding;

    public ProductCheckboxSelectorView(Context context) {
        super(context);
        initView();
    }

    public ProductCheckboxSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without a parent so it can be bound first and then added as this view's child.
        // Because there is no parent during inflation, the XML root's layout_ attributes are not
        // applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_checkbox_selectorview, null);
        binding = DataBindingUtil.bind(inflate);
        addView(inflate);
    }

    public void setData(int iconSrcRes, String title, String desc) {
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        // Both 0 and -1 mean no icon: the image is hidden and no resource is loaded.
        if (iconSrcRes == 0 || iconSrcRes == -1) {
            binding.ivIcon.setVisibility(GONE);
        } else {
            binding.ivIcon.setVisibility(VISIBLE);
            binding.ivIcon.setImageDrawable(getContext().getResources().getDrawable(iconSrcRes));
        }
    }

    public void markChecked(boolean checked) {
        // Only the selected state changes. What a checked box looks like depends on the checkbox
        // image's drawables.
        binding.ivCheckbox.setSelected(checked);
    }

}
