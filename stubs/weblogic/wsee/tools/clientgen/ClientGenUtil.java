// Stand-in for the application server's client generation helpers.
package weblogic.wsee.tools.clientgen;

import java.util.Iterator;

import javax.xml.namespace.QName;

import weblogic.wsee.wsdl.WsdlDefinitions;
import weblogic.wsee.wsdl.WsdlService;

public class ClientGenUtil {
	/** The name of the callback partner service: the one whose local name ends in "CallbackService". */
	public static QName getJsCallbackServiceName(WsdlDefinitions defs) {
		for (Iterator<WsdlService> it = defs.getServices(); it.hasNext();) {
			QName name = it.next().getName();
			if (name.getLocalPart().endsWith("CallbackService")) return name;
		}
		return null;
	}
}
