/*
 * Wraps another PagerAdapter so a pager can scroll through its pages without end. getCount reports
 * Integer.MAX_VALUE virtual pages. instantiateItem, destroyItem and getPageTitle reduce the
 * virtual position modulo the delegate's count before delegating. Every other call, including
 * observer registration and state saving, is forwarded unchanged, so the delegate owns all data
 * and state. Callers can start the pager at getOffsetAmount so that swiping works in both
 * directions.
 */
package ir.norvizo.app.utils;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {
	
	/**
	 * The adapter holding the real pages; getRealCount reads its count on every call, so changes
	 * to it show up at once.
	 */
	public PagerAdapter delegate;
	
	public InfinitePagerAdapter(PagerAdapter delegate) {
		this.delegate = delegate;
	}
	
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Example: with 3 real pages, virtual position 7 maps to page 1. This needs a non-empty
		// delegate, because modulo by 0 throws.
		position = position % getRealCount();
		delegate.destroyItem(container, position, object);
	}
	
	@Override
	public void finishUpdate(ViewGroup container) {
		delegate.finishUpdate(container);
	}
	
	@Override
	public int getCount() {
		// Reporting 0 for an empty delegate keeps the pager from requesting any item, which avoids
		// the modulo by zero in the position mapping.
		return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return delegate.getItemPosition(object);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		position = position % getRealCount();
		return delegate.getPageTitle(position);
	}
	
	@Override
	public float getPageWidth(int position) {
		return delegate.getPageWidth(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		position = position % getRealCount();
		return delegate.instantiateItem(container, position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return delegate.isViewFromObject(view, object);
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Only the delegate is told about the change, so observers registered through this wrapper
		// are the ones that hear it.
		delegate.notifyDataSetChanged();
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		delegate.registerDataSetObserver(observer);
	}
	
	@Override
	public void restoreState(Parcelable bundle, ClassLoader classLoader) {
		delegate.restoreState(bundle, classLoader);
	}
	
	@Override
	public Parcelable saveState() {
		return delegate.saveState();
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		delegate.setPrimaryItem(container, position, object);
	}
	
	@Override
	public void startUpdate(ViewGroup container) {
		delegate.startUpdate(container);
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		delegate.unregisterDataSetObserver(observer);
	}
	
	/**
	 * The delegate's true page count, used as the divisor in every position mapping.
	 */
	public int getRealCount() {
		return delegate.getCount();
	}

	/**
	 * The page the pager starts from: far enough from 0 that it can be swiped back as far as forward.
	 */
	public int getOffsetAmount() {
		// Example: 5 real pages give 500. Because 500 % 5 is 0, the start offset always lands on
		// the delegate's first page.
		return getRealCount() * 100;
	}
	
}
