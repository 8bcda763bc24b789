// Stand-in for the application server's WSDL model: a read WSDL, over wsdl4j's Definition.
package weblogic.wsee.wsdl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Service;

public class WsdlDefinitions {
	private final Definition definition;

	WsdlDefinitions(Definition definition) {
		this.definition = definition;
	}

	public Definition getDefinition() {
		return definition;
	}

	/** The services in document order. */
	public Iterator<WsdlService> getServices() {
		List<WsdlService> services = new ArrayList<WsdlService>();
		for (Object s : definition.getServices().values()) {
			services.add(new WsdlService(((Service) s).getQName()));
		}
		return services.iterator();
	}

	public Iterator<WsdlBinding> getBindings() {
		List<WsdlBinding> bindings = new ArrayList<WsdlBinding>();
		for (Object b : definition.getBindings().values()) {
			bindings.add(new WsdlBinding((Binding) b));
		}
		return bindings.iterator();
	}
}
