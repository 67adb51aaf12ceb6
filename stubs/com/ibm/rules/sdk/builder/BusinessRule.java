/*
 * Part of the stand-in for IBM ODM's rule engine, shared by RulesetBuilder and XMLRuleService: one business rule
 * of the only form that the stand-in knows, "if VAR OP VALUE then set VAR to VALUE" or "if VAR OP VALUE then print VALUE",
 * OP one of =, < and >, VALUE one word.
 */
package com.ibm.rules.sdk.builder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusinessRule {

	private static final Pattern FORM = Pattern.compile("if\\s+(\\w+)\\s+([=<>])\\s+(\\S+)\\s+then\\s+(?:set\\s+(\\w+)\\s+to|print)\\s+(\\S+)");

	public final String name;
	public final String variable;
	public final String operator;
	public final String value;
	/** The variable that the rule sets, or null when it prints. */
	public final String target;
	/** The value that the rule sets or prints. */
	public final String word;

	private BusinessRule(String name, Matcher matcher) {
		this.name = name;
		variable = matcher.group(1);
		operator = matcher.group(2);
		value = matcher.group(3);
		target = matcher.group(4);
		word = matcher.group(5);
	}

	public static BusinessRule parse(String name, String text) throws BuilderException {
		Matcher matcher = FORM.matcher(text.trim());
		if (!matcher.matches()) {
			throw fault(name, "the rule does not have the form 'if VAR OP VALUE then set VAR to VALUE' or '... then print VALUE'");
		}
		return new BusinessRule(name, matcher);
	}

	public static BuilderException fault(String name, String problem) {
		return new BuilderException("Error in 'IRL/" + name + ".irl': " + problem);
	}
}
