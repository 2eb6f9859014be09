/*
 * Checked exception naming both valuation types, used when operators target the final type but
 * none accepts the source type.
 */
package dradelia.operator.unification.exception;

public class UnificationOperatorNotImplemented extends Exception {
	private static final long serialVersionUID = 8029363988701450857L;

	public UnificationOperatorNotImplemented(String sourceValuation, String finalValuation) {
		super("No existe operador de unificación que unifique la valoración " + sourceValuation +
			  " a la valoración " + finalValuation + ".");
	}
}
