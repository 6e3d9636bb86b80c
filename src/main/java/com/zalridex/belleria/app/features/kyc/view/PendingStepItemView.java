/*
 * Renders one row of a pending steps list from item_pending_step_view: a title, a description, a
 * completion tick and a chevron. setData fills the texts and the tick together, and toggleAlpha
 * dims or restores the whole row.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ViewUtils;

public class PendingStepItemView extends FrameLayout {

  private View mRootView;

  private TextView txtTitle;
  private TextView txtDescription;
  private ImageView imgCompletionTick;
  private ImageView imgChevron;

  public PendingStepItemView(Context context) {
    this(context, null);
  }

  public PendingStepItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PendingStepItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    mRootView = layoutInflater.inflate(R.layout.item_pending_step_view, this, true);

    txtTitle = mRootView.findViewById(R.id.txt_step_item_title);
    txtDescription = mRootView.findViewById(R.id.txt_step_item_desc);
    imgCompletionTick = mRootView.findViewById(R.id.img_step_item_tick);
    imgChevron = mRootView.findViewById(R.id.img_step_item_chevron);
  }

  /**
   * A complete step shows a check icon tinted mt_green over the green background. Otherwise the
   * icon is cleared to transparent over the default dark background, so the backdrop alone marks
   * an open step.
   */
  public void setCompleted(boolean isComplete) {
    if (isComplete) {
      Drawable checkCircle = ViewUtils.getTintedDrawable(
          getContext(),
          R.drawable.ic_check_circle_black_24dp,
          R.color.mt_green);
      imgCompletionTick.setImageDrawable(checkCircle);
      imgCompletionTick.setBackground(
          getResources().getDrawable(R.drawable.bg_check_btn_green));
    } else {
      imgCompletionTick.setImageResource(android.R.color.transparent);
      imgCompletionTick.setBackground(
          getResources().getDrawable(R.drawable.bg_check_btn_default_dark));
    }
  }

  public void setData(String title, String desc, boolean isComplete) {
    setTitle(title);
    setDescription(desc);
    setCompleted(isComplete);
  }

  public void setDescription(CharSequence desc) {
    txtDescription.setText(desc);
  }

  public void setTitle(CharSequence title) {
    txtTitle.setText(title);
  }

  /**
   * Dims all four parts to half opacity when show is false and restores full opacity when it is
   * true; the views stay visible and clickable either way.
   */
  public void toggleAlpha(boolean show) {
    float alpha = show ? 1f : 0.5f;
    txtDescription.setAlpha(alpha);
    txtTitle.setAlpha(alpha);
    imgCompletionTick.setAlpha(alpha);
    imgChevron.setAlpha(alpha);
  }
}
