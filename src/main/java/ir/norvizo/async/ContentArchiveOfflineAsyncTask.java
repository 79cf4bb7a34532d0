/*
 * Loads one page of the locally stored content archive from Db off the UI thread and reports it to
 * an OnItemsReadyListener. doInBackground reads the page, marks which media files are on the
 * device, and counts all stored contents. onPostExecute then calls onItemsReady with the next page
 * number or onItemsNotReady, and OnPostBackData in both cases.
 */
package ir.norvizo.async;

import android.app.Activity;
import android.os.AsyncTask;

import ir.norvizo.R;
import ir.norvizo.adapter.OnItemsReadyListener;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.ContentModel;
import ir.norvizo.entity.FilterInfo;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.mapper.ContentMapper;
import ir.norvizo.util.MediaManager;

import java.util.List;

public class ContentArchiveOfflineAsyncTask extends AsyncTask<Integer, Void, Object> {

    private final OnItemsReadyListener mListener;
    private final Activity mActivity;
    private final int mPagingStart;
    private final List<FilterInfo> mFilters;

    public ContentArchiveOfflineAsyncTask(Activity activity, OnItemsReadyListener listener, int pagingStart,
            List<FilterInfo> filters) {
        mListener = listener;
        mActivity = activity;
        mPagingStart = pagingStart;
        mFilters = filters;
    }

    @Override
    protected FeedbackHolder doInBackground(final Integer... params) {
        int _pageSize = 10;
        if (params != null && params.length > 0)
            _pageSize = params[0];
        // The offset skips earlier pages: page 3 with size 10 gives offset 20, so rows 21 to 30
        // are read.
        List<ContentModel> contents = Db.Content.selectArchive(_pageSize, ((mPagingStart - 1) * _pageSize));
        FeedbackHolder feedback = new FeedbackHolder();
        // A null list is treated as a database error, and a total of -1 marks it.
        if (contents == null) {
            feedback.holders = null;
            feedback.total = -1;
            feedback.errorMessage = mActivity.getString(R.string.nh_message_error_select_db);
        }else{
            List<ContentArchiveHolder> holders=ContentMapper.Archive.convertModelToHolder(contents);
            
	        for (ContentArchiveHolder contentArchiveHolder : holders) {
	        	// Audio and video flags come from whether the files exist on the device.
	        	contentArchiveHolder.downloadAudio=MediaManager.existAudioFile(contentArchiveHolder);
	        	contentArchiveHolder.downloadVideo=MediaManager.existVideoVideo(contentArchiveHolder);
	        	//if have text, this content downloaded
		        contentArchiveHolder.downloadText=true;
			}
	
			feedback.holders = holders;
			// The total counts every stored content, not only this page.
			feedback.total = Db.Content.count();
        }
        return feedback;
    }

    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onPostExecute(final Object result) {
        FeedbackHolder feedback = (FeedbackHolder) result;
        if (feedback.holders == null) {
            // The listener must be non-null, because it is called without a check.
            mListener.onItemsNotReady(mPagingStart, feedback.errorMessage);
            mListener.OnPostBackData(feedback.errorMessage, mPagingStart, -1);
        } else {
            // Passes mPagingStart+1 so the caller asks for the following page next; errorMessage
            // is null on this path.
            mListener.onItemsReady(feedback.holders, (mPagingStart + 1));
            mListener.OnPostBackData(feedback.errorMessage, mPagingStart, feedback.total);
        }
    }

    private class FeedbackHolder {
        public List<ContentArchiveHolder> holders;
        public int total;
        public String errorMessage;

    }

}
