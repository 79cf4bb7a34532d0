/*
 * Declares the getters through which other modules reach the core's helpers, once
 * MetrixInitializer has registered an implementation with MetrixInternals. Callers go through
 * CoreComponentHolder, which throws while none is registered. Whether a getter returns the same
 * object every time depends on the implementation, not on this interface. inject is the one member
 * that takes an argument and returns nothing.
 */
package ir.dorravo.di

import android.content.Context
import ir.dorravo.AppManifest
import ir.dorravo.Authentication
import ir.dorravo.UserConfiguration
import ir.dorravo.UserIdProvider
import ir.dorravo.courier.NetworkCourier
import ir.dorravo.deviceinfo.AdvertisingInfoProvider
import ir.dorravo.deviceinfo.DeviceInfoHelper
import ir.dorravo.deviceinfo.GeoUtils
import ir.dorravo.deviceinfo.NetworkInfoHelper
import ir.dorravo.deviceinfo.SimInfoHelper
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.messages.MessageRegistrar
import ir.dorravo.messages.MessageSender
import ir.dorravo.messages.StampRegistrar
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.ManifestReader

/**
 * The core of the SDK, as the other modules see it through [ir.dorravo.internal.MetrixInternals].
 */
internal interface CoreComponent {
    /**
     * Its read returns null on the main thread, so callers that need the advertising id must call
     * it from a worker thread.
     */
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun appManifest(): AppManifest
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun authentication(): Authentication
    fun commonDeviceInfoHelper(): CommonDeviceInfoHelper
    fun context(): Context
    fun coreLifecycle(): CoreLifecycle
    fun deviceIdHelper(): DeviceIdHelper
    fun deviceInfoHelper(): DeviceInfoHelper
    fun engineRegistry(): EngineRegistry
    fun geoUtils(): GeoUtils
    fun inject(task: ParcelPosterTask)
    fun manifestReader(): ManifestReader
    /**
     * Analytics and session messages enter here with a SendPriority, and MetrixInitializer builds
     * the courier first on the CPU thread.
     */
    fun messageCourier(): MessageCourier
    fun messageRegistrar(): MessageRegistrar
    /**
     * Message types must be registered here before the message store takes its adapters, and
     * MetrixInitializer keeps that order.
     */
    fun messageRegistry(): MessageRegistry
    fun messageSender(): MessageSender
    fun messageStore(): MessageStore
    /**
     * AnalyticsGate reads the sdkEnabled and analyticsEnabled flags from this config, and both
     * default to on.
     */
    fun metrixConfig(): MetrixConfig
    fun metrixMoshi(): MetrixMoshi
    fun metrixStorage(): MetrixStorage
    /**
     * NetworkCourier is an alias for the entry service provider.
     */
    fun networkCourier(): NetworkCourier
    fun networkInfoHelper(): NetworkInfoHelper
    fun simInfoHelper(): SimInfoHelper
    fun stampRegistrar(): StampRegistrar
    fun stampRegistry(): StampRegistry
    fun taskScheduler(): TaskScheduler
    fun userConfiguration(): UserConfiguration
    /**
     * Also reached by UserAttributes, whose setAttribute forwards to registerUserAttributes.
     */
    fun userIdProvider(): UserIdProvider
}
