/* Stand-in for IBM ODM's IlrBRLParameter: a ruleset parameter, here only its name. */
package ilog.rules.brl.brldf;

public class IlrBRLParameter {

	private final String executableName;

	public IlrBRLParameter(String executableName) {
		this.executableName = executableName;
	}

	public String getExecutableName() {
		return executableName;
	}
}
