/*
 * Gives the jar file name of the Apache XMLBeans, no-complex-types and tylar type families.
 */
package com.bea.workshop.webservices.servicecontrol.ui.runtimes;

/**
 * The jar names of the type families.
 */
public interface TypeFamilies {
	public String getApacheXBeanJarName();

	public String getNoComplexJarName();

	public String getTylarJarName();
}
