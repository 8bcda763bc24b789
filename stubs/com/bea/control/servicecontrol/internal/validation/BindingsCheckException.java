// Stand-in for the application server's bindings check failure.
package com.bea.control.servicecontrol.internal.validation;

import java.util.ArrayList;
import java.util.List;

public class BindingsCheckException extends Exception {
	private static final long serialVersionUID = 1L;

	/** The key names the failure for a message catalogue, which this stand-in does not have. */
	public BindingsCheckException(String key, String message) {
		super(message);
	}

	public BindingsCheckException(String key, String message, Throwable cause) {
		super(message, cause);
	}

	/** This exception, then the chain of its causes. */
	public Throwable[] getCauses() {
		List<Throwable> causes = new ArrayList<Throwable>();
		for (Throwable t = this; t != null; t = t.getCause()) causes.add(t);
		return causes.toArray(new Throwable[causes.size()]);
	}
}
