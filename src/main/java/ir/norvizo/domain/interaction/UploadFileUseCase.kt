/*
 * Exposes an UploadFileRepository property and declares no operations.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UploadFileRepository

interface UploadFileUseCase {
    val uploadFileRepository: UploadFileRepository
}
