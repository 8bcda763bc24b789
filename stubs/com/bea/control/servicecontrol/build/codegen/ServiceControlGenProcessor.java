// Stand-in for the application server's service control generator: writes a Java interface with
// one method for each operation of the chosen service's first port.
package com.bea.control.servicecontrol.build.codegen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;

import javax.wsdl.BindingOperation;
import javax.wsdl.Port;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import weblogic.wsee.tools.WsBuildException;
import weblogic.wsee.wsdl.WsdlDefinitions;
import weblogic.wsee.wsdl.WsdlFactory;
import weblogic.wsee.wsdl.WsdlService;

public class ServiceControlGenProcessor {
	/**
	 * Writes srcDir/pkg/controlName.java for the service of that local name (null: the first
	 * service). A relative WSDL path is read from wsdlSrcRoot. appDir, the two flags and the two
	 * null arguments the wizard passes are not used here.
	 */
	public void process(File appDir, File srcDir, String wsdl, String serviceName, String typeFamily,
			String pkg, String controlName, boolean flag, Object unused1, Object unused2,
			File wsdlSrcRoot, boolean flag2) throws WsBuildException {
		String url = wsdl;
		if (!wsdl.matches("\\p{Alpha}[\\p{Alnum}+.-]+:.*")) { // a path, not a URL
			File f = new File(wsdl);
			if (!f.isAbsolute() && wsdlSrcRoot != null) f = new File(wsdlSrcRoot, wsdl);
			url = f.toURI().toString();
		}
		WsdlDefinitions defs;
		try {
			defs = WsdlFactory.getInstance().parse(url);
		} catch (WSDLException e) {
			throw new WsBuildException("Could not read the WSDL " + wsdl + ": " + e.getMessage(), e);
		}
		QName service = null;
		for (Iterator<WsdlService> it = defs.getServices(); it.hasNext() && service == null;) {
			QName name = it.next().getName();
			if (serviceName == null || name.getLocalPart().equals(serviceName)) service = name;
		}
		if (service == null) {
			throw new WsBuildException("No service " + serviceName + " in the WSDL " + wsdl);
		}
		Port port = (Port) defs.getDefinition().getService(service).getPorts().values().iterator().next();
		StringBuilder src = new StringBuilder("package " + pkg + ";\n\n/**\n * Service control for the service "
				+ service + " of the WSDL " + wsdl + ", type family " + typeFamily + ".\n */\npublic interface "
				+ controlName + " {\n");
		for (Object o : port.getBinding().getBindingOperations()) {
			src.append("\tObject ").append(((BindingOperation) o).getName()).append("(Object... parts);\n");
		}
		src.append("}\n");
		File file = new File(new File(srcDir, pkg.replace('.', File.separatorChar)), controlName + ".java");
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), src);
		} catch (IOException e) {
			throw new WsBuildException("Could not write " + file + ": " + e.getMessage(), e);
		}
	}
}
