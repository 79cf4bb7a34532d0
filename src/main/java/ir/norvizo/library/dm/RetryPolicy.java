/*
 * Timeout, retry count and backoff state; retry can throw RetryError.
 */
package ir.norvizo.library.dm;

public interface RetryPolicy {

    int getCurrentTimeout();
    int getCurrentRetryCount();
    float getBackOffMultiplier();
    public void retry() throws RetryError;
}
