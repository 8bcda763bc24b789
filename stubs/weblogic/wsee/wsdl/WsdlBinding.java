// Stand-in for the application server's WSDL model: a binding, over wsdl4j's Binding.
package weblogic.wsee.wsdl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;

import weblogic.wsee.util.NameValueList;

public class WsdlBinding {
	private final Binding binding;

	WsdlBinding(Binding binding) {
		this.binding = binding;
	}

	public NameValueList getExtensions() {
		return new NameValueList(binding.getExtensibilityElements());
	}

	public Iterator<WsdlBindingOperation> getOperations() {
		List<WsdlBindingOperation> operations = new ArrayList<WsdlBindingOperation>();
		for (Object o : binding.getBindingOperations()) {
			operations.add(new WsdlBindingOperation((BindingOperation) o));
		}
		return operations.iterator();
	}
}
