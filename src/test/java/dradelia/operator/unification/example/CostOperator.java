package dradelia.operator.unification.example;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;
import dradelia.operator.unification.UnificationOperator;

/**
 * (max - value) / (max - min): the lower the cost, the higher the result.
 */
public class CostOperator extends UnificationOperator {
	@Override
	public Valuation unify(Domain domain, Valuation s_valuation) {
		ExampleDomain d = (ExampleDomain) domain;
		return new ExampleValuation(id, (d.max - ((ExampleValuation) s_valuation).value) / (d.max - d.min));
	}
}
