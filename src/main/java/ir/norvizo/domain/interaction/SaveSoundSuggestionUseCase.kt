/*
 * Holds only a SaveSoundSuggestionRepository property and declares no operations.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.SaveSoundSuggestionRepository

interface SaveSoundSuggestionUseCase {
    val saveSoundSuggestionRepository: SaveSoundSuggestionRepository
}
