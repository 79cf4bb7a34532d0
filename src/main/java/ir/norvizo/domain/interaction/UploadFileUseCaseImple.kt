/*
 * Holds the injected repository to satisfy UploadFileUseCase; it defines no behaviour.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UploadFileRepository

class UploadFileUseCaseImple(override val uploadFileRepository: UploadFileRepository) : UploadFileUseCase
