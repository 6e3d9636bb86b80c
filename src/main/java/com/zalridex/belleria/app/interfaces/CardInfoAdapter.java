/*
 * Contract for building card info models from a card data string, deciding whether a domain model
 * blocks interaction, and reacting to form completion.
 */
package com.zalridex.belleria.app.interfaces;

import android.content.Context;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.legacy.CardInfoModel;

import java.util.List;

public interface CardInfoAdapter {
    boolean shouldBlockInteractive(DomainModel domainModel);
    List<CardInfoModel> getCardInfo(Context context, String cardData);
    void onFormCompletion(Context context, FormConfig formConfig,String cardData);
}
