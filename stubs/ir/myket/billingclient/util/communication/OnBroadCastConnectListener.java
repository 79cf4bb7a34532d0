// Stands in for Myket's in-app billing client (not served here): told whether the link to the
// Myket store could be made.
package ir.myket.billingclient.util.communication;

public interface OnBroadCastConnectListener {
    void connected();

    void couldNotConnect();
}
