package ir.dorravo.executor

/**
 * The platform the SDK runs under, by the name the server knows it.
 */
enum class EngineFlavor(val flavor: String) {
    ANDROID("android")
}
