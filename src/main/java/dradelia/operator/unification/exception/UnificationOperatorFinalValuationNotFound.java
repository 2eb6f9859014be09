/*
 * Unchecked Error raised when no registered operator targets the requested final valuation type at
 * all.
 */
package dradelia.operator.unification.exception;

public class UnificationOperatorFinalValuationNotFound extends Error {
	private static final long serialVersionUID = 3486693795198966709L;

	public UnificationOperatorFinalValuationNotFound(String finalValuation) {
		super("No existe operador de unificación que pueda unificar a " + finalValuation);
	}
}
