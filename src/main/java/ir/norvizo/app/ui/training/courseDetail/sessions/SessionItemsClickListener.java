/*
 * Declares a session item listener interface with no methods for implementers to supply.
 */
package ir.norvizo.app.ui.training.courseDetail.sessions;

public interface SessionItemsClickListener {
}
