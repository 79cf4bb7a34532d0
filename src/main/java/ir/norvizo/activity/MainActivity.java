/*
 * Hosts three swipeable tabs (saved archive, online archive, shop) between a filter drawer and a
 * menu drawer. onCreate builds the toolbar, views and pager adapter in that order, and a ping then
 * decides whether the pager starts on the online tab or the saved tab. Each page change points the
 * filter drawer at the selected fragment when it manages filters, and remembers the last
 * refreshable list so it can be refreshed when a drawer closes. Back presses close an open drawer
 * first; otherwise a second press within 1.5 seconds is needed to exit.
 */
package ir.norvizo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ir.norvizo.R;
import ir.norvizo.application.App;
import ir.norvizo.filter.IFilterManageable;
import ir.norvizo.filter.IFilterManagerHandler;
import ir.norvizo.fragment.ContentArchiveFragment;
import ir.norvizo.fragment.IRefreshableList;
import ir.norvizo.fragment.ShopFragment;
import ir.norvizo.slider.FilterSliderDrawer;
import ir.norvizo.slider.MenuSliderDrawer;
import ir.norvizo.toolbar.FilterMenuToolBar;
import ir.norvizo.toolbar.OnNavaToolBarItemClick;
import ir.norvizo.ui.NhToast;
import ir.norvizo.util.Helper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity
        implements IFilterManagerHandler, DrawerLayout.DrawerListener, OnNavaToolBarItemClick, MenuSliderDrawer.onItemClickItem {

    private SmartTabLayout uiTabs;
    private ViewPager uiViewPager;

    private FragmentPagerItemAdapter mPagerAdapter;

    //slider
    private FilterSliderDrawer mFilterSlider;
    private MenuSliderDrawer mMenuSliderDrawer;
    /**
     * Filter manager of the most recently selected page that offered one; it is not cleared when a
     * page without filters is selected.
     */
    private IFilterManageable mFilterManager;
    private IRefreshableList mRefreshableFragment;

    /**
     * Set by the first back press and cleared 1500 ms later by a posted runnable; a back press
     * while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initActionBar();
        // initView must run before initAdapter, which uses the pager and tabs it looks up; the
        // filter drawer also has to exist before any page-change callback arrives.
        initView();
        initAdapter();

        // Runs last, so the main screen is fully built before the activation screen may be started
        // on top of it.
        activationIfNeeded();

    }


    private void checkInternetConnection() {

        // Picks the start tab from reachability: success selects index 1 (online archive) and
        // failure selects index 0 (saved archive), matching the order tabs are added in
        // initAdapter.
        Helper.pingUrl("http://app-site.example/", new Helper.OnPingListener() {
            @Override
            public void done() {
                // Posting to the pager runs the tab change on the UI thread, whichever thread the
                // ping listener is called on.
                uiViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        uiViewPager.setCurrentItem(1, true);
                    }
                });
            }

            @Override
            public void fail() {
                uiViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        uiViewPager.setCurrentItem(0, true);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        if (mPagerAdapter == null) {

            FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

            // Only the saved tab gets arguments, which mark it offline and not filterable; the
            // online tab gets none.
            Bundle offlineArg = new Bundle();
            offlineArg.putBoolean("isonline", false);
            offlineArg.putBoolean("is.filterable", false);
            creator.add("ذخیره شده", ContentArchiveFragment.class, offlineArg);      //offline
            creator.add("آرشیو آنلاین", ContentArchiveFragment.class);             //online
            creator.add("فروشگاه", ShopFragment.class);               //shop

            mPagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());

            uiViewPager.setAdapter(mPagerAdapter);
            uiTabs.setViewPager(uiViewPager);

            // Started only after the adapter is set, so setCurrentItem has pages to select.
            checkInternetConnection();
        }
    }

    /**
     * Finds the fragment the pager already created for a position through the tag
     * FragmentPagerAdapter gives its fragments (pager view id plus position); returns null if that
     * page has not been instantiated yet.
     */
    private Fragment getCurrentFragment(int pos) {
        Fragment mCurrentFragment =
                getSupportFragmentManager().findFragmentByTag("android:switcher:" + uiViewPager.getId() + ":" + pos);
        if (mCurrentFragment == null)
            mCurrentFragment = null;
        return mCurrentFragment;
    }

    private void initView() {
        uiTabs = (SmartTabLayout) findViewById(R.id.activity_main_tabpager);
        uiViewPager = (ViewPager) findViewById(R.id.activity_main_pager);
        uiTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // May be null when the page's fragment does not exist yet; instanceof is false for
                // null, so the filter drawer is then hidden.
                final Fragment fragmenore = getCurrentFragment(position);
                if (fragmenore instanceof IFilterManageable) {
                    mFilterManager = (IFilterManageable) fragmenore;
                    mFilterSlider.show();
                } else {
                    mFilterSlider.hide();
                }

                //Refreshable fragment
                if (fragmenore instanceof IRefreshableList)
                    mRefreshableFragment = (IRefreshableList) fragmenore;

                mFilterSlider.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        uiTabs.setCustomTabView(R.layout.item_main_tab, R.id.item_main_tab_label);

        mFilterSlider = new FilterSliderDrawer(this, R.id.left_drawer);
        mFilterSlider.setDrawerListener(this);

        mMenuSliderDrawer = new MenuSliderDrawer(this, R.id.right_drawer);
        mFilterSlider.setDrawerListener(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initActionBar() {
        new FilterMenuToolBar(this).setTitle(R.string.title_activity_main);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void activationIfNeeded() {
        // Opens the activation screen when the app reports expiry or a missing user setting;
        // MainActivity is not finished and stays underneath.
        if (App.getInstance(this).isExpired() || !App.getInstance(this).isUserSetting()) {
            Intent myIntent = new Intent(this, AutoActivationActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        }
    }


    //Filter manage
    @Override
    public IFilterManageable getFilterManager() {
        return mFilterManager;
    }

    @Override
    public void onChangeFilter(IFilterManageable filterManager) {
        // A filter change only redraws the filter drawer; the list itself is reloaded when the
        // drawer closes.
        mFilterSlider.notifyDataSetChanged();
    }


    // DrawerListener
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Reloads the remembered list so filter changes made in the drawer take effect; nothing
        // happens until a refreshable page has been selected.
        if (mRefreshableFragment != null)
            mRefreshableFragment.refreshList();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onBackPressed() {
        // Open drawers take the back press first, so exiting needs both drawers closed.
        if (mFilterSlider.isDrawerOpen()) {
            mFilterSlider.close();
            return;
        } else if (mMenuSliderDrawer.isDrawerOpen()) {
            mMenuSliderDrawer.close();
            return;
        }

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // Example: a press at 0 ms sets the flag and shows the toast, a press at 1000 ms exits,
        // and a press after 1500 ms only shows the toast again.
        this.doubleBackToExitPressedOnce = true;


        NhToast.makeText(this, R.string.nh_message_twice_back_exit, NhToast.ToastIcon.INFO, 0).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 1500);
    }


    //Toolbar click
    @Override
    public boolean onToolBarItemsClick(View view) {
        // Each toolbar button toggles its own drawer and closes the other drawer before opening,
        // so the toolbar never opens one drawer over the other; the click is always reported as
        // handled.
        switch (view.getId()) {
            case R.id.toolbar_item_filter:
                if (mFilterSlider.isDrawerOpen()) {
                    mFilterSlider.close();
                } else {
                    if (mMenuSliderDrawer.isDrawerOpen()) {
                        mMenuSliderDrawer.close();
                    }
                    mFilterSlider.open();
                }
                break;

            case R.id.toolbar_item_menu:
                if (mMenuSliderDrawer.isDrawerOpen()) {
                    mMenuSliderDrawer.close();
                } else {
                    if (mFilterSlider.isDrawerOpen()) {
                        mFilterSlider.close();
                    }
                    mMenuSliderDrawer.open();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onItemClick(long itemId) {
        // Menu item id 1 jumps back to the saved tab at index 0; other ids do nothing but are
        // still reported as handled.
        if (itemId == 1) {
            uiViewPager.setCurrentItem(0, true);
        }
        return true;
    }
}
