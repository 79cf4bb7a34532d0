package ir.norvizo.connection.restapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.norvizo.R;
import ir.norvizo.application.App;
import ir.norvizo.application.AppConfig;
import ir.norvizo.connection.restapi.io.BuyIo;
import ir.norvizo.connection.restapi.io.ContentArchiveIo;
import ir.norvizo.connection.restapi.io.ContentDetailIo;
import ir.norvizo.connection.restapi.io.ContentListDetailIo;
import ir.norvizo.connection.restapi.io.FilterIo;
import ir.norvizo.connection.restapi.io.FilterSubjectIo;
import ir.norvizo.connection.restapi.io.ShopIo;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.util.Encryption;
import ir.norvizo.util.Validation;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * RestApi class executes requests to the content services with
 * provided parameters.
 */
public final class RestApi
{
	/** The http client for perform restful api requests. */
	private DefaultHttpClient mHttpClient = null;

	/** The isCanceled represents that the request has been canceled or not. */
	private boolean isCanceled = false;

	/** The mToken represents to authenticat the http request. */
	private String mToken = null;

	/** The mKey represents a crypto key to use for data Encryption and Decryption. */
	private String mKey = null;

	/** Indicate the broadcast intention activation expired in case of unauthorized. */
	private boolean mBroadcastUnAuthorization = true;

	/**
	 * Context to load text messages from the string resource.
	 */
	private Context mContext;

	/**
	 * Instantiates a new rest api.
	 *
	 * @param activity the activity
	 */
	public RestApi(Activity activity) {
		App app = App.getInstance(activity);
		mContext = activity;
		mToken = app.getToken();
		mKey = app.getKey();
	}

	/**
	 * Sets the broadcast intention activation expired in case of unauthorized.
	 * @param value the boolean value to set.
	 */
	public void setBroadcastUnAuthorization(boolean value) {
		mBroadcastUnAuthorization = value;
	}

	/**
	 * Gets the content detail based on the data provided in the contentDetailRequestIo.
	 *
	 * @param contentDetailRequestIo the data to send to the apu,
	 *                                and return back the result of the request.
	 */
	public void getContentDetail(ContentDetailIo contentDetailRequestIo) {
		String queryString = contentDetailRequestIo.getQueryString();
		String url = "https://app-backend.example/service/content_service.php?Type=DETAILS" + queryString;
		executePostRequest(contentDetailRequestIo, url, false);
	}

	/**
	 * Gets the content archive based on the data provided in the contentArchiveRequestIo.
	 *
	 * @param contentArchiveRequestIo the data to send to the api,
 	 *                                and return back the result of the request.
	 */
	public void getContentArchive(ContentArchiveIo contentArchiveRequestIo) {
		String queryString = contentArchiveRequestIo.getQueryString();
		String url = "https://app-backend.example/service/content_service.php?Type=Archive_V2" + queryString;
		executePostRequest(contentArchiveRequestIo, url, false);
	}

	/**
	 * Gets the filter subject based on the data provided in the filterSubjectRequestIo.
	 *
	 * @param filterSubjectRequestIo the filter subject request io
	 */
	public void getFilterSubject(FilterSubjectIo filterSubjectRequestIo) {
		String url = "https://app-backend.example/service/content_service.php?Type=getSubjectTypes";
		executePostRequest(filterSubjectRequestIo, url, false);
	}

	/**
	 * Gets the filter subject based on the data provided in the filterRequestIo.
	 *
	 * @param filterRequestIo the filter request io
	 */
	public void getFilter(FilterIo filterRequestIo) {
		String queryString = filterRequestIo.getQueryString();
		String url = "https://app-backend.example/service/content_service.php?Type=getSubjects" + queryString;
		executePostRequest(filterRequestIo, url, false);
	}

	/**
	 * Gets the shop package based on the data provided in the shopRequestIo.
	 *
	 * @param shopRequestIo the shop request io
	 */
	public void getShopPackage(ShopIo shopRequestIo) {
		String queryString = shopRequestIo.getQueryString();
		String url = "https://app-backend.example/service/content_service.php?Type=PACKAGE" + queryString;
		executePostRequest(shopRequestIo, url, false);
	}

	/**
	 * Buy shop package based on the data provided in the buyRequestIo.
	 *
	 * @param buyRequestIo the buy request io
	 */
	public void buyShopPackage(BuyIo buyRequestIo) {
		String queryString = buyRequestIo.getQueryString();
		String url = "https://app-backend.example/service/content_service.php?Type=SOLD" + queryString;
		executePostRequest(buyRequestIo, url, false);
	}

