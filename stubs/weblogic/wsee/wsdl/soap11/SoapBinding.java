// Stand-in for the application server's SOAP 1.1 model: a soap:binding element.
package weblogic.wsee.wsdl.soap11;

public class SoapBinding {
	private final String style;

	public SoapBinding(String style) {
		this.style = style;
	}

	public String getStyle() {
		return style;
	}
}
