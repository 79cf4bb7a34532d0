package ir.norvizo.domain.interaction.versionSetting;

import ir.norvizo.domain.repository.SettingVersionRepository;

/**
 * Holds a SettingVersionRepository but exposes no operation of its own; access goes through the
 * field.
 */
public final class VersionSettingUseCaseImple implements VersionSettingUseCase {
    public final SettingVersionRepository settingVersionRepository;

    public VersionSettingUseCaseImple(SettingVersionRepository settingVersionRepository) {
        this.settingVersionRepository = settingVersionRepository;
    }

}
