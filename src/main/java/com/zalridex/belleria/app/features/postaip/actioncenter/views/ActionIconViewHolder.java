/*
 * Holds the icon image and title views of one action row, looked up once in the constructor so
 * binding code can set them directly.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;

public class ActionIconViewHolder extends RecyclerView.ViewHolder {
  private final static String TAG = "ActionIconViewHolder";

  public View itemView;
  public ImageView iconImage;
  public TextView iconTitle;


  public ActionIconViewHolder(View itemView, Context context) {
    super(itemView);
    this.itemView = itemView;
    iconImage = itemView.findViewById(R.id.img_action);
    iconTitle = itemView.findViewById(R.id.tv_action_title);
  }


}
