/*
 * Decides which screen ids are locked, using a list stored in the application preferences when
 * there is one and otherwise deriving it from the stored loan status, loan offer, bankers'
 * approval, loan request and business card. One shared instance also keeps a queue of Lockable
 * objects; while that queue is non-empty every screen reports as locked, and lockPendingLockables
 * drains it by calling lock on each entry. A non-empty computed list is written back to
 * preferences, so from then on that stored list is returned until lockScreens replaces it.
 */
package com.zalridex.belleria.app.business.model.ui;

import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class LockManager {

    /**
     * Used once the bankers' approval status is set and is not PENDING; it contains every id of
     * the post-loan list plus the bank formalities, work address and Aadhaar confirmation screens.
     */
    public static final String[] LOCKED_SCREENS_POST_FINAL_APPROVAL_STATUS = {
            ScreenId.AADHAAR_EDIT,
            ScreenId.SELFIE_EDIT,
            ScreenId.ELIGIBILITY_EDIT,
            ScreenId.EMPLOYMENT_EDIT,
            ScreenId.CREDIT_PROFILE_EDIT,
            ScreenId.STABILITY_EDIT,
            ScreenId.ADDRESS_RESIDENCE_EDIT,
            ScreenId.BANK_FORMALITIES_EDIT,
            ScreenId.ADDRESS_WORK_EDIT,
            ScreenId.AADHAAR_CONFIRMATION
    };

    public static final String[] LOCKED_SCREENS_POST_LOAN_STATUS = {
        ScreenId.AADHAAR_EDIT,
        ScreenId.SELFIE_EDIT,
        ScreenId.ELIGIBILITY_EDIT,
        ScreenId.EMPLOYMENT_EDIT,
        ScreenId.CREDIT_PROFILE_EDIT,
        ScreenId.STABILITY_EDIT,
        ScreenId.ADDRESS_RESIDENCE_EDIT
    };

    /**
     * Created lazily by getInstance on its first call, and the pending queue lives on this one
     * instance.
     */
    private static LockManager sInstance;
    private ArrayList<Lockable> mPendingLockables = new ArrayList<>();

    private LockManager() {
        // Intentionally Empty
    }

    public static LockManager getInstance() {
        if (sInstance == null) {
            sInstance = new LockManager();
        }
        return sInstance;
    }

    private ArrayList<String> getLockedScreensList() {
        ArrayList<String> lockedList = MTApplication.getInstance().getPreferences().getLockedScreens();
        // A null or empty stored list falls back to computation, so storing an empty list, for
        // example through lockScreens() with no arguments, has the same effect as storing nothing.
        if (lockedList == null || lockedList.size() <= 0) {
            return getComputedLockedScreensList();
        } else {
            return lockedList;
        }
    }

    public void addPendingLockable(Lockable lockable) {
        mPendingLockables.add(lockable);
    }

    public void clearPendingLockables() {
        mPendingLockables.clear();
    }

    public ArrayList<String> getComputedLockedScreensList(){
        ArrayList<String> returnList = new ArrayList<>();
        boolean hasLoanStatus = MTApplication.getInstance().getPreferences().getLoanStatus() != null;
        boolean hasLoanOffer = MTApplication.getInstance().getPreferences().getLoanResponse() != null;

        // True only when an approval status exists and differs from PENDING; with a PENDING or
        // null status, the loan status and offer checks below decide instead.
        boolean finalApprovalProcessing = MTApplication.getInstance().getPreferences().getBankersApprovalStatus() != null &&
                !LoanStatus.PENDING.equals(MTApplication.getInstance().getPreferences().getBankersApprovalStatus());

        if (finalApprovalProcessing) {
            returnList.addAll(Arrays.asList(LOCKED_SCREENS_POST_FINAL_APPROVAL_STATUS));
        } else if (hasLoanStatus || hasLoanOffer) {
            returnList.addAll(Arrays.asList(LOCKED_SCREENS_POST_LOAN_STATUS));

            LoanRequest loanRequest = MTApplication.getInstance().getPreferences().getLoanRequest();
            // BANK_FORMALITIES_EDIT is added only when the stored loan request has a non-empty
            // requirement reason; a null request or an empty reason leaves that screen unlocked.
            boolean hasBankAccount = loanRequest != null && !TextUtils.isEmpty(loanRequest.getLoanRequirementReason());
            if (hasBankAccount) {
                returnList.add(ScreenId.BANK_FORMALITIES_EDIT);
            }

            BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
            boolean hasBusinessCard = businessCard != null && businessCard.getAddress() != null;
            if (hasBusinessCard) {
                returnList.add(ScreenId.ADDRESS_WORK_EDIT);
            }
        } else {
            // Nothing to lock yet; the empty list is not stored
            return returnList;
        }
        // Once this is stored, later getLockedScreensList calls return it without recomputing,
        // even if the statuses read above change.
        MTApplication.getInstance().getPreferences().setLockedScreens(returnList);
        return returnList;
    }

    public boolean isScreenLocked(String screenId) {
        // Any queued lockable locks every screen id, whatever id is asked for.
        boolean hasPendingRequests = !mPendingLockables.isEmpty();
        if (hasPendingRequests) {
            return true;
        }

        ArrayList<String> computedLockedScreensList = getLockedScreensList();
        return ((computedLockedScreensList != null) && computedLockedScreensList.contains(screenId));
    }

    public void lockPendingLockables() {
        // Use an iterator directly instead of for-each. Because we are removing
        // elements within the loop it will cause a concurrent
        // exception
        Iterator<Lockable> iterator = mPendingLockables.iterator();
        while (iterator.hasNext()) {
            Lockable lockable = iterator.next();
            // Each entry is removed before lock runs, so a lock call that throws leaves that entry
            // already dropped and the rest still queued; null entries are dropped without a call.
            iterator.remove();
            if (lockable != null) {
                lockable.lock();
            }
        }
    }

    /**
     * Replaces the whole stored list with exactly the given ids rather than adding to it.
     */
    public void lockScreens(String... screenId) {
        MTApplication.getInstance().getPreferences()
                .setLockedScreens(new ArrayList<>(
                        Arrays.asList(screenId)));
    }
}
