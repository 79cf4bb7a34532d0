/*
 * Declares an interface with no methods, so any class may implement it without adding code.
 */
package ir.norvizo.domain.interaction.seachHistory;

public interface SearchHistoryUseCase {
}
