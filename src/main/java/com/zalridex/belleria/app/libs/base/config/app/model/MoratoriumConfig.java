/*
 * Holds the text for a moratorium offer: a title, message and warning, opt-in and opt-out actions
 * with their own titles and notes, titled info items, general notes, and additional info made of a
 * message and a URL. All four types are plain holders with getters and setters and no checks, so
 * any field may be null.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class MoratoriumConfig implements DomainModel {
    private String title;
    private String message;
    private String warning;
    /**
     * Both actions use the same Action type; they differ only in which field holds them.
     */
    private Action optInAction;
    private Action optOutAction;
    /**
     * Ordered lists that are null until set; the getters return them without copying.
     */
    private List<InfoItem> infoItems;
    private List<String> notes;
    /**
     * A single object rather than a list, holding one message and one URL.
     */
    private AdditionalInfo additionalInfo;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public List<InfoItem> getInfoItems() {
        return infoItems;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getNotes() {
        return notes;
    }

    public Action getOptInAction() {
        return optInAction;
    }

    public Action getOptOutAction() {
        return optOutAction;
    }

    public String getTitle() {
        return title;
    }

    public String getWarning() {
        return warning;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setInfoItems(List<InfoItem> infoItems) {
        this.infoItems = infoItems;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public void setOptInAction(Action optInAction) {
        this.optInAction = optInAction;
    }

    public void setOptOutAction(Action optOutAction) {
        this.optOutAction = optOutAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * Pairs a message with a URL; no format check is made on the URL.
     */
    public static class AdditionalInfo implements DomainModel {
        private String message;
        private String url;

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Used for both the opt-in and the opt-out choice, each with its own title and list of notes.
     */
    public static class Action implements DomainModel {
        private String title;
        private List<String> notes;

        public List<String> getNotes() {
            return notes;
        }

        public String getTitle() {
            return title;
        }

        public void setNotes(List<String> notes) {
            this.notes = notes;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One title and message pair, kept in infoItems in list order.
     */
    public static class InfoItem implements DomainModel {
        private String title;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
