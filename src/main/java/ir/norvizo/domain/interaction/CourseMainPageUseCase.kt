/*
 * Declares a parameterless suspend getMain that returns a Result of CoursesMain, with its
 * repository exposed as a property.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CoursesMain
import ir.norvizo.domain.repository.CourseMainPageRepository

interface CourseMainPageUseCase {
    val repository: CourseMainPageRepository
    suspend fun getMain(): Result<CoursesMain>
}
