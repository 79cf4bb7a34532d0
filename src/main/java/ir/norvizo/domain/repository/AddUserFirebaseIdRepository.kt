/*
 * Contract for sending a Firebase id; success carries no value.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result

interface AddUserFirebaseIdRepository {
    suspend fun getUpdateInfo(firebaseId: String): Result<Unit>
}
