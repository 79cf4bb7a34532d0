package ir.norvizo.domain.interaction.playListItem;

import ir.norvizo.domain.repository.playList.GetPlayListItemRepository;

/**
 * Holds the repository but exposes no operation of its own; access goes through the field.
 */
public final class GetPlayListItemUseCaseImple implements GetPlayListItemUseCase {
    public final GetPlayListItemRepository getPlayListItemRepository;

    public GetPlayListItemUseCaseImple(GetPlayListItemRepository getPlayListItemRepository) {
        this.getPlayListItemRepository = getPlayListItemRepository;
    }

}