	/**
	 * Gets the free content archive based on the data provided in the contentListDetailRequestIo.
	 *
	 * @param contentListDetailRequestIo the content list detail request io
	 */
	public void getFreeContentArchive(ContentListDetailIo contentListDetailRequestIo) {
		String url = "https://app-backend.example/service/content_service.php?Type=Archive_V2&content=free";
		executePostRequest(contentListDetailRequestIo, url, false);
	}

	/**
	 * Executes post request to the webservice.
	 *
	 * @param requestData the request data, it uses to convert java object to json string and
	 *                    return back the response data, by setting it's postBack property.
	 * @param urlAddress the url address.
	 * @param isEncrypted the is encrypted input data.
	 */
	private void executePostRequest(BaseIo requestData, String urlAddress, boolean isEncrypted) {
		DefaultHttpClient httpClient = null;
		try {
			// Validating the token and key fields.
			if (!Validation.simple(mToken) || !Validation.simple(mKey)) {
				// Broadcast the application to notify for update the token and key.
				Intent intent = new Intent("ir.norvizo.action.activation.null");
				mContext.sendBroadcast(intent);

				// Return back the bad authorization message.
				requestData.postBack = new WrapperPostBack<>();
				requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_error_subject);
				requestData.postBack.detailMessage = mContext.getString(R.string.nh_ws_message_error_logindata);
				requestData.postBack.status = IoStatus.UNAUTHORIZED;

				return;
			}

			// Creates the http client.
			httpClient = new DefaultHttpClient();
			mHttpClient = httpClient;

			// Creates the HttpPost object which uses for passing desired data to the webservice.
			HttpPost postRequest = new HttpPost(urlAddress);

			// Adding the authorization token and other header data to the Http Request.
			postRequest.addHeader("Authorization", mToken);
			postRequest.addHeader("Version", "" + AppConfig.getAppVersion());
			postRequest.addHeader("Encryption", isEncrypted ? "True" : "False");

			// Convert the rest I/O object to the JSON string with the help of Gson library.
			StringEntity entity;
			if (isEncrypted) {
				String json = "content=" + Encryption.encryptAes256Base64(requestData.toJson(), mKey);
				entity = new StringEntity(json, "utf-8");
				entity.setContentType("application/x-www-form-urlencoded");
			} else {
				entity = new StringEntity(requestData.toJson(), "utf-8");
				entity.setContentType("application/json;charset=UTF-8");
			}

			// Setting the Entity data to the Request body.
			postRequest.setEntity(entity);

			// Checks the request of the application is cancelled or not.
			if (isCanceled) {
				mHttpClient = null;
				requestData.postBack = new WrapperPostBack<>();
				requestData.postBack.subjectMessage = mContext.getString(R.string.nh_ws_message_cancel_subject);
				requestData.postBack.detailMessage = mContext.getString(R.string.nh_ws_message_cancel_operation);
				requestData.postBack.status = IoStatus.NONE;
			}
			else {
				// Sends the request to the webservice.
				HttpResponse response = httpClient.execute(postRequest);
				mHttpClient = null;

				if (response != null) {
					int statusCode = response.getStatusLine().getStatusCode();

					boolean responseEncryption = false;

					// Get the null, response or throws the exception based on the response.
					try {
						// Getting the response header to find out the response data is encrypted or not.
						Header[] contentHeaders = response.getHeaders("Encryption");
						if (contentHeaders != null && contentHeaders.length > 0) {
							responseEncryption = contentHeaders[0].getValue().equalsIgnoreCase("True");
						}

						// Getting back the response data, and decrypt it if be encrypted.
						// Convert the JSON string result to the object, with the help of Gson library.
						// Returns back the result object as the postBack.
						HttpEntity httpEntity = response.getEntity();
						String json;
						if (responseEncryption) {
							json = Encryption.decryptAes256Base64(EntityUtils.toString(httpEntity, "utf-8"), mKey);
						} else {
							json = EntityUtils.toString(httpEntity, "utf-8");
						}

						requestData.postBack = (WrapperPostBack)AppConfig.getGsonSetting().fromJson(json, requestData.getWrapperType());

						if (mBroadcastUnAuthorization) {
                            if (requestData.postBack != null && requestData.postBack.status == IoStatus.UNAUTHORIZED) {
                                Intent intent = new Intent("ir.norvizo.action.activation.expired");
                                mContext.sendBroadcast(intent);
                            }
                        }

					} catch (Exception e) {
						if (AppConfig.DEBUG) {
							Log.e(AppConfig.LOG_TAG, e.getMessage());
						}

						int message = R.string.nh_ws_message_error_format;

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
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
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
