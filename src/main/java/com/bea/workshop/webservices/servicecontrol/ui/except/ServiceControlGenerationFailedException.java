/*
 * Wraps a WsBuildException in an unchecked exception that keeps its message and cause, so
 * generateServiceControl can fail without declaring a throws clause.
 */
package com.bea.workshop.webservices.servicecontrol.ui.except;

import weblogic.wsee.tools.WsBuildException;

/**
 * The service control could not be generated; the cause is the build failure.
 */
public class ServiceControlGenerationFailedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ServiceControlGenerationFailedException(WsBuildException cause) {
		super(cause.getMessage(), cause);
	}
}
