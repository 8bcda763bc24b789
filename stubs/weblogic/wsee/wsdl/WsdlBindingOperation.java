// Stand-in for the application server's WSDL model: an operation of a binding, over wsdl4j.
package weblogic.wsee.wsdl;

import javax.wsdl.BindingOperation;

import weblogic.wsee.util.NameValueList;

public class WsdlBindingOperation {
	private final BindingOperation operation;

	WsdlBindingOperation(BindingOperation operation) {
		this.operation = operation;
	}

	public NameValueList getExtensions() {
		return new NameValueList(operation.getExtensibilityElements());
	}

	/** The input's extensions, or null when the operation has no input. */
	public WsdlBindingMessage getInput() {
		return operation.getBindingInput() == null ? null
				: new WsdlBindingMessage(new NameValueList(operation.getBindingInput().getExtensibilityElements()));
	}

	/** The output's extensions, or null when the operation has no output. */
	public WsdlBindingMessage getOutput() {
		return operation.getBindingOutput() == null ? null
				: new WsdlBindingMessage(new NameValueList(operation.getBindingOutput().getExtensibilityElements()));
	}
}
