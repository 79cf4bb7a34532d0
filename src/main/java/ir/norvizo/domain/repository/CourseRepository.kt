/*
 * Contract for loading one course's detail by its id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CourseDetail

interface CourseRepository {
    suspend fun getCourse(courseId: String): Result<CourseDetail>
}
