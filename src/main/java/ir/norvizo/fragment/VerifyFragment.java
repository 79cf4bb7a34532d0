/*
 * Runs device activation. The fragment loads a captcha image and token, checks the username,
 * password and captcha the user enters, and then sends them with device details to the activation
 * API in a background task. On a valid reply it saves the user's token, names, email and a locally
 * generated key to the database, reloads user settings, and broadcasts activation success, which
 * ShopFragment listens for to retry a failed load. The token from the latest captcha load goes
 * with the verify request, so each new captcha replaces it. The LoadingBox reports captcha
 * progress, and dialogs report the verify call.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ir.norvizo.R;
import ir.norvizo.application.App;
import ir.norvizo.application.AppConfig;
import ir.norvizo.async.ActivationCaptchaAsyncTask;
import ir.norvizo.connection.restapi.ActivationApi;
import ir.norvizo.connection.restapi.io.ActivationVerifyIo;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.UserInfoModel;
import ir.norvizo.exception.NavaException;
import ir.norvizo.ui.LoadingBox;
import ir.norvizo.ui.NhDialog;
import ir.norvizo.util.Helper;
import ir.norvizo.util.Validation;

public class VerifyFragment extends Fragment implements View.OnClickListener
{
	// ================================================ //
	// ==================== Fields ==================== //
	// ================================================ //
	private EditText uiEdtUsername;
	private EditText uiEdtPassword;
	private ImageView uiImgCaptcha;
	private EditText uiEdtCaptcha;
	private LoadingBox mLoadingBox;
	private DisplayImageOptions imageOption;
	/**
	 * Set together from the latest captcha response. The retained instance keeps them across
	 * configuration changes, so the image shown again still matches the token.
	 */
	private String mToken;
	private String mCaptchaImage;

	// ================================================ //
	// ==================== Fields ==================== //
	// ================================================ //
	/** اکتیویتی */
	private Activity mActivity;

	// =============================================== //
	// ================== Statis ===================== //
	// =============================================== //
	public static VerifyFragment newInstance()
	{
		VerifyFragment fragment = new VerifyFragment();
		return fragment;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		this.mActivity = activity;
	}

	// ================================================= //
	// ================= Life cycles =================== //
	// ================================================= //

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadData();
		// Retaining the instance keeps the fields, including the captcha token, when the activity
		// is recreated.
		setRetainInstance(true);
		mLoadingBox = new LoadingBox();
		imageOption = AppConfig.createDisplayImageOptionsForCaptcha();
	}

	private void loadData() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_verify, container, false);

		uiEdtUsername = (EditText) rootView.findViewById(R.id.fragment_verify_edt_username);
		uiEdtPassword = (EditText) rootView.findViewById(R.id.fragment_verify_edt_password);
		uiImgCaptcha = (ImageView) rootView.findViewById(R.id.fragment_verify_img_captcha);
		uiEdtCaptcha = (EditText) rootView.findViewById(R.id.fragment_verify_edt_captcha);

		rootView.findViewById(R.id.fragment_verify_btn_submit).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_verify_btn_captcha).setOnClickListener(onClickRefreshCaptcha);

		// The loading box wraps the content panel. Its retry button reloads the captcha; it does
		// not resubmit.
		mLoadingBox.setLayout(rootView, R.id.content_panel);
		mLoadingBox.setOnClickTryButton(onClickRefreshCaptcha);

		// A fresh creation fetches a captcha. On recreation the stored image is shown again
		// without a request, so mToken still belongs to it.
		if (savedInstanceState == null)
			refreshCaptcha();
		else if (mCaptchaImage != null)
			ImageLoader.getInstance().displayImage(mCaptchaImage, uiImgCaptcha, imageOption);

		return rootView;
	}

	private View.OnClickListener onClickRefreshCaptcha = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			refreshCaptcha();
		}
	};

	private void refreshCaptcha()
	{
		// Each refresh runs a new task whose results go to captchaListener.
		ActivationCaptchaAsyncTask asyncTask = new ActivationCaptchaAsyncTask(mActivity, captchaListener);
		asyncTask.execute();
	}

	private IAsyncTaskDataLoader<ActivationJto.Captcha> captchaListener = new IAsyncTaskDataLoader<ActivationJto.Captcha>()
	{
		@Override
		public void onPreExecuteAsyncDataLoader()
		{
			mLoadingBox.setState(1);
		}

		@Override
		public void onCompleteAsyncDataLoader(ActivationJto.Captcha result, String subjectMessage, String detailMessage)
		{
			mLoadingBox.setState(4);
			// Clears the typed answer, because it belonged to the previous image.
			uiEdtCaptcha.setText("");
			ImageLoader.getInstance().displayImage(result.captchaImage, uiImgCaptcha, imageOption);
			mToken = result.token;
			mCaptchaImage = result.captchaImage;
		}

		@Override
		public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage)
		{
			mLoadingBox.setMessage(detailMessage);
			mLoadingBox.setState(2);
		}
	};

	// ================================================ //
	// ============== UI Action Listener ============== //
	// ================================================ //
	@Override
	public void onClick(View v)
	{
		final int id = v.getId();
		if (id == R.id.fragment_verify_btn_submit)
			register();
	}

	public void register()
	{

		// Username and captcha are trimmed, while the password is used as typed; each must pass
		// Validation.simple.
		String username = uiEdtUsername.getText().toString().trim();
		String password = uiEdtPassword.getText().toString();
		String captcha = uiEdtCaptcha.getText().toString().trim();
		boolean isValidUsername = Validation.simple(username);
		boolean isValidPassword = Validation.simple(password);
		boolean isValidCaptcha = Validation.simple(captcha);
		if (isValidUsername && isValidPassword && isValidCaptcha)
		{
			String key;
			try
			{
				// The MD5 of the captcha answer is sent as the key along with the token. If
				// hashing throws, an alert with the exception message is shown and nothing is
				// sent.
				key = Helper.md5(captcha);
			}
			catch (NavaException ex)
			{
				NhDialog nhDialog = new NhDialog(mActivity, NhDialog.DialogIcon.ALERT);
				nhDialog.setMainTitle(R.string.nh_register_message_title_error);
				nhDialog.setSubTitle(ex.getMessage());
				nhDialog.show();
				return;
			}
			// A new 32-character random key is made for each attempt. It goes in the request and,
			// on success, is stored as the user's key.
			String mykey = Helper.generateRandomString(32);
			String imei = Helper.getIMEI(mActivity);
			String model = Helper.getModel();
			ActivationVerifyAsyncTask asyncTask = new ActivationVerifyAsyncTask(mActivity, registerListener, captcha, mToken, username, password, imei, model, key, mykey);
			asyncTask.execute();
		}
		else
		{
			NhDialog nhDialog = new NhDialog(mActivity, NhDialog.DialogIcon.ALERT);
			nhDialog.setMainTitle(R.string.nh_register_message_title_validation);

			// Reports only the first failing field, checked in the order username, password,
			// captcha. For example, a bad password and a bad captcha show only the password
			// message.
			if (!isValidUsername)
				nhDialog.setSubTitle(R.string.nh_register_message_notvalid_username);
			else if (!isValidPassword)
				nhDialog.setSubTitle(R.string.nh_register_message_notvalid_password);
			else
				nhDialog.setSubTitle(R.string.nh_register_message_notvalid_captcha);

			nhDialog.show();
		}
	}

	private IAsyncTaskDataLoader<UserInfoModel> registerListener = new IAsyncTaskDataLoader<UserInfoModel>()
	{
		// Shared across callbacks: the loading dialog shown before the request is dismissed by
		// whichever callback ends it.
		private NhDialog dialog = null;

		@Override
		public void onPreExecuteAsyncDataLoader()
		{
			dialog = new NhDialog(mActivity, NhDialog.DialogIcon.LOADING);
			dialog.setMainTitle(R.string.nh_register_message_title_server_sending);
			dialog.setSubTitle(R.string.nh_message_pleasewait);
			dialog.show();
		}

		@Override
		public void onCompleteAsyncDataLoader(UserInfoModel userInfoModel, String subjectMessage, String detailMessage)
		{
			if (dialog != null)
				dialog.dismiss();
			dialog = null;
			// User settings are reloaded whether or not the save succeeds, but the success
			// broadcast is sent only after a successful update.
			if (!Db.UserInfo.update(userInfoModel))
			{
				dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ERROR);
				dialog.setMainTitle(R.string.nh_register_message_title_error);
				dialog.setSubTitle(R.string.nh_message_error_savedb);
				dialog.show();
				App.getInstance(mActivity).loadUserSetting();
			}
			else
			{
				App.getInstance(mActivity).loadUserSetting();

				// ShopFragment registers for this action on the application context and, if its
				// last load failed, retries it.
				Intent intent = new Intent("ir.norvizo.action.activation.success");
				mActivity.sendBroadcast(intent);
			}
		}

		@Override
		public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage)
		{
			if (dialog != null)
				dialog.dismiss();
			// Replaces the loading dialog with one showing the server's subject and detail
			// messages.
			dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ERROR);
			dialog.setMainTitle(subjectMessage);
			dialog.setSubTitle(detailMessage);
			dialog.show();
		}
	};

	/**
	 * Being a static nested class, it holds no implicit fragment reference and reports only
	 * through the listener.
	 */
	private static class ActivationVerifyAsyncTask extends AsyncTask<Void, Void, ActivationVerifyIo>
	{
		private final IAsyncTaskDataLoader<UserInfoModel> mListener;
		private final Activity mActivity;
		public final String username;
		public final String password;
		public final String imei;
		public final String model;
		public final String key;
		public final String mykey;
		public final String captcha;
		public final String token;

		/**
		 *
		 * @param activity
		 * @param listener
		 * @param captcha کد امنیتی
		 * @param token
		 * @param username نام کاربری
		 * @param password رمز عبور
		 * @param imei شماره شناسه گوشی همراه
		 * @param model مدل گوشی
		 * @param key
		 * @param mykey
		 */
		public ActivationVerifyAsyncTask(Activity activity, IAsyncTaskDataLoader<UserInfoModel> listener, String captcha, String token, String username, String password, String imei, String model, String key, String mykey)
		{
			this.username = username;
			this.password = password;
			this.imei = imei;
			this.model = model;
			this.key = key;
			this.mykey = mykey;
			this.captcha = captcha;
			this.token = token;
			mListener = listener;
			mActivity = activity;
		}

		@Override
		protected void onPreExecute()
		{
			if (mListener != null)
				mListener.onPreExecuteAsyncDataLoader();
		}

		@Override
		protected ActivationVerifyIo doInBackground(Void... params)
		{
			ActivationVerifyIo io = new ActivationVerifyIo(captcha, this.username, this.password, this.imei, this.model, this.mykey);
			ActivationApi api = new ActivationApi(mActivity);
			// The token and the hashed captcha key travel outside the io object, which carries the
			// form fields and the device details.
			api.verify(io, token, key);
			return io;
		}

		@Override
		protected void onPostExecute(ActivationVerifyIo result)
		{
			ActivationJto.Verify jto = result.postBack.getResult();
			// A status other than 1, no result, or a null or empty token each count as failure,
			// and the postBack messages go to the error callback.
			if (result.postBack.status != 1 || jto == null || jto.token == null || jto.token.isEmpty())
			{
				if (mListener != null)
					mListener.onErrorAsyncDataLoader(result.postBack.subjectMessage, result.postBack.detailMessage);
			}
			else
			{
				if (mListener != null)
				{
					// Builds the record saved by the listener: the server's token and profile
					// fields, the locally generated key, and expired set to false.
					UserInfoModel userInfoModel = new UserInfoModel();
					userInfoModel.token = jto.token;
					userInfoModel.name = jto.firstName;
					userInfoModel.family = jto.lastName;
					userInfoModel.email = jto.email;
					userInfoModel.key = mykey;
					userInfoModel.expired = false;
					mListener.onCompleteAsyncDataLoader(userInfoModel, result.postBack.subjectMessage, result.postBack.detailMessage);
				}
			}
		}
	}
}
