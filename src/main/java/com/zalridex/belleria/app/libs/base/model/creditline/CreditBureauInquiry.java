/*
 * Holds the data of one credit bureau inquiry as a mutable bean: the application and customer it
 * is for, the bureau and provider that were asked, the kind of request, its report status, and a
 * list of question-and-answer entries. Every field is private and is reached only through plain
 * getters and setters that do no validation. Any field may be null until it is set, and values
 * pass through unchanged. Nested types group the named status strings and the shape of one
 * question-and-answer entry.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class CreditBureauInquiry implements DomainModel {

    /**
     * Named string values for a report status. The bureauReportStatus field is a plain String, so
     * these constants are not enforced and any text can be stored.
     */
    public interface BureauReportStatus {
        String APPLIED = "APPLIED";
        String DUPLICATE = "DUPLICATE";
        String FAILED = "FAILED";
        String FAILED_NO_HTML = "FAILED_NO_HTML";
        String FAILED_XML_PARSING = "FAILED_XML_PARSING";
        String FAILED_CREDIT_SCORE_PARSING = "FAILED_CREDIT_SCORE_PARSING";
        String FAILED_XML_TO_OBJECT_PARSING = "FAILED_XML_TO_OBJECT_PARSING";
        String FAILED_NO_RESPONSE = "FAILED_NO_RESPONSE";
        String NO_HIT = "NO_HIT";
        String SUCCESS = "SUCCESS";
        String RESPONSE_RECEIVED = "RESPONSE_RECEIVED";
    }

    /**
     * One question paired with its answer, each carried with its own key beside the display text.
     */
    public static class QandA {
        private String answer;
        private String answerKey;
        private String answerType;
        /**
         * getOptions returns this list by reference, so a caller that changes the returned list
         * changes the stored one.
         */
        private List<String> options;
        private String question;
        private String questionKey;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerKey() {
            return answerKey;
        }

        public String getAnswerType() {
            return answerType;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionKey() {
            return questionKey;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerKey(String answerKey) {
            this.answerKey = answerKey;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionKey(String questionKey) {
            this.questionKey = questionKey;
        }
    }

    private String applicationId;
    private String bureau;
    private String bureauProvider;
    private String bureauReportStatus;
    private String bureauRequestType;
    private String bureauType;
    /**
     * Integer rather than int, so an inquiry with no customer id set reads back as null.
     * partnerCustomerId is a separate String.
     */
    private Integer customerId;
    private String partnerCustomerId;
    private String ref1;
    /**
     * Held by reference: setqAndA stores the caller's list and getqAndA hands the same list back,
     * so changes to it are shared.
     */
    private List<QandA> qAndA;

    public String getApplicationId() {
        return applicationId;
    }

    public String getBureau() {
        return bureau;
    }

    public String getBureauProvider() {
        return bureauProvider;
    }

    public String getBureauReportStatus() {
        return bureauReportStatus;
    }

    public String getBureauRequestType() {
        return bureauRequestType;
    }

    public String getBureauType() {
        return bureauType;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getPartnerCustomerId() {
        return partnerCustomerId;
    }

    public String getRef1() {
        return ref1;
    }

    /**
     * The accessor names keep the field's lower-case q, giving getqAndA and setqAndA rather than
     * getQAndA.
     */
    public List<QandA> getqAndA() {
        return qAndA;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    public void setBureauProvider(String bureauProvider) {
        this.bureauProvider = bureauProvider;
    }

    /**
     * Accepts any string; nothing here checks it against BureauReportStatus.
     */
    public void setBureauReportStatus(String bureauReportStatus) {
        this.bureauReportStatus = bureauReportStatus;
    }

    public void setBureauRequestType(String bureauRequestType) {
        this.bureauRequestType = bureauRequestType;
    }

    public void setBureauType(String bureauType) {
        this.bureauType = bureauType;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setPartnerCustomerId(String partnerCustomerId) {
        this.partnerCustomerId = partnerCustomerId;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public void setqAndA(List<QandA> qAndA) {
        this.qAndA = qAndA;
    }
}
