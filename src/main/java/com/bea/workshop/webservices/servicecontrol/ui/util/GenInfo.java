/*
 * Holds one WSDL's analysis together with the wizard's choices: the service names, the selected
 * service and type family, and whether any binding is RPC/encoded. createGenInfo fills it, and the
 * later steps read the selection from it.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;

/**
 * The results of analyzing one WSDL plus the wizard's choices.
 */
public interface GenInfo {
	public void setWsdlUrlString(String value);

	public void setWSDLFile(IFile wsdl);

	public IFile getWSDLFile();

	public void setInfoComplete(boolean value);

	public boolean hasRPCEncodedBindings();

	public void setHasRPCEncodedBindings(boolean value);

	public QName[] getServiceQNames();

	public QName getSelectedServiceQName();

	public void setSelectedServiceByQName(QName selectedServiceQName);

	public String[] getTypeFamilies();

	public String getSelectedTypeFamily();
}
