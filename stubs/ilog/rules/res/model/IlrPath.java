/* Stand-in for IBM ODM's IlrPath: the path of a ruleset, /ruleApp/ruleset. */
package ilog.rules.res.model;

public class IlrPath {

	private final String ruleAppName;
	private final String rulesetName;

	public IlrPath(String ruleAppName, String rulesetName) {
		this.ruleAppName = ruleAppName;
		this.rulesetName = rulesetName;
	}

	public String getRuleAppName() {
		return ruleAppName;
	}

	public String getRulesetName() {
		return rulesetName;
	}

	@Override
	public String toString() {
		return "/" + ruleAppName + "/" + rulesetName;
	}
}
