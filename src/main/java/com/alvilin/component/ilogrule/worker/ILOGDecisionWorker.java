package com.alvilin.component.ilogrule.worker;

import com.ibm.rules.sdk.builder.BuilderException;
import com.ibm.rules.sdk.builder.IParameterUsageAnalysis;
import com.ibm.rules.sdk.builder.RuleLanguageService;
import com.ibm.rules.sdk.builder.RulesetBuilder;
import com.ibm.rules.sdk.res.XMLRuleService;
import com.ibm.scaservice.generator.GeneratorConstants;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.ilog.ILOGVocabularyUtils;
import com.alvilin.client.persistence.ILOGRule;
import com.alvilin.client.persistence.TWClass;
import com.alvilin.client.persistence.TWClassFactory;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessLocalVariable;
import com.alvilin.client.persistence.common.versioning.VersioningContext;
import com.alvilin.component.common.EndState;
import com.alvilin.component.common.persistence.TWComponentPO;
import com.alvilin.component.common.worker.TWComponentWorkerException;
import com.alvilin.component.common.worker.TWComponentWorkerImpl;
import com.alvilin.component.common.worker.TWComponentWorkerResult;
import com.alvilin.component.common.workflow.ExecutionContext;
import com.alvilin.component.common.workflow.ExecutionContextRegistry;
import com.alvilin.component.ilogrule.ILOGRulePathHelper;
import com.alvilin.component.ilogrule.ILOGRuleServiceFactory;
import com.alvilin.component.ilogrule.persistence.ILOGDecision;
import com.alvilin.core.ExceptionHandler;
import com.alvilin.core.TeamWorksException;
import com.alvilin.core.XMLUtilities;
import com.alvilin.core.xml.XMLSerializer;
import com.alvilin.logger.WLELoggerConstants;
import com.alvilin.server.core.Messages;

import ilog.rules.brl.brldf.IlrBRLParameter;
import ilog.rules.res.model.IlrPath;
import ilog.rules.res.session.IlrRuleServiceException;
import ilog.rules.res.session.IlrSessionResponse;
import ilog.rules.res.session.ruleset.IlrExecutionTrace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.output.XMLOutputter;

/**
 * Handles running of the provided Rule.
 * 
 */
public class ILOGDecisionWorker extends TWComponentWorkerImpl {

	/**
	 * These are the usage codes returned by getILOGParamType.
	 */
	public static final int RULE_INPUT_PARM = 0;
	public static final int RULE_INOUT_PARM = 1;
	public static final int RULE_OUT_PARM = 2;
	public static final int RULE_DOESNT_USE = 3;

	/**
	 * These are the keys of the map returned by buildRuleSetInputs.
	 */
	public static final String OUTPUT_PARM_MAP = "outputParmMap";
	public static final String INPUT_PARM_XML_MAP = "inputParmXMLParmMap";
	private transient XMLRuleService ruleService = null;
	
	private static final long serialVersionUID = 1L;

	private transient RuleLanguageService brlService = null;

	protected String componentName;

	private static Logger logger = Logger.getLogger(WLELoggerConstants.ILOG_LOGGER, "WLEPIIMessages");

	private static final String CLASS_NAME = ILOGDecisionWorker.class.getName();

	/**
	 * Constructor
	 */
	protected ILOGDecisionWorker(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * Produces one "Label: value" line for each trace field, for FINE logging only.
	 */
	protected String renderTrace(IlrExecutionTrace trace) {
		StringBuilder builder = new StringBuilder();
		builder.append("Date: ").append(trace.getExecutionDate()).append("\n");
		builder.append("Duration: ").append(trace.getExecutionDuration()).append("\n");
		builder.append("Rules: ").append(trace.getRules()).append("\n");
		builder.append("Tasks: ").append(trace.getTasks()).append("\n");
		return builder.toString();
	}

	/**
	 * Converts an JDOM Element to a String. 
	 * 
	 * @param element XML JDOM Element
	 * 
	 * @return String representation of the XML JDOM Element
	 * 
	 * @throws IOException
	 */
	private String getElementAsString(Element element) throws IOException {

		// Output is indented with newlines, so the XML sent to the ruleset carries that
		// whitespace.
		StringWriter sw = new StringWriter();

		XMLOutputter outputter = new XMLOutputter();

		outputter.setIndent(true);
		outputter.setNewlines(true);

		outputter.output(element, sw);

		return sw.toString();	

	}

	/**
	 * Creates a RulesetBuilder
	 * 
	 * @param componentPO Repository component for current component instance
	 *  
	 * @param variableNameToQNameMap Contains mapping from name of the rule variable to QName
	 * 
	 * @return a RulesetBuilder
	 * 
	 * @throws BuilderException
	 * @throws TeamWorksException
	 */
	public RulesetBuilder createRulesetBuilder(TWComponentPO componentPO,
			Map<String, QName> variableNameToQNameMap) throws BuilderException, TeamWorksException {

		final String METHOD_NAME = "createRulesetBuilder";

		if (logger.isLoggable(Level.FINE)) {			
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		ILOGDecision rulePO = (ILOGDecision) componentPO;

		// Called before getRules, so the names passed to addBusinessRule are the computed ones.
		rulePO.computeNameOfRules();

		List<ILOGRule> porules = rulePO.getRules();

		// A new builder is made on every call, so the ruleset is rebuilt from the current rule
		// text on each execution.
		RulesetBuilder rulesetBuilder = new RulesetBuilder(brlService, true);

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Rules placed in rulebuilder");
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "==========================");
		}

		for (ILOGRule porule : porules) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Locale: " + porule.getLocale());
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Name: " + porule.getName());
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Rule text: " + porule.getRuleText());
			}

