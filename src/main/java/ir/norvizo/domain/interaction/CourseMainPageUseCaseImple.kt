/*
 * Implements getMain as one call to the repository's getMain, returning its Result of CoursesMain
 * as is, with no caching here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CoursesMain
import ir.norvizo.domain.repository.CourseMainPageRepository

class CourseMainPageUseCaseImple(override val repository: CourseMainPageRepository) : CourseMainPageUseCase {
    override suspend fun getMain(): Result<CoursesMain> = repository.getMain()
}
