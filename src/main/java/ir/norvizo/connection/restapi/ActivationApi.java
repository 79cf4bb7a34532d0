package ir.norvizo.connection.restapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.norvizo.R;
import ir.norvizo.application.AppConfig;
import ir.norvizo.connection.restapi.io.ActivationCaptchaIo;
import ir.norvizo.connection.restapi.io.ActivationForgetIo;
import ir.norvizo.connection.restapi.io.ActivationRegisterIo;
import ir.norvizo.connection.restapi.io.ActivationVerifyIo;
import ir.norvizo.connection.restapi.io.AutoActivationCaptchaIo;
import ir.norvizo.connection.restapi.io.AutoActivationRegisterIo;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.util.Encryption;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * ActivationApi class executes requests to login and activation
 * services with provided parameters.
 */
public final class ActivationApi
{
	/** The http client for perform restful api requsts. */
	private DefaultHttpClient mHttpClient = null;

	/** The isCanceled represents that the activation request has been canceled or not.*/
	private boolean isCanceled = false;

	/**
	 * Context to load text messages from the string resource.
	 */
	private Context mContext;

	/**
	 * Instantiates a new activation api.
	 *
	 * @param activity the activity
	 */
	public ActivationApi(Activity activity) {
		mContext = activity;
	}

	/**
	 * Executes webservice to get Caphtach data and provided by ActivationCaptchaIo object.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 */
	public void getCaptcha(ActivationCaptchaIo requestData) {
		String url = "https://app-backend.example/service/login_service.php?Type=GETCAPTCHA";
		executePostRequest(requestData, url, "", "", false);
	}

	/**
	 * Executes webservice to get Caphtach data and provided by AutoActivationCaptchaIo object.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 */
	public void getAutoCaptcha(AutoActivationCaptchaIo requestData) {
		String url = "https://app-backend.example/service/login_service.php?Type=GETCAPTCHA";
		executePostRequest(requestData, url, "", "", false);
	}

	/**
	 * Executes webservice to register new user account.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 * @param token the token, to authorize the requests.
	 * @param key the key, to encrypt and decrypt the data.
	 */
	public void register(ActivationRegisterIo requestData, String token, String key) {
		String url = "https://app-backend.example/service/login_service.php?Type=REGISTER";
		executePostRequest(requestData, url, token, key, true);
	}

    /**
     * Executes webservice to register new user account.
     *
     * @param requestData the request data, it use to convert java object to json string and
     *                    return back the response data, by setting it's postBack property.
     * @param token the token, to authorize the requests.
     * @param key the key, to encrypt and decrypt the data.
     */
    public void autoRegister(AutoActivationRegisterIo requestData, String token, String key) {
        String url = "https://app-backend.example/service/login_service.php?Type=REGISTER";
        executePostRequest(requestData, url, token, key, true);
    }

	/**
	 * Executes webservice to verify user account.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 * @param token the token, to authorize the requests.
	 * @param key the key, to encrypt and decrypt the data.
	 */
	public void verify(ActivationVerifyIo requestData, String token, String key) {
		String url = "https://app-backend.example/service/login_service.php?Type=VERIFY";
		executePostRequest(requestData, url, token, key, true);
	}

	/**
	 * Executes webservice to forget user account.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 * @param token the token, to authorize the requests.
	 * @param key the key, to encrypt and decrypt the data.
	 */
	public void forget(ActivationForgetIo requestData, String token, String key) {
		String url = "https://app-backend.example/service/login_service.php?Type=FORGET";
		executePostRequest(requestData, url, token, key, true);
	}

