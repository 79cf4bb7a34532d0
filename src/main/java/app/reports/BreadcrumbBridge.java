/*
 * Connects a Crashlytics breadcrumb source to the core given at construction, which is held in a
 * final field and is the only place breadcrumb strings are sent.
 */
package app.reports;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Hands each breadcrumb to the core's log.
 */
public final class BreadcrumbBridge implements BreadcrumbHandler {

    public final CrashlyticsCore core;

    public BreadcrumbBridge(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    public void handleBreadcrumb(String breadcrumb) {
        core.log(breadcrumb);
    }
}
