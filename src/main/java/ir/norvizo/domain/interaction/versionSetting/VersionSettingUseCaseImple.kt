/*
 * Implements VersionSettingUseCase by only supplying the settings-version repository it is
 * constructed with.
 */
package ir.norvizo.domain.interaction.versionSetting

import ir.norvizo.domain.repository.SettingVersionRepository

class VersionSettingUseCaseImple(override val settingVersionRepository: SettingVersionRepository) : VersionSettingUseCase
