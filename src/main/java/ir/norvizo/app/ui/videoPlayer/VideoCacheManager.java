/*
 * Keeps one media3 SimpleCache in a public static field that stays null until some caller assigns
 * it. INSTANCE is a singleton with no state of its own, and the private constructor blocks other
 * instances.
 */
package ir.norvizo.app.ui.videoPlayer;

import androidx.media3.datasource.cache.SimpleCache;

public final class VideoCacheManager {
    public static SimpleCache cache;
    public static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private VideoCacheManager() {
    }
}
