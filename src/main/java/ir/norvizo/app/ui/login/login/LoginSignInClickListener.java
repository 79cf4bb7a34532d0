/*
 * Click handler that calls the login fragment's signIn only when GooglePlayServicesUtil reports
 * that Play services are available, and otherwise shows a message on the fragment.
 */
package ir.norvizo.app.ui.login.login;

import android.content.Context;
import android.view.View;

import ir.norvizo.app.utils.GooglePlayServicesUtil;
import ir.norvizo.app.utils.extentions.FragmentExtKt;


public final class LoginSignInClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginSignInClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        GooglePlayServicesUtil googlePlayServicesUtil = GooglePlayServicesUtil.INSTANCE;
        LoginFragment loginFragment = this.fragment;
        // requireContext throws if the fragment is not attached, so a click after the fragment
        // detaches fails here.
        Context context = loginFragment.requireContext();
        googlePlayServicesUtil.getClass();
        if (GooglePlayServicesUtil.isAvailable(context)) {
            loginFragment.signIn();
            return;
        }
        FragmentExtKt.showMessage(loginFragment, "\u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0633\u0631\u0648\u06cc\u0633 \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a");
    }
}
