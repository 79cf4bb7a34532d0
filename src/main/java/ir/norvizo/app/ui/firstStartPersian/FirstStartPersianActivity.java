/*
 * Activity that runs the base onCreate and then shows the activity_first_start_persain layout.
 */
package ir.norvizo.app.ui.firstStartPersian;

import android.os.Bundle;

import ir.norvizo.app.base.BaseActivity;

public final class FirstStartPersianActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ir.norvizo.R.layout.activity_first_start_persain);
    }
}
