/*
 * Binds a list of archive items to list rows, reusing row views through a view holder stored as
 * each row's tag. Each row shows three text lines, a lock icon and media icons coloured by
 * download state, and a round image loaded through ImageLoader. New rows slide in once while
 * scrolling downward. The loader adapter wraps this one and appends further pages through addAll.
 */
package ir.norvizo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.norvizo.R;
import ir.norvizo.application.AppConfig;
import ir.norvizo.holder.ContentArchiveHolder;

import java.util.List;

public class ContentArchiveAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as is and grows through addAll, so it is shared with whoever
     * passed it in.
     */
    private final List<ContentArchiveHolder> mContentHolders;
    private final DisplayImageOptions imageOption;
    private final Activity mContext;
    /**
     * Position of the previously bound row; starting at -1 lets the first row at 0 count as moving
     * downward.
     */
    private int lastPosition = -1;

    //cache
    public final int mEnableIconColor;
    public final int mDisableIconColor;

    public ContentArchiveAdapter(Activity mContext, List<ContentArchiveHolder> data) {
        this.mContentHolders = data;
        this.mContext = mContext;
        this.imageOption = AppConfig.createDisplayImageOptionsForArchiveAdapter();

        //cache
        mEnableIconColor = mContext.getResources().getColor(R.color.nh_color_contentlist_icon);
        mDisableIconColor = mContext.getResources().getColor(R.color.nh_color_contentlist_icon_disable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rootView = convertView;

        if (rootView == null) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            rootView = inflater.inflate(R.layout.item_archive, null);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.h1 = (TextView) rootView.findViewById(R.id.item_archive_txv_h1);
            viewHolder.h2 = (TextView) rootView.findViewById(R.id.item_archive_txv_h2);
            viewHolder.h3 = (TextView) rootView.findViewById(R.id.item_archive_txv_h3);

            viewHolder.icVideo = (TextView) rootView.findViewById(R.id.item_archive_txv_icvideo);
            viewHolder.icMoney = (TextView) rootView.findViewById(R.id.item_archive_txv_icmoney);
            viewHolder.icAudio = (TextView) rootView.findViewById(R.id.item_archive_txv_icvoice);
            viewHolder.icDoc = (TextView) rootView.findViewById(R.id.item_archive_txv_icdoc);

            viewHolder.imgZaker = (CircleImageView) rootView.findViewById(R.id.item_archive_img_zaker);

            rootView.setTag(viewHolder);
        }

        // Set on every bind because recycled views keep the previous row's background; for
        // example, position 3 gets the second selector and position 4 the first.
        if (position % 2 == 0) {
            rootView.setBackgroundResource(R.drawable.selector_contentlist1);
        } else {
            rootView.setBackgroundResource(R.drawable.selector_contentlist2);
        }

        ViewHolder holder = (ViewHolder) rootView.getTag();
        ContentArchiveHolder item = mContentHolders.get(position);

        holder.h1.setText(item.matla);
        // strip the common subject prefix
        holder.h2.setText(item.style + " - "
                + item.navaSubjects.replace("\u0634\u0647\u062f\u0627\u064a \u0643\u0631\u0628\u0644\u0627-", ""));
        holder.h3.setText(item.zakerName + " - " + item.year);

        //show money lock
        if (item.packageUid <= 0) {
            holder.icMoney.setVisibility(View.INVISIBLE);
        } else {
            holder.icMoney.setVisibility(View.VISIBLE);
            holder.icMoney.setText(item.isBought ? R.string.icon_nava_unlock5 : R.string.icon_nava_lock27);
        }

        //show 3 icons
        if (item.videoFile.isEmpty()) {
            holder.icVideo.setVisibility(View.INVISIBLE);
        } else {
            holder.icVideo.setVisibility(View.VISIBLE);
            holder.icVideo.setTextColor(item.downloadVideo ? mEnableIconColor : mDisableIconColor);
        }
        if (item.audioFile.isEmpty()) {
            holder.icAudio.setVisibility(View.INVISIBLE);
        } else {
            holder.icAudio.setVisibility(View.VISIBLE);
            holder.icAudio.setTextColor(item.downloadAudio ? mEnableIconColor : mDisableIconColor);
        }
        // The document icon is always shown; only its colour depends on downloadText.
        holder.icDoc.setVisibility(View.VISIBLE);
        holder.icDoc.setTextColor(item.downloadText ? mEnableIconColor : mDisableIconColor);

        //show image
        ImageLoader.getInstance().displayImage(item.zakerImage, holder.imgZaker, imageOption);

        //animate
        if (position > lastPosition) {
            if (!item.animated) {
                item.animated = true;
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_list_down_up);
                rootView.startAnimation(animation);
            }
        }
        lastPosition = position;

        return rootView;
    }

    @Override
    public int getCount() {
        return mContentHolders.size();
    }

    @Override
    public ContentArchiveHolder getItem(int position) {
        return mContentHolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An empty list yields -1 instead of indexing into it.
        return mContentHolders.size() <= 0 ? -1 : mContentHolders.get(position).uId;
    }

    //other method
    public void addAll(List<ContentArchiveHolder> list) {
        mContentHolders.addAll(list);
    }

    public ContentArchiveHolder getItemByUid(long uid) {
        // Linear scan that returns the first item with that uid, or null when none matches.
        for (ContentArchiveHolder item : mContentHolders)
            if (item.uId == uid)
                return item;
        return null;
    }

    static class ViewHolder {
        public TextView h1;
        public TextView h2;
        public TextView h3;

        public TextView icVideo;
        public TextView icAudio;
        public TextView icDoc;
        public TextView icMoney;

        public CircleImageView imgZaker;
    }
}