			rulesetBuilder.addBusinessRule(porule.getLocale(), porule.getName(), porule.getRuleText());

		}
		// The component's grandparent is the service process. Its vocabulary is generated into
		// brlService after the rules are added.
		TWProcess process = componentPO.getParent().getParent();
		ILOGVocabularyUtils.generateVocabularyForService(process, brlService, variableNameToQNameMap);

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);			
		}

		return rulesetBuilder;

	}

	/**
	 * Executes the ruleset
	 * 
	 * @param componentPO Repository component for current component instance
	 * 
	 * @throws BusinessDelegateException
	 * @throws TWComponentWorkerException
	 */
	public TWComponentWorkerResult doJob(final TWComponentPO componentPO) throws BusinessDelegateException, TWComponentWorkerException {
		final String METHOD_NAME = "doJob";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, METHOD_NAME, componentPO.getParent().getName());
		}

		// Both services are transient, so they are null after deserialization. They are created
		// lazily here on the first doJob call.
		if (null == brlService) {
			brlService = new RuleLanguageService();
		}

		if (null == ruleService) {
			ruleService = ILOGRuleServiceFactory.getInstance().getRuleService();
		}
		
		EndState endState = null;
		VersioningContext rootContext;
		IlrPath path;
		try {
			// get the rule and its rule text
			rootContext = componentPO.getParent().getVersioningContext();
			path = ILOGRulePathHelper.getILOGRulePath(componentPO);
			Map<String, QName> variableNameToQNameMap = new HashMap<String, QName>();
			// The same map instance goes to vocabulary generation here and to buildRuleSetInputs
			// below, which reads each parameter's namespace from it. Reusing one map keeps both
			// calls in step.
			RulesetBuilder rb = createRulesetBuilder(componentPO, variableNameToQNameMap);
			// Builds our rule bytes
			byte[] rulesetAsBytes = rb.buildRuleset("ruleset");
			// The timer starts before the deployed check, so the logged deploy time includes the
			// check and any undeploy.
			long startTime = System.currentTimeMillis();
			// See if we already have this rule deployed
			if (!ruleService.isRulesetDeployed(path)) {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob() deploying ruleset: " + path.toString());
				}
				// do the deploy
				deployRuleSet(path, rulesetAsBytes);
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob() rule already deployed: "
							+ path.toString());
				}
				// Check to see if this is a tip running - need to redo the deploy
				if (rootContext.isTip()) {
					if (logger.isLoggable(Level.FINE)) {
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob() redeploying because this is a tip.");
					}
					ruleService.undeployRuleset(path);
					deployRuleSet(path, rulesetAsBytes);
				}
			}
			long endTime = System.currentTimeMillis();
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Rule deploy time: " + (endTime - startTime));
			}
			// Gets the input parameters
			Map<String, Object> inputResults = buildRuleSetInputs(componentPO, rb.getParameterUsageAnalysis(), variableNameToQNameMap);
			// The values are XML strings keyed by parameter name, covering every parameter the
			// rules use.
			Map<String, Object> inputParms = (Map<String, Object>) inputResults.get(INPUT_PARM_XML_MAP);

			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "About to execute ruleset: " + path.toString());
			}
			startTime = System.currentTimeMillis();

			IlrSessionResponse response = ruleService.executeRuleset(path, inputParms, true);
			// Get the output from the executing ruleset
			String out = response.getRulesetExecutionOutput();
			PrintWriter ilogWriter = null;
			// Ruleset output is written to the ILOG writer only when it is non-empty.
			if (null != out && 0 < out.length()) {
				ilogWriter = ILOGRuleServiceFactory.getInstance().getIlogPrinterWriter();
				ilogWriter.println(out);
				ilogWriter.flush();
			}
			endTime = System.currentTimeMillis();
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Rule execution time: " + (endTime - startTime));
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob() ruleset ran: " + response.getOutputParameters().toString());
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob() ruleset ran, trace : " + response.getRulesetExecutionTrace());
			}

			// Deserialize and set the output of the ruleset
			Map<String, Object> outputParms = (Map<String, Object>) inputResults.get(OUTPUT_PARM_MAP);
			setExecutionResultData(response, componentPO, outputParms);
			
			// no real data is being passed back so don't set the execution results
			endState = new EndState("Out", ILOGDecision.END_STATE_LABEL);
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "ILOGDecisionWorker.doJob(), endState = " + endState.toString());
			}

		}
		catch (Exception e) {
			
			// The root cause's message is used, and it may be null. In that case no rule name is
			// extracted.
			String errMsg = ExceptionHandler.findRootThrowable(e).getMessage();
			
			String startTag = "'IRL/rule_";
			String endTag = ".irl'";
			String ruleName = null;
			
			if (errMsg != null) {
				int posStart = errMsg.indexOf(startTag);
				int posEnd = errMsg.indexOf(endTag);
				// A match at index 0 is ignored, as is a message lacking either marker. For a
				// message containing 'IRL/rule_Discount.irl', ruleName becomes "rule Discount".
				if ((posStart > 0) && (posEnd > 0)) {
					ruleName = "rule " + errMsg.substring(posStart + startTag.length(), posEnd);
				}
			}
			String wrapMsg = null;
			// Both names are used only to build the error message.
			String stepName = componentPO.getParent().getName();
			String serviceName = componentPO.getParent().getParent().getName();
			
			if (ruleName != null) {
				wrapMsg = Messages.getMessage("component.ilog.decision.worker.ruleExecutionServiceStepError_ruleName",
					new Object[] { serviceName, ruleName, stepName, errMsg });	
			} else {
				wrapMsg = Messages.getMessage("component.ilog.decision.worker.ruleExecutionServiceStepError",
					new Object[] { serviceName, stepName, errMsg });	
			}
			// The original exception stays attached as the cause beneath the localized message.
			throw new TWComponentWorkerException(new ILOGDecisionWorkerException(wrapMsg, e));
		}

		// no real data from the execution is being passed back so don't set execution results 
		return continueWithEndState(endState);
	}

	/**
	 * Deserializes the ruleset's output parameters and sets them in the execution context 
	 * 
	 * @param response Response from the execution of the ruleset
	 * 
	 * @param componentPO Repository component for current component instance
	 * 
	 * @param outputParms Map of ruleset's OUT parameters
	 * 
	 * @throws TeamWorksException
	 * @throws JDOMException
	 */
	private void setExecutionResultData(IlrSessionResponse response, TWComponentPO componentPO, Map<String, Object> outputParms) throws TeamWorksException,
			JDOMException {
		final String METHOD_NAME = "setExecutionResultData";

		if (logger.isLoggable(Level.FINE)) {			
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		VersioningContext rootContext = componentPO.getParent().getVersioningContext();
		// The serializer is bound to the step's versioning context, the same context used for the
		// class lookups below.
		XMLSerializer xmlSerializer = new XMLSerializer(rootContext); 

		Map<String, Object> executionOutputParms = response.getOutputParameters();
		String outputName = null;
		String outputXML = null;
		TWClass twClass = null;
		ExecutionContext executionCtxt = ExecutionContextRegistry.getExecutionContext();
		TWProcessLocalVariable twProcessLocalVariable = null;

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Ruleset Execution Results");
		}

		// This only iterates parameters classified as OUT or INOUT. Each one's XML is looked up in
		// the response by parameter name and parsed, then written back under "local." plus the
		// name.
		for (Iterator i = outputParms.entrySet().iterator(); i.hasNext();) {
			Map.Entry outputParm = (Map.Entry) i.next();
			outputXML = (String) executionOutputParms.get(outputParm.getKey());
			Element element = XMLUtilities.stringToDocument(outputXML).getRootElement();

			twProcessLocalVariable = (TWProcessLocalVariable) outputParm.getValue();  
			twClass = TWClassFactory.getInstance().findByPrimaryKey(rootContext, twProcessLocalVariable.getClassId());

			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Output parameter name: " + "local." + twProcessLocalVariable.getName() );
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Output XML for parameter: " + outputXML);
			}
			// Deserialize and set the output of the ruleset
			executionCtxt.setParameter("local." + twProcessLocalVariable.getName(), 
					xmlSerializer.deserialize(element, twClass, twProcessLocalVariable.getIsArrayOf()));
		}

		// Logs the rule trace if there is one
		IlrExecutionTrace trace = response.getRulesetExecutionTrace();
		// The trace is rendered only when FINE logging is enabled. A null trace is skipped.
		if (null != trace) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Rule execution trace: " + renderTrace(response.getRulesetExecutionTrace()));
			}
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	}

	/**
	 * Indicates what kind a usage type this parameter has
	 * 
	 * @param parmName Parameter name
	 * @param ilogReadParms Set of variables being used as IN parameters by the rule 
	 * @param ilogReadWriteParms Set of variables  being used as an INOUT parameters by the rule
	 * @param ilogWriteParms Set of variables  being used as OUT parameters by the rule
	 * 
	 * @return usage type for the parameter
	 */
	private int getILOGParamType(String parmName, Set<IlrBRLParameter> ilogReadParms, Set<IlrBRLParameter> ilogReadWriteParms,
			Set<IlrBRLParameter> ilogWriteParms) {
		final String METHOD_NAME = "getILOGParamType";

		if (logger.isLoggable(Level.FINE)) {			
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		// Precedence is INOUT, then OUT, then IN. A name found in the read-write set is INOUT even
		// if it also appears in the read or write sets. A name in no set gives RULE_DOESNT_USE.
		int result = RULE_DOESNT_USE;

		// Now we assume read/write -> output, write-> output, and read-> input. 
		// Check if it's an output parameter
		for (IlrBRLParameter readWriteParm : ilogReadWriteParms) {
			if (readWriteParm.getExecutableName().equals(parmName)) {
				result = RULE_INOUT_PARM;
			}
		}
		// If we didn't already find a match, look for a output only
		if (RULE_DOESNT_USE == result) {
			for (IlrBRLParameter writeParm : ilogWriteParms) {
				if (writeParm.getExecutableName().equals(parmName)) {
					result = RULE_OUT_PARM;
				}
			}
		}
		// if we didn't find an output parameter then look for an input one
		if (RULE_DOESNT_USE == result) {
			for (IlrBRLParameter referencedParm : ilogReadParms) {
				if (referencedParm.getExecutableName().equals(parmName)) {
					result = RULE_INPUT_PARM;
				}
			}
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHOD_NAME, Integer.valueOf(result));
		}

		return result;
	}

	/**
	 * Classifies every input, output and local variable of the service by how the rules use it.
	 * Returns two maps under OUTPUT_PARM_MAP and INPUT_PARM_XML_MAP.
	 */
	private Map<String, Object> buildRuleSetInputs(TWComponentPO componentPO, IParameterUsageAnalysis parmUse,
			Map<String, QName> variableNameToQNameMap) throws IOException, TeamWorksException, IllegalAccessException, InstantiationException {
		final String METHOD_NAME = "buildRuleSetInputs";

		if (logger.isLoggable(Level.FINE)) {			
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		TWProcess process = componentPO.getParent().getParent();
		// Inputs, outputs and process locals are merged into one list. A name that occurs in more
		// than one list is processed again, and the later entry overwrites the earlier one in both
		// result maps.
		List<TWProcessLocalVariable> params = process.getAllInputParameters();
		params.addAll(process.getAllOutputParameters());
		params.addAll(process.getProcessVariables());  //process local variables can be used during the rule execution
		Set<IlrBRLParameter> ilogReadParms = parmUse.getReadParameters();
		Set<IlrBRLParameter> ilogReadWriteParms = parmUse.getReadWriteParameters();
		Set<IlrBRLParameter> ilogWriteParms = parmUse.getWriteParameters();

		VersioningContext rootContext = componentPO.getParent().getVersioningContext();
		XMLSerializer xmlSerializer = new XMLSerializer(rootContext); 

		Element element = null;
		TWClass twclass = null;
		ExecutionContext executionCtxt = ExecutionContextRegistry.getExecutionContext();
		Map<String, Object> inputParmXMLMap = new HashMap<String, Object>();
		Map<String, Object> outParms = new HashMap<String, Object>();
		String parmName = null;

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Runtime Ruleset Inputs");
		}

		Object obj = null;
		int parmType = RULE_INPUT_PARM;
		String parmXML = null;
		String simpleParmXML = null;

		// For all parameters
		for (TWProcessLocalVariable param : params) {
			parmName = param.getName();
			// Get the type of parameter
			parmType = getILOGParamType(parmName, ilogReadParms, ilogReadWriteParms, ilogWriteParms);

			// Variables the rules never touch are neither serialized nor sent to the ruleset.
			if (RULE_DOESNT_USE != parmType) {

			    // Get information about the TWClass associated with this parameter
				twclass = TWClassFactory.getInstance().findByPrimaryKey(rootContext, param.getClassId());

				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Looking up runtime parameter :" + "local." + param.getName());
				}

				// Gets the current execution context's value for the parameter
				obj = executionCtxt.getParameter("local." + param.getName());

				// Check to see if we got the parameter
				if (null == obj) {
					// Check to see if this is a primitive
					boolean isPrimitive = GeneratorConstants.XML_SCHEMA_NAMESPACE.getURI().equals(twclass.getXSDType().getNamespaceURI());
					// a missing value is an error for an input parameter or for a non-primitive type
					if (RULE_INPUT_PARM == parmType || !isPrimitive) {
						// A missing value is fatal for an IN parameter and for any non-primitive
						// type. Only an OUT or INOUT parameter of an XML Schema simple type gets a
						// nil placeholder.
						throw new TWComponentWorkerException("component.ilog.decision.worker.ruleExecutionObjectNotFound",
								new Object[] { parmName });
					} else {
						// build a default SimpleType XML structure
						// Simple data types with no set value need to be default intitialized
						String uri = null;
						// system types take the namespace of their XSD type, others the one from variableNameToQNameMap
						if (twclass.getIsSystem()) {
						    uri = twclass.getXSDType().getNamespaceURI();
						}
						else {
							uri =  variableNameToQNameMap.get(param.getName()).getNamespaceURI();
						}
						simpleParmXML = "<" + parmName  + " xmlns=\"" + uri + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:nil=\"true\"/>";

						if (logger.isLoggable(Level.FINE)) {
							logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Parameter name: " + parmName);
							logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "XML for simple parameter: " + simpleParmXML);
						}
					}
				}
				else {
					// Wrap the value in an element named after the parameter, in the parameter's namespace
					QName qname = variableNameToQNameMap.get(param.getName());
					// The wrapper element name equals the parameter name, and that name is also
					// the key in the input XML map.
					Element wrapperElement = new Element(parmName, qname.getNamespaceURI());
					// Serialize the value of the variable into XML
					element = xmlSerializer.serialize(obj, twclass, param.getIsArrayOf(), wrapperElement);
					parmXML = getElementAsString(element);

					if (logger.isLoggable(Level.FINE)) {
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Parameter name: " + parmName);
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "XML for parameter: " + parmXML);
					}
				}
				// For In/Out or Out Parameters add them as process local variables to the output map  
				if ((RULE_INOUT_PARM == parmType) || (RULE_OUT_PARM == parmType)) {
					// The map holds the variable definitions, not values. setExecutionResultData
					// uses them to find each output's class and target name.
					outParms.put(parmName, param);
				}
				// Keep a XML string map of all the parameters							
				if (null == obj) {
					// A null obj here means the nil branch ran for this same parameter, because
					// every other null case threw. So simpleParmXML never carries over from an
					// earlier parameter.
					inputParmXMLMap.put(parmName, simpleParmXML);
				} else {
					inputParmXMLMap.put(parmName, parmXML);
				}
			}
		}
		// This is a map of all the XML serializations of the process variables (parmName <-> XML map)
		Map<String, Object> inputResults = new HashMap<String, Object>();
		inputResults.put(OUTPUT_PARM_MAP, outParms);
		inputResults.put(INPUT_PARM_XML_MAP, inputParmXMLMap);

		if (logger.isLoggable(Level.FINE)) {			
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return inputResults;
	}

	/**
	 * Deploys the ruleset 
	 * 
	 * @param path IlrPath representing the path to the deployed ruleset artifact. 
	 * 
	 * @param rulesetAsBytes Bytes of the ruleset archive.
	 * 
	 * @throws IOException
	 * @throws BuilderException
	 * @throws IlrRuleServiceException
	 */
	private void deployRuleSet(IlrPath path, byte[] rulesetAsBytes) throws IOException, BuilderException, IlrRuleServiceException {
		final String METHOD_NAME = "deployRuleSet";
		ByteArrayInputStream in;

		if (logger.isLoggable(Level.FINE)) {			
			logger.entering(CLASS_NAME, METHOD_NAME, path.getRuleAppName() + "/" + path.getRulesetName());
		}

		in = new ByteArrayInputStream(rulesetAsBytes);
		ruleService.deployRuleset(path, in, null);

		if (logger.isLoggable(Level.FINE)) {			
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	@Override
	public String toString() {
		return "componentName = " + this.componentName;
	}
}
