package ir.norvizo.app.base

import ir.norvizo.domain.interaction.SaveSoundUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves SaveSoundUseCase from Koin on first access, then reuses that instance.
 */
fun KoinComponent.injectSaveSoundUseCase() = lazy { get<SaveSoundUseCase>() }
