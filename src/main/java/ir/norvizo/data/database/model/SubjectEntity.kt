/*
 * Room entity for a subject that maps to the domain Subject. Only the id, the name and those
 * subSubjects elements that are Subject.SubSubject are carried over. name and type are private and
 * read through getName and getType.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.model.Subject

/**
 * createTime is set at construction unless given, and like type it is not passed to Subject. The
 * SerializedName keys name the JSON fields Gson uses for name and type.
 */
@Entity
data class SubjectEntity(
    @PrimaryKey val id: String,
    val createTime: Long = System.currentTimeMillis(),
    @SerializedName("name") private val name: String?,
    @SerializedName("type") private var type: String? = null,
    val subSubjects: List<Any>
) :DomainMapper<Subject> {
    fun getName(): String? {
        return name
    }

    fun getType():String?{
        return type
    }

    override fun mapToDomain(): Subject {
        return Subject(
            id = this.id,
            name = this.name,
            subSubjects = this.subSubjects.filterIsInstance<Subject.SubSubject>()
        )
    }

}
