package ir.norvizo.domain.interaction.updateApplication;

import ir.norvizo.domain.repository.UpdateApplicationRepository;

public final class UpdateApplicationUseCaseImple implements UpdateApplicationUseCase {
    public UpdateApplicationRepository updateApplicationRepository;

}
