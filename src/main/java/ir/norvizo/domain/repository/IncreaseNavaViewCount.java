/*
 * Declares a repository contract for view counts with no methods at all.
 */
package ir.norvizo.domain.repository;

public interface IncreaseNavaViewCount {
}
