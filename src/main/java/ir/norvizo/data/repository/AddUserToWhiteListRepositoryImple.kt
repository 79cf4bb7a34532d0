/*
 * Asks the server to add a course to the white list and reports only success or failure, as a
 * Result of Unit.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddUserToWhiteListRepository

class AddUserToWhiteListRepositoryImple(private val webApi: WebApi) :
    BaseRepository<Unit>(),
    AddUserToWhiteListRepository {
    /**
     * courseId is passed unchanged to saveCourseToWhiteList, and toResult converts its response
     * inside fetchData.
     */
    override suspend fun addUserToWhiteList(courseId: String): Result<Unit> =
        fetchData {
            webApi.saveCourseToWhiteList(courseId).toResult()
        }
}
