// Stand-in for the application server's bindings check: a place (by default a jar) that may hold
// the classes of a WSDL's complex types.
package com.bea.control.servicecontrol.internal.validation;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;

public class BindingsDataSource {
	private final File location;
	private final short type;
	private final BindingsClassNameReference reference;

	/** type: 1 tylar, 2 xmlbeans. */
	public BindingsDataSource(File location, short type, BindingsClassNameReference reference) {
		this.location = location;
		this.type = type;
		this.reference = reference;
	}

	public short getBindingsDataSourceType() {
		return type;
	}

	protected String convertClassNameToFileName(String className) {
		return className.replace('.', '/') + ".class";
	}

	protected boolean isClassInBindingsDataSource(String className) throws BindingsCheckException {
		try (JarFile jar = new JarFile(location)) {
			return jar.getEntry(convertClassNameToFileName(className)) != null;
		} catch (IOException e) {
			throw new BindingsCheckException("ReadJar", "Could not read " + location, e);
		}
	}

	/** Whether this source holds every class of its reference. */
	boolean matches() throws BindingsCheckException {
		if (reference == null) return false;
		for (String className : reference.getClassNames()) {
			if (!isClassInBindingsDataSource(className)) return false;
		}
		return true;
	}
}
