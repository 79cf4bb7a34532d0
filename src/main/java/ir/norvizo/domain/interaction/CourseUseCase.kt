/*
 * Declares a suspend loadCourseDetail that takes a course id and returns a Result of CourseDetail.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.repository.CourseRepository

interface CourseUseCase {
    val repository: CourseRepository
    suspend fun loadCourseDetail(courseId: String): Result<CourseDetail>
}
