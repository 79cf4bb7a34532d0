package ir.norvizo.domain.interaction.playList;

import ir.norvizo.domain.repository.playList.GetPlayListRepository;

/**
 * Holds the repository but exposes no operation; callers reach it through the field.
 */
public final class GetPlayListUseCaseImple implements GetPlayListUseCase {
    public final GetPlayListRepository getPlayListRepository;

    public GetPlayListUseCaseImple(GetPlayListRepository getPlayListRepository) {
        this.getPlayListRepository = getPlayListRepository;
    }

}
