/*
 * Holds one set of user identifiers and custom attributes in final fields, filled once by the
 * constructor from its arguments in the same order and never changed afterwards.
 */
package ir.dorravo;

import java.util.Map;

/**
 * Body of the user id capture request. A plain class, so Moshi writes its fields as they are.
 */
public final class IdentificationModel {
    final String userId;
    final String automationUserId;
    final String customUserId;
    final String sdkUserId;
    final String googleAdId;
    final String oaid;
    final String facebookAttributionId;
    final String imei;
    final String androidId;
    final String macAddress;
    /**
     * The map is stored by reference, so later changes the caller makes to it show up in this
     * object.
     */
    final Map<String, Object> customAttributes;

    /**
     * No argument is checked: any may be null, and a null stays null in its field.
     */
    public IdentificationModel(String userId, String automationUserId, String customUserId, String sdkUserId,
                        String googleAdId, String oaid, String facebookAttributionId, String imei,
                        String androidId, String macAddress, Map<String, Object> customAttributes) {
        this.userId = userId;
        this.automationUserId = automationUserId;
        this.customUserId = customUserId;
        this.sdkUserId = sdkUserId;
        this.googleAdId = googleAdId;
        this.oaid = oaid;
        this.facebookAttributionId = facebookAttributionId;
        this.imei = imei;
        this.androidId = androidId;
        this.macAddress = macAddress;
        this.customAttributes = customAttributes;
    }
}
