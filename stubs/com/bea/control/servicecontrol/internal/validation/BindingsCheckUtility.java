// Stand-in for the application server's bindings check: which jars hold bindings, and which of
// them hold the classes of a WSDL's complex types.
package com.bea.control.servicecontrol.internal.validation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.namespace.QName;

import weblogic.wsee.wsdl.WsdlDefinitions;

public class BindingsCheckUtility {
	private BindingsClassNameReference reference;
	private BindingsCheckException parseException;

	/** The complex types are those of the whole WSDL, whichever service is chosen. */
	public BindingsCheckUtility(WsdlDefinitions defs, QName service) {
		try {
			reference = new BindingsClassNameReference(defs);
		} catch (BindingsCheckException e) {
			parseException = e;
		}
	}

	/** An xmlbeans or tylar source for a jar that holds such bindings, else null. */
	public BindingsDataSource getBindingsDataSourceIfValid(File jar) throws BindingsCheckException {
		try (JarFile jarFile = new JarFile(jar)) {
			for (Enumeration<JarEntry> e = jarFile.entries(); e.hasMoreElements();) {
				if (e.nextElement().getName().startsWith("schemaorg_apache_xmlbeans/")) {
					return new BindingsDataSource(jar, (short) 2, reference);
				}
			}
			if (jarFile.getEntry("META-INF/tylar.xml") != null) {
				return new BindingsDataSource(jar, (short) 1, reference);
			}
			return null;
		} catch (IOException e) {
			throw new BindingsCheckException("ReadJar", "Could not read " + jar, e);
		}
	}

	public Collection<BindingsDataSource> findMatchingBindingsDataSources(Collection<BindingsDataSource> sources)
			throws BindingsCheckException {
		Collection<BindingsDataSource> matching = new ArrayList<BindingsDataSource>();
		for (BindingsDataSource source : sources) {
			if (source.matches()) matching.add(source);
		}
		return matching;
	}

	/** True when the WSDL declares no complex type; unknown (false) when its types couldn't be read. */
	public boolean noComplexTypes() {
		return reference != null && reference.getClassNames().isEmpty();
	}

	public boolean noComplexTypesForTylar() {
		return noComplexTypes();
	}

	public boolean noComplexTypesForXMLBeans() {
		return noComplexTypes();
	}

	public Throwable getTylarWSDLParseException() {
		return parseException;
	}

	public Throwable getXmlbeansWSDLParseException() {
		return parseException;
	}
}
