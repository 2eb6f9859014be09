package dradelia.operator.unification.provider;

import dradelia.operator.unification.service.IUnificationOperatorService;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class UnificationOperatorServiceContextFunction extends ContextFunction {

	@Override
	public Object compute(IEclipseContext context, String contextKey) {
		MApplication app = context.get(MApplication.class);
		IEclipseContext appContext = app.getContext();
		// Built in the application context, which outlives the requesting one, so its injected
		// context is that one.
		IUnificationOperatorService service = ContextInjectionFactory.make(
				UnificationOperatorServiceProvider.class, appContext);
		// Published in the application context, so later lookups there get this instance instead
		// of building another.
		appContext.set(IUnificationOperatorService.class, service);
		return service;
	}
}
