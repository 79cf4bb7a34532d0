package ir.norvizo.fragment;

/**
 * <p/>
 * Callback interface used to communicate from a {@link android.os.AsyncTask}
 *
 * @param <T> return object type
 */
public interface IAsyncTaskDataLoader<T> {

    // region Methods
    public void onPreExecuteAsyncDataLoader();

    /**
     * result may be null when T is Void, as it is for the forget request.
     */
    public void onCompleteAsyncDataLoader(T result, String subjectMessage,
                                          String detailMessage);

    public void onErrorAsyncDataLoader(String subjectMessage,
                                       String detailMessage);
    // endregion Methods

}
