/*
 * Returns an empty immutable set for kind 1, and null for kind 0 or any other kind, such as 2.
 */
package messaging;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider implements Provider {
    public final int kind;

    public EmptySetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> null;
            case 1 -> Collections.emptySet();
            default -> null;
        };
    }
}
