/*
 * Contract with no methods, holding only the setting version repository.
 */
package ir.norvizo.domain.interaction.versionSetting

import ir.norvizo.domain.repository.SettingVersionRepository

interface VersionSettingUseCase {
    val settingVersionRepository: SettingVersionRepository
}
