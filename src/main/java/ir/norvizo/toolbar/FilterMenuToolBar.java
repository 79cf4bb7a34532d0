/*
 * Defines a toolbar that inflates the toolbar_filtermenu layout and lists the filter and menu ids
 * as its items; its view setup and item-click hooks are empty, so nothing happens here.
 */
package ir.norvizo.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ir.norvizo.R;

/**
 * Filter toolbar and Menu Toolbar
 */
public final class FilterMenuToolBar
		extends BaseToolBar
{

	public FilterMenuToolBar(AppCompatActivity activity)
	{
		super(activity, R.layout.toolbar_filtermenu);
	}

	@Override
	protected int[] getItems()
	{
		return new int[]{
				                R.id.toolbar_item_filter,
				                R.id.toolbar_item_menu,
		                };
	}

	@Override
	protected void initView(View rootView)
	{
	}

	@Override
	protected void onItemsClick(View sender)
	{
	}
}
