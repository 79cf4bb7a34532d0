/*
 * Collects an email address and a captcha answer and sends them with a captcha token in a
 * background request through ActivationApi.forget. ActivationCaptchaAsyncTask fetches a captcha
 * image and token, and captchaListener stores both in mToken and mCaptchaImage. register()
 * validates the input, derives a key from the captcha text and starts ActivationForgetAsyncTask,
 * whose outcome registerListener reports in dialogs. A captcha has to load first so that the
 * request has a token, and the instance is retained so that token and image survive activity
 * recreation.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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
import ir.norvizo.application.AppConfig;
import ir.norvizo.async.ActivationCaptchaAsyncTask;
import ir.norvizo.connection.restapi.ActivationApi;
import ir.norvizo.connection.restapi.io.ActivationForgetIo;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.exception.NavaException;
import ir.norvizo.ui.LoadingBox;
import ir.norvizo.ui.NhDialog;
import ir.norvizo.util.Helper;
import ir.norvizo.util.Validation;

public class ForgetFragment extends Fragment implements View.OnClickListener {

    // region variable
    private LoadingBox mLoadingBox;
    /**
     * Set in onAttach and used as the context for the async tasks, the API and every dialog.
     */
    private Activity mActivity;

    private ImageView uiImgCaptcha;
    private EditText uiEdtCaptcha;
    private EditText uiEdtEmail;

    private DisplayImageOptions imageOption;
    /**
     * Token that arrived with the shown captcha image; it stays null until the first captcha load
     * completes.
     */
    private String mToken;
    /**
     * URI of the current captcha image, kept so onCreateView can show it again after recreation
     * without asking for a new captcha.
     */
    private String mCaptchaImage;
    // endregion variable

    // region event
    private View.OnClickListener onClickRefreshCaptcha = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshCaptcha();
        }
    };

    private IAsyncTaskDataLoader<ActivationJto.Captcha> captchaListener = new IAsyncTaskDataLoader<ActivationJto.Captcha>() {
        @Override
        public void onPreExecuteAsyncDataLoader() {
            // loading
            mLoadingBox.setState(1);
        }

        @Override
        public void onCompleteAsyncDataLoader(ActivationJto.Captcha result,
                                              String subjectMessage, String detailMessage) {
            // hide
            mLoadingBox.setState(4);
            // Clearing the answer keeps text typed for an earlier image from being sent with the
            // new token.
            uiEdtCaptcha.setText("");
            ImageLoader.getInstance().displayImage(result.captchaImage,
                    uiImgCaptcha, imageOption);
            // Token and image are updated together, so the token sent by register() always belongs
            // to the image on screen.
            mToken = result.token;
            mCaptchaImage = result.captchaImage;
        }

        @Override
        public void onErrorAsyncDataLoader(String subjectMessage,
                                           String detailMessage) {
            // The message is handed to the box before it switches to the error state.
            mLoadingBox.setMessage(detailMessage);
            // error
            mLoadingBox.setState(2);
        }
    };

    private IAsyncTaskDataLoader<Void> registerListener = new IAsyncTaskDataLoader<Void>() {
        // One dialog slot shared by the three callbacks: the loading dialog from onPreExecute is
        // dismissed and replaced by a success or error dialog.
        private NhDialog dialog = null;

        @Override
        public void onPreExecuteAsyncDataLoader() {
            this.dialog = new NhDialog(mActivity, NhDialog.DialogIcon.LOADING);
            dialog.setMainTitle(R.string.nh_register_message_title_server_sending);
            dialog.setSubTitle(R.string.nh_message_pleasewait);
            dialog.show();
        }

        @Override
        public void onCompleteAsyncDataLoader(Void result,
                                              String subjectMessage, String detailMessage) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new NhDialog(mActivity, NhDialog.DialogIcon.SUCCESS);
            dialog.setMainTitle(subjectMessage);
            dialog.setSubTitle(detailMessage);
            dialog.show();

            // Navigation waits until the user closes the success dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a host implementing IChangeFragment is told to switch; with any other
                    // host, closing the dialog does nothing more.
                    if (mActivity instanceof IChangeFragment) {
                        ((IChangeFragment) mActivity).onChangeFragment(5);
                    }
                }
            });
        }

        @Override
        public void onErrorAsyncDataLoader(String subjectMessage,
                                           String detailMessage) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Unlike the success path, the error path does not leave the screen, so the user can
            // correct the input and submit again.
            dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ERROR);
            dialog.setMainTitle(subjectMessage);
            dialog.setSubTitle(detailMessage);
            dialog.show();
        }
    };
    // endregion event

    // region Methods

    // region Life Cycle
    public static ForgetFragment newInstance() {
        ForgetFragment fragment = new ForgetFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();

        // init fragment
        setRetainInstance(true);

        // init
        mLoadingBox = new LoadingBox();
        // Options used for every captcha image load, both fresh ones and the redisplay after
        // recreation.
        imageOption = AppConfig.createDisplayImageOptionsForCaptcha();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forget, container, false);

        uiEdtEmail = (EditText) rootView.findViewById(R.id.fragment_forget_edt_email);
        uiImgCaptcha = (ImageView) rootView.findViewById(R.id.fragment_forget_img_captcha);
        uiEdtCaptcha = (EditText) rootView.findViewById(R.id.fragment_forget_edt_captcha);

        rootView.findViewById(R.id.fragment_forget_btn_submit).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_forget_btn_captcha).setOnClickListener(onClickRefreshCaptcha);


        // Binding happens before the first refreshCaptcha below, so captchaListener's setState
        // calls always find a layout.
        mLoadingBox.setLayout(rootView, R.id.content_panel);
        // The box's retry button also loads a new captcha, so a failed captcha fetch can be
        // retried.
        mLoadingBox.setOnClickTryButton(onClickRefreshCaptcha);

        // A fresh screen fetches a captcha; a recreated one reuses the retained image and token
        // instead, keeping them matched.
        if (savedInstanceState == null) {
            refreshCaptcha();
        } else if (mCaptchaImage != null) {
            ImageLoader.getInstance().displayImage(mCaptchaImage, uiImgCaptcha, imageOption);
        }

        return rootView;
    }

    private void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_forget_btn_submit) {
            register();
        }
    }
    // endregion Life Cycle

    // region Private Methods
    private void refreshCaptcha() {
        // Each call starts a new task, and whichever completes last sets the token and image.
        new ActivationCaptchaAsyncTask(mActivity,captchaListener).execute();
    }

    /**
     * Reads and trims both fields, validates them, then either shows an alert or starts the forget
     * request.
     */
    public void register() {

        String email = uiEdtEmail.getText().toString().trim();
        String captcha = uiEdtCaptcha.getText().toString().trim();

        // region validation
        boolean isValidEmail = Validation.simple(email);
        boolean isValidCaptcha = Validation.simple(captcha);
        // Email is checked first: if both are invalid, the alert names only the email, and the
        // captcha message appears only when the email passes.
        if (isValidEmail && isValidCaptcha) {
            String key = null;
            // A failure while deriving the key shows its message in an alert and no request is
            // sent.
            try {
                key = Helper.md5(captcha);
            } catch (NavaException e) {
                NhDialog dialog = new NhDialog(mActivity,
                        NhDialog.DialogIcon.ALERT);
                dialog.setMainTitle(R.string.nh_register_message_title_error);
                dialog.setSubTitle(e.getMessage());
                dialog.show();
                return;
            }
            // The captcha text goes out both as entered and as the derived key, together with the
            // token from the last captcha load.
            new ActivationForgetAsyncTask(mActivity, registerListener, captcha, mToken, email, key).execute();
        } else {
            NhDialog dialog = new NhDialog(mActivity, NhDialog.DialogIcon.ALERT);
            dialog.setMainTitle(R.string.nh_register_message_title_validation);

            if (!isValidEmail) {
                dialog.setSubTitle(R.string.nh_register_message_notvalid_email);
            } else {
                dialog.setSubTitle(R.string.nh_register_message_notvalid_captcha);
            }
            dialog.show();
            return;
        }
        // endregion validation
    }
    // endregion Private Methods

    // endregion Methods

    private static class ActivationForgetAsyncTask extends AsyncTask<Void, Void, ActivationForgetIo> {

        // region Fields
        public final String email;
        /**
         * Copied from the constructor so the background thread reads values fixed when the task
         * was created, not the live fields.
         */
        public final String key;
        public final String captcha;
        public final String token;
        /**
         * The task is a static class with no reference to the fragment; it reports back only
         * through this listener.
         */
        private final IAsyncTaskDataLoader<Void> mListener;
        private final Activity mActivity;
        // endregion Fields

        // region Methods

        // region Life Cycle
        public ActivationForgetAsyncTask(Activity activity,IAsyncTaskDataLoader<Void> listener, String captcha, String token
                , String email, String key) {
            this.email = email;
            this.key = key;
            this.captcha = captcha;
            this.token = token;
            this.mListener = listener;
            this.mActivity = activity;
        }

        @Override
        protected void onPreExecute() {
            // Every callback is guarded, so a null listener makes the task run silently.
            if (mListener != null) {
                mListener.onPreExecuteAsyncDataLoader();
            }
        }

        @Override
        protected ActivationForgetIo doInBackground(Void... params) {
            // The request and its response share this object: api.forget is given it, and
            // onPostExecute reads the outcome from its postBack.
            ActivationForgetIo io = new ActivationForgetIo(captcha, email);
            ActivationApi api = new ActivationApi(mActivity);
            api.forget(io,token,key);
            return io;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        protected void onPostExecute(ActivationForgetIo io) {
            // Success needs both status 1 and a non-null result; any other combination goes to the
            // error callback with the server's messages.
            ActivationJto.Forget forget = io.postBack.getResult();
            if (io.postBack.status == 1 && forget != null) {
                if (mListener != null) {
                    // The result type is Void, so null is passed and only the two messages carry
                    // information.
                    mListener.onCompleteAsyncDataLoader(null, io.postBack.subjectMessage, io.postBack.detailMessage);
                }
            } else {
                // region Error
                if (mListener != null) {
                    mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
                }
                // endregion Error
            }
        }
        // endregion Life Cycle

        // endregion Methods

    }
}
