/*
 * Collects what the service control UI needs about existing bindings for a WSDL: how many matching
 * Tylar and XMLBeans data sources there are, whether complex types are needed, and the parse
 * errors per type family. The constructor runs one BindingsChecker through
 * checkForCompatibleBindings, which sets the needed-types and exception fields as side effects. It
 * then counts the returned data sources by type.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import com.bea.control.servicecontrol.internal.validation.BindingsCheckException;
import com.bea.control.servicecontrol.internal.validation.BindingsDataSource;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;

/**
 * Convenience class for getting all of the JavaProjectTypeBindings values here rather
 * than calling BindingsChecker individually.
 *   
 */
public class JavaProjectTypeBindingsImpl 
		implements JavaProjectTypeBindings
	{
	private int tylarCount = 0;
	private int xmlbeanCount = 0;
	private boolean noComplexTypes = false;

	Collection<BindingsDataSource> compats = null;
	private boolean tylarTypesNeeded;
	private boolean xmlbeansTypesNeeded;
	private Throwable tylarException;
	private Throwable xmlbeansException;


	public JavaProjectTypeBindingsImpl(GenInfo info, IJavaProject javaProject, IProgressMonitor monitor) 
		throws BindingsCheckException {
		// The project checked is the one holding info's WSDL file, not the javaProject argument.
		// Progress uses 50 units of the caller's monitor, or a null monitor when none is given.
		compats = checkForCompatibleBindings(info, Util.getJavaProject(info.getWSDLFile()), monitor != null? new SubProgressMonitor(monitor, 50): new NullProgressMonitor());		

		// compats is null only when the checker finds no complex types; otherwise it may be empty.
		noComplexTypes = (compats == null);
	
		if(compats != null && compats.size() > 0)
			{
			for(BindingsDataSource bds : compats)
				{
				// 1 = tylar data source, 2 = xmlbeans data source
				if(bds.getBindingsDataSourceType() == 1)
					tylarCount = tylarCount + 1;
				else if(bds.getBindingsDataSourceType() == 2)
					xmlbeanCount = xmlbeanCount + 1;
				}
			}
		}
	
	public boolean getNoComplexTypes() {
		return noComplexTypes;
	}
	
	public int getTylarCount() {
		return tylarCount;
	}
	
	public Throwable getTylarException() {
		return tylarException;
	}
	
	public boolean getTylarTypesNeeded() {
		return tylarTypesNeeded;
	}
	
	public int getXmlbeanCount() {
		return xmlbeanCount;
	}
	
	public Throwable getXmlbeansException() {
		return xmlbeansException;
	}
	
	public boolean getXmlbeansTypesNeeded() {
		return xmlbeansTypesNeeded;
	}
	
    private Collection<BindingsDataSource> checkForCompatibleBindings(GenInfo info, IJavaProject jp, IProgressMonitor progMon) 
    		throws BindingsCheckException {
    	progMon.beginTask("", 100);
        BindingsChecker bc = new BindingsChecker(info, jp);
        progMon.worked(10);
        Collection<BindingsDataSource> bindingsFound = bc.getMatchingBindings();        
        tylarTypesNeeded = !bc.noComplexTypesForTylar();
        progMon.worked(70);
        xmlbeansTypesNeeded = !bc.noComplexTypesForXMLBeans(); 
        tylarException = bc.getTylarParseException();
        xmlbeansException = bc.getXmlBeansParseException();
        progMon.done();
        // This null return is what the constructor reads as noComplexTypes. A null match list is
        // swapped for an empty one, so null keeps that single meaning.
        if (bc.noComplexTypes()) {
            return null;
        }
        if (bindingsFound == null) bindingsFound = new ArrayList<BindingsDataSource>();
        return bindingsFound;
    }

}
