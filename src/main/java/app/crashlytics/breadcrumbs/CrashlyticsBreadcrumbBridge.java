/*
 * Adapts an AnalyticsDeferredProxy to both the Crashlytics breadcrumb source and analytics event
 * logger interfaces, handing each call to whatever the proxy currently holds.
 */
package app.crashlytics.breadcrumbs;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class CrashlyticsBreadcrumbBridge implements BreadcrumbSource, AnalyticsEventLogger {
  public final AnalyticsDeferredProxy proxy;

  public CrashlyticsBreadcrumbBridge(AnalyticsDeferredProxy proxy) {
    this.proxy = proxy;
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    AnalyticsDeferredProxy proxy = this.proxy;
    // Locking on the proxy keeps the check of its current source and the registration together.
    // While the source is still a DisabledBreadcrumbSource, the handler is also recorded in the
    // proxy's handler list.
    synchronized (proxy) {
      if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
        proxy.breadcrumbHandlerList.add(handler);
      }
      proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
    }
  }

  @Override
  public void b(Bundle bundle) {
    // Passes the event bundle unchanged to the proxy's current analytics logger.
    proxy.analyticsEventLogger.b(bundle);
  }
}
