package ir.norvizo.domain.interaction.navaRow;

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest;
import ir.norvizo.domain.base.Result;
import ir.norvizo.domain.model.NavaItemRow;

import kotlin.coroutines.Continuation;

public interface RowNavaUseCase {
    /**
     * Kotlin suspend signature: the Continuation receives the repository's Result for the row.
     */
    Object execute(RowNavaModelRequest requestModel, Continuation<? super Result<NavaItemRow>> continuation);
}
