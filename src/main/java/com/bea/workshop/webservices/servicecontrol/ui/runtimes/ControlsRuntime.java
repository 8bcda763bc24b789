/*
 * The wizard calls these in steps. createGenInfo reads a WSDL into a GenInfo, and
 * getJavaProjectTypeBindings checks a Java project's bindings against that GenInfo.
 * generateServiceControl takes only strings and a folder, so callers must pass the GenInfo's
 * selected service local name and type family themselves. Only the first two steps declare checked
 * exceptions; generation declares none.
 */
package com.bea.workshop.webservices.servicecontrol.ui.runtimes;

import com.bea.workshop.webservices.servicecontrol.ui.util.GenInfo;
import com.bea.workshop.webservices.servicecontrol.ui.util.JavaProjectTypeBindings;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;

/**
 * What the "new service control" wizard calls: the WSDL analysis, the type families, the bindings
 * check of a Java project and the service control generation.
 */
public abstract class ControlsRuntime {
	public abstract GenInfo createGenInfo(IFile aWsdl, IProgressMonitor aMonitor) throws Exception;

	public abstract void generateServiceControl(
			String aWsdlPath,
			String aSrcRoot,
			String aSvcName,
			String aTypeFamily,
			String aPkg,
			String aControlName,
			File wsdlSrcRoot);

	public abstract TypeFamilies getTypeFamilies();

	public abstract JavaProjectTypeBindings
	getJavaProjectTypeBindings(GenInfo info, IJavaProject javaProject, IProgressMonitor aMonitor)
		throws BindingsException;
}
