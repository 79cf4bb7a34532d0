/*
 * Final class with no members that implements this package's empty interface, so it cannot be
 * extended.
 */
package ir.norvizo.domain.interaction.seachHistory;

public final class SearchHistoryUseCaseImple implements SearchHistoryUseCase {
}
