package com.alvilin.client.ilog;

import com.ibm.rules.sdk.builder.RuleLanguageService;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessLocalVariable;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class ILOGVocabularyUtils {

	private static final String SERVICE_NAMESPACE = "http://alvilin.com/services/";

	/**
	 * Declares every variable of the service as a ruleset parameter, and maps its name to a QName
	 * in the service's namespace.
	 */
	public static void generateVocabularyForService(TWProcess process, RuleLanguageService brlService,
			Map<String, QName> variableNameToQNameMap) {
		List<TWProcessLocalVariable> variables = process.getAllInputParameters();
		variables.addAll(process.getAllOutputParameters());
		variables.addAll(process.getProcessVariables());
		for (TWProcessLocalVariable variable : variables) {
			brlService.declareRulesetParameter(variable.getName());
			variableNameToQNameMap.put(variable.getName(), new QName(SERVICE_NAMESPACE + process.getName(), variable.getName()));
		}
	}
}
