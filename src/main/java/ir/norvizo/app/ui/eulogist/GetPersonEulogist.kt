/*
 * Extension on the view model that first sets personLoading to loading, then fetches the person by
 * id through the use case's repository and returns its nullable Result.
 */
package ir.norvizo.app.ui.eulogist

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.GetPersonEulogistUseCaseImple
import ir.norvizo.domain.model.PersonEulogist
import app.errors.setLoading

suspend fun EulogistInformationViewModel.getPersonEulogist(personId: String): Result<PersonEulogist>? {
    personLoading.setLoading<Any>()
    return (getPersonEulogistUseCase as GetPersonEulogistUseCaseImple)
        .repository.getPerson(personId)
}
