package ir.norvizo.app.base

import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves GarteRenUseCase from Koin on first access, then reuses it.
 */
fun KoinComponent.injectGarteRenUseCase() = lazy { get<GarteRenUseCase>() }
