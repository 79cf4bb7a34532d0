package ir.norvizo.domain.interaction.versionSetting;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface VersionSettingUseCase {
}
