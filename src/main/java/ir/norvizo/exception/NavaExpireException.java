/*
 * Subtype of NavaException, so handlers catching NavaException also catch this one.
 */
package ir.norvizo.exception;

public class NavaExpireException extends NavaException {

	private static final long serialVersionUID = 1L;

	public NavaExpireException(String detailMessage) {
		super(detailMessage);
	}	
	
}
