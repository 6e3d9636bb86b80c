/*
 * Base RecyclerView holder for action center items that keeps its item view and an optional
 * parameter map. From its constructor it calls the subclass hook onViewCreated, where subclasses
 * find their views. They then fill those views in bindData.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public abstract class ActionCenterBaseViewHolder extends RecyclerView.ViewHolder {

  public View itemView;
  private Map<String, Object> params;

  public ActionCenterBaseViewHolder(View itemView) {
    this(itemView, null);
  }

  public ActionCenterBaseViewHolder(View itemView, Map<String, Object> params) {
    super(itemView);
    this.itemView = itemView;
    this.params = params;
    // Runs before the subclass constructor body, so any subclass field with its own initializer is
    // reset after onViewCreated sets it.
    onViewCreated(itemView);
  }
  public View getItemView() {
    return itemView;
  }


  public Map<String, Object> getParams() {
    return params;
  }

  public void setParams(Map<String, Object> params) {
    this.params = params;
  }

  public abstract void onViewCreated(View itemView);

  public abstract void bindData(final ActionCenterItemModel actionCenterItemModel);
}
