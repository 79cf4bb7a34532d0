/*
 * Maps one song record from JSON whose keys already match the property names, so each
 * @SerializedName repeats its property's name.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Subject and ZakerPerson arrive both as nested objects and as id strings (subject with subjectId,
 * zakerPerson with zakerPersonId), while soundId, videoId and zakerImageId are kept only as ids.
 * Every field has a non-null type.
 */
data class Song(
    @SerializedName("code")
    val code: Int,
    @SerializedName("creationTime")
    val creationTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("occasion")
    val occasion: Int,
    @SerializedName("songStyle")
    val songStyle: Int,
    @SerializedName("soundId")
    val soundId: String,
    @SerializedName("subject")
    val subject: Subject,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("year")
    val year: Int,
    @SerializedName("zakerImageId")
    val zakerImageId: String,
    @SerializedName("zakerPerson")
    val zakerPerson: ZakerPerson,
    @SerializedName("zakerPersonId")
    val zakerPersonId: String
)
