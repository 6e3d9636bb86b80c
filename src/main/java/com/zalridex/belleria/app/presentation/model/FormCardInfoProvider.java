package com.zalridex.belleria.app.presentation.model;

import android.content.Context;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.model.FormConfig;

import java.util.List;

/**
 * Document view holders create implementations by class name through reflection, so each
 * implementation needs an accessible no-argument constructor.
 */
public interface FormCardInfoProvider {

    /**
     * This method provide the card's info for the provided click action
     */
    List<CardInfo> getCardInfo(Context context, String clickActionId);

    /**
     * This method perform the necessary actions after the form has been completed
     */
    void onFormCompletion(Context activity, FormConfig config, String result);

    /**
     * This method indicate if interactive document screen should disable the interactive button or not
     */
    boolean shouldBlockInteractive(Entity clickActionId);
}
