/*
 * Holds the followed eulogists parsed by Gson, each with its notification flag.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class FollowedEulogists(
    @SerializedName("followings")
    val followings: List<Following>
) {
     /**
      * notifStatus and following are var, so they can change in place after parsing; following
      * defaults to true.
      */
     data class Following(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("is_notification_enabled")
        var notifStatus: Boolean,
         var following: Boolean = true
    )
}
