/*
 * Looks up FAQ categories and questions by id in the FAQ configuration held by
 * ConfigurationManager. It works out the user's FAQ channel from app mode, store state and credit
 * line type, and decides whether FAQ entry points are visible. Each lookup reads the configuration
 * afresh on every call, so no results are cached here. Visibility needs the global FAQ flag plus
 * per-channel flags, and for the approval and credit channels also a partner match against the
 * application state in StoreManager. One instance is created lazily through getInstance.
 */
package com.zalridex.belleria.app.libs.faq;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.support.Category;
import com.belleria.models.support.FAQConfiguration;
import com.belleria.models.support.Question;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.store.StoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated(forRemoval = true)
public class FAQManagerLegacy {

    /**
     * Router for registration screen. Used for in-app support.
     */
    public static final String REGISTRATION = "REGISTRATION";

    /**
     * Used for net banking page
     */
    public static final String NETBANKING = "NETBANKING";

    /**
     * The four AIP and credit management values below are the channel codes returned by
     * getInferredChannelMode. The _CF variant is chosen when the credit line is consumer finance.
     */
    public static final String AIP_INTERESTED = "AIP_INTERESTED";

    public static final String AIP_INTERESTED_CF = "AIP_INTERESTED_CF";

    public static final String AIP_NOT_INTERESTED_CF = "AIP_NOT_INTERESTED_CF";

    public static final String CREDIT_MANAGEMENT = "CREDIT_MANAGEMENT";

    public static final String CREDIT_MANAGEMENT_CF = "CREDIT_MANAGEMENT_CF";


    public static final String BILLING_DETAILS = "BILLING_DETAILS";

    /**
     * Used for UPI page
     */
    public static final String UPI_DETAILS = "UPI_DETAILS";

    /**
     * Used for EMI details page
     */
    public static final String EMI_DETAILS = "EMI_DETAILS";

    /**
     * Used for repayment page
     */
    public static final String REPAYMENT_DETAILS = "REPAYMENT_DETAILS";

    /**
     * Used for Application Status Tracker card
     */
    public static final String APPLICATION_STATUS_TRACKER = "APPLICATION_STATUS_TRACKER";

    /**
     * Used for Loan Restructure
     */
    public static final String LOAN_RESTRUCTURE_2 = "LOAN_RESTRUCTURE_2";

    public static final String EMPLOYMENT_STABILITY = "EMPLOYMENT_STABILITY";
    private static final String EVENT_VIEW_PAGE_FAQ_ANSWER = "FAQ Answer Page View";
    private static final String PROP_FAQ_CATEGORY = "Category";
    private static final String PROP_FAQ_QUESTION = "Question";
    private static FAQManagerLegacy sFAQManager;

    private FAQManagerLegacy() {
    }

    /**
     * A linear scan that returns the first category whose id equals the argument, so duplicates
     * resolve to the earliest entry. It returns null when there is no configuration, no categories
     * or an empty id.
     */
    private Category getCategoryForId(Context context, String categoryId) {
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        if (faqConfiguration == null) {
            return null;
        }
        if (faqConfiguration.getCategories() != null && !faqConfiguration.getCategories().isEmpty()
                && !TextUtils.isEmpty(categoryId)) {
            for (Category category : faqConfiguration.getCategories()) {
                if (categoryId.equals(category.getId())) {
                    return category;
                }
            }
        }
        return null;


    }

    /**
     * The single instance is created on the first call and reused afterwards.
     */
    public static FAQManagerLegacy getInstance() {
        if (sFAQManager == null) {
            sFAQManager = new FAQManagerLegacy();
        }
        return sFAQManager;

    }

