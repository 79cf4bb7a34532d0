// Stands in for Myket's in-app billing client (not served here): writes the billing client's
// messages to the Android log.
package ir.myket.billingclient.util;

import android.util.Log;

public class IABLogger {
    private static final String TAG = "IabHelper";

    public void logError(String message) {
        Log.e(TAG, "In-app billing error: " + message);
    }
}
