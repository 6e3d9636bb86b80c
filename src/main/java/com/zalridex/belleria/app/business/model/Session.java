/*
 * Holds the current user info, login state and language. The no-arg constructor models a fresh
 * install with no user, and the initialize and login factories build sessions in the INITIALIZED
 * and LOGGED_IN states.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class Session implements Entity {

	// User Data
	public BasicUserInfo userInfo;

	public LoginState loginState;

	public Language language;

	public Session() {
		this(null, LoginState.FRESH_INSTALL);
	}

	/**
	 * userInfo is set before the language so that setLanguage can copy the last selected language
	 * onto it.
	 */
	public Session(BasicUserInfo userInfo, LoginState state) {
		this.setUserInfo(userInfo);
		this.setLoginState(state);
		this.setLanguage(Language.getLastSelectedLanguage());
	}

	public static Session initialize(BasicUserInfo userInfo) {
		return new Session(userInfo, LoginState.INITIALIZED);
	}
	
	public static Session login(BasicUserInfo userInfo) {
		return new Session(userInfo, LoginState.LOGGED_IN);
	}

	public Language getLanguage() {
		return language;
	}

	public LoginState getLoginState() {
		return loginState;
	}
	

	public BasicUserInfo getUserInfo() {
		return userInfo;
	}
	

	/**
	 * Every call, including the one made during construction, marks MediaListConfig dirty, even
	 * when userInfo is null.
	 */
	public void setLanguage(Language language) {
		this.language = language;
		if(userInfo != null) {
			userInfo.setLanguage(language);
		}
		MediaListConfig.markDirty();
	}


	public void setLoginState(LoginState loginState) {
		this.loginState = loginState;
	}

	public void setUserInfo(BasicUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public enum LoginState {
		INITIALIZED, LOGGED_IN, LOGGED_OUT, FRESH_INSTALL
	}

}