    /**
     * Same scan as for categories, applied to the configured questions. The first match wins, and
     * null is returned on any missing input.
     */
    private Question getQuestionForId(Context context, String questionId) {
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        if (faqConfiguration == null) {
            return null;
        }
        if (faqConfiguration.getQuestions() != null && !faqConfiguration.getQuestions().isEmpty()
                && !TextUtils.isEmpty(questionId)) {
            for (Question question : faqConfiguration.getQuestions()) {
                if (questionId.equals(question.getId())) {
                    return question;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when some non-null supported partner code matches the current partner
     * code, ignoring case. For example, supported ["abc"] with current "ABC" gives true. A missing
     * or empty list, missing state or missing code gives false.
     */
    private boolean isFAQEnabledForPartner(Context context) {
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        if (faqConfiguration == null) {
            return false;
        }
        ApplicationState applicationState = StoreManager.getInstance().getApplicationState();
        if (!(faqConfiguration.getSupportedPartners() == null || faqConfiguration.getSupportedPartners().isEmpty()
                || applicationState == null || applicationState.getCurrentPartnerCode() == null)) {
            for (String partnerCode : faqConfiguration.getSupportedPartners()) {
                if (partnerCode != null && partnerCode.equalsIgnoreCase(applicationState.getCurrentPartnerCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void trackFAQAnswerPageView(Category category, Question question) {
        // A null category or question throws at getId, and that exception is recorded to
        // Crashlytics rather than passed to the caller.
        try {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put(PROP_FAQ_CATEGORY, category.getId());
            eventProperties.put(PROP_FAQ_QUESTION, question.getId());
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Keeps input order and returns duplicates for repeated ids. Each unknown id is reported to
     * Crashlytics and skipped. For example, ["a","x","b"] with x unknown gives [a, b] and one
     * report. A null or empty input returns null rather than an empty list.
     */
    public List<Category> getCategoriesForIds(Context context, List<String> categoryIds) {
        if (categoryIds != null && !categoryIds.isEmpty()) {
            List<Category> categories = new ArrayList<>(categoryIds.size());
            for (String categoryId : categoryIds) {
                Category category = getCategoryForId(context, categoryId);
                if (category == null) {
                    Exception unknownCategory = new Exception("No category found for Id: " + categoryId);
                    FirebaseCrashlytics.getInstance().recordException(unknownCategory);
                } else {
                    categories.add(category);
                }
            }
            return categories;
        }
        return null;
    }

    @ChannelMode
    public String getInferredChannelMode() {
        // Credit management mode or banker approval is checked first, so it outranks user
        // interest. For example, an approved, interested user on a consumer finance line gets
        // CREDIT_MANAGEMENT_CF.
        if (AppMode.isCreditManagement() || StoreManager.getInstance().isBankerApproved()) {
            return CreditLineManager.getInstance().isConsumerFinanceLine() ? CREDIT_MANAGEMENT_CF : CREDIT_MANAGEMENT;
        } else if (StoreManager.getInstance().isUserInterested()) {
            return CreditLineManager.getInstance().isConsumerFinanceLine() ? AIP_INTERESTED_CF : AIP_INTERESTED;
        } else return REGISTRATION;
    }

    /**
     * Works like getCategoriesForIds, for questions: order is kept, unknown ids are reported and
     * skipped, and empty or null input gives null.
     */
    public List<Question> getQuestionsForIds(Context context, List<String> questionIds) {
        if (questionIds != null && !questionIds.isEmpty()) {
            List<Question> questions = new ArrayList<>(questionIds.size());
            for (String questionId : questionIds) {
                Question question = getQuestionForId(context, questionId);
                if (question == null) {
                    Exception unknownQuestion = new Exception("No question found for Id: " + questionId);
                    FirebaseCrashlytics.getInstance().recordException(unknownQuestion);
                } else {
                    questions.add(question);
                }
            }
            return questions;
        }
        return null;
    }


    public boolean isAipAndCreditFAQVisible(Context context) {
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        if (faqConfiguration == null) {
            return false;
        }
        if (!faqConfiguration.isFaqEnabled()) {
            return false;
        }

        // At least one of the four channel flags must be on. Because of short-circuiting, the
        // partner check runs only after that.
        return (faqConfiguration.isFaqEnabled(AIP_INTERESTED) || faqConfiguration.isFaqEnabled(AIP_INTERESTED_CF) ||
                faqConfiguration.isFaqEnabled(CREDIT_MANAGEMENT) || faqConfiguration.isFaqEnabled(CREDIT_MANAGEMENT_CF)) && isFAQEnabledForPartner(context);
    }

    public boolean isRegistrationFAQVisible(Context context, boolean registrationFAQEnabled) {
        FAQConfiguration faqConfiguration = ConfigurationManager.getInstance().getFAQConfiguration();
        if (faqConfiguration == null) {
            return false;
        }
        if (!faqConfiguration.isFaqEnabled()) {
            return false;
        }
        // No partner check is applied here, unlike the AIP and credit check. The caller's flag
        // must also be true.
        return faqConfiguration.isFaqEnabled(REGISTRATION) && registrationFAQEnabled;
    }

    /**
     * Activation points
     */
    @StringDef({REGISTRATION, AIP_INTERESTED, AIP_INTERESTED_CF, AIP_NOT_INTERESTED_CF, CREDIT_MANAGEMENT, CREDIT_MANAGEMENT_CF,
            NETBANKING, BILLING_DETAILS, EMPLOYMENT_STABILITY, UPI_DETAILS, EMI_DETAILS, REPAYMENT_DETAILS, APPLICATION_STATUS_TRACKER, LOAN_RESTRUCTURE_2})
    public @interface ActivationPoint {
    }

    /**
     * Flows in which FAQ is activated
     */
    @StringDef({REGISTRATION, AIP_INTERESTED, AIP_INTERESTED_CF, AIP_NOT_INTERESTED_CF, CREDIT_MANAGEMENT, CREDIT_MANAGEMENT_CF})
    public @interface ChannelMode {
    }

}
