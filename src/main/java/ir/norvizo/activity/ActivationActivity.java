/*
 * Hosts the sign-in flow as a stack of fragments in one container, choosing which to show from a
 * numeric state code. onCreate first reads the stored tour flag, then lets intent extras override
 * it and pick the state, then shows either the tour or the chosen fragment. Every fragment shown
 * is added on top and pushed onto the back stack, and a listener finishes the activity once back
 * presses empty that stack.
 */
package ir.norvizo.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import ir.norvizo.R;
import ir.norvizo.fragment.ActivationWayFragment;
import ir.norvizo.fragment.ForgetFragment;
import ir.norvizo.fragment.IChangeFragment;
import ir.norvizo.fragment.RegisterFragment;
import ir.norvizo.fragment.TourFragment;
import ir.norvizo.fragment.VerifyFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivationActivity extends AppCompatActivity implements IChangeFragment {
    public static final int PARAM_FRAGMENT_VERIFY = 2;
    public static final String KEY_CAUSE = "cause";
    public static final String KEY_IS_TOUR = "tour";
    public static final int PARAM_FRAGMENT_TOUR = 0;
    public static final int PARAM_FRAGMENT_EXPIRE = 1;
    public static final int PARAM_FRAGMENT_REGISTER = 3;
    public static final int PARAM_FRAGMENT_FORGET = 4;
    public static final int PARAM_FRAGMENT_WAY = 5;
    /**
     * Fragment shown after the tour, or directly when no tour is needed; an intent's cause extra
     * replaces it.
     */
    private int mState = PARAM_FRAGMENT_WAY;
    private boolean mNeedTour = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Order matters: loadSetting runs before loadData so an explicit tour extra in the intent
        // wins over the saved preference.
        loadSetting();
        loadData();
        initFragmentManager();
        // On recreation the fragment manager restores its own fragments and back stack, so adding
        // one here again would stack a duplicate.
        if (savedInstanceState == null) {
            if (mNeedTour)
                onChangeFragment(PARAM_FRAGMENT_TOUR);
            else
                onChangeFragment(mState);
        }
    }

    private void initFragmentManager() {
        FragmentManager fm = getSupportFragmentManager();
        final FragmentManager finalFm = fm;
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The first fragment is itself on the back stack (count 1), so pressing back on it
                // pops the count to 0 and closes the activity instead of leaving an empty
                // container.
                if (finalFm.getBackStackEntryCount() <= 0)
                    finish();
            }
        });
    }

    private void loadSetting() {
        SharedPreferences prefs = getSharedPreferences("setting", 0);
        mNeedTour = prefs.getBoolean("is.need.tour", mNeedTour);
    }

    /**
     * Saves the tour as done under the same key loadSetting reads, then adds the mState fragment
     * on top; the tour stays below it on the back stack, so back returns to it.
     */
    public void tourComplete() {
        mNeedTour = false;
        SharedPreferences.Editor editor = getSharedPreferences("setting", 0).edit();
        editor.putBoolean("is.need.tour", mNeedTour);
        editor.apply();
        onChangeFragment(mState);
    }

    private void loadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNeedTour = bundle.getBoolean(KEY_IS_TOUR, mNeedTour);
            mState = bundle.getInt(KEY_CAUSE, mState);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onChangeFragment(int state) {
        try {
            if (!isFinishing()) {
                Fragment fragment;
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Expire and register both open RegisterFragment; any unknown code falls through
                // default to the tour, e.g. a cause extra of 9 shows TourFragment.
                switch (state) {
                    case PARAM_FRAGMENT_EXPIRE:
                        fragment = RegisterFragment.newInstance();
                        break;
                    case PARAM_FRAGMENT_VERIFY:
                        fragment = VerifyFragment.newInstance();
                        break;
                    case PARAM_FRAGMENT_REGISTER:
                        fragment = RegisterFragment.newInstance();
                        break;
                    case PARAM_FRAGMENT_FORGET:
                        fragment = ForgetFragment.newInstance();
                        break;
                    case PARAM_FRAGMENT_WAY:
                        fragment = ActivationWayFragment.newInstance();
                        break;
                    default:
                    case PARAM_FRAGMENT_TOUR:
                        fragment = TourFragment.newInstance();
                        break;

                }
                ft.add(R.id.fragment_place, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        } catch (Exception e) {
        }
    }
}
