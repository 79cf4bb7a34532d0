/*
 * Fetches the detail of one content from the server and hands it to an optional
 * IAsyncTaskDataLoader. onPreExecute signals the start. doInBackground builds a ContentDetailIo
 * from the first Long argument, sends it through RestApi and maps a successful reply with
 * ContentMapper.Detail. onPostExecute then calls onCompleteAsyncDataLoader with the holder, or
 * onErrorAsyncDataLoader with the server's messages.
 */
package ir.norvizo.async;

import android.app.Activity;
import android.os.AsyncTask;

import ir.norvizo.connection.restapi.RestApi;
import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.io.ContentDetailIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.fragment.IAsyncTaskDataLoader;
import ir.norvizo.holder.ContentDetailHolder;
import ir.norvizo.mapper.ContentMapper;

/**
 * Content Detail like as detail text and descreption or comments and ...
 *
 */
public class ContentDetailOnlineAsyncTask extends
        AsyncTask<Long, Void, Object> {

    private final IAsyncTaskDataLoader<ContentDetailHolder> mListener;
    private final Activity mActivity;

    public ContentDetailOnlineAsyncTask(Activity activity,
                                        IAsyncTaskDataLoader<ContentDetailHolder> listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null)
            mListener.onPreExecuteAsyncDataLoader();
    }

    @Override
    protected FeedbackHolder doInBackground(final Long... params) {
        // execute must receive at least one Long; without one, no request is made.
        if (params.length <= 0)
            return null;
        final RestApi api = new RestApi(mActivity);
        final ContentDetailIo io =
                new ContentDetailIo(params[0]);
        // The reply is written into io.postBack.
        api.getContentDetail(io);
        final ContentJto.Detail item = io.postBack.getResult();
        final FeedbackHolder feedback = new FeedbackHolder();
        // Success needs status 1 and a parsed detail; otherwise holder stays null, which
        // onPostExecute reads as an error.
        if (io.postBack.status == 1 && item != null) {
            feedback.postBack = io.postBack;
            feedback.holder = ContentMapper.Detail.convertJtoToHolder(item);
        } else {
            feedback.postBack = io.postBack;
            feedback.holder = null;
        }
        return feedback;
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(final Object result) {
        final FeedbackHolder feedback = (FeedbackHolder) result;
        // The postBack messages are passed in both outcomes, and the listener calls are skipped
        // when it is null.
        if (feedback.holder != null) {
            if (mListener != null)
                mListener.onCompleteAsyncDataLoader(feedback.holder,
                        feedback.postBack.subjectMessage,
                        feedback.postBack.detailMessage);
        } else if (mListener != null)
            mListener.onErrorAsyncDataLoader(feedback.postBack.subjectMessage,
                    feedback.postBack.detailMessage);
    }

    private class FeedbackHolder {
        public ContentDetailHolder holder;
        public WrapperPostBack postBack;
    }
}
