/*
 * Exposes a GetWebServerRepository property and declares no operations.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.GetWebServerRepository

interface WebServerUseCase {
    val webServerRepository: GetWebServerRepository
}
