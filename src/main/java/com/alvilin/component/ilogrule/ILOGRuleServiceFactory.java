package com.alvilin.component.ilogrule;

import com.ibm.rules.sdk.res.XMLRuleService;

import java.io.PrintWriter;

/**
 * Hands out the one rule service of the server.
 */
public class ILOGRuleServiceFactory {

	private static final ILOGRuleServiceFactory INSTANCE = new ILOGRuleServiceFactory();

	private final XMLRuleService ruleService = new XMLRuleService();

	public static ILOGRuleServiceFactory getInstance() {
		return INSTANCE;
	}

	public XMLRuleService getRuleService() {
		return ruleService;
	}

	/**
	 * @return a writer to standard output, which takes what the rules print
	 */
	public PrintWriter getIlogPrinterWriter() {
		return new PrintWriter(System.out);
	}
}
