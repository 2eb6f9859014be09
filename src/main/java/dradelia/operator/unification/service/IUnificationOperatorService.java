package dradelia.operator.unification.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;
import dradelia.operator.unification.UnificationOperator;

/**
 * Looks up an operator for a source type, final type and method id, or converts a valuation
 * directly; either may return null.
 */
public interface IUnificationOperatorService {
	UnificationOperator getUnificationOperator(String sourceValuation, String finalValuation, String methodId);
	
	Valuation unify(Domain unificationDomain, Valuation valuation, String finalValuationType, String methodId);
}
