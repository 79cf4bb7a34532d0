/*
 * Loads the details of one course from the server by its id and returns them as a Result of
 * CourseDetail.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.repository.CourseRepository

class CourseRepositoryImple(private val webApi: WebApi) :
    BaseRepository<CourseDetail>(),
    CourseRepository {
    /**
     * courseId is passed unchanged to WebApi.getCourse, and toResult converts its response inside
     * fetchData.
     */
    override suspend fun getCourse(courseId: String): Result<CourseDetail> {
        return fetchData {
            webApi.getCourse(courseId).toResult()
        }
    }
}
