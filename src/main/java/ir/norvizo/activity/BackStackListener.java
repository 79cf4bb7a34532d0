/*
 * Listener that finishes the given AutoActivationActivity as soon as the fragment manager's back
 * stack holds no entries, for example after the last pop.
 */
package ir.norvizo.activity;

import android.support.v4.app.FragmentManager;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final AutoActivationActivity activity;
    final FragmentManager fm;

    BackStackListener(AutoActivationActivity activity, FragmentManager fm) {
        this.activity = activity;
        this.fm = fm;
    }

    @Override
    public void onBackStackChanged() {
        if (fm.getBackStackEntryCount() <= 0)
            this.activity.finish();
    }
}
