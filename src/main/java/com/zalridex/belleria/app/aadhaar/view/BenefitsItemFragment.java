/*
 * Builds a list of post-approval benefits from three parallel resource arrays (titles, details and
 * icons), adding one BenefitItemView per index to a container. The continue button sends the
 * section-complete action. onReady sends a pager-back action instead of finishing. There is no
 * model: bindModel does nothing and createModel returns null.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BenefitItemView;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

/**
 * Lists the benefits available after approval
 */
public class BenefitsItemFragment extends LockableFragment<Entity> {

  private LinearLayout benefitsContainer;
  private DetailButton continueButton;

  public static BenefitsItemFragment newInstance() {
    return new BenefitsItemFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_item_benefits, container, false);

    benefitsContainer = (LinearLayout) layoutView.findViewById(R.id.pane_benefits_item_container);

    String[] benefitTitles = getResources().getStringArray(R.array.mt_benefits_post_approved_titles);
    String[] benefitDetails = getResources().getStringArray(R.array.mt_benefits_post_approved_details);
    TypedArray benefitIcons = getResources().obtainTypedArray(R.array.mt_benefits_post_approval_images);

    // The three arrays are read by the same index, so their lengths must match. For example, 4
    // titles, 4 details and 3 icons throw here before any item is added.
    if (benefitTitles.length != benefitDetails.length || benefitTitles.length != benefitIcons.length()) {
      throw new IllegalArgumentException("Bad resource args to BenefitsItemFragment");
    }

    int currentItem;
    for (currentItem = 0; currentItem < benefitTitles.length; currentItem++) {
      BenefitItemView benefitItem = new BenefitItemView(getContext());
      benefitItem.setBenefit(benefitTitles[currentItem], benefitDetails[currentItem],
              ContextCompat.getDrawable(getActivity(), benefitIcons.getResourceId(currentItem, android.R.drawable.ic_dialog_alert)));
      benefitsContainer.addView(benefitItem);
    }
    benefitIcons.recycle(); // No longer required, the resources have been fetched

    continueButton = (DetailButton) layoutView.findViewById(R.id.btn_approved_continue);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sends the section-complete action with no payload.
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
      }
    });

    return layoutView;
  }

  @Override
  public void onReady() {
    // Unlike the other screens, onReady does not call super and sends the charges/benefits
    // pager-back action.
    getActionHandler().doAction("ACTION_CHARGES_BENEFITS_PAGER_BACK", null, null);
  }

  @Override
  public String getLockKey() {
    // Lock key used by the LockableFragment base.
    return "BENEFITS";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindModel(Entity model) {
  }

  @Override
  public Entity createModel() {
    return null;
  }
}
