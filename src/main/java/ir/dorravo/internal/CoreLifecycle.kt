/*
 * Tracks startup milestones through single-event LifecycleState fields (pre-init, post-init,
 * user-id capture) and MultiStepLifecycleState fields whose steps are enum names. Internal
 * complete methods mark a milestone. Public wait methods pass a callback to the matching state.
 * Only post-init can also be polled.
 */
package ir.dorravo.internal

import ir.dorravo.AutomationUserIdState
import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.utils.common.LifecycleState
import ir.dorravo.utils.common.MultiStepLifecycleState

/**
 * Contains core lifecycle events of Metrix's CoreComponent.
 * Components can wait for one of these events and have their actions run once it has happened.
 */
class CoreLifecycle {
    private val preInitState: LifecycleState = LifecycleState()
    private val postInitState: LifecycleState = LifecycleState()

    internal fun preInitComplete() {
        preInitState.complete()
    }

    fun waitForPreInit(todo: () -> Unit) {
        preInitState.wait(todo)
    }

    fun isPostInitComplete(): Boolean {
        return postInitState.isCompleted()
    }

    internal fun postInitComplete() {
        postInitState.complete()
    }

    fun waitForPostInit(todo: () -> Unit) {
        postInitState.wait(todo)
    }

    private val userIdState = LifecycleState()

    internal fun userIdCaptured() {
        userIdState.complete()
    }

    fun waitForUserIdCapture(todo: () -> Unit) {
        userIdState.wait(todo = todo)
    }

    /**
     * One step is named for each DeviceStoreSourceType constant, and referrerDataRetrieved
     * completes a step by that same enum name.
     */
    private val referrerState = MultiStepLifecycleState(DeviceStoreSourceType.values().map { it.name })

    fun referrerDataRetrieved(sourceType: DeviceStoreSourceType) {
        referrerState.complete(sourceType.name)
    }

    /**
     * A null type is forwarded as a null step name, and MultiStepLifecycleState decides what that
     * means.
     */
    fun waitForReferrerData(type: DeviceStoreSourceType? = null, todo: () -> Unit) {
        referrerState.wait(type?.name, todo)
    }

    private val automationUserIdState = MultiStepLifecycleState(AutomationUserIdState.values().map { it.name })

    internal fun automationUserIdCaptured(state: AutomationUserIdState) {
        automationUserIdState.complete(state.name)
    }

    fun waitForAutomationUserIdCapture(state: AutomationUserIdState? = null, todo: () -> Unit) {
        automationUserIdState.wait(state?.name, todo)
    }
}
