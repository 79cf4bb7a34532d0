/*
 * Builds the one-time "app" stamp, which reports the application's version, package, install and
 * update times, installer and engine flavor, along with a fixed SDK version string. All values
 * come from the core component, which is looked up on every call to collectStampData.
 */
package ir.dorravo.registry.stamp

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp

internal object AppStamp : MapStamp.OneTime() {
    const val NAME = "app"

    override val name: String = NAME

    override fun collectStampData(): Map<String, Any?> {
        // Throws MetrixException if the core component is not registered, because every value
        // below depends on it.
        val component = MetrixInternals.getComponent(CoreComponent::class.java) ?: throw MetrixException(
            "Error trying to retrieve core component in stamp data provider"
        )
        val applicationInfoHelper = component.applicationInfoHelper()
        val applicationDetails = applicationInfoHelper.getApplicationDetails()
        val versionCode = applicationInfoHelper.getApplicationVersionCode()
        // If the application details are null, their entries are kept in the map with null values,
        // while the version code, SDK version and engine flavor are still filled in.
        return mapOf(
            "versionCode" to versionCode,
            "versionName" to applicationDetails?.appVersion,
            "packageName" to applicationDetails?.packageName,
            "sdkVersion" to "2.7.0",
            "fit" to applicationDetails?.installationTime,
            "lut" to applicationDetails?.lastUpdateTime,
            "engineName" to component.engineRegistry().getEngineFlavor(),
            "installer" to applicationDetails?.installer
        )
    }
}
