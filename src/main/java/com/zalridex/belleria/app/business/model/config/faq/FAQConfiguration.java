package com.zalridex.belleria.app.business.model.config.faq;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data model corresponding to FAQ configuration
 *
 */
public class FAQConfiguration implements Entity {

    /**
     * Channel modes returned by getInferredChannelMode.
     */
    public static final String CREDIT_MANAGEMENT = "CREDIT_MANAGEMENT";
    public static final String QUAL_NOT_INTERESTED = "QUAL_NOT_INTERESTED";
    public static final String QUAL_PRE_APPROVED_INTERESTED = "QUAL_PRE_APPROVED_INTERESTED";
    public static final String QUAL_INTERESTED_APPLICATION_COMPLETE = "QUAL_INTERESTED_APPLICATION_COMPLETE";
    public static final String QUAL_INTERESTED_KYC_INCOMPLETE = "QUAL_INTERESTED_KYC_INCOMPLETE";

    /**
     * Activation points that gate FAQ by interest in isFAQEnabledEnabledForUserApplicationStatus.
     */
    public static final String POST_INTERESTED = "POST_INTERESTED";
    public static final String POST_NOT_INTERESTED = "POST_NOT_INTERESTED";

    /**
     * Master switch. While false, every isFaqEnabled check returns false whatever the activation
     * points.
     */
    private boolean faqEnabled;

    private List<String> activationPoints;
    private List<Channel> channels;
    private List<Category> categories;
    private List<Question> questions;
    private List<String> supportedPartners;

    public @interface ActivationPoint {

    }

    public @interface ChannelMode {

    }

