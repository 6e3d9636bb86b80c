/*
 * Shows a read-only summary of stored eligibility details: PAN number, company name, company type
 * and work email, residence type, and a PAN card image if one was uploaded. onCreate caches the
 * stored image URL. onCreateView wires the views and the two click handlers. onViewCreated loads
 * the image and then asks the base class to rebind the model. bindModel sends the model to
 * bindProfile, which ignores it and reads the preferences directly. The proceed button either
 * finishes the host activity or reports the section closed through the action handler.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.squareup.picasso.Callback;

public class EligibilityViewFragment extends ProfileFormFragment {

  private TextView panNumberText;
  private TextView companyNameText;
  private TextView companyTypeText;
  private TextView workEmailText;
  private TextView residenceTypeText;
  private ImageView panImageView;
  private RelativeLayout panImagePane;
  private ImageView bannerPlaceholder;
  private ImageViewHelper panImageHelper;
  private ProgressBar panImageProgress;
  /**
   * Image URL read once from preferences in onCreate. The thumbnail load and the photo viewer both
   * use this cached copy rather than re-reading preferences.
   */
  private String panImageUrl;
  private FormButton proceedButton;

  public static EligibilityViewFragment newInstance() {
    return new EligibilityViewFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_item_eligibility_view, container, false);

    panImagePane = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
    panNumberText = (TextView) view.findViewById(R.id.txt_pan);
    companyNameText = (TextView) view.findViewById(R.id.txt_work_company_name);
    companyTypeText = (TextView) view.findViewById(R.id.txt_company_type);
    workEmailText = (TextView) view.findViewById(R.id.txt_work_email);
    residenceTypeText = (TextView) view.findViewById(R.id.txt_residence_type);

    bannerPlaceholder = (ImageView) view.findViewById(R.id.img_banner_pan_placeholder);
    panImageView = (ImageView) view.findViewById(R.id.img_pan_card);
    panImageHelper = new ImageViewHelper(panImageView);
    panImageHelper.setScaleType(ImageView.ScaleType.CENTER_CROP);
    panImageHelper.setAnimated(false);
    panImageProgress = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);
    panImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the photo viewer with the PAN image title and the cached URL. If the URL was
        // empty, the pane is hidden, so this image cannot be tapped.
        Intent intent = PhotoViewActivity.createIntent(getActivity(), getString(R.string.ci_income_pan_image), panImageUrl);
        startActivity(intent);
      }
    });

    proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The host must be a DefaultPageActivity, or this cast throws. If it blocks interaction
        // for the shown profile, the activity is finished and the section is not closed.
        if(((DefaultPageActivity) getActivity()).shouldBlockInteractive(getModel())) {
          getActivity().finish();
          return;
        }
        onAfterCreate();
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The check reads the preference again instead of using the cached panImageUrl. The pane is
    // hidden unless a URL exists and the upload flag is set.
    if(TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())
        || !MTApplication.getInstance().getPreferences().isPanImageUploaded()) {
      panImagePane.setVisibility(View.GONE);
    } else if(!TextUtils.isEmpty(panImageUrl)) {
      // The image view, progress bar and placeholder stay as the layout inflates them until the
      // load reports back.
      ImageLoader.getInstance().load(
          getActivity(),
          panImageView,
          panImageUrl,
          new Callback() {
            @Override
            public void onSuccess() {
              panImageView.setVisibility(View.VISIBLE);
              panImageProgress.setVisibility(View.GONE);
              bannerPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
              // On error only the spinner is hidden, so the placeholder banner stays in place of
              // the missing image.
              panImageProgress.setVisibility(View.GONE);
            }
          });
    }
    // Runs after the image branch, so the text fields are bound whether or not the PAN pane is
    // visible.
    rebindModel();
  }

  /**
   * Fills the views from preferences, not from the passed profile. Each stored part gates the ones
   * after it: with no PAN card nothing is bound, and with no business card only the PAN number is
   * shown.
   */
  public void bindProfile(MTProfile profile) {
    PanCard panCardModel = MTApplication.getInstance().getPreferences().getPanCard();
    if (panCardModel == null) {
      return;
    }

    ViewBinder.setText(panCardModel.getPanNumber(), panNumberText);

    BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
    if (businessCard == null) {
      return;
    }

    ViewBinder.setText(businessCard.getCompanyName(), companyNameText);

    // Shows the configured label for the stored company-type code, looked up in the company types
    // map, rather than the raw code.
    ViewBinder.bindKeyValueText(
        businessCard.getCompanyType(), companyTypeText,
        MTApplication.getInstance().getAppConfiguration().getCompanyTypesMap());
    ViewBinder.setText(businessCard.getWorkEmail(), workEmailText);

    Home home = MTApplication.getInstance().getPreferences().getResidence();
    if (home == null) {
      return;
    }

    ViewBinder.bindKeyValueText(
        home.getResidenceType(), residenceTypeText,
        MTApplication.getInstance().getAppConfiguration().getResidenceTypesMap());
  }

  @Override
  public void onReady() {
    super.onReady();
    // Closes the host activity after the base class has handled readiness.
    getActivity().finish();
  }

  @Override
  public String getLockKey() {
    return "ELIGIBILITY_VIEW";
  }

  @Override
  protected String getSubtitle() {
    return "Eligibility View";
  }

  @Override
  protected void onAfterCreate() {
    // Reports the section closed without submitting anything; this screen only displays data.
    getActionHandler().doAction("ACTION_SECTION_CLOSED", null, null);
  }

  /**
   * The view has no editable fields, so createModel returns null rather than a profile built from
   * the form.
   */
  public MTProfile trackEditScreen() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cached here, before onCreateView, so the click listener and onViewCreated both see the same
    // value.
    panImageUrl = MTApplication.getInstance().getPreferences().getPanImageUrl();
  }

  @Override
  public void bindModel(Entity data) {
    bindProfile((MTProfile) data);
  }

  @Override
  public Entity createModel() {
    return trackEditScreen();
  }
}
