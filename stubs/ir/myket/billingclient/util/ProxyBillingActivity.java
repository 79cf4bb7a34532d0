// Stands in for Myket's in-app billing client (not served here): the activity that hands a
// purchase over to the Myket store. There is no store here, so it closes at once.
package ir.myket.billingclient.util;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
