/*
 * Pairs one course with its episode sessions, as Gson reads them from JSON.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class CourseDetail(
    @SerializedName("course") val course: Course,
    @SerializedName("episodes") val episodes: List<Session>
)
