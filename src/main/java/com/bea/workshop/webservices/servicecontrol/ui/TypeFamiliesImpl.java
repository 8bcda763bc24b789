/*
 * Reports the jar names of the Apache XMLBeans, no-complex-types and Tylar type families straight
 * from the matching TypeFamily constants, keeping no state of its own.
 */
package com.bea.workshop.webservices.servicecontrol.ui;

import com.bea.workshop.webservices.servicecontrol.ui.runtimes.TypeFamilies;

import weblogic.wsee.bind.TypeFamily;

public class TypeFamiliesImpl
	implements TypeFamilies {
	
	public String getApacheXBeanJarName() {
		return TypeFamily.XMLBEANS_APACHE.getJarName();
	}
	
	public String getNoComplexJarName() {
		return TypeFamily.NO_COMPLEX_TYPES.getJarName();
	}
	
	public String getTylarJarName() {
		return TypeFamily.TYLAR.getJarName();
	}
}
