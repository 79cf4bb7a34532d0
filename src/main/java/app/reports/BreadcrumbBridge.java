package app.reports;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Holds the core only. No handler methods are declared here.
 */
public final class BreadcrumbBridge implements BreadcrumbHandler {

    public final CrashlyticsCore core;

    public BreadcrumbBridge(CrashlyticsCore core) {
        this.core = core;
    }
}
