/* Stand-in for IBM ODM's rule SDK: RuleLanguageService, here only the vocabulary, the names declared as ruleset parameters. */
package com.ibm.rules.sdk.builder;

import java.util.HashSet;
import java.util.Set;

public class RuleLanguageService {

	private final Set<String> parameters = new HashSet<String>();

	public void declareRulesetParameter(String name) {
		parameters.add(name);
	}

	public boolean isRulesetParameter(String name) {
		return parameters.contains(name);
	}
}