	/**
	 * Executes post request to the webservice.
	 *
	 * @param requestData the request data, it use to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 * @param urlAddress the url address.
	 * @param token the token.
	 * @param key the key.
	 * @param isEncrypted the is encrypted.
	 */
	private void executePostRequest(BaseIo requestData, String urlAddress, String token, String key, boolean isEncrypted) {
		try {
			// Creates the http client.
			mHttpClient = new DefaultHttpClient();

			// Creates the HttpPost object which use for passing desired data to the webservice.
			HttpPost postRequest = new HttpPost(urlAddress);

			// Adding the authorization and other header data to the Http Request.
			postRequest.addHeader("Authorization", token);
			postRequest.addHeader("Version", "" + AppConfig.getAppVersion());
			postRequest.addHeader("Encryption", isEncrypted ? "True" : "False");

			// Convert the Activation I/O object to the JSON string with the help of Gson library.
			StringEntity entity = null;
			if (isEncrypted) {
				String json = "content=" + Encryption.encryptAes256Base64(requestData.toJson(), key);
				entity = new StringEntity(json, "utf-8");
				entity.setContentType("application/x-www-form-urlencoded");
			} else {
				entity = new StringEntity(requestData.toJson(), "utf-8");
				entity.setContentType("application/json;charset=UTF-8");
			}

			// Setting the Entity data to the Request body.
			postRequest.setEntity(entity);

			// Checks the request of the application is cancel or not.
			if (isCanceled) {
				mHttpClient = null;
				requestData.postBack = new WrapperPostBack<>();
				requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_cancel_subject);
				requestData.postBack.detailMessage = mContext.getString(R.string.nh_ws_message_cancel_operation);
				requestData.postBack.status = IoStatus.NONE;
			}
			else {
				// Sends the request to the webservice.

				HttpResponse response = mHttpClient.execute(postRequest);
				mHttpClient = null;

				if (response != null) {
					int statusCode = response.getStatusLine().getStatusCode();

					boolean responseEncryption = false;

					// Get the null, response or throws the exception based on the response.
					try {

						// Getting the response header to find out the response data is encrypted or not.
						Header[] encryptionHeaders = response.getHeaders("Encryption");
						if (encryptionHeaders != null && encryptionHeaders.length > 0) {
							responseEncryption = encryptionHeaders[0].getValue().equalsIgnoreCase("True");
						}

						// Getting back the response data,
						// and decrypt it if be encrypted.
						// Convert the JSON string result to the Activation Result object, with the help of Gson library.
						// Returns back the Result object as the postBack.
						HttpEntity httpEntity = response.getEntity();
						String json;
						if (responseEncryption) {
							json = Encryption.decryptAes256Base64(EntityUtils.toString(httpEntity, "utf-8"), key);
						} else {
							json = EntityUtils.toString(httpEntity, "utf-8");
						}

						requestData.postBack = (WrapperPostBack)AppConfig.getGsonSetting().fromJson(json, requestData.getWrapperType());
					} catch (Exception e) {
						if (AppConfig.DEBUG) {
							Log.e(AppConfig.LOG_TAG, e.getMessage());
						}
						int message = R.string.nh_ws_message_error_format;
						// Chooses the message exception based on the satsCode.
						if (statusCode == HttpStatus.SC_NOT_FOUND) {
							message = R.string.nh_ws_message_error_notfound;
						} else if (statusCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
							message = R.string.nh_ws_message_error_internal_server;
						}

						requestData.postBack = new WrapperPostBack<>();
						requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_error_subject);
						requestData.postBack.detailMessage = mContext.getString(message);
						requestData.postBack.status = IoStatus.ERROR;

						return;
					}
				}

				if (requestData.postBack == null) {
					requestData.postBack = new WrapperPostBack<>();
					requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_error_subject);
					requestData.postBack.detailMessage = mContext.getString(R.string.nh_ws_message_error_null_data);
					requestData.postBack.status = IoStatus.ERROR;
				}
			}
		} catch (Exception e) {
			requestData.postBack = new WrapperPostBack<>();
			requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_error_subject);
			requestData.postBack.detailMessage = mContext.getString(R.string.nh_ws_message_error_unknow);
			requestData.postBack.status = IoStatus.ERROR;
		}
	}

	/**
	 * Cancel current request.
	 */
	public void cancel() {
		isCanceled = true;
		if (mHttpClient != null) {
			mHttpClient.getConnectionManager().shutdown();
		}
	}
}
