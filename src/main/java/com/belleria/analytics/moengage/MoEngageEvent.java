/*
 * Describes one MoEngage event by type and name, with either one string value or a property map.
 * Fields the chosen constructor does not take stay null; the type-only constructor, for example,
 * leaves name, value and props null.
 */
package com.belleria.analytics.moengage;

import java.util.Map;

public class MoEngageEvent {
  @EventType
  private String type;
  private String name;
  private String value;
  private Map<String, Object> props;

  public MoEngageEvent(@EventType String type) {
    this.type = type;
  }

  public MoEngageEvent(@EventType String type, String name) {
    this.type = type;
    this.name = name;
  }

  public MoEngageEvent(@EventType String type, String name, String value) {
    this.type = type;
    this.name = name;
    this.value = value;
  }

  public MoEngageEvent(@EventType String type, String name, Map<String, Object> props) {
    this.type = type;
    this.name = name;
    this.props = props;
  }

  public String getName() {
    return name;
  }

  public Map<String, Object> getProperties() {
    return props;
  }

  public String getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * Holds the three type strings; the annotation performs no checks itself, so any string is
   * accepted where it is applied.
   */
  public @interface EventType {
    String GENERAL = "GENERAL";
    String LOGIN = "LOGIN";
    String SIGNUP = "SIGNUP";
  }
}
