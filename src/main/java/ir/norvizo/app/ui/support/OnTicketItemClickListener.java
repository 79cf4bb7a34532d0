/*
 * Declares a ticket item listener interface with no callback methods to implement.
 */
package ir.norvizo.app.ui.support;

public interface OnTicketItemClickListener {
}
