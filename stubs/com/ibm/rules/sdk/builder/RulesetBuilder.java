/* Stand-in for IBM ODM's rule SDK: RulesetBuilder, which checks business rules against the vocabulary and archives them. */
package com.ibm.rules.sdk.builder;

import ilog.rules.brl.brldf.IlrBRLParameter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RulesetBuilder {

	private final RuleLanguageService vocabulary;
	private final Map<String, String> texts = new LinkedHashMap<String, String>();
	private final List<BusinessRule> rules = new ArrayList<BusinessRule>();

	public RulesetBuilder(RuleLanguageService vocabulary, boolean checkRules) {
		this.vocabulary = vocabulary;
	}

	public void addBusinessRule(String locale, String name, String text) {
		texts.put(name, text);
	}

	/**
	 * @return the archive of the rules: a line a rule, its name, a tab and its text
	 */
	public byte[] buildRuleset(String rulesetName) throws BuilderException {
		StringBuilder archive = new StringBuilder();
		rules.clear();
		for (Map.Entry<String, String> text : texts.entrySet()) {
			BusinessRule rule = BusinessRule.parse(text.getKey(), text.getValue());
			for (String variable : new String[] { rule.variable, rule.target }) {
				if (variable != null && !vocabulary.isRulesetParameter(variable)) {
					throw BusinessRule.fault(rule.name, "the vocabulary has no variable " + variable);
				}
			}
			rules.add(rule);
			archive.append(rule.name).append('\t').append(text.getValue().trim()).append('\n');
		}
		return archive.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * A variable in a condition is read, one that a rule sets is written, one in both is read-write.
	 */
	public IParameterUsageAnalysis getParameterUsageAnalysis() {
		Set<String> read = new HashSet<String>();
		Set<String> written = new HashSet<String>();
		for (BusinessRule rule : rules) {
			read.add(rule.variable);
			if (rule.target != null) {
				written.add(rule.target);
			}
		}
		final Set<IlrBRLParameter> readOnly = new HashSet<IlrBRLParameter>();
		final Set<IlrBRLParameter> readWrite = new HashSet<IlrBRLParameter>();
		final Set<IlrBRLParameter> writeOnly = new HashSet<IlrBRLParameter>();
		for (String name : read) {
			(written.contains(name) ? readWrite : readOnly).add(new IlrBRLParameter(name));
		}
		for (String name : written) {
			if (!read.contains(name)) {
				writeOnly.add(new IlrBRLParameter(name));
			}
		}
		return new IParameterUsageAnalysis() {
			public Set<IlrBRLParameter> getReadParameters() {
				return readOnly;
			}

			public Set<IlrBRLParameter> getReadWriteParameters() {
				return readWrite;
			}

			public Set<IlrBRLParameter> getWriteParameters() {
				return writeOnly;
			}
		};
	}
}
