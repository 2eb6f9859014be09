/*
 * Holds the bounds the example operators scale by, dividing by max minus min.
 */
package dradelia.operator.unification.example;

import dradelia.entity.domain.Domain;

public class ExampleDomain extends Domain {
	public final double min, max;
	
	public ExampleDomain(double min, double max) {
		this.min = min;
		this.max = max;
	}
}
