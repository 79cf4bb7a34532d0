/*
 * Runnable that passes its stored settings controller to the core's a method when run. The variant
 * is kept in a final field, but both switch branches make the same call, so every variant behaves
 * the same.
 */
package app.reports;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

public final class SettingsTaskRunnable implements Runnable {
    public final int variant;
    public final CrashlyticsCore core;
    public final SettingsController settingsController;

    /**
     * The argument order differs from the field order: core, controller, then variant.
     */
    public SettingsTaskRunnable(CrashlyticsCore crashlyticsCore, SettingsController settingsController, int i) {
        this.variant = i;
        this.core = crashlyticsCore;
        this.settingsController = settingsController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.core.a(this.settingsController);
                return;
            default:
                this.core.a(this.settingsController);
                return;
        }
    }
}
