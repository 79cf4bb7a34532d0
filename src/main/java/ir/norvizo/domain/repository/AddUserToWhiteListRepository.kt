/*
 * Contract for the white list call by course id, returning Result<Unit>.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result

interface AddUserToWhiteListRepository {
    suspend fun addUserToWhiteList(courseId: String): Result<Unit>
}
