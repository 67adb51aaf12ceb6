/* Stand-in for IBM ODM's IlrExecutionTrace: when an execution ran, how long, and the rules that fired. */
package ilog.rules.res.session.ruleset;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class IlrExecutionTrace {

	private final Date executionDate;
	private final long executionDuration;
	private final List<String> rules;

	public IlrExecutionTrace(Date executionDate, long executionDuration, List<String> rules) {
		this.executionDate = executionDate;
		this.executionDuration = executionDuration;
		this.rules = rules;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public long getExecutionDuration() {
		return executionDuration;
	}

	public List<String> getRules() {
		return rules;
	}

	/** The stand-in runs no rule flow, so no task. */
	public List<String> getTasks() {
		return Collections.emptyList();
	}
}
