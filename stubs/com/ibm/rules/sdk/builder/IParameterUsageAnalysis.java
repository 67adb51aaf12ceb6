/* Stand-in for IBM ODM's rule SDK: IParameterUsageAnalysis, how the rules of a ruleset use its parameters. */
package com.ibm.rules.sdk.builder;

import ilog.rules.brl.brldf.IlrBRLParameter;

import java.util.Set;

public interface IParameterUsageAnalysis {

	Set<IlrBRLParameter> getReadParameters();

	Set<IlrBRLParameter> getReadWriteParameters();

	Set<IlrBRLParameter> getWriteParameters();
}