    public List<String> getActivationPoints() {
        return activationPoints;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * method to return list of categories for given ids
     *
     * @param categoryIds list of category ids to fetch
     * @return list of matched categories in the same order as categoryIds. If any category id is not
     * found, it is not included in output list.
     */
    public List<Category> getCategoriesForIds(List<String> categoryIds) {
        // Null or empty input gives null, not an empty list. Unknown ids are logged to Crashlytics
        // and dropped, so the result can be shorter than the input or empty. Duplicate ids yield
        // duplicate entries.
        List<Category> categoryList;
        if (categoryIds != null && !categoryIds.isEmpty()) {
            categoryList = new ArrayList<>(categoryIds.size());
            for (String categoryId : categoryIds) {
                Category category = getCategoryForId(categoryId);
                if (category == null) {
                    Crashlytics.logException(new Exception("No category found for Id: " + categoryId));
                } else {
                    categoryList.add(category);
                }
            }
        } else {
            categoryList = null;
        }
        return categoryList;
    }

    /**
     * @param channelIdCategoryIdsMap category id map (channel code -> category ids)
     * @return categories for current channel according to map
     */
    public List<Category> getCategoriesFromMap(Map<String, List<String>> channelIdCategoryIdsMap) {
        return getCategoriesForIds(getCategoryIdsFromMap(channelIdCategoryIdsMap));
    }

    /**
     * method to find category as per given id
     *
     * @param id category id
     * @return found category associated with given id
     */
    public Category getCategoryForId(String id) {
        Category category = null;
        // Null when categories are missing or empty, the id is empty, or nothing matches. With
        // duplicate ids the first match wins.
        if (categories != null && !categories.isEmpty()) {
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            for (Category cat : categories) {
                if (id.equals(cat.getId())) {
                    category = cat;
                    break;
                }
            }
        }
        return category;
    }

    /**
     * @param channelIdCategoryIdsMap category id map (channel code -> category ids)
     * @return category ids for current channel according to map
     */
    public List<String> getCategoryIdsFromMap(Map<String, List<String>> channelIdCategoryIdsMap) {
        // With exactly one applicable partner, its lower-cased code is the key; otherwise
        // KEY_DEFAULT_PARTNER. A null map throws. A missing key returns null, which
        // getCategoriesForIds passes on as null.
        List<BelleRiaPartner> partnerBanks = MTApplication.getInstance().getApplicablePartnerBanks();
        return channelIdCategoryIdsMap.get(partnerBanks.size() == 1 ?
                partnerBanks.get(0).getPartnerCode().toLowerCase() : Channel.KEY_DEFAULT_PARTNER);
    }

    /**
     * method to find channel as per given id
     *
     * @param id channel id
     * @return found channel associated with given id
     */
    public Channel getChannelForId(String id) {
        Channel channelObj = null;
        if (channels != null && !channels.isEmpty()) {
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            for (Channel channel : channels) {
                if (id.equals(channel.getId())) {
                    channelObj = channel;
                    break;
                }
            }
        }
        return channelObj;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * @return current channel id for given data
     */
    @ChannelMode
    public static String getInferredChannelMode() {
        // Checked first, so credit management mode overrides every application status.
        if (MTApplication.getInstance().getPreferences().getClientData().isInCreditManagementMode() || MTApplication.getInstance().getPreferences().isCreditManagementFlow()) {
            return CREDIT_MANAGEMENT;
        }

        if (MTApplication.getInstance().getPreferences().getPreApprovalStatus() == null) {
            return null;
        }
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();

        UserApplicationStatus status = MTApplication.getInstance().getPreferences().getClientData().getUserApplicationStatus();
        if (status == null) {
            return null;
        }
        if (status.isInterested()) {
            // An interested user gets QUAL_INTERESTED_APPLICATION_COMPLETE only when ac() holds or
            // an ID or residence proof is uploaded, and the address from aG() is non-null and
            // valid. Every other interested user gets QUAL_PRE_APPROVED_INTERESTED.
            if (MTApplication.getInstance().getPreferences().isLoanApplicationInitiated() || clientData.isIdProofDocumentsUploaded() || clientData.isResidenceProofDocumentsUploaded()) {
                //application completed or being completed
                Address address = MTApplication.getInstance().getPreferences().getResidence().getAddress();
                if (address != null && address.isValid()) {
                    return QUAL_INTERESTED_APPLICATION_COMPLETE;
                }
                return QUAL_PRE_APPROVED_INTERESTED;
            }
            //all user flows before kyc
            return QUAL_PRE_APPROVED_INTERESTED;
        }
        return QUAL_NOT_INTERESTED;
    }

    public Question getQuestionForId(String id) {
        Question question = null;
        // Same lookup rules as getCategoryForId: null on empty list, empty id or no match, and the
        // first match wins.
        if (questions != null && !questions.isEmpty()) {
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            for (Question ques : questions) {
                if (id.equals(ques.getId())) {
                    question = ques;
                    break;
                }
            }
        }
        return question;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * method to return list of questions for given ids
     *
     * @param questionIds list of question ids to fetch
     * @return list of matched questions in the same order as questionIds. If any question id is not
     * found, it is not included in output list.
     */
    public List<Question> getQuestionsForIds(List<String> questionIds) {
        List<Question> questionList;
        // Null or empty input gives null. Unknown ids are logged and skipped, keeping input order.
        if (questionIds != null && !questionIds.isEmpty()) {
            questionList = new ArrayList<>(questionIds.size());
            for (String questionId : questionIds) {
                Question question = getQuestionForId(questionId);
                if (question == null) {
                    Crashlytics.logException(new Exception("No question found for Id: " + questionId));
                } else {
                    questionList.add(question);
                }
            }

        } else {
            questionList = null;
        }
        return questionList;
    }

    public List<String> getSupportedPartners() {
        return supportedPartners;
    }

    /**
     * Uses the application status held in preferences V().
     */
    public boolean isFAQEnabledEnabledForUserApplicationStatus() {
        return isFAQEnabledEnabledForUserApplicationStatus(MTApplication.getInstance().getPreferences().getClientData().getUserApplicationStatus());
    }

    /**
     * Needs a non-null status, the master switch, and the activation point that matches interest:
     * POST_INTERESTED for interested users, POST_NOT_INTERESTED otherwise.
     */
    public boolean isFAQEnabledEnabledForUserApplicationStatus(UserApplicationStatus status) {
        boolean faqEnabled = false;
        if (status != null) {
            if (!isFaqEnabled()) {
                return false;
            }
            if ((status.isInterested() && isFaqEnabled(POST_INTERESTED)) || (!status.isInterested() && isFaqEnabled(POST_NOT_INTERESTED))) {
                faqEnabled = true;
            }
        }
        return faqEnabled;
    }

    public boolean isFAQEnabledForPartner(){
        ApplicationState state= MTApplication.getInstance().getPreferences().getApplicationState();
        // Available partner codes are lower-cased before lookup, so supportedPartners must hold
        // lower-case codes. One match is enough. A null code in the available list throws.
        if(supportedPartners==null||supportedPartners.isEmpty()|| state==null)return false;
        else{
            if(state.getAvailablePartnerCodes()==null)return false;
            for(String bankCode: state.getAvailablePartnerCodes()) {
                if (supportedPartners.contains(bankCode.toLowerCase()))return true;
            }
        }
        return false;
    }

    public boolean isFaqEnabled() {
        return faqEnabled;
    }

    public boolean isFaqEnabled(@ActivationPoint String activationPoint) {
        if (isFaqEnabled()) {
            // Matching is exact and case-sensitive. Null activation points or an empty argument
            // mean disabled.
            if (getActivationPoints() == null || TextUtils.isEmpty(activationPoint)) {
                return false;
            }
            return getActivationPoints().contains(activationPoint);
        }
        return false;
    }
}
