/*
 * Holds one FAQ ticket's id, numeric status, title and content as a mutable serializable bean with
 * a plain getter and setter per field; the strings start null and the status starts at zero until
 * set.
 */
package com.zalridex.belleria.app.libs.base.services.model;

import java.io.Serializable;

public class FAQTicketPayload implements Serializable {

    private String ticketId;
    /**
     * Kept as a raw int with no constants here, so any integer is accepted and its meaning rests
     * with the code that sets it.
     */
    private int ticketStatus;
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTicketId() {
        return ticketId;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
