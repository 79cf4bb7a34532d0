/*
 * Implements loadCourseDetail by passing the course id to the repository's getCourse and returning
 * its Result unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.repository.CourseRepository

class CourseUseCaseImple(override val repository: CourseRepository) : CourseUseCase {
    override suspend fun loadCourseDetail(courseId: String): Result<CourseDetail> = repository.getCourse(courseId)
}
