package com.alvilin.client.persistence;

/**
 * A business rule of a decision step; its name is set by the step.
 */
public class ILOGRule {

	private final String locale;
	private final String ruleText;
	private String name;

	public ILOGRule(String locale, String ruleText) {
		this.locale = locale;
		this.ruleText = ruleText;
	}

	public String getLocale() {
		return locale;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRuleText() {
		return ruleText;
	}
}
