// Stand-in for the application server's WSDL model: the input or output of a binding operation.
package weblogic.wsee.wsdl;

import weblogic.wsee.util.NameValueList;

public class WsdlBindingMessage {
	private final NameValueList extensions;

	WsdlBindingMessage(NameValueList extensions) {
		this.extensions = extensions;
	}

	public NameValueList getExtensions() {
		return extensions;
	}
}
