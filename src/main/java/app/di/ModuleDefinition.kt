/*
 * Builds one Koin dependency per instance, and the `index` given at construction picks which
 * object `invoke` returns. Indices 0–2 build local storage: a Room database with its migrations,
 * its DAO and a SharedPreferences wrapper. Indices 5–9 configure OkHttp clients, and indices 3, 4
 * and 10–15 turn string-qualified Retrofit instances into service interfaces. Index 16 onward
 * builds repositories from those services and storage objects. Each dependency is pulled lazily
 * through `scope.get`, so every type or qualifier asked for must be defined in the same Koin
 * graph. The `ParametersHolder` is never read.
 */
package app.di

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.room.Room
import interceptors.AuthInterceptor
import interceptors.TokenHeaderInterceptor
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.data.database.NavaMigrations
import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.networking.FileApi
import ir.norvizo.data.networking.LoadBalancerWebApi
import ir.norvizo.data.networking.LogApi
import ir.norvizo.data.networking.RefreshApi
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.WebServerApi
import ir.norvizo.data.networking.client.ApiRequestAnalyticsInterceptor
import ir.norvizo.data.networking.client.LoggingInterceptor
import ir.norvizo.data.networking.client.OkHttpClient
import ir.norvizo.data.repository.AdminLoginRepositoryImple
import ir.norvizo.data.utils.AdminRefreshTokenInterceptor
import ir.norvizo.data.utils.RefreshTokenInterceptor
import ir.norvizo.data.repository.FavoriteRepositoryImple
import ir.norvizo.data.repository.LikeRepositoryImple
import ir.norvizo.data.repository.LoginRepositoryImple
import ir.norvizo.data.repository.LoginWithGoogleRepositoryImple
import ir.norvizo.data.repository.GarteRenRepositoryImple
import ir.norvizo.data.repository.VersionSettingRepositoryImple
import ir.norvizo.data.repository.noteBook.AddOrEditNoteBookRepositoryImple
import ir.norvizo.data.repository.noteBook.DeleteNoteBookOrPlayListRepositoryImple
import ir.norvizo.data.repository.noteBook.GetNoteBookListRepositoryImple
import ir.norvizo.data.repository.playList.GetPlayListItemRepositoryImple
import ir.norvizo.data.repository.playList.GetPlayListRepositoryImple
import ir.norvizo.data.repository.searchHistory.AddSearchHistoryRepositoryImple
import ir.norvizo.data.repository.searchHistory.GetSearchHistoryRepositoryImple
import ir.norvizo.data.sharedPreferences.SharedPreferences
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Koin definitions for the database, networking and repository modules, selected by index.
class ModuleDefinition(
    @JvmField val index: Int
) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any? {
        // The result type depends only on `index`, so callers must cast it to the type registered
        // for that index. Any unmatched value, including negatives and anything above 28, falls
        // through to the `else` branch.
        return when (index) {
            0 -> {
                // The database file is named "nava_db"; index 1 reaches it through
                // `scope.get<NavaDatabase>()`.
                val builder = Room.databaseBuilder(scope.androidContext(), NavaDatabase::class.java, "nava_db")
                // Room normally throws when a query runs on the main thread; this lifts that check
                // for every DAO obtained from index 1.
                builder.allowMainThreadQueries()
                val migrations = NavaMigrations.MIGRATIONS
                // `addMigrations` takes a vararg, so the array is spread. Without a migration path
                // covering the installed schema version, Room fails when it opens an older file.
                builder.addMigrations(*migrations)
                builder.build()
            }
            1 -> {
                // Depends on the database defined at index 0 being registered under
                // `NavaDatabase`.
                scope.get<NavaDatabase>().databaseDao()
            }
            2 -> {
                SharedPreferences(scope.androidContext())
            }
            3 -> {
                // Qualifier strings here and at indices 4 and 10–15 must match, case-sensitively,
                // the names the Retrofit instances were registered under.
                scope.get<Retrofit>(StringQualifier("LogApi")).create(LogApi::class.java)
            }
            4 -> {
                scope.get<Retrofit>(StringQualifier("WebServerApi")).create(WebServerApi::class.java)
            }
            5 -> {
                // `OkHttpClient` here is the project's own class from the client package, not
                // OkHttp's, which is written fully qualified on the next line; its `context` feeds
                // the analytics interceptor.
                val client = OkHttpClient()
                val builder = okhttp3.OkHttpClient.Builder()
                val value = client.context
                builder.addInterceptor(ApiRequestAnalyticsInterceptor(value))
                val unit = TimeUnit.MILLISECONDS
                // 20000 ms is 20 s for connect, read and write. No call timeout is set, so the
                // overall call length is not capped by this client.
                builder.connectTimeout(20000L, unit)
                builder.readTimeout(20000L, unit)
                builder.writeTimeout(20000L, unit)
                builder.addInterceptor(AdminRefreshTokenInterceptor())
                // OkHttp runs application interceptors in the order added: analytics, then admin
                // token refresh, then the token header interceptor with argument 0. Indices 7 and
                // 9 pass 1 and 2 to the same class.
                builder.addInterceptor(TokenHeaderInterceptor(client, 0))
                builder.build()
            }
            6 -> {
                OkHttpClient()
                val context: Context = scope.androidContext()
                val builder = okhttp3.OkHttpClient.Builder()
                val applicationContext = context.applicationContext
                // The analytics interceptor gets the application context, while `AuthInterceptor`
                // below gets the context Koin supplied.
                builder.addInterceptor(ApiRequestAnalyticsInterceptor(applicationContext))
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(10L, unit)
                builder.readTimeout(10L, unit)
                // Unlike the other clients, this one sets `callTimeout`, so a whole call,
                // redirects included, is abandoned after 10 s even if each phase stays under its
                // own limit.
                builder.callTimeout(10L, unit)
                builder.writeTimeout(10L, unit)
                builder.addInterceptor(LoggingInterceptor())
                builder.addInterceptor(AuthInterceptor(context, 0))
                builder.build()
            }
            7 -> {
                val client = OkHttpClient()
                val builder = okhttp3.OkHttpClient.Builder()
                val value = client.context
                builder.addInterceptor(ApiRequestAnalyticsInterceptor(value))
                val unit = TimeUnit.MILLISECONDS
                // Connect and read allow 30 s here, but write stays at 20 s, the same split used
                // at indices 8 and 9.
                builder.connectTimeout(30000L, unit)
                builder.readTimeout(30000L, unit)
                builder.writeTimeout(20000L, unit)
                try {
                    builder.addInterceptor(TokenHeaderInterceptor(client, 1))
                } catch (e: SocketTimeoutException) {
                }
                val interceptor = HttpLoggingInterceptor()
                // Debuggable builds log headers and full request and response bodies at BODY; other
                // builds log nothing.
                val debuggable = (scope.androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                interceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                // Added last, the logging interceptor sees the request after the analytics and
                // token header interceptors have run on it.
                builder.addInterceptor(interceptor)
                builder.build()
            }
            8 -> {
                val client = OkHttpClient()
                val builder = okhttp3.OkHttpClient.Builder()
                val value = client.context
                builder.addInterceptor(ApiRequestAnalyticsInterceptor(value))
                val unit = TimeUnit.MILLISECONDS
                builder.connectTimeout(30000L, unit)
                builder.readTimeout(30000L, unit)
                builder.writeTimeout(20000L, unit)
                try {
                    // This client uses `AuthInterceptor` with argument 1 and adds no logging or
                    // token header interceptor.
                    builder.addInterceptor(AuthInterceptor(builder, 1))
                } catch (e: SocketTimeoutException) {
                }
                builder.build()
            }
            9 -> {
                val client = OkHttpClient()
                val builder = okhttp3.OkHttpClient.Builder()
                val value = client.context
                builder.addInterceptor(ApiRequestAnalyticsInterceptor(value))
                val unit = TimeUnit.MILLISECONDS
                builder.connectTimeout(30000L, unit)
                builder.readTimeout(30000L, unit)
                builder.writeTimeout(20000L, unit)
                try {
                    builder.addInterceptor(RefreshTokenInterceptor())
                    builder.addInterceptor(LoggingInterceptor())
                    // On an outgoing request, `LoggingInterceptor` runs after the refresh
                    // interceptor and before the token header interceptor acts.
                    builder.addInterceptor(TokenHeaderInterceptor(client, 2))
                } catch (e: SocketTimeoutException) {
                }
                builder.build()
            }
            10 -> {
                // The "loadBalancer" qualifier is lowercase-first, unlike most qualifiers here; a
                // mismatch makes `scope.get` fail at resolution time.
                scope.get<Retrofit>(StringQualifier("loadBalancer")).create(LoadBalancerWebApi::class.java)
            }
            11 -> {
                scope.get<Retrofit>(StringQualifier("RetrofitRealApi")).create(WebApi::class.java)
            }
            12 -> {
                scope.get<Retrofit>(StringQualifier("RetrofitSearchApi")).create(WebApiSearch::class.java)
            }
            13 -> {
                scope.get<Retrofit>(StringQualifier("refreshApi")).create(RefreshApi::class.java)
            }
            14 -> {
                scope.get<Retrofit>(StringQualifier("AdminApi")).create(AdminWebApi::class.java)
            }
            15 -> {
                scope.get<Retrofit>(StringQualifier("FileApi")).create(FileApi::class.java)
            }
            16 -> {
                // The repositories from here on take `WebApi` (index 11) and the storage objects
                // from indices 1 and 2, resolved each time this branch runs.
                LoginRepositoryImple(scope.get<WebApi>(), scope.get<SharedPreferences>())
            }
            17 -> {
                LoginWithGoogleRepositoryImple(scope.get<WebApi>(), scope.get<SharedPreferences>())
            }
            18 -> {
                AddOrEditNoteBookRepositoryImple(scope.get<WebApi>())
            }
            19 -> {
                GarteRenRepositoryImple(scope.get<WebApi>(), scope.get<DatabaseDao>())
            }
            20 -> {
                val api = scope.get<WebApi>()
                val preferences = scope.get<SharedPreferences>()
                val dao = scope.get<DatabaseDao>()
                // This constructor takes the DAO first, unlike most repositories here, so named
                // locals keep the three arguments in the right order; index 25 follows the same
                // pattern.
                GetNoteBookListRepositoryImple(dao, api, preferences)
            }
            21 -> {
                GetPlayListRepositoryImple(scope.get<WebApi>(), scope.get<DatabaseDao>())
            }
            22 -> {
                DeleteNoteBookOrPlayListRepositoryImple(scope.get<WebApi>(), scope.get<DatabaseDao>())
            }
            23 -> {
                FavoriteRepositoryImple(scope.get<WebApi>(), scope.get<SharedPreferences>())
            }
            24 -> {
                // `Connectivity` is not built by any branch of this class, so it must be defined
                // elsewhere in the Koin graph or this lookup fails.
                GetPlayListItemRepositoryImple(scope.get<WebApi>(), scope.get<DatabaseDao>(), scope.get<Connectivity>(), scope.get<SharedPreferences>())
            }
            25 -> {
                val api = scope.get<WebApi>()
                val preferences = scope.get<SharedPreferences>()
                val dao = scope.get<DatabaseDao>()
                LikeRepositoryImple(dao, api, preferences)
            }
            26 -> {
                AddSearchHistoryRepositoryImple(scope.get<DatabaseDao>())
            }
            27 -> {
                scope.get<DatabaseDao>()
                GetSearchHistoryRepositoryImple()
            }
            28 -> {
                VersionSettingRepositoryImple(scope.get<WebApi>())
            }
            else -> {
                // Reached for index 29 and any other value not listed above. It uses the admin
                // service from index 14 rather than `WebApi`.
                AdminLoginRepositoryImple(scope.get<AdminWebApi>(), scope.get<SharedPreferences>())
            }
        }
    }
}
