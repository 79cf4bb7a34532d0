package ir.dorravo

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog

/**
 * Public API of the core: the user ids.
 */
object Metrix {

    /** [listener] is told the user id on the main thread once it has been captured. */
    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        withCore { it.userIdProvider().setUserIdListener(listener) }
    }

    @JvmStatic
    fun setUserCustomId(customId: String) {
        withCore { it.userIdProvider().updateCustomUserId(customId) }
    }

    @JvmStatic
    fun deleteUserCustomId() {
        withCore { it.userIdProvider().updateCustomUserId(null) }
    }

    /** Runs [todo] on the CPU executor; it is dropped, with an error log, while the core is not started. */
    private fun withCore(todo: (CoreComponent) -> Unit) {
        cpuExecutor {
            val core = MetrixInternals.getComponent(CoreComponent::class.java)
            if (core == null) Mlog.error("Metrix", "Metrix is not initialized")
            else todo(core)
        }
    }
}
