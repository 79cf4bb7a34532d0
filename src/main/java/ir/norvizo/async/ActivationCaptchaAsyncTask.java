/*
 * Fetches an activation captcha off the UI thread through ActivationApi and reports it to an
 * optional listener. onPreExecuteAsyncDataLoader comes first, then either
 * onCompleteAsyncDataLoader with the captcha or onErrorAsyncDataLoader with the server's subject
 * and detail messages.
 */
package ir.norvizo.async;

import android.app.Activity;
import android.os.AsyncTask;

import ir.norvizo.connection.restapi.ActivationApi;
import ir.norvizo.connection.restapi.io.ActivationCaptchaIo;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.fragment.IAsyncTaskDataLoader;

public class ActivationCaptchaAsyncTask extends AsyncTask<Void, Void, ActivationCaptchaIo> {

	private final IAsyncTaskDataLoader<ActivationJto.Captcha> mListener;
	private final Activity				mActivity;

	public ActivationCaptchaAsyncTask(Activity activity, IAsyncTaskDataLoader<ActivationJto.Captcha> listener) {
		this.mListener = listener;
		this.mActivity = activity;
	}

	@Override
	protected void onPreExecute() {
		if (mListener != null)
			mListener.onPreExecuteAsyncDataLoader();
	}

	@Override
	protected ActivationCaptchaIo doInBackground(Void... params) {
		final ActivationCaptchaIo _io = new ActivationCaptchaIo();
		final ActivationApi api = new ActivationApi(mActivity);
		// getCaptcha fills _io.postBack rather than returning a value.
		api.getCaptcha(_io);
		return _io;
	}

	@Override
	protected void onPostExecute(final ActivationCaptchaIo result) {
		final ActivationJto.Captcha jto = result.postBack.getResult();
		// Success needs status 1 and a parsed captcha; any other case goes to the error callback,
		// and each call is skipped when the listener is null.
		if (result.postBack.status == 1 && jto != null) {
			if (mListener != null)
				mListener.onCompleteAsyncDataLoader(jto, result.postBack.subjectMessage, result.postBack.detailMessage);
		} else
			if (mListener != null)
				mListener.onErrorAsyncDataLoader(result.postBack.subjectMessage, result.postBack.detailMessage);
	}

}
