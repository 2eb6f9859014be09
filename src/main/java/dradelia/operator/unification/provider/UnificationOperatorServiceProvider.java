/*
 * Resolves unification operators declared through an Eclipse extension point and runs them. Lookup
 * keeps the entries whose final valuation type matches, then searches their nested
 * source-valuation entries for the source type, using the method id only to choose among several
 * matches. The chosen entry is instantiated with the injected context and given its ids before
 * unify delegates to it.
 */
package dradelia.operator.unification.provider;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;
import dradelia.helper.extensionpoint.BaseRegistry;
import dradelia.helper.extensionpoint.ExtensionRegistry;
import dradelia.operator.unification.UnificationOperator;
import dradelia.operator.unification.exception.UnificationOperatorFinalValuationNotFound;
import dradelia.operator.unification.exception.UnificationOperatorNotImplemented;
import dradelia.operator.unification.service.IUnificationOperatorService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

public class UnificationOperatorServiceProvider implements IUnificationOperatorService {
	private final String EXTENSION_POINT_UNIFICATION = "dradelia.operator.unification.extensionpoint";
	
	/**
	 * Context passed to the registry when each operator is instantiated.
	 */
	@Inject
	IEclipseContext context;
	
	private final BaseRegistry unificationReg = new BaseRegistry(EXTENSION_POINT_UNIFICATION);
	
	@Override
	public UnificationOperator getUnificationOperator(String sourceValuation, String finalValuation, String methodId) {
		ExtensionRegistry[] registriesByFinalValuation = unificationReg.getAllRegistriesWhere(
				"final_valuation_type", finalValuation);
		
		// No entry targets this final type, which is reported as an unchecked Error rather than as
		// a null result.
		if (registriesByFinalValuation.length == 0)
			throw new UnificationOperatorFinalValuationNotFound(finalValuation);
		
		ExtensionRegistry selectedOperator = getUnificationOperator(registriesByFinalValuation,
				sourceValuation, finalValuation, methodId);
		
        // Operators exist for the final type but none matches the source type; the exception only
        // builds the message, which is printed to standard error before null is returned.
        if (selectedOperator == null) {
        	try {
				throw new UnificationOperatorNotImplemented(sourceValuation, finalValuation);
			} catch (UnificationOperatorNotImplemented e) {
				System.err.println(e.getMessage());
				return null;
			}
        }
        
        UnificationOperator operator = (UnificationOperator) unificationReg.instantiate(selectedOperator, context);
        // The id comes from the selected nested source-valuation entry, not from the outer
        // operator entry.
        operator.setId(selectedOperator.getAttribute(UnificationOperator.Fields.id));
		operator.setSourceValuationId(sourceValuation);
		operator.setFinalValuationId(finalValuation);
		return operator;
	}
	
	private ExtensionRegistry getUnificationOperator(ExtensionRegistry[] registries, String sourceValuation,
			String finalValuation, String methodId) {
		List<ExtensionRegistry> registriesByValuation = new ArrayList<>();
        ExtensionRegistry selectedOperator = null;
        
        for (ExtensionRegistry reg : registries) {
        	ExtensionRegistry[] subRegistries = reg.getAttributeReferences(UnificationOperator.Fields.source_valuation);
        	for (ExtensionRegistry subReg : subRegistries) {
        		if (subReg.getAttribute(UnificationOperator.Fields.source_valuation_type).equals(sourceValuation)) {
        			registriesByValuation.add(subReg);
        		}
        	}
        }
        
        // A single source match wins, whatever methodId is.
        if (registriesByValuation.size() == 1) {
        	selectedOperator = registriesByValuation.get(0);
        } else {
        	// With zero matches nothing is selected and null is returned. Otherwise each entry
        	// whose specific_method equals methodId, and each entry with no specific_method,
        	// overwrites the choice, so the last qualifying entry wins: A (method m1) then B (no
        	// method), with methodId m1, selects B.
        	for (ExtensionRegistry r : registriesByValuation) {
        		//Obtiene el método registrado
        		String registeredMethodId = r.getAttribute(UnificationOperator.Fields.specific_method);
        		if (registeredMethodId != null) {
        			//Si el método es el que se está buscando
        			if (registeredMethodId.equals(methodId))
        				selectedOperator = r;
        		} else {
        			//Incluimos cualquier valuacion
        			selectedOperator = r;
        		}
        	}
        }
        
        return selectedOperator;
	}

	/* Métodos específicos de los operadores de unificación */
	@Override
	public Valuation unify(Domain unificationDomain, Valuation valuation, String finalValuationType, String methodId) {
		// The valuation's own id serves as its source type, and the result is relabelled with the
		// final type id.
		UnificationOperator operator = getUnificationOperator(valuation.getId(), finalValuationType, methodId);
		if (operator == null)
			return null;
		Valuation result = operator.unify(unificationDomain, valuation);
		result.setId(finalValuationType);
		return result;
	}
}
