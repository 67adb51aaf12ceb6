package com.alvilin.component.ilogrule.persistence;

import com.alvilin.client.persistence.ILOGRule;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.component.common.persistence.TWComponentPO;

import java.util.List;

/**
 * The component of a decision step: its business rules, run in order.
 */
public class ILOGDecision extends TWComponentPO {

	public static final String END_STATE_LABEL = "Decision made";

	private final List<ILOGRule> rules;

	public ILOGDecision(TWProcessItem parent, List<ILOGRule> rules) {
		super(parent);
		this.rules = rules;
	}

	public List<ILOGRule> getRules() {
		return rules;
	}

	/**
	 * Names the rules rule_1, rule_2, ... in their order.
	 */
	public void computeNameOfRules() {
		for (int i = 0; i < rules.size(); i++) {
			rules.get(i).setName("rule_" + (i + 1));
		}
	}
}
