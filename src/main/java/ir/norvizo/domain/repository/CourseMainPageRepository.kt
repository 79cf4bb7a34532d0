/*
 * Contract for loading the courses main page; it takes no arguments.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CoursesMain

interface CourseMainPageRepository {
    suspend fun getMain(): Result<CoursesMain>
}
