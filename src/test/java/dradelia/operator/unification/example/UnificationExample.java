/*
 * Fills an extension registry from two plugin.xml resources and builds an e4 application context
 * in which the unification service is resolved through a context function, then runs one
 * unification from the command line. start must run before any service lookup. It fills the
 * registry only on the first call in a JVM, while each call returns a new context. main takes the
 * source type, final type and optional method, asks the service for an operator, prints it, and
 * unifies a value scaled by the given min and max.
 */
package dradelia.operator.unification.example;

import dradelia.operator.unification.UnificationOperator;
import dradelia.operator.unification.exception.UnificationOperatorFinalValuationNotFound;
import dradelia.operator.unification.provider.UnificationOperatorServiceContextFunction;
import dradelia.operator.unification.service.IUnificationOperatorService;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;

/**
 * Stand-in for the host, the Eclipse workbench and OSGi: it reads each bundle's plugin.xml into
 * the extension registry, registers the context function as e4 finds it among the OSGi services,
 * and makes the application context. All else is the real e4 and Equinox code.
 */
public class UnificationExample {
	/**
	 * Passed both when the registry is created and with each addContribution, so the registry
	 * accepts the contributions.
	 */
	private static final Object TOKEN = new Object();
	
	/**
	 * Fills the default extension registry once, then returns a new application context.
	 */
	public static IEclipseContext start() throws IOException, CoreException {
		// Later calls, such as one per test, find the default registry already set and reuse it
		// rather than building it again.
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
			contribute(registry, "dradelia.operator.unification", "/plugin.xml");
			contribute(registry, "dradelia.operator.unification.example", "/example/plugin.xml");
			// From here on RegistryFactory.getRegistry, which BaseRegistry reads, returns the
			// filled registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		IEclipseContext context = EclipseContextFactory.create();
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(context);
		context.set(MApplication.class, application);
		// Stored under the interface's name, so the first lookup of that class runs the function
		// rather than finding a ready object.
		context.set(IUnificationOperatorService.class.getName(), new UnificationOperatorServiceContextFunction());
		return context;
	}
	
	private static void contribute(IExtensionRegistry registry, String bundle, String path) throws IOException {
		try (InputStream in = UnificationExample.class.getResourceAsStream(path)) {
			// persist is false, so the contribution lives only in memory, and the resource path
			// serves as the contribution's name.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, path, null, TOKEN);
		}
	}
	
	/**
	 * Arguments: sourceType value min max finalType [methodId]
	 */
	public static void main(String[] args) throws Exception {
		IUnificationOperatorService service = start().get(IUnificationOperatorService.class);
		// The sixth argument is optional; without it the method id passed on is null.
		String methodId = args.length > 5 ? args[5] : null;
		try {
			UnificationOperator operator = service.getUnificationOperator(args[0], args[4], methodId);
			// The service returns null rather than throwing when no operator accepts the source
			// type.
			if (operator == null) {
				System.out.println("Ningún operador acepta " + args[0] + ": no se unifica.");
				return;
			}
			System.out.println("operator " + operator.getId() + ": " + operator.getSourceValuationId() + " -> "
					+ operator.getFinalValuationId());
			// For the arguments numeric 7 0 10 normalized cost, the cost operator gives (10 - 7) /
			// (10 - 0) = 0.3, printed with the id normalized.
			ExampleValuation result = (ExampleValuation) service.unify(
					new ExampleDomain(Double.parseDouble(args[2]), Double.parseDouble(args[3])),
					new ExampleValuation(args[0], Double.parseDouble(args[1])), args[4], methodId);
			System.out.println("valuation " + result.getId() + ": " + result.value);
		} catch (UnificationOperatorFinalValuationNotFound e) {
			// Raised when no operator unifies to the requested final type; the message names that
			// type.
			System.out.println(e.getMessage());
		}
	}
}
