package ir.norvizo.toolbar;

import android.view.View;

/**
 * Receives toolbar item clicks; returning true reports the click as consumed.
 */
public interface OnNavaToolBarItemClick
{
	/**
	 * When an item on toolbar is clicked.
	 *
	 * @param sender
	 * 		the clicked toolbar item view
	 * @return
	 * 		true if the click was handled
	 */
	public boolean onToolBarItemsClick(View sender);
}
