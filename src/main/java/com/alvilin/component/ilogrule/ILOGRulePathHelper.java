package com.alvilin.component.ilogrule;

import com.alvilin.component.common.persistence.TWComponentPO;

import ilog.rules.res.model.IlrPath;

public class ILOGRulePathHelper {

	/**
	 * @return the path of the step's ruleset: the service's name, then the step's
	 */
	public static IlrPath getILOGRulePath(TWComponentPO componentPO) {
		return new IlrPath(componentPO.getParent().getParent().getName(), componentPO.getParent().getName());
	}
}
