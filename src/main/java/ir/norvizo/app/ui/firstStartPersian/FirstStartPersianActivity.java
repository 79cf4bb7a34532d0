package ir.norvizo.app.ui.firstStartPersian;

import android.os.Bundle;

import ir.norvizo.app.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only sets the first-start layout; no view model or listeners are bound here.
 */
public final class FirstStartPersianActivity extends BaseActivity {
    private Map _$_findViewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ir.norvizo.R.layout.activity_first_start_persain);
    }
}
