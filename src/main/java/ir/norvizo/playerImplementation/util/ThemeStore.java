/*
 * Holds only a static Companion instance; Companion has no members apart from constructors, and
 * the int argument is ignored.
 */
package ir.norvizo.playerImplementation.util;

public final class ThemeStore {
    public static final Companion companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
