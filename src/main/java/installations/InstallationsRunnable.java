/*
 * Runs on the held FirebaseInstallations instance when invoked as a Runnable. Both action branches
 * read the static field m and then call a() on the instance, so the action value does not change
 * what runs.
 */
package installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {

    public final int action;
    public final FirebaseInstallations installations;

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, int action) {
        this.action = action;
        this.installations = firebaseInstallations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        FirebaseInstallations firebaseInstallations = this.installations;
        // Action 0 and every other value execute identical steps.
        switch (action) {
            case 0:
                Object sharedObject = FirebaseInstallations.m;
                firebaseInstallations.a();
                break;
            default:
                Object defaultSharedObject = FirebaseInstallations.m;
                firebaseInstallations.a();
                break;
        }
    }
}
