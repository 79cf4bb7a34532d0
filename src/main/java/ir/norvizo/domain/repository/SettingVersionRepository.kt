/*
 * Declares a parameterless suspending fetch of the latest setting version as an Int.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result

interface SettingVersionRepository {
    suspend fun getLastSettingVersion(): Result<Int>
}
