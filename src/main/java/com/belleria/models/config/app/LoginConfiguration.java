package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in options the app offers, as lower-case LoginType names. An empty list means no
 * restriction.
 */
public class LoginConfiguration implements Serializable {

  private List<String> loginTypes = new ArrayList<>();

  public List<String> getLoginTypes() {
    return loginTypes == null ? new ArrayList<>() : loginTypes;
  }

  public enum LoginType {
    GOOGLE,
    FACEBOOK,
    PHONE
  }
}
