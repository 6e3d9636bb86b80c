/*
 * Serializable model of a server validation error whose single error field holds a code, message
 * and type. parse builds it from JSON, and the top-level getters read through to that content.
 */
package com.zalridex.belleria.app.business.model;

import android.util.Log;

import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.Serializable;

public class ServerValidationError implements Serializable {

	public static class ErrorContent implements Serializable {
		private String errorCode;
		private String message;
		private String type;

		public String getErrorCode() {
			return errorCode;
		}

		public String getMessage() {
			return message;
		}

		public String getType() {
			return type;
		}

		public void setErrorCode(String errorCode) {
			this.errorCode = errorCode;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setType(String type) {
			this.type = type;
		}

	}

	private static final long serialVersionUID = 1L;

	private final static String TAG = "ServerValidationError";
	
	public static final String ERROR_CODE_INVALID_PAN = "INVALID_PAN";

	/**
	 * Returns null when AppUtils.jsonToObject yields null or throws; a thrown error is logged as a
	 * warning under TAG.
	 */
	public static ServerValidationError parse(String jsonStr) {
		try {
			Object obj = AppUtils
					.jsonToObject(jsonStr, ServerValidationError.class);
			if (obj != null) {
				return (ServerValidationError) obj;
			}

		} catch (Exception e) {
			Log.w(TAG, "Unable to parse the server validation error obj", e);
		}
		return null;
	}

	/**
	 * Package-private with no initializer, so it is null unless set directly or filled by parsing.
	 */
	ErrorContent error;

	public ErrorContent getError() {
		return error;
	}

	/**
	 * This getter and the two below return null when error is null instead of throwing.
	 */
	public String getMessage() {
		if (error != null) {
			return error.getMessage();
		}
		return null;
	}

	public String getServerErrorCode() {
		if (error != null) {
			return error.getErrorCode();
		}
		return null;
	}

	public String getType() {
		if (error != null) {
			return error.getType();
		}
		return null;
	}
	
	public void setError(ErrorContent error) {
		this.error = error;
	}
	
	/**
	 * Empty annotation with no elements.
	 */
	public @interface ServerErrorCode {

	}
}
