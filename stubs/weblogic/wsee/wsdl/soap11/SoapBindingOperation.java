// Stand-in for the application server's SOAP 1.1 model: a soap:operation element.
package weblogic.wsee.wsdl.soap11;

public class SoapBindingOperation {
	private final String style;

	public SoapBindingOperation(String style) {
		this.style = style;
	}

	public String getStyle() {
		return style;
	}
}
