/*
 * Empty implementation of SendMobileUseCase with no members.
 */
package ir.norvizo.domain.interaction.authentication

class SendMobileUseCaseImple : SendMobileUseCase
