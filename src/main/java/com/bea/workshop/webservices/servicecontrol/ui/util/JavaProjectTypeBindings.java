/*
 * Read-only results of a project's bindings check: counts of matching tylar and XMLBeans sources,
 * whether each family needs types, and any parse failures.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

/**
 * What the bindings check found in a Java project.
 */
public interface JavaProjectTypeBindings {
	public boolean getNoComplexTypes();

	public int getTylarCount();

	public Throwable getTylarException();

	public boolean getTylarTypesNeeded();

	public int getXmlbeanCount();

	public Throwable getXmlbeansException();

	public boolean getXmlbeansTypesNeeded();
}
