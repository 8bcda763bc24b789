// Stand-in for the application server's bindings check: the Java class names that the complex
// types of a WSDL's schemas map to, named by XMLBeans' NameUtil.
package com.bea.control.servicecontrol.internal.validation;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.Types;
import javax.wsdl.extensions.schema.Schema;

import org.apache.xmlbeans.impl.common.NameUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.wsee.wsdl.WsdlDefinitions;

public class BindingsClassNameReference {
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private final List<String> classNames = new ArrayList<String>();

	public BindingsClassNameReference(WsdlDefinitions defs) throws BindingsCheckException {
		Types types = defs.getDefinition().getTypes();
		if (types == null) return;
		try {
			for (Object o : types.getExtensibilityElements()) {
				if (!(o instanceof Schema)) continue;
				Element schema = ((Schema) o).getElement();
				String pkg = NameUtil.getPackageFromNamespace(schema.getAttribute("targetNamespace"));
				NodeList complexTypes = schema.getElementsByTagNameNS(XSD, "complexType");
				for (int i = 0; i < complexTypes.getLength(); i++) {
					Element ct = (Element) complexTypes.item(i);
					if (ct.hasAttribute("name")) {
						classNames.add(pkg + "." + NameUtil.upperCamelCase(ct.getAttribute("name")));
					}
				}
			}
		} catch (RuntimeException e) {
			throw new BindingsCheckException("ReadSchemaTypes", "Could not read the WSDL's schema types", e);
		}
	}

	List<String> getClassNames() {
		return classNames;
	}
}
