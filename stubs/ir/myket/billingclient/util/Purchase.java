// Stands in for Myket's in-app billing client (not served here): one purchase, read from the
// JSON the store signs.
package ir.myket.billingclient.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String orderId;
    public final String packageName;
    public final String sku;
    public final long purchaseTime;
    public final String developerPayload;
    public final String token;
    public final String originalJson;
    public final String signature;

    public Purchase(String json, String signature) throws JSONException {
        JSONObject o = new JSONObject(json);
        this.orderId = o.optString("orderId");
        this.packageName = o.optString("packageName");
        this.sku = o.optString("productId");
        this.purchaseTime = o.optLong("purchaseTime");
        this.developerPayload = o.optString("developerPayload");
        this.token = o.optString("purchaseToken");
        this.originalJson = json;
        this.signature = signature;
    }
}
