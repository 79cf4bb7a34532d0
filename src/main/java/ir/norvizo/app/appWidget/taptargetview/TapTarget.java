/*
 * Holds the text, colors, sizes and drawing state for one highlighted target. forView wraps a View
 * in a ViewTapTarget. The styling fields are public and mutable and start from the defaults
 * assigned below.
 */
package ir.norvizo.app.appWidget.taptargetview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * A single target displayed by {@link TapTargetView}
 */
public abstract class TapTarget {
    public final CharSequence description;
    public final String title;
    public int outerCircleAlpha = 44;

    public int titleTextColor = Color.WHITE;
    public int descriptionTextColor = Color.WHITE;

    public Typeface titleTypeface;
    public Typeface descriptionTypeface;

    public int outerCircleColor = Color.WHITE;
    public Integer dimColor = null;

    public int titleTextSize = 18;
    public boolean tintTarget = true;
    /**
     * drawable and bounds start as null and are filled in by TargetBoundsRunnable from the
     * targeted view after layout.
     */
    public BitmapDrawable drawable;
    public Rect bounds;
    public float dimAlpha = 0.54f;

    /**
     * Specifies the title and description text
     */
    public TapTarget(CharSequence description, String title) {
        this.title = title;
        this.description = description;
    }

    /**
     * Specify a {@link View} to be targeted.
     */
    public static TapTarget forView(View view, String title, String description) {
        // The argument order flips here: ViewTapTarget takes the title before the description,
        // while this class's constructor takes the description first. A null view throws
        // IllegalArgumentException.
        return new ViewTapTarget(view, title, description);
    }

}
