/*
 * Empty implementation of SubjectPersonsUseCase with no members.
 */
package ir.norvizo.domain.interaction

class SubjectPersonsUseCaseImple : SubjectPersonsUseCase
