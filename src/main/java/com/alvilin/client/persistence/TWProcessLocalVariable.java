package com.alvilin.client.persistence;

/**
 * A variable of a service; its class is named by the id that TWClassFactory knows.
 */
public class TWProcessLocalVariable {

	private final String name;
	private final String classId;
	private final boolean isArrayOf;

	public TWProcessLocalVariable(String name, String classId, boolean isArrayOf) {
		this.name = name;
		this.classId = classId;
		this.isArrayOf = isArrayOf;
	}

	public String getName() {
		return name;
	}

	public String getClassId() {
		return classId;
	}

	public boolean getIsArrayOf() {
		return isArrayOf;
	}
}
