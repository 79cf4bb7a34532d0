/*
 * Server message plus the is_new_user flag, both kept as strings that default to empty.
 */
package ir.norvizo.data.networking.responseModel

import com.google.gson.annotations.SerializedName

data class MessageResponse (
    var message : String = "",
    @SerializedName("is_new_user")
    var isNewUser : String = "",
)
