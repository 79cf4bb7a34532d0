package ir.norvizo

import android.app.Application
import android.content.pm.PackageManager
import android.util.Base64
import app.di.definitions.AuthUseCaseModule
import app.di.definitions.UseCaseDefinitions
import app.koin.setup.KoinModuleBlock
import ir.norvizo.app.di.AppModuleKt
import ir.norvizo.app.di.ViewModelModuleKt
import com.google.firebase.FirebaseApp
import ir.norvizo.domain.di.interactionModule
import ir.norvizo.data.database.databaseModule
import ir.norvizo.app.utils.TopExceptionHandler
import ir.norvizo.app.ui.main.AppTracker
import ir.norvizo.app.ui.main.AppTrackerLifecycleCallbacks
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import java.security.MessageDigest

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Thread.setDefaultUncaughtExceptionHandler(TopExceptionHandler(this))
        // Firebase starts from the values in res/values/firebase.xml (Robolectric runs no manifest provider at start)
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@App)
            modules(appModules)
        }
        // Usage tracking: pauses, returns and the end of a session go to app_usage_logs
        registerActivityLifecycleCallbacks(AppTrackerLifecycleCallbacks(AppTracker.getInstance()))
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        @get:JvmName("instanceOrNull")
        var instance: App? = null
            private set

        /** Set once the splash screen has loaded the servers; later starts skip that step. */
        @JvmStatic
        var isReady: Boolean = false

        /** The app's Koin modules: database, network (OkHttp, Retrofit, APIs), repositories, use cases,
         *  the coroutine contexts (AppModuleKt) and the home view model (ViewModelModuleKt). */
        val appModules: List<Module> = listOf(
            databaseModule, module { KoinModuleBlock(22)(this) }, module { KoinModuleBlock(23)(this) },
            interactionModule, UseCaseDefinitions, AuthUseCaseModule, AppModuleKt.module, ViewModelModuleKt.module
        )

        @JvmStatic
        fun getInstance(): App = instance!!

        /**
         * The hash that the SMS retriever expects at the end of a login code message: the first 11
         * base64 characters of SHA-256 over "package signature"; empty when the app has no signature.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getAppSignature(): String {
            val app = instance ?: return ""
            val signature = try {
                app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
                    .signatures?.firstOrNull()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: return ""
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("${app.packageName} ${signature.toCharsString()}".toByteArray())
            return Base64.encodeToString(digest.copyOf(9), Base64.NO_PADDING or Base64.NO_WRAP).take(11)
        }
    }
}
