package ir.dorravo.api;

/**
 * Answer of the user id capture request. A plain class, so Moshi reads its fields as they are.
 */
public final class UserIdResponseModel {
    public boolean success;
    public String userId;
    public String automationUserId;
}
