package com.alvilin.component.common.workflow;

public class ExecutionContextRegistry {

	private static final ThreadLocal<ExecutionContext> CONTEXT = ThreadLocal.withInitial(ExecutionContext::new);

	/**
	 * @return the execution context of the current thread
	 */
	public static ExecutionContext getExecutionContext() {
		return CONTEXT.get();
	}
}
