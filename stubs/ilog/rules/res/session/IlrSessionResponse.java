/* Stand-in for IBM ODM's IlrSessionResponse: what an execution of a ruleset gives back. */
package ilog.rules.res.session;

import ilog.rules.res.session.ruleset.IlrExecutionTrace;

import java.util.Map;

public class IlrSessionResponse {

	private final String output;
	private final Map<String, Object> outputParameters;
	private final IlrExecutionTrace trace;

	public IlrSessionResponse(String output, Map<String, Object> outputParameters, IlrExecutionTrace trace) {
		this.output = output;
		this.outputParameters = outputParameters;
		this.trace = trace;
	}

	public String getRulesetExecutionOutput() {
		return output;
	}

	public Map<String, Object> getOutputParameters() {
		return outputParameters;
	}

	public IlrExecutionTrace getRulesetExecutionTrace() {
		return trace;
	}
}
