/*
 * Keeps a service's name and its input, output and local variable lists; each getter copies its
 * list into a fresh ArrayList, so callers such as the vocabulary builder can add to the result
 * without changing the service.
 */
package com.alvilin.client.persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * A service and its variables; each getter returns a new list.
 */
public class TWProcess {

	private final String name;
	private final List<TWProcessLocalVariable> inputs;
	private final List<TWProcessLocalVariable> outputs;
	private final List<TWProcessLocalVariable> locals;

	/**
	 * The lists are stored as passed, not copied, so later changes by the caller show through the
	 * getters.
	 */
	public TWProcess(String name, List<TWProcessLocalVariable> inputs, List<TWProcessLocalVariable> outputs,
			List<TWProcessLocalVariable> locals) {
		this.name = name;
		this.inputs = inputs;
		this.outputs = outputs;
		this.locals = locals;
	}

	public String getName() {
		return name;
	}

	public List<TWProcessLocalVariable> getAllInputParameters() {
		return new ArrayList<TWProcessLocalVariable>(inputs);
	}

	public List<TWProcessLocalVariable> getAllOutputParameters() {
		return new ArrayList<TWProcessLocalVariable>(outputs);
	}

	public List<TWProcessLocalVariable> getProcessVariables() {
		return new ArrayList<TWProcessLocalVariable>(locals);
	}
}
