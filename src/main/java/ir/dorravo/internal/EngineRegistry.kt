package ir.dorravo.internal

import ir.dorravo.executor.EngineFlavor

/**
 * Holds the engine flavor registered for Metrix.
 * If it is not filled, [EngineFlavor.ANDROID] will be used as the source
 */
class EngineRegistry {
    var engine: EngineFlavor? = null

    internal fun getEngineFlavor(): String {
        // Falls back to the ANDROID flavor string while nothing is registered.
        return engine?.flavor ?: EngineFlavor.ANDROID.flavor
    }

    fun registerEngine(engine: EngineFlavor) {
        // The first registration wins; later calls leave the engine unchanged.
        this.engine = this.engine ?: engine
    }

    fun registerEngine(flavor: String) {
        // An unknown flavor throws only while no engine is set; once one is registered, any string
        // is ignored.
        if (engine == null) {
            engine = EngineFlavor.values().firstOrNull { it.flavor == flavor }
                ?: throw IllegalArgumentException()
        }
    }
}
