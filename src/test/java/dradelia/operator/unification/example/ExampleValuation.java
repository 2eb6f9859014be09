/*
 * Carries one number with the valuation id the example operators read and return.
 */
package dradelia.operator.unification.example;

import dradelia.entity.valuation.Valuation;

public class ExampleValuation extends Valuation {
	public final double value;
	
	public ExampleValuation(String id, double value) {
		this.id = id;
		this.value = value;
	}
}
