/*
 * Parses a workspace WSDL file and records the result in a new GenInfoImpl. It stores the
 * definitions, the services a control can be built for, the file and its URL, and whether any
 * binding uses rpc/encoded SOAP. analyzeWsdl is the only public entry. load fills the info in a
 * fixed order and marks it complete before the rpc/encoded scan runs.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

import weblogic.wsee.tools.clientgen.ClientGenUtil;
import weblogic.wsee.util.NameValueList;
import weblogic.wsee.wsdl.WsdlBinding;
import weblogic.wsee.wsdl.WsdlBindingOperation;
import weblogic.wsee.wsdl.WsdlDefinitions;
import weblogic.wsee.wsdl.WsdlFactory;
import weblogic.wsee.wsdl.WsdlService;
import weblogic.wsee.wsdl.soap11.SoapBinding;
import weblogic.wsee.wsdl.soap11.SoapBindingOperation;
import weblogic.wsee.wsdl.soap11.SoapBindingUtil;

public class WsdlAnalyzer {
	public static GenInfo 
		analyzeWsdl(IFile aWsdl, IProgressMonitor aMonitor) 
			throws Exception
		{
		GenInfo info = new GenInfoImpl();
		load(aWsdl, aMonitor, info);
		return info;
		}
	
	private static void 
		load(IFile aWsdl, IProgressMonitor aMonitor, GenInfo info)	
	throws Exception
		{
		// The file's location URI becomes an external URL string, which the parser reads and the
		// info also stores. The monitor advances one unit after parsing and one at the end, two in
		// all.
		String wsdlUrlString = aWsdl.getLocationURI().toURL().toExternalForm();
		WsdlDefinitions defs = WsdlFactory.getInstance().parse(wsdlUrlString);
		aMonitor.worked(1);
		((GenInfoImpl)info).setWsdlDefinitions(defs);
		((GenInfoImpl)info).setServices(getServices(defs));
		info.setWsdlUrlString(wsdlUrlString);
		info.setWSDLFile(aWsdl);
		info.setInfoComplete(true);
		info.setHasRPCEncodedBindings(hasRPCEncodedBindings(defs));
		aMonitor.worked(1);
		}

	private static WsdlService[] getServices(WsdlDefinitions aDefs) {
        ArrayList<WsdlService> al = new ArrayList<WsdlService>();
        Iterator it = aDefs.getServices();
        QName callbackPartnerService = null;
        try {
            // The callback service name is looked up so that service can be left out of the list.
            // If the lookup throws, the error is logged at info level and every service is kept.
            callbackPartnerService = ClientGenUtil.getJsCallbackServiceName(aDefs);
        } catch (Exception e) {
            Log.log(IStatus.INFO, "Could not retrieve callback qname.", e); // ignore
        }
        try {
            // iterate until the iterator is exhausted
            for (;;) {
                // The loop has no exit test; it ends when next throws NoSuchElementException,
                // which is caught and ignored below.
                WsdlService ws = (WsdlService)it.next();
                if (callbackPartnerService != null) {
                    if (callbackPartnerService.equals(ws.getName())) continue;
                }
                al.add(ws);
            }
        } catch (NoSuchElementException ignore) {}
        return al.toArray(new WsdlService[al.size()]);
	}
	
    /**
     * Check if the given wsdl has an rpc/encoded binding
     * 
     * @param wsdlDefinitions WsdlDefinitions
     * @return true if an rpc/encoded binding is found, otherwise false
     */
    private static boolean hasRPCEncodedBindings(WsdlDefinitions wsdlDefinitions) {
        WsdlBinding binding;
        WsdlBindingOperation operation;
        NameValueList.Entry entry;
        Iterator<WsdlBinding> iter = wsdlDefinitions.getBindings();
        //iterate the bindings
        while (iter.hasNext()) {
            binding = iter.next();
            NameValueList list = binding.getExtensions();
            //iterate the list of binding extensions
            Iterator extIter = list.iterator();
            while (extIter.hasNext()) {
                entry = (NameValueList.Entry)extIter.next();
                Object obj = entry.value();
                //find extension that is an instance of SoapBinding
                if (!(obj instanceof SoapBinding)) {
                    continue;
                }
                //execute this block for each SoapBinding extension, iterate binding operations
                Iterator<WsdlBindingOperation> jter = binding.getOperations();
                // Each operation is checked only under a binding with a SOAP binding extension.
                // Style comes from the operation's SOAP extension together with the binding's, and
                // use from the operation's input and output. The first operation that is both rpc
                // and encoded ends the whole search with true.
                while (jter.hasNext()) {
                    operation = jter.next();
                    //iterate the list of binding operation extensions
                    Iterator opExtIter = operation.getExtensions().iterator();
                    while (opExtIter.hasNext()) {
                        entry = (NameValueList.Entry)opExtIter.next();
                        Object opObj = entry.value();
                        //find extension that is an instance of SoapBindingOperation
                        if (opObj instanceof SoapBindingOperation) {
                            //look for rpc style and encoded use
                            if ("rpc".equals(SoapBindingUtil.getStyle((SoapBindingOperation)opObj, (SoapBinding)obj)) && 
                                    "encoded".equals(
                                            SoapBindingUtil.getUse(operation.getInput(), operation.getOutput()))) {
                                return true;    // short circuit and return since found
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no operation of any SOAP-extended binding is both rpc and encoded.
        return false;
    }
	
	
}
