/*
 * Contract with no methods, holding only the application update repository.
 */
package ir.norvizo.domain.interaction.updateApplication

import ir.norvizo.domain.repository.UpdateApplicationRepository

interface UpdateApplicationUseCase {
    val updateApplicationRepository: UpdateApplicationRepository
}
