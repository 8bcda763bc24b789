// Stand-in for the application server's WSDL model: a service of a WSDL.
package weblogic.wsee.wsdl;

import javax.xml.namespace.QName;

public class WsdlService {
	private final QName name;

	WsdlService(QName name) {
		this.name = name;
	}

	public QName getName() {
		return name;
	}
}
