package ir.norvizo.domain.interaction.search;

import ir.norvizo.data.networking.requestModel.SearchModelRequest;
import ir.norvizo.domain.base.Result;
import ir.norvizo.domain.model.PaginationSearchModel;

import kotlin.coroutines.Continuation;

public interface SearchUseCase {
    /**
     * Kotlin suspend signature: the Continuation receives the repository's Result for the page.
     */
    Object search(SearchModelRequest requestModel, Continuation<? super Result<PaginationSearchModel>> continuation);
}
