/*
 * Takes the Koin context the app starts under Robolectric, resolves every distinct bean
 * definition, and collects a message for each one that throws.
 */
package ir.norvizo.app.koin

import ir.norvizo.data.database.NavaDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Every definition of the modules App starts (database, network, repositories, use cases) builds. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        // distinct() keeps a definition held under several registry keys from being resolved
        // twice.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failed = definitions.mapNotNull { def ->
            runCatching { koin.get<Any>(def.primaryType, def.qualifier) }.exceptionOrNull()
                ?.let { "${def.primaryType.simpleName} ${def.qualifier ?: ""}: $it" }
        }
        // Closes the database that resolution opened before the assertion, so it is closed whether
        // or not it passes.
        koin.get<NavaDatabase>().close()
        assertEquals(emptyList<String>(), failed)
    }
}
