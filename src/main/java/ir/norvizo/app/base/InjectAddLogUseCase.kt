package ir.norvizo.app.base

import ir.norvizo.domain.interaction.AddLogUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves AddLogUseCase from Koin on first access, then reuses that instance.
 */
fun KoinComponent.injectAddLogUsecase() = lazy { get<AddLogUseCase>() }
