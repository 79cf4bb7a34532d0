/*
 * Implements the empty view-count use case, adding no state or behaviour.
 */
package ir.norvizo.domain.interaction.increaseViewCount;

public final class IncreaseViewCountUseCaseImple implements IncreaseViewCountUseCase {
}
