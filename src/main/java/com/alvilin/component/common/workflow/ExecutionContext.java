package com.alvilin.component.common.workflow;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables of a running service, by names such as "local.amount".
 */
public class ExecutionContext {

	private final Map<String, Object> parameters = new HashMap<String, Object>();

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}
}
