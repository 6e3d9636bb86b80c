/*
 * Describes one step of a status flow with title, description, status, expected date and a
 * sequence number, and orders steps by that number so a list can be sorted into display order.
 */
package com.zalridex.belleria.app.features.repaymentV2.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusFlowItem implements DomainModel,Comparable<StatusFlowItem> {
    public static final String PAYMENT_CONFIRMATION="PAYMENT CONFIRMATION";
    public static final String AUTOPAY_CONFIRMATION="AUTO PAY CONFIRMATION";
    public static final String DONE="Done";
    public static final String IN_PROCESS="In Process";
    public static final String FAILED="Failed";
    public static final String PENDING="Pending";
    /**
     * With SOURCE retention the check is lint-only: any string still compiles through unannotated
     * paths and nothing checks it at run time.
     */
    @StringDef({FAILED, IN_PROCESS, PENDING, DONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{

    }
    private String title,description;

    public StatusFlowItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public int getSequence() {
        return sequence;
    }

    @Status
    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStatus(@Status String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private @Status String status;
    private String expectedDate;
    private int sequence;

    public StatusFlowItem(String title, String description, @Status String status, String expectedDate, int sequence) {
        this.title = title;
        this.description = description;
        this.status = status;
        this.expectedDate = expectedDate;
        this.sequence = sequence;
    }

    /**
     * Ascending by sequence, using explicit comparisons so extreme ints cannot overflow as
     * subtraction could; sequences 3 and 1 sort as 1 then 3, and equal sequences give 0, which a
     * stable sort such as Collections.sort keeps in input order.
     */
    @Override
    public int compareTo(StatusFlowItem statusFlowItem) {
        if(this.sequence<statusFlowItem.sequence)return -1;
        else if(this.sequence>statusFlowItem.sequence)return 1;
        return 0;
    }
}
