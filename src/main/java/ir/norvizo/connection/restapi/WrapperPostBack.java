package ir.norvizo.connection.restapi;

/**
 * Maps the Json response result to this class.
 * And extracts the status and response data and use it data in application.
 *
 * @param <T> the type parameter of the webservice call.
 */
public class WrapperPostBack<T>
{
	/**
	 * The status of the respond.
	 * use the IoStatus class const property.
	 */
	public int status;

	/**
	 * A short message.
	 */
	public String subjectMessage;

	/**
	 * A details of the message.
	 */
	public String detailMessage;

	/**
	 * An object that response from a webservice call.
	 */
	private T result = null;

	/**
	 * Gets the response result.
	 *
	 * @return T type of the WrapperPostBack.
	 */
	public T getResult() {
		return result;
	}
}
