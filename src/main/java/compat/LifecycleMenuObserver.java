/*
 * Keeps one menu provider in a helper's provider list only while a lifecycle is at or above a
 * target state, and runs the helper's runnable after each add or remove. Events that match no
 * branch are ignored.
 */
package compat;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleMenuObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHostHelper;
    public final Lifecycle.State state;

    public final MenuProvider menuProvider;

    public LifecycleMenuObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHostHelper = menuHostHelper;
        this.state = state;

        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        CopyOnWriteArrayList<MenuProvider> menuProviders = this.menuHostHelper.b;
        Runnable runnable = this.menuHostHelper.a;

        // For state STARTED this is ON_START, and downFrom gives ON_STOP; for RESUMED the pair is
        // ON_RESUME and ON_PAUSE.
        Lifecycle.Event maxState = Lifecycle.Event.upTo(state);

        MenuProvider provider = this.menuProvider;

        if (event == maxState) {
            menuProviders.add(provider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // This branch is checked before downFrom. So for state CREATED, whose downFrom event
            // is ON_DESTROY, destruction calls c rather than the plain remove.
            menuHostHelper.c(provider);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            menuProviders.remove(provider);
            runnable.run();
        }
    }
}
