/*
 * Holds the mutable results of analyzing one WSDL; WsdlAnalyzer fills it in and the service
 * control UI then reads and changes it. It keeps the parsed definitions, the services and which
 * one is selected, the chosen type family, and flags describing the analysis outcome. Service
 * choice has two layers: selectedService names one service, while selectAllServices says whether
 * every service is meant. setSelectedServiceByQName keeps both in step with the name list built by
 * getServiceQNames.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;

import weblogic.wsee.bind.TypeFamily;
import weblogic.wsee.wsdl.WsdlDefinitions;
import weblogic.wsee.wsdl.WsdlService;

public class GenInfoImpl implements GenInfo {
	
	private WsdlService[] services = null;
	private WsdlService selectedService = null;
	/**
	 * Starts as the Tylar family's id, so a family is selected before the UI ever calls
	 * setSelectedTypeFamily.
	 */
	private String selectedTypeFamily = TypeFamily.TYLAR.getId();
	/**
	 * Filled on the first getTypeFamilies call and never cleared afterwards.
	 */
	private String[] typeFamilies = null;
	private boolean infoComplete = false;
	private IFile wsdlFile = null;
	private WsdlDefinitions wsdlDefinitions = null;
    private boolean generatingNewTypes = false;
    
    private Throwable analysisFailureThrowable = null;
    private String analysisFailureMessage = null;
    private boolean showLibNotFound = false;
    private boolean showMultiLibFound = false;
     
	private boolean notAWebApp = false;
    private boolean hasRPCEncodedBindings = false;
    
    // multiple service control generation
    private boolean selectAllServices = true;
		
	public Throwable getAnalysisFailureThrowable() {
		return this.analysisFailureThrowable;
	}
	public String getAnalysisFailureMessage() {
		return this.analysisFailureMessage;
	}
	public void setAnalysisFailureThrowable(Throwable t) {
		this.analysisFailureThrowable = t;
	}
	/**
	 * Sets throwable and message together; setAnalysisFailureThrowable alone leaves any earlier
	 * message in place.
	 */
	public void setAnalysisFailureInfo(Throwable t, String msg) {
		this.analysisFailureThrowable = t;
		this.analysisFailureMessage = msg;
	}
	
	public boolean generatingNewTypes() {
	    return generatingNewTypes;	   
	}
    public void setGeneratingNewTypes(boolean value) {
        generatingNewTypes=value;
    }
    
    
    
	public void setWsdlDefinitions(WsdlDefinitions wsdlDefs) {
		wsdlDefinitions = wsdlDefs;
	}
	
	public void setWSDLFile(IFile wsdl) {
		wsdlFile = wsdl;
	}
	
	public IFile getWSDLFile() {
		return wsdlFile;
	}
	
	public void setInfoComplete(boolean value) {
		this.infoComplete = value;
	}
	
	/**
	 * getInfoComplete and infoIsComplete both read this same flag.
	 */
	public boolean getInfoComplete() {
		return this.infoComplete;
	}
	
	public boolean infoIsComplete() {
		return this.infoComplete;
	}
	
	private String wsdlUrl = null;
	
	public void setWsdlUrlString(String value) {
		this.wsdlUrl = value;
	}
	
	public String getWsdlUrlString() {
		return this.wsdlUrl;
	}
	
	
	public void setServices(WsdlService[] services) {
		this.services = services;
		// Also selects the first service, so a non-empty array always leaves a selection. A null
		// or empty array keeps whatever service was selected before.
		if (this.services != null && this.services.length > 0) {
			this.selectedService = this.services[0];
		}
	}
	
	public int getServiceCount() {
        // Returns 0 when no services have been set.
        if (services == null) return 0;
		return services.length;
	}
	
	public WsdlService[] getServices() {
		return this.services;
	}
	
	public QName getSelectedServiceQName() {
        if (selectedService == null) return null;
		return this.selectedService.getName();
	}	
	
	public WsdlService getSelectedService() {
		return this.selectedService;
	}	
	
	public void setSelectedTypeFamily(String tf) {
		this.selectedTypeFamily = tf;
	}
	
	public WsdlDefinitions getWsdlDefinitions() {
		return this.wsdlDefinitions;
	}
	
	
	

	public boolean hasRPCEncodedBindings() {
        return hasRPCEncodedBindings;
    }

    public void setHasRPCEncodedBindings(boolean value) {
        hasRPCEncodedBindings = value;
    }

    public String[] getTypeFamilies() {
		if (typeFamilies != null) return typeFamilies;
		// Builds the list in the key set's iteration order, leaving out the no-complex-types and
		// plain XMLBeans families. The result is then kept for later calls.
		Set s = TypeFamily.getTypeFamilyKeys();
		ArrayList<String> tfs = new ArrayList<String>();
		for (Iterator tfi=s.iterator(); tfi.hasNext();) {
			String tf = (String)tfi.next();
			if (TypeFamily.NO_COMPLEX_TYPES.getId().equals(tf)) continue; // hide NO_COMPLEX_TYPES
			if (TypeFamily.XMLBEANS.getId().equals(tf)) continue; // hide XMLBEANS
			tfs.add(tf);
		}
		typeFamilies = tfs.toArray(new String[tfs.size()]);
		return typeFamilies;
	}
	
	public String getSelectedTypeFamily() {
		return this.selectedTypeFamily;
	}
	public void setSelectedService(WsdlService selectedService) {
		this.selectedService = selectedService;
	}
    
    public boolean showLibNotFound() {
        return showLibNotFound;
    }
    
    public void setShowLibNotFound(boolean libNotFound) {
        this.showLibNotFound=libNotFound;
    }

    public boolean showMultiLibFound() {
        return showMultiLibFound;
    }
    
    public void setShowMultiLibFound(boolean value) {
        showMultiLibFound=value;
    }

    public boolean isNotAWebApp() {
        return notAWebApp;
    }

    public void setNotAWebApp(boolean notAWebApp) {
        this.notAWebApp = notAWebApp;
    }
    
    public int getNumServices() {
        return services.length;
    }

    /**
     * Returns the service names without the "ALL" placeholder.
     */
    public QName[] getServiceQNamesForSC() {
      // One name per service, in the same order and with no ALL entry; three services give three
      // names. Returns null when no services are set.
      if (services == null) return null;
      QName[] names = new QName[services.length];
      for ( int i = 0; i < services.length; i++ ) {
          names[i] = services[i].getName();
      }
      return names;
    }

    public QName[] getServiceQNames() {
        if (services == null) return null;
        if (services.length == 0 ) return new QName[0];
        if (services.length == 1 ) {
            QName[] names = new QName[1];
            names[0] = services[0].getName();
            return names;
        }
        // we have multiple services
        QName[] names = new QName[services.length+1];
        // With two or more services, index 0 holds the ALL placeholder and each real name shifts
        // up by one via services[i-1]. Services A, B, C give four entries: [ALL, A, B, C].
        names[0] = new QName("ALL");
        for ( int i = 1; i < names.length; i++ ) {
            names[i] = services[i-1].getName();
        }
        return names;
    }
    
    /**
     * Only the local part is compared with ALL, so any namespace matches; that choice sets the all
     * flag but leaves selectedService as it was. Otherwise the first service with an equal QName
     * becomes selected and the all flag is cleared. A name with no match changes nothing.
     */
    public void setSelectedServiceByQName(QName selectedServiceQName) {
      // the all service is not actually a service, just a placeholder
      // set the select all services flag to true
      if ( selectedServiceQName.getLocalPart().equals("ALL")) {
          setSelectAllServices(true);
          return;
      }
      
      // find the appropriate serviceQName
      for ( int i=0; i < services.length; i++ ) {
          if ( services[i].getName().equals(selectedServiceQName)) {
              setSelectedService(services[i]);
              setSelectAllServices(false);
              return;
          }
      }
    }
    
	public boolean getGeneratingNewTypes() {
		return this.generatingNewTypes;
	}
    public boolean isSelectAllServices() {
        return selectAllServices;
    }
    public void setSelectAllServices(boolean selectAllServices) {
        this.selectAllServices = selectAllServices;
    }
    
	
}
