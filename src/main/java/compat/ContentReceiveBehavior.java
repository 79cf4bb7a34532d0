package compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat info) {
        // Touches ViewCompat's static state; the content passes through unchanged.
        WeakHashMap weakMap = ViewCompat.a;
        // Returns the whole payload, so none of it is marked as consumed here.
        return info;
    }
}
