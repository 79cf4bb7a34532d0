/*
 * Checked exception carrying only a message; NavaExpireException is its subtype.
 */
package ir.norvizo.exception;

public class NavaException extends Exception {

	private static final long serialVersionUID = 1L;

	public NavaException(String detailMessage) {
		super(detailMessage);
	}	
	
}
