/*
 * Builds the summary cards for the profile step of a page flow and hosts the quick profile page.
 * getCardInfo starts from the parent's list. It appends name, date of birth and gender entries
 * read from the stored Aadhaar card. It adds a current city entry from the stored customer, except
 * when the context is a LoanReviewActivity. It adds a profile image entry only when neither an age
 * nor a city qualification block was hit. shouldBlockInteractive reads the same stored application
 * state and checks it against the city and age keys.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.LoanReviewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.kyc.page.QuickProfilePage;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.presentation.model.CardInfo;

import java.util.List;

public class ProfilePageActivity extends DefaultPageActivity {

    /**
     * Set in onCreate, either to a fresh fragment or, after a restore, to the one returned by
     * getPageFragment.
     */
    private QuickProfilePage mPageFragment;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, ProfilePageActivity.class);
    }

    @Override
    public List<CardInfo> getCardInfo(Context ctx, String src) {
        // The parent's list is extended and returned, so every entry added here follows the
        // parent's entries, in a fixed order.
        List<CardInfo>cardInfos = super.getCardInfo(ctx, src);

        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        // Set only when a stored date of birth or city meets its qualification block; its sole
        // effect is to leave out the profile image entry at the end.
        boolean isQulBlock = false;

        if (aadhaarCard != null && !(TextUtils.isEmpty(aadhaarCard.getFirstName()))) {
            // Joins first and last name with one space, or shows the first name alone when the
            // last is empty; for example "A" and "B" give "A B", while "A" and "" give "A".
            String firstName = aadhaarCard.getFirstName() + (!TextUtils.isEmpty(aadhaarCard.getLastName()) ? " " + aadhaarCard.getLastName() : "") ;
            cardInfos.add(CardInfo.createComplete(firstName));
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_profile_name));
        }

        if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDateOfBirth())) {
            // The outer condition already checked the date, so statusFor is always called with
            // true here.
            boolean isDobComplete = !TextUtils.isEmpty(aadhaarCard.getDateOfBirth());
            String statusDob = CardInfo.statusFor(isDobComplete);
            // Both branches add the same card; a stored age block only sets isQulBlock, and it is
            // ignored when the context is a LoanReviewActivity.
            if (MTApplication.getInstance().getPreferences().getApplicationState() != null && MTApplication.getInstance().getPreferences().getApplicationState().isQualBlock("QUAL.BLOCK.AGE") && !(ctx instanceof LoanReviewActivity)) {
                cardInfos.add(CardInfo.createFromStatus(ctx, DateUtils.formatDateLongMonth(ctx, aadhaarCard.getDateOfBirth()), R.string.ci_profile_dob, statusDob));
                isQulBlock = true;
            } else {
                cardInfos.add(CardInfo.createFromStatus(ctx, DateUtils.formatDateLongMonth(ctx, aadhaarCard.getDateOfBirth()), R.string.ci_profile_dob, statusDob));
            }
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_profile_dob));
        }

        if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getGender())) {
            // The stored gender code is shown as its display text, looked up in the configured
            // gender map.
            CardInfo cardInfo = CardInfo.createComplete(FieldBinder.lookupValue(aadhaarCard.getGender(), MTApplication.getInstance().getAppConfiguration().getGenderMap()));
            cardInfos.add(cardInfo);
        } else {
            cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_profile_gender));
        }

        // The loan review screen gets no city entry at all, so there the city block can never set
        // isQulBlock.
        if (!(ctx instanceof LoanReviewActivity)) {
            if (customer != null && !TextUtils.isEmpty(customer.getCurrentCity())) {
                boolean isCityComplete = !TextUtils.isEmpty(customer.getCurrentCity());
                String statusCity = CardInfo.statusFor(isCityComplete);
                // As with the date of birth, the card is identical either way; a city block only
                // sets isQulBlock.
                if (MTApplication.getInstance().getPreferences().getApplicationState() != null && MTApplication.getInstance().getPreferences().getApplicationState().isQualBlock("QUAL.BLOCK.CITY")) {
                    cardInfos.add(CardInfo.createFromStatus(ctx, customer.getCurrentCity(), R.string.ci_profile_current_city, statusCity));
                    isQulBlock = true;
                } else {
                    cardInfos.add(CardInfo.createFromStatus(ctx, customer.getCurrentCity(), R.string.ci_profile_current_city, statusCity));
                }
            } else {
                cardInfos.add(CardInfo.createIncomplete(ctx, R.string.ci_profile_current_city));
            }
        }

        // a qualification block leaves out the profile image entry
        if (!isQulBlock) {
            // The image counts as done when the upload flag is set or the customer already has an
            // image URL; with a null customer only the flag decides.
            boolean isProfileImageEnabled = MTApplication.getInstance().getPreferences().isProfileImageUploaded() || (customer != null && !TextUtils.isEmpty(customer.getImageUrl()));
            cardInfos.add(CardInfo.createByCompletion(ctx, isProfileImageEnabled, ctx.getString(R.string.ci_profile_image), R.string.ci_profile_image));
        }

        return cardInfos;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A restore reuses the fragment the parent already holds instead of creating a second one.
        mPageFragment = (savedState == null) ? QuickProfilePage.create() : (QuickProfilePage) getPageFragment();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(Entity entity) {
        ApplicationState appState = MTApplication.getInstance().getPreferences().getApplicationState();
        // Ignores the entity; false when no application state is stored, otherwise the result of
        // isQualBlock for the city and age keys.
        return appState != null && appState.isQualBlock("QUAL.BLOCK.CITY", "QUAL.BLOCK.AGE");
    }
}
