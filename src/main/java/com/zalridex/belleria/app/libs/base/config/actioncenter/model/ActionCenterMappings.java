/*
 * Holds the card and action mappings read from the raw resource action_center_mappings, kept as
 * one lazily created shared instance. After parsing, initMappings gives each card mapping its key
 * as cardName and builds a second index keyed by viewType, so a mapping can be found by card type
 * string or by integer view type. Actions map to class names through a plain string lookup.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionCenterMappings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first getInstance call. If parsing returns null, it stays null and the next
	 * call tries again.
	 */
	private static ActionCenterMappings _instance;
	private Map<String, String> actionClassMappings;
	private String version;
	private String name;
	private Map<String, CardTypeMapping> cardTypeMappings;
	@JsonIgnore
   private transient Map<Integer, CardTypeMapping> viewTypeMappings;

	public static ActionCenterMappings getInstance(Context context) {
		if (_instance == null) {
			_instance = AppUtils.parseFile(context, R.raw.action_center_mappings, ActionCenterMappings.class);
			if (_instance != null) {
				_instance.initMappings();
			}
		}
		return _instance;
	}

	/**
	 * If two card types share a viewType, the one iterated later replaces the earlier one in the
	 * view-type index.
	 */
	private void initMappings() {
		if (cardTypeMappings != null) {
			viewTypeMappings = new HashMap<>(cardTypeMappings.size());
			for (String key : cardTypeMappings.keySet()) {
				CardTypeMapping mapping = cardTypeMappings.get(key);
				mapping.setCardName(key);
				viewTypeMappings.put(mapping.getViewType(), mapping);
			}
		}
	}

	public String getActionClass(String action) {

		if (actionClassMappings != null) {
			return actionClassMappings.get(action);
		}
		return null;
	}

	public Map<String, String> getActionClassMappings() {
		return actionClassMappings;
	}

	public CardTypeMapping getCardTypeMapping(String cardType) {
		if (cardTypeMappings != null) {
			return cardTypeMappings.get(cardType);
		}
		return null;

	}

	/**
	 * Returns null if initMappings found no card mappings.
	 */
	public CardTypeMapping getCardTypeMapping(int viewType) {
		if (viewTypeMappings != null) {
			return viewTypeMappings.get(viewType);
		}
		return null;

	}

	public Map<String, CardTypeMapping> getCardTypeMappings() {
		return cardTypeMappings;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public void setActionClassMappings(Map<String, String> actionClassMappings) {
		this.actionClassMappings = actionClassMappings;
	}

	public void setCardTypeMappings(Map<String, CardTypeMapping> cardTypeMappings) {
		this.cardTypeMappings = cardTypeMappings;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public static class CardTypeMapping implements Serializable {

		private static final long serialVersionUID = 1L;
		private int viewType;
		private String className;
		private String cardName;

		public String getCardName() {
			return cardName;
		}

		public String getClassName() {
			return className;
		}

		public int getViewType() {
			return viewType;
		}



		public void setCardName(String cardName) {
			this.cardName = cardName;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public void setViewType(int viewType) {
			this.viewType = viewType;
		}
	}

}
