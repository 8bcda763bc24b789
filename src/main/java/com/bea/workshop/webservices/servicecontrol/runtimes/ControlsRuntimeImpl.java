/*
 * Backs the ControlsRuntime entry points for analyzing a WSDL, checking which binding types a Java
 * project already holds for it, and generating a service control from it. The three methods that
 * call into the WSDL and code-generation libraries first make this class's loader the thread's
 * context class loader. If the previous loader was not null, a finally block puts it back, even
 * when an exception escapes. The GenInfo from createGenInfo is the input
 * getJavaProjectTypeBindings expects.
 */
package com.bea.workshop.webservices.servicecontrol.runtimes;

import com.bea.control.servicecontrol.build.codegen.ServiceControlGenProcessor;
import com.bea.control.servicecontrol.internal.validation.BindingsCheckException;
import com.bea.workshop.webservices.servicecontrol.ui.TypeFamiliesImpl;
import com.bea.workshop.webservices.servicecontrol.ui.except.ServiceControlGenerationFailedException;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.BindingsException;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.ControlsRuntime;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.TypeFamilies;
import com.bea.workshop.webservices.servicecontrol.ui.util.GenInfo;
import com.bea.workshop.webservices.servicecontrol.ui.util.JavaProjectTypeBindings;
import com.bea.workshop.webservices.servicecontrol.ui.util.JavaProjectTypeBindingsImpl;
import com.bea.workshop.webservices.servicecontrol.ui.util.WsdlAnalyzer;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;

import weblogic.wsee.tools.WsBuildException;

public class ControlsRuntimeImpl extends ControlsRuntime {
	public GenInfo 
		createGenInfo(IFile aWsdl, IProgressMonitor aMonitor) throws Exception {
		ClassLoader cl = null;
		try {
			cl = Thread.currentThread().getContextClassLoader();
			// The loader is swapped so that any lookups made through the context loader during
			// WSDL parsing see the classes this class can see. The old loader is captured first so
			// it can be restored.
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			return WsdlAnalyzer.analyzeWsdl(aWsdl, aMonitor);
		} finally {
			if (cl != null) Thread.currentThread().setContextClassLoader(cl);
		}
	}
	
	public void generateServiceControl(
			String aWsdlPath, 
            String aSrcRoot, 
            String aSvcName,
            String aTypeFamily,
            String aPkg,
            String aControlName, 
            File wsdlSrcRoot) {
		ClassLoader cl = null;
		try {
			cl = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			ServiceControlGenProcessor proc = new ServiceControlGenProcessor();
	        // The generator writes into aSrcRoot. A checked WsBuildException from it is rethrown
	        // as ServiceControlGenerationFailedException, which this method can throw without
	        // declaring it.
	        proc.process(new File("__app-dir__"), new File(aSrcRoot), aWsdlPath, aSvcName, aTypeFamily, aPkg, aControlName, 
	        		false, null, null, wsdlSrcRoot, true);			
		} catch (WsBuildException e) {
			throw new ServiceControlGenerationFailedException(e);
		} finally {
			if (cl != null) Thread.currentThread().setContextClassLoader(cl);
		}
	}
		
	public TypeFamilies getTypeFamilies() {
		return new TypeFamiliesImpl();
	}
			
	public JavaProjectTypeBindings
	getJavaProjectTypeBindings(GenInfo info, IJavaProject javaProject, IProgressMonitor aMonitor) 
		throws BindingsException {
		ClassLoader cl = null;
		try {
			cl = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			return new JavaProjectTypeBindingsImpl(info, javaProject, aMonitor);
		} catch (BindingsCheckException e) {
			// The check failure becomes the UI-side BindingsException, carrying the same list of
			// causes, with the original chained as its cause so its stack trace is kept.
			BindingsException be = new BindingsException(e.getCauses());
			be.initCause(e);
			throw be;
		} finally {
			if (cl != null) Thread.currentThread().setContextClassLoader(cl);
		}		
	}

}
