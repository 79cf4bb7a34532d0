/*
 * Holds the injected repository to satisfy WebServerUseCase; it defines no behaviour.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.GetWebServerRepository

class WebServerUseCaseImple(override val webServerRepository: GetWebServerRepository) : WebServerUseCase
