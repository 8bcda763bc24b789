package com.bea.workshop.webservices.servicecontrol.ui.util;

import com.bea.control.servicecontrol.internal.validation.BindingsCheckException;
import com.bea.control.servicecontrol.internal.validation.BindingsCheckUtility;
import com.bea.control.servicecontrol.internal.validation.BindingsDataSource;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;

import weblogic.wsee.wsdl.WsdlDefinitions;

/**
 *
 * Used to check if the bindings on the classpath match the WSDL selected by the
 * user.
 *
 */
public class BindingsChecker {

	private ArrayList<BindingsDataSource> bindingsData = new ArrayList<BindingsDataSource>();
	private Collection<BindingsDataSource> matchingBindings = new ArrayList<BindingsDataSource>();
    private BindingsCheckUtility bindingsCheckUtility = null;
	
    // do this when we look in a Java project
    public BindingsChecker(GenInfo info, IJavaProject javaProject) throws BindingsCheckException {
        WsdlDefinitions wsdlDefinitions = ((GenInfoImpl)info).getWsdlDefinitions();
        QName serviceName = info.getSelectedServiceQName();
		if (wsdlDefinitions == null) {
			throw new BindingsCheckException(
				"com.bea.wlw.controls.service.ui.bindingschecker.BindingsCheckException-InvalidParameter",
				"WsdlDefinitions passed in were null!");
		}
        bindingsCheckUtility = new BindingsCheckUtility(wsdlDefinitions, serviceName);	
        lookForBindingsDataSources(javaProject);
		//look for default classes output directory of builder (this might not be on classpath)
		try{
		    // getOutputLocation is workspace-relative and starts with the project name. The
		    // project location with its last segment removed gives the parent directory. For
		    // example, /ws/proj plus /proj/bin gives /ws/proj/bin.
		    IPath path = javaProject.getOutputLocation();
            IPath defaultClassOutput = javaProject.getProject().getLocation().removeLastSegments(1).append(path);
            XmlBeansFromBuilderDataSource xmlbeanDataSource = new XmlBeansFromBuilderDataSource(defaultClassOutput.toFile(), wsdlDefinitions);
			bindingsData.add(xmlbeanDataSource);
		}catch (Exception e){
			Log.log(e);
		}
		
        // Matching is computed once, here. Later calls to getMatchingBindings return this result
        // and do not rescan the project.
        matchingBindings = bindingsCheckUtility.findMatchingBindingsDataSources(bindingsData);
    }
    

    
	/**
	 *
     * get bindings datasources as a collection
     *
     * @return the bindings data sources found so far
     */
	private Collection<BindingsDataSource> getBindingsData() {
		return bindingsData;
	}
	
	/** 
	 * Delegates to the bindings check utility.
	 * @exception BindingsCheckException
	 */
	public boolean noComplexTypes() throws BindingsCheckException {
        return this.bindingsCheckUtility.noComplexTypes();
	}	
	
	// fill the list of bindingsData via the iJavaProject
	private void lookForBindingsDataSources(IJavaProject javaProject) throws BindingsCheckException {
		bindingsData = new ArrayList<BindingsDataSource>();
		IPackageFragmentRoot[] roots = null;
		
		// A null project leaves an empty list and does not throw.
		if (javaProject == null) {
			return;
		}
		
		try {
			roots = javaProject.getAllPackageFragmentRoots();
		} catch (Exception t) {
			throw new BindingsCheckException(
			"com.bea.wlw.controls.service.ui.bindingschecker.BindingsCheckException-CouldNotGetPackageFragRoots",
			"Error while retrieving all package fragment roots from java project ",
			t);
		}
	
		if (roots != null) {
			for (IPackageFragmentRoot root : roots) {
				addAsDataSourceIfCorrectType(root);
			}
		}
	
	}
	
	/**
	 * Adds this root to the list of Bindings DataSources if it corresponds to a 
	 * binary archive root inside the workspace.
	 * 
	 * @param root The package fragment root to check
	 * @throws BindingsCheckException If we encounter a problem in getting the
	 * info from the package fragment root
	 */
	private void addAsDataSourceIfCorrectType(IPackageFragmentRoot root) throws BindingsCheckException {
		// Source folders, folders of classes and external jars are ignored. A failure on any
		// single archive is rethrown, which stops the whole scan.
		try {
			int kind = root.getKind();
		
			// Only binary archive roots that are not external are checked
			if (kind == IPackageFragmentRoot.K_BINARY && root.isArchive() && !root.isExternal()) {
				IPath path = root.getResource().getLocation(); 
				if (path == null) {
					throw new BindingsCheckException(
						"com.bea.wlw.controls.service.ui.bindingschecker.BindingsCheckException-ErrorProcessingPackageFragment",
						"The path to the package fragment root was invalid!");
				}

				// Try to add as a bindingsDataSource
				addAsDataSourceIfCorrectType(path);
			}
		} catch (BindingsCheckException t) {
			// Checker exceptions are logged and rethrown as they are. Any other exception is
			// wrapped together with the root's name.
			Log.log(t);
			throw t;
		} catch (Exception t) {
			throw new BindingsCheckException( 
				"com.bea.wlw.controls.service.ui.bindingschecker.BindingsCheckException-ErrorProcessingPackageFragment",
				"Could not check bindings for package fragment "+root.getElementName(),
				t);
		} 
		
	}
	
	/**
	 * Adds this path to the list of Bindings Sources if it corresponds to an
	 * archive that contains complex/binding types.
	 * 
	 * @param path The path to analyze
	 * @throws BindingsCheckException if there is a problem reading the path
	 */
	private void addAsDataSourceIfCorrectType(IPath path) throws BindingsCheckException {
		if (path == null) {
			return;
		}
		try {
			// Archives that hold no usable bindings come back as null and are not added.
			BindingsDataSource bd = bindingsCheckUtility.getBindingsDataSourceIfValid(path.toFile());
			if (bd != null) {
				bindingsData.add(bd);
			}
		} catch (BindingsCheckException t) {
			Log.log(t);
			throw t;
		} catch (Exception t) {	
			throw new BindingsCheckException(
				"com.bea.wlw.controls.service.ui.bindingschecker.BindingsCheckException-ErrorProcessingPackageFragment",
				"Could not check bindings for file " + path,
				t);
		}
	}
	
	/**
	 * Returns the internal collection itself, not a copy.
	 */
	public Collection<BindingsDataSource> getMatchingBindings() {
		return matchingBindings;
	}
	
	public Throwable getTylarParseException(){
		return bindingsCheckUtility.getTylarWSDLParseException();
	}
	public Throwable getXmlBeansParseException(){
		return bindingsCheckUtility.getXmlbeansWSDLParseException();
	}
	
	public boolean noComplexTypesForTylar() throws BindingsCheckException {
        return bindingsCheckUtility.noComplexTypesForTylar();
	}
	
	public boolean noComplexTypesForXMLBeans() throws BindingsCheckException {
        return bindingsCheckUtility.noComplexTypesForXMLBeans();
	}
		
 
}
