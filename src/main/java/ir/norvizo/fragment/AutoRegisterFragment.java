/*
 * Runs an automatic device registration when the fragment first appears and stores the resulting
 * login token. A background task asks ActivationApi for a captcha and token. It hashes the captcha
 * with MD5 to make a key, then sends the captcha, device IMEI, model and a 32-character random
 * string to autoRegister. The task reports back through registerListener, which drives the
 * LoadingBox, saves a UserInfoModel via Db, reloads user settings and broadcasts the
 * activation-success action. The LoadingBox retry button starts the whole sequence again.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.norvizo.R;
import ir.norvizo.application.App;
import ir.norvizo.connection.restapi.ActivationApi;
import ir.norvizo.connection.restapi.io.AutoActivationCaptchaIo;
import ir.norvizo.connection.restapi.io.AutoActivationRegisterIo;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.UserInfoModel;
import ir.norvizo.exception.NavaException;
import ir.norvizo.ui.LoadingBox;
import ir.norvizo.util.Helper;

public class AutoRegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and handed to each task, which uses it for the API, string resources, device
     * info and the success broadcast.
     */
    private Activity mActivity;
    private LoadingBox mLoadingBox;

    public static AutoRegisterFragment newInstance() {
        AutoRegisterFragment fragment = new AutoRegisterFragment();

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
        // Retaining the instance means onCreate runs once per fragment, so the LoadingBox created
        // below survives configuration changes and only its layout is rebound in onCreateView.
        setRetainInstance(true);
        mLoadingBox = new LoadingBox();
    }

    private void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auto_register, container, false);
        // mLoadingBox already exists from onCreate; each new view hierarchy is attached to it
        // here, with the fragment handling its retry button.
        mLoadingBox.setLayout(rootView, 0);
        mLoadingBox.setOnClickTryButton(this);
        mLoadingBox.setTextColor(Color.WHITE);
        // Registration starts only on a fresh creation; a view recreated with saved state does not
        // repeat it, and the retry button can restart it.
        if (savedInstanceState == null) register();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the LoadingBox retry button is wired to this listener; a click re-runs the full
        // captcha-then-register sequence.
        if (id == mLoadingBox.getButtonId()) {
            register();
        }
    }

    //region *** Task, Listener ***

    public void register() {
        // Each call creates and executes a fresh task, whose callbacks reach registerListener on
        // the main thread.
        new ActivationRegisterAsyncTask(mActivity, registerListener).execute();
    }

    /**
     * Returns the captcha io when the first step stops early, or the register io otherwise;
     * onPostExecute tells the two apart by type.
     */
    private static class ActivationRegisterAsyncTask extends AsyncTask<Void, Void, BaseIo> {
        private final IAsyncTaskDataLoader<UserInfoModel> mListener;
        private final Activity mActivity;

        public ActivationRegisterAsyncTask(Activity activity, IAsyncTaskDataLoader<UserInfoModel> listener) {
            mListener = listener;
            mActivity = activity;
        }

        @Override
        protected void onPreExecute() {
            if (mListener != null)
                mListener.onPreExecuteAsyncDataLoader();
        }

        @Override
        protected BaseIo doInBackground(Void... params) {
            // Both requests run here on the worker thread and write their outcome into each io's
            // postBack rather than returning it.
            ActivationApi api = new ActivationApi(mActivity);
            AutoActivationCaptchaIo io = new AutoActivationCaptchaIo();
            BaseIo resultIo = io;
            api.getAutoCaptcha(io);
            ActivationJto.AutoCaptcha result = io.postBack.getResult();
            // Registration is attempted only when the captcha call reports status 1 and carries a
            // result; otherwise the captcha io and its messages go back as an error.
            if (io.postBack.status == 1 && result != null) {
                String key;
                try {
                    key = Helper.md5(result.captcha);
                } catch (NavaException e) {
                    // A hashing failure becomes status 2 with a localized title and the exception
                    // text, so onPostExecute reports it through the error path.
                    io.postBack.status = 2;
                    io.postBack.subjectMessage = mActivity.getString(R.string.nh_register_message_title_error);
                    io.postBack.detailMessage = e.getMessage();
                    return resultIo;
                }

                String randomString = Helper.generateRandomString(32);
                String imei = Helper.getIMEI(mActivity);
                String brand = Helper.getModel();
                AutoActivationRegisterIo registerIo = new AutoActivationRegisterIo(result.captcha, imei, brand, randomString);
                // The request carries the server token from the captcha step together with the MD5
                // key of that captcha.
                api.autoRegister(registerIo, result.token, key);
                resultIo = registerIo;
            }
            return resultIo;
        }

        @Override
        protected void onPostExecute(BaseIo io) {
            if (io instanceof AutoActivationRegisterIo) {
                ActivationJto.AutoRegister result = (ActivationJto.AutoRegister) io.postBack.getResult();
                // Success needs status 1, a result and a non-empty token; a status-1 reply whose
                // token is "" still falls to the error branch.
                if (io.postBack.status == 1 && result != null && result.token != null && !result.token.isEmpty()) {
                    if (mListener != null) {
                        // Only the token and the io's key come from the exchange; the profile
                        // fields start empty and the account is marked not expired.
                        UserInfoModel model = new UserInfoModel();
                        model.token = result.token;
                        model.name = "";
                        model.family = "";
                        model.email = "";
                        model.key = ((AutoActivationRegisterIo) io).key;
                        model.expired = false;
                        mListener.onCompleteAsyncDataLoader(model, io.postBack.subjectMessage, io.postBack.detailMessage);
                    }
                } else {
                    if (mListener != null)
                        mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
                }

            } else {
                // The captcha io reaches this branch when the first step failed, so its own
                // messages are shown.
                if (mListener != null)
                    mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
            }
        }
    }

    private IAsyncTaskDataLoader<UserInfoModel> registerListener = new IAsyncTaskDataLoader<UserInfoModel>() {
        @Override
        public void onPreExecuteAsyncDataLoader() {
            mLoadingBox.setState(1);
        }

        @Override
        public void onCompleteAsyncDataLoader(UserInfoModel model, String subjectMessage, String detailMessage) {
            mLoadingBox.setState(4);
            // A failed save shows the database error, yet settings are still reloaded. Only a
            // successful save broadcasts the activation-success action, which
            // ContentArchiveFragment listens for, and asks a host implementing IChangeFragment to
            // switch with -1.
            if (Db.UserInfo.update(model) == false) {
                mLoadingBox.setMessage(getString(R.string.nh_message_error_savedb));
                mLoadingBox.setState(2);
                App.getInstance(mActivity).loadUserSetting();
            } else {
                App.getInstance(mActivity).loadUserSetting();
                Intent intent = new Intent("ir.norvizo.action.activation.success");
                mActivity.sendBroadcast(intent);
                if (mActivity instanceof IChangeFragment)
                    ((IChangeFragment) mActivity).onChangeFragment(-1);
            }
        }

        @Override
        public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage) {
            // Only the detail text is displayed; the subject message is not used.
            mLoadingBox.setMessage(detailMessage);
            mLoadingBox.setState(2);
        }
    };
    //endregion **********
}
