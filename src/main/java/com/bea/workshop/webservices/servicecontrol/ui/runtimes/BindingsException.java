/*
 * A checked exception whose message joins its causes' messages with "; " in array order: causes
 * with messages "x" and "y" give "x; y", and an empty array gives an empty message.
 */
package com.bea.workshop.webservices.servicecontrol.ui.runtimes;

/**
 * A failed bindings check. The message gives the messages of the causes it is built from; the
 * cause itself is left for the caller to set with initCause.
 */
public class BindingsException extends Exception {
	private static final long serialVersionUID = 1L;

	public BindingsException(Throwable[] causes) {
		super(messages(causes));
	}

	private static String messages(Throwable[] causes) {
		StringBuilder sb = new StringBuilder();
		for (Throwable t : causes) {
			if (sb.length() > 0) sb.append("; ");
			// A cause with no message adds the text "null", as StringBuilder.append does for a
			// null String.
			sb.append(t.getMessage());
		}
		return sb.toString();
	}
}
