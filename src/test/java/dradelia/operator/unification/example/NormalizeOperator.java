package dradelia.operator.unification.example;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;
import dradelia.operator.unification.UnificationOperator;

/**
 * (value - min) / (max - min). The result keeps the operator's id, which the provider replaces.
 */
public class NormalizeOperator extends UnificationOperator {
	@Override
	public Valuation unify(Domain domain, Valuation s_valuation) {
		ExampleDomain d = (ExampleDomain) domain;
		return new ExampleValuation(id, (((ExampleValuation) s_valuation).value - d.min) / (d.max - d.min));
	}
}
