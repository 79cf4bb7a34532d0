/*
 * Gson model of a comment list: Data entries each carry their author as User and their replies as
 * nested Comment entries, which have no author or replies of their own, so nesting stops at one
 * level.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Comments of a sound; each may hold the admin's answers in its own comments.
 */
data class CommentModel(
    @SerializedName("comments") val comments: List<Data> = ArrayList()
) {
    /**
     * The like and dislike counts and flags are var and can be changed in place after parsing;
     * nothing here keeps a flag and its count in step.
     */
    data class Data(
        @SerializedName("_id") val id: String,
        @SerializedName("description") val description: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("user") val user: User? = null,
        @SerializedName("likeCount") var likeCount: Int? = null,
        @SerializedName("dislikeCount") var dislikeCount: Int? = null,
        @SerializedName("liked") var liked: Boolean = false,
        @SerializedName("disliked") var disliked: Boolean = false,
        @SerializedName("comments") val comments: List<Comment>? = null
    ) {
        data class User(
            @SerializedName("name") val name: String? = null,
            @SerializedName("avatar") val avatar: String? = null
        )

        /**
         * A reply has the same id key and like fields as Data, but no timestamps.
         */
        data class Comment(
            @SerializedName("_id") val id: String,
            @SerializedName("description") val description: String? = null,
            @SerializedName("likeCount") var likeCount: Int? = null,
            @SerializedName("dislikeCount") var dislikeCount: Int? = null,
            @SerializedName("liked") var liked: Boolean = false,
            @SerializedName("disliked") var disliked: Boolean = false
        )
    }
}
