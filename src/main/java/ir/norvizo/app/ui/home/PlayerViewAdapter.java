/*
 * Holds two static, process-wide maps and a companion instance, all created once when the class
 * loads; the abstract class declares no other members.
 */
package ir.norvizo.app.ui.home;

import java.util.LinkedHashMap;

abstract public class PlayerViewAdapter {

    public static final PlayerViewAdapter.Companion companion = new PlayerViewAdapter.Companion(0);
    public static final LinkedHashMap playerMap = new LinkedHashMap();
    public static final LinkedHashMap playerCache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
