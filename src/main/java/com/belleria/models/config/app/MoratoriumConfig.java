/*
 * Holds the text and options for a moratorium screen: a title, a message, info items, additional
 * info with a URL, notes, opt-in and opt-out actions, and a warning. The three nested serializable
 * classes hold the structured parts. Every member is a plain accessor, and unset fields are null.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.List;

public class MoratoriumConfig implements Serializable {

  private String title;
  private String message;
  /**
   * Each InfoItem supplies its own title and message pair.
   */
  private List<InfoItem> infoItems;
  private AdditionalInfo additionalInfo;
  private List<String> notes;
  /**
   * Opt-in and opt-out use the same Action type, each with its own title and notes.
   */
  private Action optInAction;
  private Action optOutAction;
  private String warning;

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
   * Holds a message string and a URL string, which are stored without checks.
   */
  public static class AdditionalInfo implements Serializable {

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
   * Describes one user choice by its title and its list of notes.
   */
  public static class Action implements Serializable {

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
   * Holds one title and message pair shown as part of the info item list.
   */
  public static class InfoItem implements Serializable {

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
