/*
 * Page fragment with no bound data: binding ignores the model, and reading from the view always
 * returns null.
 */
package com.zalridex.belleria.app.features.qual.login;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;

public class CFLoginIntentFragment extends PageItemFragment {
    @Override
    public void bindDataToView(DomainModel data) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }
}
