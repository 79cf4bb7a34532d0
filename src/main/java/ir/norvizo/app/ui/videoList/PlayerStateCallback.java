/*
 * Declares no methods, so implementing it needs no code.
 */
package ir.norvizo.app.ui.videoList;

public interface PlayerStateCallback {
}
