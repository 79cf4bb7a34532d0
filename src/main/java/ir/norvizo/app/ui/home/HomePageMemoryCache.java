/*
 * Process-wide store of home page memory states keyed by string. Each state is created on the
 * first lookup, so every caller with the same key shares one mutable state.
 */
package ir.norvizo.app.ui.home;

import java.util.LinkedHashMap;

final class HomePageMemoryCache {
    public static final HomePageMemoryCache INSTANCE = new HomePageMemoryCache();

    public static final LinkedHashMap states = new LinkedHashMap();

    private HomePageMemoryCache() {}

    // A null key shares the state stored under the empty key.
    public static HomePageMemoryState getOrCreate(String str) {
        if (str == null) {
            str = "";
        }
        LinkedHashMap linkedHashMap = states;
        // This class never removes entries, so each state lives as long as the process.
        Object obj = linkedHashMap.get(str);
        if (obj == null) {
            obj = new HomePageMemoryState();
            linkedHashMap.put(str, obj);
        }
        return (HomePageMemoryState) obj;
    }
}
