/*
 * Checks the unification service published by UnificationExample.start: that one provider,
 * injected with the application context, serves both child and application lookups; which operator
 * is chosen for a source type, final type and method; the value and id of a unified result; and
 * how unknown source and final types are reported. Each test calls start, so each gets a new
 * context over the same registry.
 */
package dradelia.operator.unification.provider;

import static org.junit.Assert.*;

import dradelia.entity.valuation.Valuation;
import dradelia.operator.unification.UnificationOperator;
import dradelia.operator.unification.example.ExampleDomain;
import dradelia.operator.unification.example.ExampleValuation;
import dradelia.operator.unification.example.UnificationExample;
import dradelia.operator.unification.exception.UnificationOperatorFinalValuationNotFound;
import dradelia.operator.unification.service.IUnificationOperatorService;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.Test;

public class UnificationOperatorServiceProviderTest {
	/**
	 * Builds a new context per call, so no provider instance carries over between tests.
	 */
	private static IUnificationOperatorService service() throws Exception {
		return UnificationExample.start().get(IUnificationOperatorService.class);
	}
	
	@Test
	public void contextPublishesOneInjectedProvider() throws Exception {
		IEclipseContext context = UnificationExample.start();
		// First asked for from a part's context: the service is built in the application's, which
		// outlives the part.
		UnificationOperatorServiceProvider provider =
				(UnificationOperatorServiceProvider) context.createChild().get(IUnificationOperatorService.class);
		// The provider holds the application context even though the lookup started from the
		// child.
		assertSame(context, provider.context);
		// A later lookup gets the instance published in the application.
		assertSame(provider, context.get(IUnificationOperatorService.class));
	}
	
	@Test
	public void choosesOperatorBySourceFinalAndMethod() throws Exception {
		IUnificationOperatorService service = service();
		UnificationOperator operator = service.getUnificationOperator("numeric", "normalized", null);
		assertEquals("example.normalize", operator.getId());
		assertEquals("numeric", operator.getSourceValuationId());
		assertEquals("normalized", operator.getFinalValuationId());
		// A method id no operator names picks the same operator as a null method.
		assertEquals("example.normalize", service.getUnificationOperator("numeric", "normalized", "other").getId());
		// Both match "cost": the last one wins.
		assertEquals("example.cost", service.getUnificationOperator("numeric", "normalized", "cost").getId());
		// A single match is taken whatever its specific_method.
		assertEquals("example.inverted", service.getUnificationOperator("numeric", "inverted", null).getId());
	}
	
	@Test
	public void unifiesToTheFinalType() throws Exception {
		// With min 0 and max 10 the cost operator yields (10 - 7) / 10 = 0.3.
		Valuation result = service().unify(new ExampleDomain(0, 10), new ExampleValuation("numeric", 7),
				"normalized", "cost");
		// The result carries the final type as its id, not the operator's id.
		assertEquals("normalized", result.getId());
		assertEquals(0.3, ((ExampleValuation) result).value, 1e-9);
	}
	
	@Test
	public void unknownTypes() throws Exception {
		IUnificationOperatorService service = service();
		UnificationOperatorFinalValuationNotFound e = assertThrows(UnificationOperatorFinalValuationNotFound.class,
				() -> service.getUnificationOperator("numeric", "percent", null));
		assertEquals("No existe operador de unificación que pueda unificar a percent", e.getMessage());
		// An unknown source type gives null from both getUnificationOperator and unify, whereas an
		// unknown final type throws.
		assertNull(service.getUnificationOperator("linguistic", "normalized", null));
		assertNull(service.unify(new ExampleDomain(0, 10), new ExampleValuation("linguistic", 7), "normalized",
				null));
	}
}
