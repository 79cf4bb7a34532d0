/*
 * Static wrappers over Android platform calls. They read SDK extension versions for 30 and 1000000
 * and build a route discovery preference with active scan set to false. They also fetch process
 * exit history with a null package, pid 0 and max count 0, which means the caller's package, all
 * processes and no record limit.
 */
package app.reports;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensionHelper {


    public static int getExtensionVersionR() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void reset() {
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreference(List list) {
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
