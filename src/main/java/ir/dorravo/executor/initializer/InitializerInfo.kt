/*
 * Holds an initializer's name, its class name and the names of its dependencies.
 */
package ir.dorravo.executor.initializer

class InitializerInfo(
    val name: String,
    val initializerClass: String,
    val dependencies: List<String>
)
