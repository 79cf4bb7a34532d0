/*
 * Builds a right-side menu drawer from a fixed list of items and handles taps on them. If the
 * activity implements onItemClickItem, it sees each tap first, and its return value decides
 * whether the built-in handling runs. The built-in handling maps item ids to an email intent, the
 * about and help screens, or store rating and update intents, and then closes the drawer. Ids come
 * from MenuAdapter's getItemId, so an action does not depend on its row position.
 */
package ir.norvizo.slider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.norvizo.R;
import ir.norvizo.activity.AboutActivity;
import ir.norvizo.activity.HelpActivity;
import ir.norvizo.application.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MenuSliderDrawer
    implements AdapterView.OnItemClickListener {

    // Listener
    public interface onItemClickItem {
        public boolean onItemClick(long idAction);
    }
    private onItemClickItem onItemClickListener = null;


    private final ListView uiDrawerList;

    private Activity mActivity;
    private ViewGroup uiDrawerPanel;
    private DrawerLayout uiDrawerLayout;

    private MenuAdapter mAdapter;


    /**
     * Unlike the filter drawer, the click listener is optional here: a plain activity just gets
     * the built-in actions.
     */
    public MenuSliderDrawer(Activity activity, int drawerId ) {
        if(activity instanceof onItemClickItem) {
            onItemClickListener = (onItemClickItem) activity;
        }

        mActivity = activity;
        uiDrawerPanel   = (ViewGroup) mActivity.findViewById(drawerId);
        uiDrawerLayout  = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);

        uiDrawerList    = (ListView) mActivity.findViewById(R.id.drawer_right_layout_list);

        if(uiDrawerLayout == null || uiDrawerPanel == null) {
            throw new RuntimeException("##### Not found [DrawerLayout]");
        }

        initAdapter();
    }


    // Init
    private void initAdapter() {
        mAdapter = new MenuAdapter( mActivity );
        uiDrawerList.setAdapter(mAdapter);
        uiDrawerList.setOnItemClickListener(this);
    }

    public boolean isDrawerOpen() {
        return uiDrawerLayout.isDrawerOpen(uiDrawerPanel);
    }

    public void open() {
        uiDrawerLayout.openDrawer(uiDrawerPanel);
    }

    public void close() {
        uiDrawerLayout.closeDrawer(uiDrawerPanel);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(onItemClickListener != null) {
            // When the activity returns false, both the built-in action and close() are skipped,
            // so the activity takes over that tap completely.
            if(onItemClickListener.onItemClick(id) == false) {
                //block event
                return;
            }
        }


        if(id == 5) {
            //email
            Intent email = new Intent(Intent.ACTION_SEND);
            // The mail intent has one fixed recipient and an empty subject and body. The
            // message/rfc822 type limits the handlers to mail apps, and if none is installed the
            // tap just closes the drawer.
            email.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.putExtra(Intent.EXTRA_TEXT, "");
            email.setType("message/rfc822");
            try {
                mActivity.startActivity(email);
            } catch (ActivityNotFoundException e) {
                // no mail app installed; nothing to open
            }
        } else if(id == 4) {
            //about
            Intent intent = new Intent(mActivity, AboutActivity.class);
            mActivity.startActivity(intent);

        } else if(id == 3) {
            //help
            Intent intent = new Intent(mActivity, HelpActivity.class);
            mActivity.startActivity(intent);

        } else if(id == 6) {
            //bazaar app voting
            Intent intent = new Intent(Intent.ACTION_EDIT);
            // Rating uses ACTION_EDIT and updating uses ACTION_VIEW on the same store URI, which
            // is built from this app's own package name and pinned to the store's package.
            intent.setData(Uri.parse("bazaar://details?id=" + mActivity.getPackageName()));

            intent.setPackage("com.farsitel.bazaar");
            mActivity.startActivity(intent);

        } else if(id == 7) {
            //bazaar app update
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=" + mActivity.getPackageName()));

            intent.setPackage("com.farsitel.bazaar");

            mActivity.startActivity(intent);
        }

        // Closes the drawer after any action that ran, including taps whose id has no branch.
        close();
    }


    // Adapter
    public static class MenuAdapter
            extends BaseAdapter {
        private List<MenuItem> mItems = new ArrayList<MenuItem>();
        private Activity mContext;

        private final DisplayImageOptions imageOption;

        public MenuAdapter(Activity context) {
            MenuItem item;
            item = new MenuItem(1, "ذخیره شده", R.string.icon_material_download164);
            mItems.add(item);

            item = new MenuItem(3, "راهنما", R.string.icon_material_help19);
            mItems.add(item);

            item = new MenuItem(5, "ارتباط با ما و انتقادات", R.string.icon_material_phone370);
            mItems.add(item);

            item = new MenuItem(6, "درج نظر و امتیاز", R.string.icon_material_favorite21);
            mItems.add(item);

            item = new MenuItem(7, "بروز رسانی", R.string.icon_material_refresh55);
            mItems.add(item);

            item = new MenuItem(4, "درباره ما", R.string.icon_material_rounded59);
            mItems.add(item);


            this.mContext   = context;
            imageOption     = AppConfig.createDisplayImageOptionsForArchiveAdapter();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // 2. Get rowView from inflater
            View rowView = inflater.inflate(R.layout.item_menu, parent, false);

            // 3. Get views from rowView
            final TextView txvLabel = (TextView) rowView.findViewById(R.id.item_menu_txv_label);

            final TextView txvIcon  = (TextView) rowView.findViewById(R.id.item_menu_txv_icon);


            // 5. set data to views
            final MenuItem item    = mItems.get(position);

            txvLabel.setText(item.label);
            // icon is a string resource id, so setText(int) shows that string.
            txvIcon.setText(item.icon);

            return rowView;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the action id used by onItemClick; the -1 branch applies only when the list
            // is empty.
            return mItems.size() <= 0 ? -1 : mItems.get(position).id;
        }
    }

    /**
     * Holds one menu entry: id is the action code checked in onItemClick, and icon is a string
     * resource id.
     */
    private static class MenuItem {
        public int id;
        public String label;
        public int icon;

        public MenuItem(int id, String label, int icon) {
            this.id		= id;
            this.label	= label;
            this.icon = icon;
        }
    }
}
