/*
 * Contract for exposing an MTActionBar together with a list of MTActionBarItem action buttons.
 */
package com.zalridex.belleria.app.interfaces;

import com.zalridex.belleria.app.features.postaip.view.MTActionBar;
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem;

import java.util.List;

public interface MTActionBarPresenter {
    MTActionBar getMTActionBar();

    List<MTActionBarItem> getActionButtons();
}
