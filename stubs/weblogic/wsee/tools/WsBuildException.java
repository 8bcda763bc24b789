// Stand-in for the application server's web-services build failure.
package weblogic.wsee.tools;

public class WsBuildException extends Exception {
	private static final long serialVersionUID = 1L;

	public WsBuildException(String message) {
		super(message);
	}

	public WsBuildException(String message, Throwable cause) {
		super(message, cause);
	}
}
