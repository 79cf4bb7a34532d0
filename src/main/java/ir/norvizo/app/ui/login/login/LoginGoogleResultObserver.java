package ir.norvizo.app.ui.login.login;

import android.view.View;

import app.login.callbacks.ErrorCallback;
import app.login.callbacks.LoginErrorCallback;
import app.ui.callbacks.LambdaDispatcher;
import ir.norvizo.app.utils.extentions.FragmentExtKt;
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the Google sign-in result by sending it to the server login, or showing an error.
 */
public final class LoginGoogleResultObserver implements Function1 {

    public final LoginFragment fragment;

    public LoginGoogleResultObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginWithGoogleUserModel loginWithGoogleUserModel = (LoginWithGoogleUserModel) obj;
        LoginFragment loginFragment = this.fragment;
        // A null result means sign-in produced no user. Only a message is shown and no request is
        // made.
        if (loginWithGoogleUserModel == null) {
            FragmentExtKt.showMessage(loginFragment, "\u062e\u0637\u0627 \u062f\u0631 \u0644\u0627\u06af\u06cc\u0646 \u0628\u0627 \u06af\u0648\u06af\u0644");
        } else {
            LoginViewModel loginViewModel = loginFragment.getViewModel();
            View view = loginFragment.m0();
            // Runs the Google login with a dialog. The view is taken now and passed to
            // LambdaDispatcher for use when the call completes.
            loginViewModel.executeUseCaseWithDialog(new LoginViewModel$loginWithGoogleUser$1(loginViewModel, loginWithGoogleUserModel, null), new ErrorCallback(loginViewModel, 1), new LoginErrorCallback(loginViewModel, 3), new LambdaDispatcher(20, loginViewModel, view), new LoginErrorCallback(loginViewModel, 0), true);
        }
        return Unit.INSTANCE;
    }
}
