/*
 * Integer status codes held in WrapperPostBack.status, set locally on failure or parsed from
 * server responses.
 */
package ir.norvizo.connection.restapi;

public class IoStatus
{
	/**
	 * Assigned when a request is canceled before it is sent.
	 */
	public static final int NONE = 0;
	public static final int OK = 1;
	public static final int ERROR = 2;
	/**
	 * Makes RestApi broadcast an activation-expired intent when it is enabled.
	 */
	public static final int UNAUTHORIZED = 3;
	public static final int EXCEPTION = 4;
}
