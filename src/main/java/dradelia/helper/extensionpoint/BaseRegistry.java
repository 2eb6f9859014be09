package dradelia.helper.extensionpoint;

import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * The contributions to one extension point, read from the default extension registry.
 */
public class BaseRegistry {
	private final String extensionPointId;
	
	public BaseRegistry(String extensionPointId) {
		this.extensionPointId = extensionPointId;
	}
	
	/**
	 * The top-level elements contributed to the extension point whose attribute equals value.
	 */
	public ExtensionRegistry[] getAllRegistriesWhere(String attribute, String value) {
		return Arrays.stream(RegistryFactory.getRegistry().getConfigurationElementsFor(extensionPointId))
				.filter(e -> value.equals(e.getAttribute(attribute)))
				.map(ExtensionRegistry::new).toArray(ExtensionRegistry[]::new);
	}
	
	/**
	 * Creates the class named by the element's implementation attribute and injects the context
	 * into it.
	 */
	public Object instantiate(ExtensionRegistry registry, IEclipseContext context) {
		try {
			Object object = registry.element.createExecutableExtension("implementation");
			ContextInjectionFactory.inject(object, context);
			return object;
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
	}
}
