// Stand-in for Windchill's wt.iba.constraint.IBAConstraintException: an IBA value change that breaks a rule.
package wt.iba.constraint;

public class IBAConstraintException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public IBAConstraintException(String message) {
		super(message);
	}
}
