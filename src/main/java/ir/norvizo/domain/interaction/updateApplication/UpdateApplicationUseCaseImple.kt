package ir.norvizo.domain.interaction.updateApplication

import ir.norvizo.domain.repository.UpdateApplicationRepository

/** The repository is set through the property after construction. */
class UpdateApplicationUseCaseImple : UpdateApplicationUseCase {
    override lateinit var updateApplicationRepository: UpdateApplicationRepository
}
