/*
 * Gson-mapped wrapper holding one person record, with JSON keys bound to properties through
 * SerializedName and counts such as followers arriving as strings. The follower, heard and sound
 * counts and the followed flag are var, so callers can update them in place on the object they
 * hold.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class PersonEulogist(
    @SerializedName("person")
    val person: Person
) {
    data class Person(
        @SerializedName("_id")
        val id: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("person_type")
        val personType: String,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("followers_count")
        var followCount: String,
        @SerializedName("heardCount")
        var heardCount: String = "",
        @SerializedName("soundCount")
        var soundCount: String = "",
        @SerializedName("is_followed")
        var isFollowed: Boolean,
        @SerializedName("stream_link")
        val streamLink: String,
        @SerializedName("radio_nava")
        val radioNava: String? = "",
        @SerializedName("weekly_occasion")
        val weeklyOccasion: String? = "",
        @SerializedName("weekly_album")
        val weeklyAlbum: String? = "",
        @SerializedName("session_image")
        val sessionImage : List<String>?,
        @SerializedName("video_stories")
        val videoStories: List<VideoStoryHomeItems>?
    ){
        /**
         * Returns true only when videoStories is non-null and holds at least one item; a null list
         * makes the safe call yield null, and null is not equal to true.
         */
        fun hasVideo(): Boolean {
            return videoStories?.isNotEmpty()==true
        }
    }
}
