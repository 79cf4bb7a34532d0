/*
 * Gson wrapper for a response whose course list sits under courses.data.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class SubjectCourses(
    @SerializedName("courses")
    val courses: Courses
) {
    data class Courses(
        @SerializedName("data")
        val items: List<Course>
    )
}
