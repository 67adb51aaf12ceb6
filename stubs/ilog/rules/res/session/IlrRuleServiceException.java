/* Stand-in for IBM ODM's IlrRuleServiceException, thrown by the rule service. */
package ilog.rules.res.session;

public class IlrRuleServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public IlrRuleServiceException(String message) {
		super(message);
	}
}
