package ir.norvizo.domain.interaction.garteRen;

/**
 * Declares no members, so callers needing getGarteRen must hold the implementation type.
 */
public interface GarteRenUseCase {
}
