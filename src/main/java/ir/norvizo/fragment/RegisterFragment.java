/*
 * Drives a sign-up screen: it fetches a captcha image and token in the background, validates the
 * typed fields, then sends them with that token to a registration API on a worker task. Two
 * listener objects connect the background tasks to the screen. One feeds the captcha image, token
 * and loading-box states; the other shows progress, success and error dialogs and stores the
 * returned user record. Submit sends whatever token the latest successful captcha fetch stored.
 * The fragment is retained, so the token and image address survive a configuration change.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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
import ir.norvizo.connection.restapi.io.ActivationRegisterIo;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.UserInfoModel;
import ir.norvizo.exception.NavaException;
import ir.norvizo.ui.LoadingBox;
import ir.norvizo.ui.NhDialog;
import ir.norvizo.util.Helper;
import ir.norvizo.util.Validation;

public class RegisterFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Wraps the content panel; the captcha listener switches its state codes, and its retry button
	 * starts a new captcha fetch.
	 */
	private LoadingBox mLoadingBox;
	private DisplayImageOptions imageOption;
	private EditText uiEdtUsername;
	private EditText uiEdtPassword;
	private EditText uiEdtPasswordReplay;
	private EditText uiEdtName;
	private EditText uiEdtFamily;
	private EditText uiEdtEmail;
	private EditText uiEdtPhone;
	private EditText uiEdtCaptcha;
	private ImageView uiImgCaptcha;
	private Activity mActivity;

	/**
	 * Token returned with the most recent captcha and sent with the registration request; it stays
	 * null until a captcha fetch succeeds.
	 */
	private String mToken;
	/**
	 * Image address of the latest captcha, kept so a recreated view can redisplay it without
	 * fetching a new one.
	 */
	private String mCaptchaImage;

	public static RegisterFragment newInstance()
	{
		RegisterFragment fragment = new RegisterFragment();
		return fragment;
	}

	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		// Kept because the listeners and tasks need an Activity; with a retained instance this
		// field is set again on each attach.
		mActivity = activity;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadData();
		// Keeps this instance, and with it mToken and mCaptchaImage, across configuration changes;
		// onCreateView relies on that to reuse the captcha.
		setRetainInstance(true);
		mLoadingBox = new LoadingBox();
		imageOption = AppConfig.createDisplayImageOptionsForCaptcha();
	}

	private void loadData()
	{}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_register, container, false);

		this.uiEdtUsername = (EditText) rootView.findViewById(R.id.fragment_register_edt_username);
		this.uiEdtPassword = (EditText) rootView.findViewById(R.id.fragment_register_edt_password);
		this.uiEdtPasswordReplay = (EditText) rootView.findViewById(R.id.fragment_register_edt_passwordreplay);
		this.uiEdtPhone = (EditText) rootView.findViewById(R.id.fragment_register_edt_phone);
		this.uiEdtName = (EditText) rootView.findViewById(R.id.fragment_register_edt_name);
		this.uiEdtFamily = (EditText) rootView.findViewById(R.id.fragment_register_edt_family);
		this.uiEdtEmail = (EditText) rootView.findViewById(R.id.fragment_register_edt_email);

		this.uiImgCaptcha = (ImageView) rootView.findViewById(R.id.fragment_register_img_captcha);
		this.uiEdtCaptcha = (EditText) rootView.findViewById(R.id.fragment_register_edt_captcha);

		rootView.findViewById(R.id.fragment_register_btn_submit).setOnClickListener(RegisterFragment.this);
		rootView.findViewById(R.id.fragment_register_btn_captcha).setOnClickListener(onClickRefreshCaptcha);

		mLoadingBox.setLayout(rootView, R.id.content_panel);
		mLoadingBox.setOnClickTryButton(onClickRefreshCaptcha);

		// A null bundle means first creation, so a fresh captcha is fetched; otherwise the
		// retained image address is shown again, and if no fetch has succeeded yet no image is
		// loaded until the user refreshes.
		if (savedInstanceState == null)
		{
			refreshCaptcha();
		}
		else if (mCaptchaImage != null)
		{
			ImageLoader.getInstance().displayImage(mCaptchaImage, uiImgCaptcha, imageOption);
		}

		return rootView;
	}

	/**
	 * Shared by the refresh button and the loading box's retry button; each click starts a new
	 * captcha fetch whose success replaces the stored token.
	 */
	private View.OnClickListener onClickRefreshCaptcha = new View.OnClickListener()
	{
		@Override
		public void onClick(final View v)
		{
			refreshCaptcha();
		}
	};

	private void refreshCaptcha()
	{
		// The result comes back through captchaListener, which stores the token and image address.
		new ActivationCaptchaAsyncTask(mActivity, captchaListener).execute();
	}

	@Override
	public void onClick(final View v)
	{
		if (v.getId() == R.id.fragment_register_btn_submit)
		{
			register();
		}
	}

	/**
	 * Reads every field and validates it. Only when every check passes does it derive the captcha
	 * key and start the background registration; otherwise it shows a single validation dialog.
	 */
	public void register()
	{
		String username = uiEdtUsername.getText().toString().trim();
		// Passwords are not trimmed, so leading or trailing spaces count both in the password and
		// in the equality check.
		String password = uiEdtPassword.getText().toString();
		String passwordReplay = uiEdtPasswordReplay.getText().toString();
		String firstName = uiEdtName.getText().toString().trim();
		String lastName = uiEdtFamily.getText().toString().trim();
		String email = uiEdtEmail.getText().toString().trim();
		String captcha = uiEdtCaptcha.getText().toString().trim();
		String phone = uiEdtPhone.getText().toString().trim();

		boolean isValidEmail = Validation.simple(email);
		boolean isValidUsername = Validation.simple(username);
		boolean isValidPassword = Validation.simple(password);
		boolean isValidPasswordReplay = Validation.simple(passwordReplay);
		boolean isValidName = Validation.simple(firstName);
		boolean isValidFamily = Validation.simple(lastName);
		boolean isValidPhone = Validation.phoneNumber(phone);
		boolean isValidCaptcha = Validation.simple(captcha);
		// Example: password "abc" and repeat "abc " fail here and block submission, even if both
		// pass the simple check.
		boolean isValidPassEqual = password.equals(passwordReplay);

		// isValidPasswordReplay is not part of this test; when the two passwords are equal its
		// value is the same as isValidPassword.
		if (isValidUsername && isValidPassword && isValidName && isValidFamily && isValidPassEqual && isValidEmail && isValidCaptcha && isValidPhone)
		{
			String key = null;
			try
			{
				// The key sent with the request is computed from the typed captcha by Helper.md5;
				// if that throws, its message is shown and nothing is sent.
				key = Helper.md5(captcha);
			}
			catch (NavaException e)
			{
				NhDialog dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ALERT);
				dialog.setMainTitle(R.string.nh_register_message_title_error);
				dialog.setSubTitle(e.getMessage());
				dialog.show();
				return;
			}

			// A random string created on each attempt; it is sent with the request and, on
			// success, saved as the user's key.
			String mykey = Helper.generateRandomString(32);

			String imei=Helper.getIMEI(mActivity);
			String brand=Helper.getModel();

			// Arguments go captcha then token, before the user fields, matching the task
			// constructor's order.
			new ActivationRegisterAsyncTask(mActivity,registerListener, captcha, mToken, username, password,
					firstName, lastName, phone,email,imei,brand, key, mykey
			).execute();
		}
		else
		{
			NhDialog dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ALERT);
			dialog.setMainTitle(R.string.nh_register_message_title_validation);
			// Only the first failing check in this chain is reported, and this order differs from
			// the test above; for example, a bad email and a bad username report only the
			// username.
			if (!isValidUsername)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_username);
			}
			else if (!isValidEmail)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_email);
			}
			else if (!isValidPassword)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_password);
			}
			else if (!isValidPasswordReplay)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_passwordreplay);
			}
			else if (!isValidName)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_name);
			}
			else if (!isValidFamily)
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_family);
            }
            else if (!isValidPassEqual)
            {
                dialog.setSubTitle(R.string.nh_register_message_notvalid_notequalpass);
            }else if(!isValidPhone){
                dialog.setSubTitle(R.string.nh_register_message_notvalid_phonenumber);
			}
			else
			{
				dialog.setSubTitle(R.string.nh_register_message_notvalid_captcha);
			}

			dialog.show();
		}
	}

	/**
	 * Moves the loading box through its state codes around a captcha fetch; on success it clears
	 * the old answer, shows the new image and records the token and image address.
	 */
	private IAsyncTaskDataLoader<ActivationJto.Captcha> captchaListener = new IAsyncTaskDataLoader<ActivationJto.Captcha>()
	{
		@Override
		public void onPreExecuteAsyncDataLoader()
		{
			mLoadingBox.setState(1);
		}

		@Override
		public void onCompleteAsyncDataLoader(final ActivationJto.Captcha result, final String subjectMessage, final String detailMessage)
		{
			mLoadingBox.setState(4);
			uiEdtCaptcha.setText("");
			ImageLoader.getInstance().displayImage(result.captchaImage, uiImgCaptcha, imageOption);
			mToken = result.token;
			mCaptchaImage = result.captchaImage;
		}

		@Override
		public void onErrorAsyncDataLoader(final String subjectMessage, final String detailMessage)
		{
			// On failure mToken keeps its previous value, so a later submit still sends the older
			// token.
			mLoadingBox.setMessage(detailMessage);
			mLoadingBox.setState(2);
		}
	};

	/**
	 * The dialog field is shared by all three callbacks; the loading dialog from onPreExecute is
	 * dismissed before a result or error dialog replaces it.
	 */
	private IAsyncTaskDataLoader<UserInfoModel> registerListener = new IAsyncTaskDataLoader<UserInfoModel>()
	{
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
		public void onCompleteAsyncDataLoader(final UserInfoModel result, final String subjectMessage, final String detailMessage)
		{
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}

			// The update's boolean decides which dialog follows; user settings are reloaded in
			// both branches.
			boolean isSaved = Db.UserInfo.update(result);
			if (isSaved)
			{
				App.getInstance(mActivity).loadUserSetting();
				// Announces the successful activation by broadcast to any receiver registered for
				// this action.
				Intent intent = new Intent("ir.norvizo.action.activation.success");
				mActivity.sendBroadcast(intent);
				dialog = new NhDialog(mActivity, NhDialog.DialogIcon.SUCCESS);
				dialog.setMainTitle(R.string.nh_register_message_title_success);
				dialog.setSubTitle(R.string.nh_register_message_activation_success);
				dialog.show();

				// Navigation waits until the user dismisses the success dialog, and happens only
				// if the host activity implements IChangeFragment.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(final DialogInterface dialog)
					{
						if (mActivity instanceof IChangeFragment)
						{
							((IChangeFragment) mActivity).onChangeFragment(5);
						}
					}
				});
			}
			else
			{
				dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ERROR);
				dialog.setMainTitle(R.string.nh_register_message_title_error);
				dialog.setSubTitle(R.string.nh_message_error_savedb);
				dialog.show();
				App.getInstance(mActivity).loadUserSetting();
			}
		}

		@Override
		public void onErrorAsyncDataLoader(final String subjectMessage, final String detailMessage)
		{
			// Dismisses the loading dialog if one is showing, then replaces it with the server's
			// subject and detail messages.
			if (this.dialog != null)
			{
				this.dialog.dismiss();
			}
			this.dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ERROR);
			this.dialog.setMainTitle(subjectMessage);
			this.dialog.setSubTitle(detailMessage);
			this.dialog.show();
		}
	};

	/**
	 * Static, so it holds no reference to the fragment; it carries the form values and reports
	 * back only through the listener it was given.
	 */
	private static class ActivationRegisterAsyncTask extends AsyncTask<Void, Void, ActivationRegisterIo>
	{
		private final IAsyncTaskDataLoader<UserInfoModel> mListener;
		private final Activity mActivity;

		public final String username;
		public final String password;
		public final String firstName;
		public final String lastName;
		public final String phoneNumber;
		public final String email;
		public final String imei;
		public final String model;
		public final String key;
		public final String mykey;
		public final String captcha;
		public final String token;


		public ActivationRegisterAsyncTask(final Activity activity, final IAsyncTaskDataLoader<UserInfoModel> listener, final String captcha, final String token, final String username, final String password, final String firstName, final String lastName, final String phoneNumber, final String email, final String imei, final String model, final String key, final String mykey)
		{
			this.username = username;
			this.password = password;
			this.firstName = firstName;
			this.lastName = lastName;
			this.phoneNumber = phoneNumber;
			this.email = email;
			this.imei = imei;
			this.model = model;
			this.key = key;
			this.mykey = mykey;
			this.captcha = captcha;
			this.token = token;

			mListener = listener;
			mActivity = activity;
		}


		/**
		 * Runs on the UI thread before the worker starts, which lets the listener show its loading
		 * dialog.
		 */
		@Override
		protected void onPreExecute()
		{
			if (mListener != null)
				mListener.onPreExecuteAsyncDataLoader();
		}

		@Override
		protected ActivationRegisterIo doInBackground(final Void... params)
		{
			// Runs on a worker thread; token and key are passed to the API separately from the io
			// object. The same io object is returned, and onPostExecute reads its postBack.
			ActivationRegisterIo io = new ActivationRegisterIo(captcha, username, password, firstName, lastName, phoneNumber, email, imei, model, mykey);
			ActivationApi api = new ActivationApi(mActivity);
			api.register(io, token, key);
			return io;
		}

		@Override
		protected void onPostExecute(final ActivationRegisterIo io)
		{
			ActivationJto.Register result = io.postBack.getResult();

			// Success needs status 1, a result and a non-empty token; for example, status 1 with
			// token "" goes to the error branch with the server's messages.
			if (io.postBack.status == 1 && result != null && result.token != null && !result.token.isEmpty())
			{
				if (mListener != null)
				{
					// The stored record combines the server token with the locally entered name,
					// family and email and the random mykey; username, password and phone are not
					// stored in it.
					UserInfoModel model = new UserInfoModel();
					model.token = result.token;
					model.name = firstName;
					model.family = lastName;
					model.email = email;
					model.key = mykey;
					model.expired = false;

					mListener.onCompleteAsyncDataLoader(model, io.postBack.subjectMessage, io.postBack.detailMessage);
				}
			}
			else
			{
				if (mListener != null)
					mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
			}
		}

	}
}
