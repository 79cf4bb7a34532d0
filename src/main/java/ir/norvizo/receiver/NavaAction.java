/*
 * Holds the broadcast action strings shared across components; DownloadManagerService sends
 * ACTION_DOWNLOAD_MANAGER and ActivationNullReceiver matches ACTION_ACTIVATION_NULL.
 */
package ir.norvizo.receiver;

public class NavaAction {

    public static final String ACTION_DOWNLOAD_MANAGER = "ir.norvizo.action.download";
    public static final String ACTION_BUY = "ir.norvizo.action.buy";
    public static final String ACTION_ACTIVATION_SUCCESS = "ir.norvizo.action.activation.success";
    public static final String ACTION_ACTIVATION_NULL = "ir.norvizo.action.activation.null";
    public static final String ACTION_ACTIVATION_EXPIRED = "ir.norvizo.action.activation.expired";

}
