package ir.norvizo.domain.interaction.garteRen;

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel;
import ir.norvizo.data.repository.GarteRenRepositoryImple;
import ir.norvizo.domain.repository.GarteRenRepository;

import kotlin.coroutines.Continuation;

/**
 * Delegates detail lookups to the repository with no work of its own.
 */
public final class GarteRenUseCaseImple implements GarteRenUseCase {
    public final GarteRenRepository garteRenRepository;

    public GarteRenUseCaseImple(GarteRenRepository garteRenRepository) {
        this.garteRenRepository = garteRenRepository;
    }


    /**
     * Passes the continuation straight through, so the result is whatever the repository returns,
     * including a coroutine suspension marker.
     */
    public final Object getGarteRen(GarteRenRequestModel garteRenRequestModel, Continuation continuation) {
        // Throws ClassCastException unless the injected repository is a GarteRenRepositoryImple;
        // implementing the interface alone is not enough.
        return ((GarteRenRepositoryImple) garteRenRepository).getGarteRen(garteRenRequestModel, continuation);
    }
}
