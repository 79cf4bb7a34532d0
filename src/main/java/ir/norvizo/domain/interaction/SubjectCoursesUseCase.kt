/*
 * Marker interface with no members; it declares no operations.
 */
package ir.norvizo.domain.interaction

interface SubjectCoursesUseCase
