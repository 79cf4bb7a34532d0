/*
 * Loads the courses main page data from the server through WebApi and returns it as a Result of
 * CoursesMain.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CoursesMain
import ir.norvizo.domain.repository.CourseMainPageRepository

class CourseMainPageRepositoryImple(private val webApi: WebApi) :
    BaseRepository<CoursesMain>(),
    CourseMainPageRepository {
    /**
     * Takes no input, and each call invokes getCoursesMainPage and converts the response with
     * toResult.
     */
    override suspend fun getMain(): Result<CoursesMain> {
        return fetchData {
            webApi.getCoursesMainPage().toResult()
        }
    }
}
