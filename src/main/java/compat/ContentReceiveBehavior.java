/*
 * Returns each received content payload unchanged, so it reports none of that content as consumed.
 */
package compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat info) {
        return info;
    }
}
