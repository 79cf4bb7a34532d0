/*
 * Abstract data-binding base for the nava bank fragment layout. Its constructor receives the app
 * bar, three images, the pager and the tabs, but keeps only headerImage in a field. It also
 * declares a field for the screen's view model.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.app.ui.navaBank.navaBank.NavaBankViewModel;

public abstract class NavaBankFragmentBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView headerImage;
	
	/**
	 * Not assigned in this class; it stays null until something else sets it.
	 */
	public NavaBankViewModel mViewModel;
	
	public NavaBankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatImageView coverImage, AppCompatImageView headerImage, AppCompatImageView qrCodeImage, ViewPager2 viewPager, TabLayout tabs) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerImage = headerImage;
	}
}
