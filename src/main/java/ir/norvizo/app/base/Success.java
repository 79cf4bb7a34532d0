/*
 * Wraps a result with an optional View and list position. The shorter constructors fill whichever
 * of these they omit with null.
 */
package ir.norvizo.app.base;

import android.view.View;

/**
 * represents success state with a returned data.
 */
public final class Success<T> extends ViewState<T> {

    public final Object data;
    public final View view;
    public final Integer position;

    public Success(Object data, View view, Integer position) {
        super(0);
        this.data = data;
        this.view = view;
        this.position = position;
    }

    public Success(Object data) {
        this(data, null, null);
    }

    public Success(Object data, View view) {
        this(data, view, null);
    }

    /**
     * Bits 2 and 4 of mask null out view and position: mask 6 with a view and position 3 yields
     * Success(data, null, null).
     */
    public Success(Object data, View view, Integer position, int mask) {
        this(data, (mask & 2) != 0 ? null : view, (mask & 4) != 0 ? null : position);
    }
}
