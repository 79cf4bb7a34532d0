/*
 * Each method forwards its arguments to one platform call and keeps no state. The apply methods
 * only fill a builder made by newBuilder or newBuilderFrom. The other methods set or clear the
 * notification delegate of a NotificationManager, or save a ViewPager2's styleable attribute data.
 */
package compat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

public abstract class WindowInsetsBuilderHelper {
    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets inset) {
        builder.setMandatorySystemGestureInsets(inset);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets inset) {
        builder.setSystemGestureInsets(inset);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets inset) {
        builder.setTappableElementInsets(inset);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from the values of the given insets, so later apply calls override
     * only what they set.
     */
    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(
                windowInsets
        );
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names a fixed package as the notification delegate; clearNotificationDelegate passes
        // null to remove it.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void saveViewPagerAttributes(ViewPager2 viewPager, Context context, int[] attributeIds, AttributeSet attrs, TypedArray typedArray) {
        // The two zeros mean no default style attribute and no default style resource.
        viewPager.saveAttributeDataForStyleable(context, attributeIds, attrs, typedArray, 0, 0);
    }
}
