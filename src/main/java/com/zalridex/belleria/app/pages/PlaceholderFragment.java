package com.zalridex.belleria.app.pages;

import android.os.Bundle;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.common.ui.dialog.BasePageFragment;
import com.zalridex.belleria.app.screens.sections.PlaceholderContentFragment;

public class PlaceholderFragment extends BasePageFragment<Entity> {

    private String placeholderText;

    @Override
    public String getTitle() {
        // null until b has run.
        return placeholderText;
    }

    @Override
    public void createEntity(Entity response, EntityCallback callback) {

    }

    @Override
    public void onCreate(Bundle owner) {
        super.onCreate(owner);

        // Falls back to "Placeholder Screen" when there are no arguments or the key is missing.
        // The same text becomes the title.
        placeholderText = getArguments() != null && getArguments().getString("PLACEHOLDER_TEXT") != null
                ? getArguments().getString("PLACEHOLDER_TEXT") : "Placeholder Screen";

        PlaceholderContentFragment placeholder = PlaceholderContentFragment.newInstance(placeholderText);

        showPage(placeholder);
    }

    @Override
    public void updateEntity(Entity response, EntityCallback callback) {

    }

    @Override
    public void deleteEntity(Entity response, EntityCallback callback) {

    }
}
