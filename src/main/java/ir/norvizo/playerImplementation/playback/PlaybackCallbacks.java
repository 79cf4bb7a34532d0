/*
 * Declares an empty interface; implementers need provide no methods.
 */
package ir.norvizo.playerImplementation.playback;

public interface PlaybackCallbacks {
}
