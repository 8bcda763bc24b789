// Stand-in for the application server's WSDL factory: reading is handed on to wsdl4j.
package weblogic.wsee.wsdl;

import java.util.LinkedHashMap;

import javax.wsdl.Definition;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.xml.WSDLReader;

import com.ibm.wsdl.DefinitionImpl;
import com.ibm.wsdl.ServiceImpl;
import com.ibm.wsdl.factory.WSDLFactoryImpl;

public class WsdlFactory {
	private static final WsdlFactory INSTANCE = new WsdlFactory();

	public static WsdlFactory getInstance() {
		return INSTANCE;
	}

	/** Reads the WSDL at this URL. */
	public WsdlDefinitions parse(String url) throws WSDLException {
		WSDLReader reader = new DocumentOrder().newWSDLReader();
		reader.setFeature("javax.wsdl.verbose", false);
		reader.setFactoryImplName(DocumentOrder.class.getName());
		return new WsdlDefinitions(reader.readWSDL(url));
	}

	/** wsdl4j's factory, with services and ports kept in document order instead of hash order. */
	public static class DocumentOrder extends WSDLFactoryImpl {
		public Definition newDefinition() {
			Definition def = new DefinitionImpl() {
				{ services = new LinkedHashMap<Object, Object>(); }

				public Service createService() {
					return new ServiceImpl() {
						{ ports = new LinkedHashMap<Object, Object>(); }
					};
				}
			};
			def.setExtensionRegistry(newPopulatedExtensionRegistry());
			return def;
		}
	}
}
