/*
 * Fetches one page of the content archive from the server with the given filters and reports it to
 * an OnItemsReadyListener. doInBackground sends a ContentArchiveIo through RestApi, maps the
 * returned archives to holders and marks which media already exist on the device. onPostExecute
 * then calls onItemsReady with the next page number or onItemsNotReady, followed by OnPostBackData
 * with the server's detail message.
 */
package ir.norvizo.async;

import android.app.Activity;
import android.os.AsyncTask;

import ir.norvizo.adapter.OnItemsReadyListener;
import ir.norvizo.connection.restapi.RestApi;
import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.io.ContentArchiveIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.database.Db;
import ir.norvizo.entity.FilterInfo;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.mapper.ContentMapper;
import ir.norvizo.util.MediaManager;

import java.util.List;

public class ContentArchiveOnlineAsyncTask extends AsyncTask<Integer, Void, Object> {

	private final OnItemsReadyListener mListener;
	private final Activity mActivity;
	private final int mPagingStart;
	private final List<FilterInfo> mFilters;


	public ContentArchiveOnlineAsyncTask(Activity activity, OnItemsReadyListener listener, int pagingStart,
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
		final RestApi api = new RestApi(mActivity);
		final ContentArchiveIo io = new ContentArchiveIo(mPagingStart, _pageSize, mFilters);
		// getContentArchive fills io.postBack instead of returning a result.
		api.getContentArchive(io);
		final ContentJto.ArchiveJto jto = io.postBack.getResult();
		final FeedbackHolder feedback = new FeedbackHolder();
		// Success needs status 1 and a non-null archive list; an empty list still counts as
		// success.
		if (io.postBack.status == 1 && jto!=null && jto.archives != null){
			final List<ContentArchiveHolder> holders=ContentMapper.Archive.convertJtoToHolder(jto.archives);
	        for (ContentArchiveHolder holder : holders) {
	        	holder.downloadAudio=MediaManager.existAudioFile(holder);
	        	holder.downloadVideo=MediaManager.existVideoVideo(holder);
		        // Text counts as downloaded when the content uid is already stored in the local
		        // database.
		        holder.downloadText=Db.Content.existUid(holder.uId);
			}
			feedback.postBack = io.postBack;
			feedback.holders = holders;
			feedback.total = jto.total;
		}else{
			feedback.postBack = io.postBack;
			feedback.holders = null;
			// The total stays 0 on failure, but onPostExecute reports -1 to the listener.
			feedback.total = 0;
		}
		return feedback;
	}

	@Override
	protected void onCancelled() {

	}

	@Override
	protected void onPostExecute(final Object result) {
		final FeedbackHolder feedback = (FeedbackHolder) result;
		if (feedback.holders == null) {
			mListener.onItemsNotReady(mPagingStart, feedback.postBack.detailMessage);
			mListener.OnPostBackData(feedback.postBack.detailMessage, mPagingStart, -1);
		} else {
			// The next page is mPagingStart+1, which the listener keeps for its following request.
			mListener.onItemsReady(feedback.holders, (mPagingStart + 1));
			mListener.OnPostBackData(feedback.postBack.detailMessage, mPagingStart, feedback.total);
		}
	}

	private class FeedbackHolder {
		public WrapperPostBack postBack;
		public int total;
		public List<ContentArchiveHolder> holders;
	}

}
