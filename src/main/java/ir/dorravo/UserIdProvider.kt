package ir.dorravo

import ir.dorravo.api.EntryServiceProvider
import ir.dorravo.deviceinfo.DeviceIdProvider
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.uiExecutor
import ir.dorravo.tasks.UserIdCapturerTask
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.seconds
import java.util.UUID

/**
 * User ID Provider handles capturing a user safely for our SDK
 */
internal class UserIdProvider(
    private val deviceIdHelper: DeviceIdHelper,
    private val deviceInfoHelper: DeviceIdProvider,
    private val taskScheduler: TaskScheduler,
    private val networkCourier: EntryServiceProvider,
    private val userConfiguration: UserConfiguration,
    private val coreLifecycle: CoreLifecycle,
    private val metrixConfig: MetrixConfig,
    metrixStorage: MetrixStorage
) {
    /**
     * ID of user, created and stored by metrix! This is different from what first'IdProviders returns
     * as device id. This is a our metrix based generated id that later will be used and synced for
     * future
     */
    private val sdkUserIdStore = metrixStorage.storedString(SDK_USER_ID, "")
    private val customUserIdStore = metrixStorage.storedString(CUSTOM_USER_ID, "")
    private val automationUserIdStore = metrixStorage.storedString(AUTOMATION_USER_ID, "")
    private val userIdStore = metrixStorage.storedString(USER_ID, "")
    private val customAttributes =
        metrixStorage.createStoredMap(CUSTOM_ATTRIBUTES, Any::class.java)

    var sdkUserId by sdkUserIdStore
        private set
    var customUserId by customUserIdStore
        private set
    var automationUserId by automationUserIdStore
        private set
    var userId by userIdStore
        private set

    /**
     * This is only called from it's own retryable task, [UserIdCapturerTask].
     * Sends the identification data and reports the captured ids to [CoreLifecycle].
     */
    internal fun captureUserId(result: TaskResult) {
        // May be null when advertising info is unavailable. It is then sent as null, not as an
        // empty string.
        val googleAdId = deviceIdHelper.googleAdvertisingInfo?.advertisingId
        val oaid = deviceIdHelper.oaidInfo.oaid
        val facebookAttributionId = deviceIdHelper.facebookAttributionId
        // IMEI, MAC address and Android ID are read only when personal data is allowed. Otherwise
        // they are sent as null.
        val imei =
            if (userConfiguration.personalDataAllowed)
                deviceInfoHelper.getImei()
            else null
        val macAddress = if (userConfiguration.personalDataAllowed)
            deviceInfoHelper.getMacAddress()
        else null
        val androidId =
            if (userConfiguration.personalDataAllowed) deviceIdHelper.androidId else null
        networkCourier.entryService.captureUserId(
            IdentificationModel(
                userId,
                automationUserId,
                customUserId,
                sdkUserId,
                googleAdId,
                oaid,
                facebookAttributionId,
                imei,
                androidId,
                macAddress,
                customAttributes
            )
        ).callBy({ uic ->
            if (!uic.success) {
                // An unsuccessful response leaves every stored id untouched and ends here.
                result.retry()
                return@callBy
            }

            // A missing userId is stored as an empty string. The next checkUserIdStatus then
            // schedules capture again.
            userId = uic.userId ?: run {
                result.retry()
                ""
            }


            val newAutomationUserId = uic.automationUserId
            // A null automation id counts as a failure only while a custom id is set. Without one,
            // an empty automation id is accepted and reported as EMPTY.
            if (newAutomationUserId == null) {
                if (customUserId.isNotBlank())
                    result.retry()
            }

            automationUserId = newAutomationUserId.orEmpty()

            // Reported only after the ids above are persisted, so listeners waiting on capture
            // read the new values.
            coreLifecycle.userIdCaptured()
            coreLifecycle.automationUserIdCaptured(
                if (automationUserId.isEmpty()) AutomationUserIdState.EMPTY
                else AutomationUserIdState.VALUED
            )
            result.success()

        }, onFailure = { e ->
            Mlog.error("User", "Error trying to fetch user id. Scheduling a retry", e)
            result.retry()
        })
    }

    internal fun checkUserIdStatus() {
        // The SDK user id is generated once and then kept for good.
        if (sdkUserId.isEmpty()) {
            sdkUserId = deviceIdHelper.googleAdvertisingInfo?.advertisingId?.let {
                // An all-zero advertising id is treated as absent, so a random UUID is used
                // instead.
                if (it == "00000000-0000-0000-0000-000000000000")
                    null
                else it
            } ?: UUID.randomUUID().toString()
        }

        // Capture runs again whenever either server id is still empty. The delay is configurable
        // and defaults to 20 seconds.
        if (userId.isEmpty() || automationUserId.isEmpty()) {
            val initialDelaySeconds =
                metrixConfig.getTime("userIdCaptureInitialDelay", seconds(20))
            taskScheduler.scheduleTask(UserIdCapturerTask.Options, initialDelay = initialDelaySeconds)
        } else {
            coreLifecycle.userIdCaptured()
            coreLifecycle.automationUserIdCaptured(
                if (automationUserId.isEmpty()) AutomationUserIdState.EMPTY
                else AutomationUserIdState.VALUED
            )
        }
    }

    fun registerUserAttributes(attributes: Map<String, Any>) {
        // Entries are merged into the persisted map and sent with the next user id capture.
        customAttributes.putAll(attributes)
    }

    /**
     * User may make any calls regarding setting user id listener. This function caches
     * them and set them to notify user later on when this is ready!
     */
    fun setUserIdListener(listener: UserIdListener) {
        // The listener is held until the user id has been captured, then notified on the UI
        // executor.
        coreLifecycle.waitForUserIdCapture {
            uiExecutor(NotifyUserIdListener(listener, this))
        }
    }

    /**
     * A user can set and update its custom id but because customUserId is not
     * always empty, sending automation user id request the first time won't
     * happen and because of that maybe a user won't receive a confirmation
     * from server.
     * Here we clear the local automation user id so the next time when we
     * call [checkUserIdStatus] will recognize that and will send a request
     * for getting remote confirmation for automation user id
     */
    fun updateCustomUserId(customId: String? = null) {
        // Clearing an id that is already empty does nothing.
        if (customUserId.isEmpty() && customId.isNullOrEmpty())
            return

        // Setting the same id again does nothing, so the automation id is not needlessly reset.
        if (customUserId == customId)
            return

        Mlog.debug("Event", "Updating customUserId", "New id" to customId)

        customUserId = customId.orEmpty()
        // Clearing the automation id makes checkUserIdStatus below schedule a capture. That
        // request carries the new custom id.
        automationUserId = ""
        coreLifecycle.automationUserIdCaptured(AutomationUserIdState.EMPTY)

        checkUserIdStatus()
    }

    /**
     * These are persisted storage keys. Renaming one loses the value already stored under it.
     */
    companion object {
        private const val USER_ID = "metrix_user_id"
        private const val SDK_USER_ID = "metrix_sdk_user_id"
        private const val CUSTOM_USER_ID = "metrix_custom_user_id"
        private const val AUTOMATION_USER_ID = "metrix_automation_user_id"
        private const val CUSTOM_ATTRIBUTES = "custom_user_attributes"
    }
}
