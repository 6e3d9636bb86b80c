/*
 * Shows the conversion package's placeholder page and uses the same text as this page's title. The
 * text comes from the PLACEHOLDER_TEXT argument, with "Placeholder Screen" used when there are no
 * arguments or the key holds no string.
 */
package com.zalridex.belleria.app.pages;

import android.os.Bundle;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;

public class PlaceholderFragment extends DefaultPageFragment<Entity> {

    /**
     * Set in onCreate and returned by getTitle.
     */
    private String placeholderText;

    @Override
    public String getTitle() {
        return placeholderText;
    }

    @Override
    public void save(Entity response, EntityCallback callback) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, or no string under PLACEHOLDER_TEXT, the text becomes "Placeholder
        // Screen".
        placeholderText = getArguments() != null && getArguments().getString("PLACEHOLDER_TEXT") != null
                ? getArguments().getString("PLACEHOLDER_TEXT") : "Placeholder Screen";

        // The inner page is a different class with the same simple name, so it is referred to by
        // its full name.
        com.zalridex.belleria.app.emi.conversion.PlaceholderFragment placeholder = com.zalridex.belleria.app.emi.conversion.PlaceholderFragment.newInstance(placeholderText);

        showPage(placeholder);
    }

    @Override
    public void fetch(Entity response, EntityCallback callback) {

    }

    @Override
    public void remove(Entity response, EntityCallback callback) {

    }
}
