/*
 * Fetches one page of a single package's content archive from the server and reports it to an
 * OnItemsReadyListener such as PackageArchiveLoaderAdapter. doInBackground sends a
 * PackageArchiveIo carrying the page, size and package uid through RestApi, then maps the archives
 * to holders and marks which media are stored locally. onPostExecute calls onItemsReady with the
 * next page number on success or onItemsNotReady on failure, and then OnPostBackData either way.
 * Each instance serves one request, since an AsyncTask can be executed only once.
 */
package ir.norvizo.async;

import android.app.Activity;
import android.os.AsyncTask;

import ir.norvizo.adapter.OnItemsReadyListener;
import ir.norvizo.connection.restapi.RestApi;
import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.io.PackageArchiveIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.database.Db;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.mapper.ContentMapper;
import ir.norvizo.util.MediaManager;

import java.util.List;

/**
 * This Async loads one page of a package's content archive from the server.
 */
public class PackageArchiveOnlineAsyncTask extends AsyncTask<Integer, Void, Object> {

    private OnItemsReadyListener mListener;
    private Activity mActivity;
    private int mPagingStart;
    private final long mPackageUid;

    public PackageArchiveOnlineAsyncTask(Activity activity, 
    		OnItemsReadyListener listener,
            int pagingStart, long packageUid) {
    	
        mListener = listener;        
        mActivity = activity;
        mPagingStart = pagingStart;
        mPackageUid = packageUid;
        
    }

    @Override
    protected FeedbackHolder doInBackground(final Integer... params) {
        // The default page size of 10 is used when execute gets no argument; the adapter passes 10
        // as well.
        int _pageSize = 10;
        if (params != null && params.length > 0)
            _pageSize = params[0];
        final RestApi api = new RestApi(mActivity);
        final PackageArchiveIo io = new PackageArchiveIo(mPagingStart, _pageSize, mPackageUid);
        // getPackageArchive fills io.postBack; status 1 with a non-null archive list means
        // success.
        api.getPackageArchive(io);
        final ContentJto.ArchiveJto dto = io.postBack.getResult();
        final FeedbackHolder feedback = new FeedbackHolder();
        if (io.postBack.status == 1 && dto != null && dto.archives != null) {
            List<ContentArchiveHolder> holders = ContentMapper.Archive.convertJtoToHolder(dto.archives);
            for (ContentArchiveHolder item : holders) {
                // Audio and video flags come from files on the device, and the text flag from
                // whether the uid is in the local database.
                item.downloadAudio = MediaManager.existAudioFile(item);
                item.downloadVideo = MediaManager.existVideoVideo(item);
                item.downloadText = Db.Content.existUid(item.uId);
            }
            feedback.postBack = io.postBack;
            feedback.holders = holders;
            feedback.total = dto.total;
        } else {
            feedback.postBack = io.postBack;
            feedback.holders = null;
            // A total of 0 is stored on failure, yet onPostExecute reports -1 for it.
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
            // Failure keeps mPagingStart, so the adapter's retry asks for the same page again.
            mListener.onItemsNotReady(mPagingStart, feedback.postBack.detailMessage);
            mListener.OnPostBackData(feedback.postBack.detailMessage, mPagingStart, -1);
        } else {
            // Success hands back mPagingStart+1; for example, page 1 makes the adapter ask for
            // page 2 next.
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
