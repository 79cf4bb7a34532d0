package ir.norvizo.playerImplementation.playback;

/**
 * The $ belongs to the interface's own name; it does not mark a nested type.
 */
public interface Playback$PlaybackCallbacks {
}
