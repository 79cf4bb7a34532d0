/*
 * Pairs a Master, read from key person, with course pagination data under courses.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class MasterDetail(

    @SerializedName("person") val master: Master,
    @SerializedName("courses") val coursePagination: SubjectCourses.Courses

)
