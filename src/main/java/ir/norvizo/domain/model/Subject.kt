/*
 * Gson-mapped subject with nested child subjects, which converts itself into a SubjectEntity for
 * Room storage.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.SubjectEntity
import ir.norvizo.data.networking.base.RoomMapper

data class Subject(
    @SerializedName("_id")
    val id: String,

    @SerializedName("name")
    override var name: String? = null,

    @SerializedName("childrens")
    val subSubjects: List<SubSubject>? = ArrayList()
) : ParentModel(), RoomMapper<SubjectEntity> {

    /**
     * subSubjects is nullable, so a null list becomes an empty list and the entity never receives
     * null.
     */
    override fun mapToRoomEntity(): SubjectEntity =
        SubjectEntity(
            id = id,
            name = name,
            subSubjects = subSubjects ?: emptyList()
        )

    /**
     * Child subject entry; image and studioImage may be null, and name defaults to empty.
     */
    data class SubSubject(
        @SerializedName("_id")
        val id: String,

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("studio_image")
        val studioImage: String?
    )
}
