/*
 * Wraps the course list found under the JSON key "courses" for Gson.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class CoursesMain(
    @SerializedName("courses") val courses: List<Course>
)
