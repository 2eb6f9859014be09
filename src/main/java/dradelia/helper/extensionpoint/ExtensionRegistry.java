package dradelia.helper.extensionpoint;

import dradelia.entity.extensionenum.ExtensionEnum;

import java.util.Arrays;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One configuration element of a contribution.
 */
public class ExtensionRegistry {
	final IConfigurationElement element;
	
	public ExtensionRegistry(IConfigurationElement element) {
		this.element = element;
	}
	
	/**
	 * The element's attribute of that name, null when absent.
	 */
	public String getAttribute(ExtensionEnum attribute) {
		return element.getAttribute(attribute.toString());
	}
	
	/**
	 * The child elements of that name, in document order.
	 */
	public ExtensionRegistry[] getAttributeReferences(ExtensionEnum child) {
		return Arrays.stream(element.getChildren(child.toString()))
				.map(ExtensionRegistry::new).toArray(ExtensionRegistry[]::new);
	}
}
