/*
 * Callbacks for a download's completion, failure or byte progress, keyed by id.
 */
package ir.norvizo.library.dm;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
