/*
 * Shows the content of one bought package: it loads the package by the uid passed in the intent,
 * puts its title in the header and embeds a content archive fragment for it. The embedded fragment
 * becomes the filter manager when it attaches.
 */
package ir.norvizo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import ir.norvizo.R;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.ShopPackageModel;
import ir.norvizo.filter.IFilterManageable;
import ir.norvizo.filter.IFilterManagerHandler;
import ir.norvizo.fragment.ContentArchiveFragment;
import ir.norvizo.toolbar.SimpleToolbar;
import ir.norvizo.ui.NhToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PackageContentActivity extends AppCompatActivity implements IFilterManagerHandler {

    private ShopPackageModel mPackageModel;

    private TextView uiTxvHeader;

    private IFilterManageable mFilterManager;

    //actionbar
    private SimpleToolbar mActionBar;

    //region Activity life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_package_content);

        loadData();
        initActionBar();
        initView();

        // After a re-creation the fragment manager restores the fragment it already had, so adding
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null)
            submitFragment();
    }

    private void loadData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A missing extra gives -1; an unknown uid makes the lookup return null, which shows
            // an error toast and finishes the activity. Without any extras, mPackageModel stays
            // null.
            long uid = b.getLong("package.uid", -1);
            mPackageModel = Db.ShopPackage.selectByUid(uid);
            if (mPackageModel == null) {
                NhToast.makeText(this, R.string.nh_buy_message_error_not_buy, NhToast.ToastIcon.ERROR, 0).show();
                finish();
            }
        }
    }

    private void initView() {
        uiTxvHeader = (TextView) findViewById(R.id.activity_package_content_txv_header);
        // When no package was loaded, the header keeps its layout text.
        if (mPackageModel != null)
            uiTxvHeader.setText(mPackageModel.title);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    //endregion

    //region fragment submit
    private void submitFragment() {
        try {
            // Skips the transaction when loadData has already called finish.
            if (!isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ContentArchiveFragment newFragment = ContentArchiveFragment.newInstance(true, mPackageModel.uId, false);
                ft.add(R.id.fragment_place, newFragment);
                ft.commit();
            }
        } catch (Exception exception) {
        }
    }
    //endregion

    //region ToolBar
    private void initActionBar() {
        mActionBar = new SimpleToolbar(this);
        mActionBar.setTitle(R.string.title_activity_package);
    }
    //endregion

    //region IFilter Manage implement
    //Add fragment interface (Filter interface)
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Runs for each attached fragment, including ones restored after re-creation, so the
        // filter manager is set without keeping a reference from submitFragment.
        super.onAttachFragment(fragment);

        //manage filter
        if (fragment instanceof IFilterManageable) {
            mFilterManager = (IFilterManageable) fragment;
        }
    }

    @Override
    public IFilterManageable getFilterManager() {
        return mFilterManager;
    }

    @Override
    public void onChangeFilter(IFilterManageable filterManager) {

    }
    //endregion

}
