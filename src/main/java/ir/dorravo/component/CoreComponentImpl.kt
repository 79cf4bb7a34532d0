/*
 * Supplies the SDK's shared services by implementing CoreComponent with one accessor per service,
 * each forwarding straight to a static get on a matching _Provider object. The class keeps no
 * state of its own, so each provider decides the lifetime and sharing of the object it returns.
 * The one method that is not an accessor, inject, fills the postOffice field of a ParcelPosterTask
 * from PostOffice_Provider. No call order is imposed by this class.
 */
package ir.dorravo.component

import android.content.Context

import ir.dorravo.AppManifest
import ir.dorravo.AppManifest_Provider
import ir.dorravo.Authentication
import ir.dorravo.Authentication_Provider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserIdProvider
import ir.dorravo.UserIdProvider_Provider
import ir.dorravo.courier.NetworkCourier
import ir.dorravo.deviceinfo.AdvertisingInfoProvider
import ir.dorravo.deviceinfo.DeviceInfoHelper
import ir.dorravo.deviceinfo.GeoUtils
import ir.dorravo.deviceinfo.NetworkInfoHelper
import ir.dorravo.deviceinfo.SimInfoHelper
import ir.dorravo.di.Context_Provider
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.CoreLifecycle_Provider
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.EngineRegistry_Provider
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.messaging.PostOffice_Provider
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageCourier_Provider
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageRegistry_Provider
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.MessageStore_Provider
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.messaging.stamp.StampRegistry_Provider
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.messages.MessageRegistrar
import ir.dorravo.messages.MessageSender
import ir.dorravo.messages.StampRegistrar
import ir.dorravo.messaging.MessageRegistrar_Provider
import ir.dorravo.messaging.MessageSender_Provider
import ir.dorravo.messaging.StampRegistrar_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.AdvertisingInfoProvider_Provider
import ir.dorravo.utils.DeviceInfoHelper_Provider
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper_Provider
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper_Provider
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.DeviceIdHelper_Provider
import ir.dorravo.utils.common.ManifestReader
import ir.dorravo.utils.common.ManifestReader_Provider

/**
 * Adding a service means adding its method to CoreComponent and a provider import here, and the
 * override must call the provider whose get returns that exact type.
 */
internal class CoreComponentImpl : CoreComponent {

    /**
     * Empty companion object, which gives the class a Companion that extension functions can be
     * declared on.
     */
    companion object {}

    /**
     * The device-info types come from ir.dorravo.deviceinfo, but their providers are in
     * ir.dorravo.utils.
     */
    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        // Each accessor returns whatever its provider's get yields, so repeated calls give the
        // same instance only if that provider caches it.
        return AdvertisingInfoProvider_Provider.get()
    }

    override fun appManifest(): AppManifest {
        // AppManifest, Authentication, UserConfiguration and UserIdProvider share the top-level
        // ir.dorravo package with their providers.
        return AppManifest_Provider.get()
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        // The ir.dorravo.utils.common helpers keep their providers in that same package.
        return ApplicationInfoHelper_Provider.get()
    }

    override fun authentication(): Authentication {
        return Authentication_Provider.get()
    }

    override fun commonDeviceInfoHelper(): CommonDeviceInfoHelper {
        return CommonDeviceInfoHelper_Provider.get()
    }

    override fun context(): Context {
        // The Context is taken from Context_Provider in ir.dorravo.di, not from a ContextHolder.
        return Context_Provider.get()
    }

    override fun coreLifecycle(): CoreLifecycle {
        // CoreLifecycle, EngineRegistry and the Metrix config, Moshi and storage types have their
        // providers beside them in ir.dorravo.internal.
        return CoreLifecycle_Provider.get()
    }

    override fun deviceIdHelper(): DeviceIdHelper {
        return DeviceIdHelper_Provider.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        // Like the advertising provider, the device, geo, network and SIM info providers sit in
        // ir.dorravo.utils while their types come from ir.dorravo.deviceinfo.
        return DeviceInfoHelper_Provider.get()
    }

    override fun engineRegistry(): EngineRegistry {
        return EngineRegistry_Provider.get()
    }

    override fun geoUtils(): GeoUtils {
        return GeoUtils_Provider.get()
    }

    override fun inject(task: ParcelPosterTask) {
        // Field injection writes only postOffice, and the PostOffice type is never imported
        // because the provider's result is assigned straight to the field. Each call assigns the
        // field again from the provider.
        task.postOffice = PostOffice_Provider.get()
    }

    override fun manifestReader(): ManifestReader {
        return ManifestReader_Provider.get()
    }

    override fun messageCourier(): MessageCourier {
        // The courier, registry and store providers sit alongside their types in
        // ir.dorravo.internal.messaging.message.
        return MessageCourier_Provider.get()
    }

    /**
     * The registrar and sender types are declared in ir.dorravo.messages, but their providers live
     * in ir.dorravo.messaging. Keep both import sets in step when moving either.
     */
    override fun messageRegistrar(): MessageRegistrar {
        return MessageRegistrar_Provider.get()
    }

    override fun messageRegistry(): MessageRegistry {
        return MessageRegistry_Provider.get()
    }

    override fun messageSender(): MessageSender {
        return MessageSender_Provider.get()
    }

    override fun messageStore(): MessageStore {
        return MessageStore_Provider.get()
    }

    override fun metrixConfig(): MetrixConfig {
        return MetrixConfig_Provider.get()
    }

    override fun metrixMoshi(): MetrixMoshi {
        return MetrixMoshi_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    /**
     * NetworkCourier is declared in ir.dorravo.courier while its provider sits in
     * ir.dorravo.network.
     */
    override fun networkCourier(): NetworkCourier {
        return NetworkCourier_Provider.get()
    }

    override fun networkInfoHelper(): NetworkInfoHelper {
        return NetworkInfoHelper_Provider.get()
    }

    override fun simInfoHelper(): SimInfoHelper {
        return SimInfoHelper_Provider.get()
    }

    override fun stampRegistrar(): StampRegistrar {
        // StampRegistrar follows the same package split as MessageRegistrar, while StampRegistry
        // and its provider share ir.dorravo.internal.messaging.stamp.
        return StampRegistrar_Provider.get()
    }

    override fun stampRegistry(): StampRegistry {
        return StampRegistry_Provider.get()
    }

    override fun taskScheduler(): TaskScheduler {
        // TaskScheduler and its provider share ir.dorravo.internal.task.
        return TaskScheduler_Provider.get()
    }

    override fun userConfiguration(): UserConfiguration {
        return UserConfiguration_Provider.get()
    }

    override fun userIdProvider(): UserIdProvider {
        return UserIdProvider_Provider.get()
    }
}
