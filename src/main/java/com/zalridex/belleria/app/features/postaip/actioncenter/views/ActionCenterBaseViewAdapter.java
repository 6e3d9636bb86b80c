/*
 * Abstract factory that builds an action center view holder from a context, a parent group and a
 * parameter map.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public abstract class ActionCenterBaseViewAdapter {
  public abstract ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, Map<String, Object> param);
}
