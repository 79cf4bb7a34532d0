/*
 * Static forwards to platform window-inset APIs: setSystemBarsAppearance on a controller,
 * setInsets on a builder, and construction of an inset animation and its bounds. Nothing is stored
 * between calls.
 */
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // The first argument is the new value and the second is the mask of bits allowed to
        // change. So (16, 16) turns bit 16 on and leaves every other appearance bit as it was.
        windowInsetsController.setSystemBarsAppearance(
                16,
                16
        );
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Uses the same mask as the setter but value 0, so only bit 16 is turned off.
        windowInsetsController.setSystemBarsAppearance(
                0,
                16
        );
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                8,
                8
        );
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0,
                8
        );
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // With mask 0 no bit is selected, so this call changes no appearance flag.
        windowInsetsController.setSystemBarsAppearance(
                0,
                0
        );
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(
                typeMask,
                insets
        );
    }

    public static void noOp() {
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(
                typeMask,
                interpolator,
                durationMillis
        );
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(
                lowerBound,
                upperBound
        );
    }
}
