/*
 * Handles the Google sign-in result for the login fragment. A null model shows an error message on
 * the fragment; otherwise the model and the fragment's view go to the view model's Google login.
 */
package ir.norvizo.app.ui.login.login;

import android.view.View;

import ir.norvizo.app.utils.extentions.FragmentExtKt;
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginGoogleResultObserver implements Function1<LoginWithGoogleUserModel, Unit> {

    public final LoginFragment fragment;

    public LoginGoogleResultObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final Unit invoke(LoginWithGoogleUserModel loginWithGoogleUserModel) {
        LoginFragment loginFragment = this.fragment;
        if (loginWithGoogleUserModel == null) {
            FragmentExtKt.showMessage(loginFragment, "\u062e\u0637\u0627 \u062f\u0631 \u0644\u0627\u06af\u06cc\u0646 \u0628\u0627 \u06af\u0648\u06af\u0644");
        } else {
            LoginViewModel loginViewModel = loginFragment.getViewModel();
            // requireView throws if the fragment has no view, so this branch must only run while
            // the view exists.
            View view = loginFragment.requireView();
            // Runs the Google login with a dialog. The view is taken now and passed on for use
            // when the call completes.
            loginViewModel.loginWithGoogleUser(loginWithGoogleUserModel, view);
        }
        return Unit.INSTANCE;
    }
}
