/*
 * Hosts the profile page. onCreate makes a new ProfilePageFragment on first launch, or takes the
 * one the base class already holds after a restore, and passes it to setPageFragment. getCardInfo
 * appends summary cards for name, date of birth, gender and, outside LoanReviewActivity, current
 * city. Their values come from the locked Aadhaar card and the stored customer, with a placeholder
 * string card whenever a value is missing. shouldBlockInteractive asks the stored application
 * state about the city and age qualification blocks.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.loanreview.LoanReviewActivity;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

import java.util.List;

public class ProfilePageActivity extends Hilt_ProfilePageActivity {

  private ProfilePageFragment mPageFragment;

  public static Intent createIntent(Context context) {
    return new Intent(context, ProfilePageActivity.class);
  }

  @Override
  public List<CardInfoModel> getCardInfo(Context context, String campaignId) {
    // The new cards are appended after whatever the superclass returned, in the order name, date
    // of birth, gender, city.
    List<CardInfoModel> cards = super.getCardInfo(context, campaignId);
    AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

    //name
    if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getFirstName())) {
      // An empty last name adds no trailing space. For example, first "X" with empty last gives
      // "X", and first "X" with last "Y" gives "X Y".
      cards.add(CardInfoModel.create(aadhaarCard.getFirstName() + (!TextUtils.isEmpty(aadhaarCard.getLastName()) ? " " + aadhaarCard.getLastName() : "")));
    } else {
      cards.add(CardInfoModel.create(context, R.string.ci_profile_name));
    }

    //dob
    if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDateOfBirth())) {
      // Always true here, because the branch has already checked that the date is non-empty.
      boolean isDobComplete = !TextUtils.isEmpty(aadhaarCard.getDateOfBirth());
      String status = CardInfoModel.getCompletionStatus(isDobComplete);
      ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
      CardInfoModel cardInfo = applicationState != null && applicationState.isQualBlock("QUAL.BLOCK.AGE") && !(context instanceof LoanReviewActivity) ?
              CardInfoModel.create(context, DateUtils.getFormattedDate(context, aadhaarCard.getDateOfBirth()), R.string.ci_profile_dob, status) : CardInfoModel.create(context, DateUtils.getFormattedDate(context, aadhaarCard.getDateOfBirth()), R.string.ci_profile_dob, status);
      cards.add(cardInfo);
    } else {
      cards.add(CardInfoModel.create(context, R.string.ci_profile_dob));
    }

    //gender
    if (aadhaarCard != null && !TextUtils.isEmpty(ViewBinderUtils.getKeyForValue(aadhaarCard.getGender(), ConfigurationManager.getInstance().getAppConfiguration().getGenderMap()))) {
      cards.add(CardInfoModel.create(ViewBinderUtils.getKeyForValue(aadhaarCard.getGender(), ConfigurationManager.getInstance().getAppConfiguration().getGenderMap())));
    } else {
      cards.add(CardInfoModel.create(context, R.string.ci_profile_gender));
    }

    //current city
    if (!(context instanceof LoanReviewActivity)) {
      if (customer != null && !TextUtils.isEmpty(customer.getCurrentCity())) {
        // Always true here, for the same reason as the date-of-birth flag.
        boolean isCurrentCityComplete = !TextUtils.isEmpty(customer.getCurrentCity());
        String status = CardInfoModel.getCompletionStatus(isCurrentCityComplete);
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        CardInfoModel cardInfo = applicationState == null || !applicationState.isQualBlock("QUAL.BLOCK.CITY") ?
                CardInfoModel.create(context, customer.getCurrentCity(), R.string.ci_profile_current_city, status) : CardInfoModel.create(context, customer.getCurrentCity(), R.string.ci_profile_current_city, status);
        cards.add(cardInfo);
      } else {
        cards.add(CardInfoModel.create(context, R.string.ci_profile_current_city));
      }
    }
    return cards;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On restore, the page fragment is fetched through getPageFragment rather than created again;
    // the cast throws if that fragment is of another type.
    if (savedInstanceState == null) {
      mPageFragment = ProfilePageFragment.newInstance();
    } else {
      mPageFragment = (ProfilePageFragment) getPageFragment();
    }
    setPageFragment(mPageFragment);
  }

  @Override
  public boolean shouldBlockInteractive(DomainModel domainModel) {
    // The argument is ignored and the answer comes from application state in preferences; with no
    // stored state, nothing is blocked.
    ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
    return applicationState != null && applicationState.isQualBlock("QUAL.BLOCK.CITY", "QUAL.BLOCK.AGE");
  }
}
