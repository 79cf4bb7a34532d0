/*
 * Declares a view-count use case contract with no methods to implement.
 */
package ir.norvizo.domain.interaction.increaseViewCount;

public interface IncreaseViewCountUseCase {
}
