/*
 * Sends messages to a single java.util.logging logger, mapping IStatus.ERROR to SEVERE,
 * IStatus.WARNING to WARNING and every other severity, such as INFO or OK, to INFO.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;

/**
 * Writes to java.util.logging. Severities are those of IStatus.
 */
public class Log {
	private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

	public static void log(Throwable t) {
		// A null t throws NullPointerException here, before anything is logged.
		log(IStatus.ERROR, t.getMessage(), t);
	}

	public static void log(int severity, String message, Throwable t) {
		Level level = severity == IStatus.ERROR ? Level.SEVERE
				: severity == IStatus.WARNING ? Level.WARNING : Level.INFO;
		LOGGER.log(level, message, t);
	}
}
