/*
 * Decides which edit screens are locked for the user and holds a queue of Lockable objects to lock
 * later. Lock state comes from a list stored in preferences or, when that list is empty, from loan
 * statuses stored there. getLockedScreensList prefers the stored list and otherwise computes one,
 * which it persists when a status exists. isScreenLocked checks a screen against that list, after
 * a blanket lock that applies whenever a qual block milestone exists. Pending lockables are added
 * one at a time, then all locked and removed together by lockPendingLockables.
 */
package com.zalridex.belleria.app.manager;

import android.text.TextUtils;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.model.LoanRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class LockManager {
    public static final String[] LOCKED_SCREENS_POST_FINAL_APPROVAL_STATUS = new String[]{"AADHAAR_EDIT", "SELFIE_EDIT", "ELIGIBILITY_EDIT", "EMPLOYMENT_EDIT", "CREDIT_PROFILE_EDIT", "STABILITY_EDIT", "ADDRESS_RESIDENCE_EDIT", "BANK_FORMALITIES_EDIT", "ADDRESS_WORK_EDIT", "AADHAAR_CONFIRMATION"};
    public static final String[] LOCKED_SCREENS_POST_LOAN_STATUS = new String[]{"AADHAAR_EDIT", "SELFIE_EDIT", "ELIGIBILITY_EDIT", "EMPLOYMENT_EDIT", "CREDIT_PROFILE_EDIT", "STABILITY_EDIT", "ADDRESS_RESIDENCE_EDIT"};
    private static LockManager sInstance;
    private ArrayList<Lockable> mPendingLockables = new ArrayList<>();

    private LockManager() {
    }

    public static LockManager getInstance() {
        if (sInstance == null) {
            sInstance = new LockManager();
        }
        return sInstance;
    }

    private ArrayList<String> getLockedScreensList() {
        ArrayList<String> lockedScreensList = MTApplication.getInstance().getPreferences().getLockedScreensList();
        return lockedScreensList == null || lockedScreensList.size() <= 0 ? getComputedLockedScreensList() : lockedScreensList;
    }

    public void addPendingLockable(Lockable lockable) {
        this.mPendingLockables.add(lockable);
    }

    /**
     * Stores an empty list. Because an empty stored list makes getLockedScreensList recompute,
     * locks come back on the next lookup whenever a qualifying status is still stored.
     */
    public void clearLockedScreens() {
        ArrayList<String> lockedScreensList = getLockedScreensList();
        if (lockedScreensList != null) {
            lockedScreensList.clear();
            MTApplication.getInstance().getPreferences().setLockedScreensList(lockedScreensList);
        }
    }

    public void clearPendingLockables() {
        this.mPendingLockables.clear();
    }

    /**
     * A non-pending bankers approval status gives the 10 final-approval screens. Otherwise, a
     * pre-approval or loan status gives the 7 loan screens, plus BANK_FORMALITIES_EDIT (8 in all)
     * when the locked loan request has a reason. With none of these, an empty list is returned and
     * nothing is stored.
     */
    public ArrayList<String> getComputedLockedScreensList() {
        ArrayList<String> lockedScreens = new ArrayList<>();
        boolean hasPreApprovalStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus() != null;
        boolean hasLoanStatus = MTApplication.getInstance().getPreferences().getLoanStatus() != null;
        boolean isBankersApproved = MTApplication.getInstance().getPreferences().getBankersApprovalStatus() != null && !LoanStatus.PENDING.equals(MTApplication.getInstance().getPreferences().getBankersApprovalStatus());
        if (isBankersApproved) {
            lockedScreens.addAll(Arrays.asList(LOCKED_SCREENS_POST_FINAL_APPROVAL_STATUS));
            MTApplication.getInstance().getPreferences().setLockedScreensList(lockedScreens);
        } else if (hasPreApprovalStatus || hasLoanStatus) {
            lockedScreens.addAll(Arrays.asList(LOCKED_SCREENS_POST_LOAN_STATUS));
            LoanRequest lockedLoanRequest = MTApplication.getInstance().getPreferences().getLockedLoanRequest();
            if (lockedLoanRequest != null && !TextUtils.isEmpty(lockedLoanRequest.getLoanRequirementReason())) {
                lockedScreens.add("BANK_FORMALITIES_EDIT");
            }
            MTApplication.getInstance().getPreferences().setLockedScreensList(lockedScreens);
        }
        return lockedScreens;
    }

    public boolean isScreenLocked(String screen) {
        // Any qual block milestone locks every screen, whatever the list holds.
        if (!MTApplication.getInstance().getPreferences().getQualBlockMilestones().isEmpty()) {
            return true;
        }
        ArrayList<String> lockedScreensList = getLockedScreensList();
        return lockedScreensList != null && lockedScreensList.contains(screen);
    }

    public void lockPendingLockables() {
        Iterator<Lockable> it = this.mPendingLockables.iterator();
        while (it.hasNext()) {
            Lockable next = it.next();
            // Each entry is removed before lock() runs, so the queue ends empty and null entries
            // are simply dropped.
            it.remove();
            if (next != null) {
                next.lock();
            }
        }
    }

    public void lockScreens(String... screens) {
        // Replaces the whole stored list. Passing no screens stores an empty list, which makes
        // later lookups fall back to the computed list.
        MTApplication.getInstance().getPreferences().setLockedScreensList(new ArrayList<>(Arrays.asList(screens)));
    }
}
