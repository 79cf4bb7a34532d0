/*
 * Runs the automatic registration flow, optionally preceded by the tour, in a single fragment
 * container. onCreate reads the stored tour flag, then loadData either finishes the activity at
 * once or takes the state from the intent's cause extra. Fragments are added without using the
 * back stack, and tourComplete is the TourFragment callback that records the tour as seen and
 * shows the registration fragment.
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
import ir.norvizo.application.App;
import ir.norvizo.fragment.AutoRegisterFragment;
import ir.norvizo.fragment.IChangeFragment;
import ir.norvizo.fragment.TourFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AutoActivationActivity extends AppCompatActivity implements IChangeFragment, TourFragment.OnComplete {
    public static final int VALUE_ACTIVATION = 2;
    public static final String KEY_CAUSE = "cause";
    public static final int VALUE_TOUR = 1;
    /**
     * Defaults to registration; the tour is reached only through mNeedTour, since onCreate passes
     * VALUE_TOUR, not mState, when a tour is needed.
     */
    private int mState = VALUE_ACTIVATION;
    private boolean mNeedTour = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loadSetting();
        loadData();
        if (savedInstanceState == null) {
            if (mNeedTour)
                onChangeFragment(VALUE_TOUR);
            else
                onChangeFragment(mState);
        }
    }

    private void loadSetting() {
        SharedPreferences prefs = getSharedPreferences("setting", 0);
        mNeedTour = prefs.getBoolean("is.need.tour", mNeedTour);
    }

    @Override
    public void tourComplete() {
        mNeedTour = false;
        SharedPreferences.Editor editor = getSharedPreferences("setting", 0).edit();
        editor.putBoolean("is.need.tour", mNeedTour);
        editor.apply();
        onChangeFragment(mState);
    }

    private void loadData() {
        // When the app reports a non-expired state with user settings present, there is nothing to
        // register; finish() here makes isFinishing true, so the onChangeFragment call in onCreate
        // adds no fragment.
        if (!App.getInstance(this).isExpired() && App.getInstance(this).isUserSetting())
            finish();
        else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mState = bundle.getInt(KEY_CAUSE, mState);
            }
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
                switch (state) {
                    case VALUE_ACTIVATION:
                        fragment = AutoRegisterFragment.newInstance();
                        break;

                    case VALUE_TOUR:
                        fragment = TourFragment.newInstance();
                        break;
                    // Unknown codes, such as a cause extra of 0, close the activity instead of
                    // showing an empty container.
                    default:
                        finish();
                        return;

                }
                ft.add(R.id.fragment_place, fragment);
                // No back stack entry is recorded, so a back press closes the activity rather than
                // returning to an earlier fragment.
                ft.commit();
            }
        } catch (Exception e) {
        }
    }
}
