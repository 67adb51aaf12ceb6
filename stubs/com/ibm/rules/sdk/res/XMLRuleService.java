/*
 * Stand-in for IBM ODM's XML rule execution service: keeps the rulesets deployed in memory and runs their rules in order
 * on the text of the XML inputs. "<" and ">" compare numbers, "=" text, and a nil value matches nothing.
 */
package com.ibm.rules.sdk.res;

import com.ibm.rules.sdk.builder.BuilderException;
import com.ibm.rules.sdk.builder.BusinessRule;

import ilog.rules.res.model.IlrPath;
import ilog.rules.res.session.IlrRuleServiceException;
import ilog.rules.res.session.IlrSessionResponse;
import ilog.rules.res.session.ruleset.IlrExecutionTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XMLRuleService {

	private static final Namespace XSI = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");

	private final Map<String, List<BusinessRule>> deployed = new HashMap<String, List<BusinessRule>>();

	public boolean isRulesetDeployed(IlrPath path) {
		return deployed.containsKey(path.toString());
	}

	/**
	 * Deploys the archive that RulesetBuilder built.
	 */
	public void deployRuleset(IlrPath path, InputStream archive, Map<String, String> properties) throws IOException, BuilderException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(archive, StandardCharsets.UTF_8));
		List<BusinessRule> rules = new ArrayList<BusinessRule>();
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			int tab = line.indexOf('\t');
			rules.add(BusinessRule.parse(line.substring(0, tab), line.substring(tab + 1)));
		}
		deployed.put(path.toString(), rules);
	}

	public void undeployRuleset(IlrPath path) {
		deployed.remove(path.toString());
	}

	/**
	 * @param inputs each parameter's XML
	 * @return what the rules printed, and the XML of each variable that a rule sets
	 */
	public IlrSessionResponse executeRuleset(IlrPath path, Map<String, Object> inputs, boolean trace)
			throws IlrRuleServiceException, JDOMException, IOException {
		List<BusinessRule> rules = deployed.get(path.toString());
		if (rules == null) {
			throw new IlrRuleServiceException("No ruleset is deployed at " + path);
		}
		long start = System.currentTimeMillis();
		Map<String, Element> values = new HashMap<String, Element>();
		for (Map.Entry<String, Object> input : inputs.entrySet()) {
			values.put(input.getKey(), new SAXBuilder().build(new StringReader((String) input.getValue())).getRootElement());
		}
		StringBuilder output = new StringBuilder();
		List<String> fired = new ArrayList<String>();
		Map<String, Object> outputs = new HashMap<String, Object>();
		for (BusinessRule rule : rules) {
			if (holds(rule, values.get(rule.variable))) {
				fired.add(rule.name);
				if (rule.target == null) {
					output.append(output.length() > 0 ? "\n" : "").append(rule.word);
				} else {
					Element target = values.get(rule.target);
					target.removeAttribute("nil", XSI);
					target.setText(rule.word);
				}
			}
		}
		for (BusinessRule rule : rules) {
			if (rule.target != null) {
				outputs.put(rule.target, new XMLOutputter().outputString(values.get(rule.target)));
			}
		}
		IlrExecutionTrace executionTrace = trace ? new IlrExecutionTrace(new Date(start), System.currentTimeMillis() - start, fired) : null;
		return new IlrSessionResponse(output.toString(), outputs, executionTrace);
	}

	private static boolean holds(BusinessRule rule, Element variable) {
		if ("true".equals(variable.getAttributeValue("nil", XSI))) {
			return false;
		}
		String text = variable.getTextTrim();
		if ("=".equals(rule.operator)) {
			return text.equals(rule.value);
		}
		int order = Double.compare(Double.parseDouble(text), Double.parseDouble(rule.value));
		return "<".equals(rule.operator) ? order < 0 : order > 0;
	}
}
