/*
 * Stores two parallel pairs, each a title with a list of detail lines, one pair prefixed pre and
 * one prefixed post. Each field is set and read on its own, and nothing checks that the two pairs
 * agree.
 */
package com.zalridex.belleria.app.model;

import java.util.ArrayList;

public class AnimatedStepModel {

    /**
     * Lists are held by reference. Setters keep the caller's list and getters hand the same list
     * back, so a change made through either side shows up here. Nulls are accepted and returned as
     * they are.
     */
    private ArrayList<String> postAnimIntermediateDetailsList;
    private String postAnimationStepTitle;
    private ArrayList<String> preAnimIntermediateDetailsList;
    private String preAnimationStepTitle;

    public ArrayList<String> getPostAnimIntermediateDetailsList() {
        return this.postAnimIntermediateDetailsList;
    }

    public String getPostAnimationStepTitle() {
        return this.postAnimationStepTitle;
    }

    public ArrayList<String> getPreAnimIntermediateDetailsList() {
        return this.preAnimIntermediateDetailsList;
    }

    public String getPreAnimationStepTitle() {
        return this.preAnimationStepTitle;
    }

    public void setPostAnimIntermediateDetailsList(ArrayList<String> postAnimIntermediateDetailsList) {
        this.postAnimIntermediateDetailsList = postAnimIntermediateDetailsList;
    }

    public void setPostAnimationStepTitle(String postAnimationStepTitle) {
        this.postAnimationStepTitle = postAnimationStepTitle;
    }

    public void setPreAnimIntermediateDetailsList(ArrayList<String> preAnimIntermediateDetailsList) {
        this.preAnimIntermediateDetailsList = preAnimIntermediateDetailsList;
    }

    public void setPreAnimationStepTitle(String preAnimationStepTitle) {
        this.preAnimationStepTitle = preAnimationStepTitle;
    }
}
