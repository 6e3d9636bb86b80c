/*
 * Carries a list of assessment questions and their answers, together with a partner customer id,
 * as a plain domain model with getters and setters. Each entry is a Questions holding the text and
 * a key for both the question and the chosen answer, plus a type string.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class AssesmentModel implements DomainModel {

    /**
     * Null until set; the getter returns the held list itself, so a caller's changes to it show
     * here.
     */
    private List<Questions> assesmentList;
    private String partnerCustomerId;

    public List<Questions> getAssesmentList() {
        return assesmentList;
    }

    public String getPartnerCustomerId() {
        return partnerCustomerId;
    }

    public void setAssesmentList(List<Questions> assesmentList) {
        this.assesmentList = assesmentList;
    }


    public void setPartnerCustomerId(String partnerCustomerId) {
        this.partnerCustomerId = partnerCustomerId;
    }



    /**
     * One question and its answer, each given as text with a key beside it.
     */
    public static class Questions implements DomainModel {
        private String answer;
        private String answerKey;
        private String question;
        private String questionKey;
        private String type;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerKey() {
            return answerKey;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionKey() {
            return questionKey;
        }

        public String getType() {
            return type;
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

        public void setType(String type) {
            this.type = type;
        }
    }
}
