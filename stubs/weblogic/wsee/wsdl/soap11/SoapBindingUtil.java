// Stand-in for the application server's SOAP 1.1 helpers: the style and use that apply to an
// operation.
package weblogic.wsee.wsdl.soap11;

import javax.wsdl.extensions.soap.SOAPBody;

import weblogic.wsee.util.NameValueList;
import weblogic.wsee.wsdl.WsdlBindingMessage;

public class SoapBindingUtil {
	/** The operation's style, else the binding's, else "document". */
	public static String getStyle(SoapBindingOperation operation, SoapBinding binding) {
		if (operation != null && operation.getStyle() != null) return operation.getStyle();
		if (binding != null && binding.getStyle() != null) return binding.getStyle();
		return "document";
	}

	/** The use of the input's soap:body, else of the output's, else "literal". */
	public static String getUse(WsdlBindingMessage input, WsdlBindingMessage output) {
		String use = getUse(input);
		if (use == null) use = getUse(output);
		return use != null ? use : "literal";
	}

	private static String getUse(WsdlBindingMessage message) {
		if (message == null) return null;
		for (NameValueList.Entry e : message.getExtensions()) {
			if (e.value() instanceof SOAPBody) return ((SOAPBody) e.value()).getUse();
		}
		return null;
	}
}
