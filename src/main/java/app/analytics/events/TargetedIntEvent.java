/*
 * Packs an int and a target object into a small command that works in two ways. As a ListenerSet
 * event it treats the target as an event time and sends the int to one of seven AnalyticsListener
 * callbacks. As an accessibility command it treats the target as a SideSheetBehavior and passes
 * the int to it. Which use is valid depends on the constructor and the target supplied, because
 * both paths cast the same field.
 */
package app.analytics.events;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class TargetedIntEvent implements ListenerSet.Event, AccessibilityViewCommand {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, then selector, then target, so TargetedIntEvent(3, 0, t) has
     * kind 0 and value 3.
     */
    public TargetedIntEvent(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    public TargetedIntEvent(AnalyticsListener.EventTime eventTime, int i, long j) {
        // Fixes the selector at 3, so invoke reaches p with the stored int.
        this.kind = 3;
        this.target = eventTime;
        this.value = i;
    }

    public TargetedIntEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
        // Fixes the selector at 6, which no case names, so invoke takes the default branch and
        // reaches F.
        this.kind = 6;
        this.target = eventTime;
        this.value = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.value;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).j(eventTime, i);
                return;
            case 1:
                int i2 = this.value;
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).K(eventTime2, i2);
                return;
            case 2:
                int i3 = this.value;
                AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).A(eventTime3, i3);
                return;
            case 3:
                int i4 = this.value;
                AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).p(eventTime4, i4);
                return;
            case 4:
                int i5 = this.value;
                AnalyticsListener.EventTime eventTime5 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).O(eventTime5, i5);
                return;
            case 5:
                int i6 = this.value;
                AnalyticsListener.EventTime eventTime6 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).C(eventTime6, i6);
                return;
            default:
                int i7 = this.value;
                AnalyticsListener.EventTime eventTime7 = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).F(eventTime7, i7);
                return;
        }
    }

    /**
     * Returns true to report the action as handled. It throws ClassCastException unless the target
     * is a SideSheetBehavior, and only the three-int-style generic constructor can supply such a
     * target.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean a(View view) {
        ((SideSheetBehavior) this.target).w(this.value);
        return true;
    }
}
