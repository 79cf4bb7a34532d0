package app.di

import com.google.gson.Gson
import ir.norvizo.data.utils.serverUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Koin definition that builds the Retrofit instance selected by index (base URL and client qualifier);
// each base URL goes through serverUrl, as Constant's do.
class RetrofitDefinition(val gson: Gson, val index: Int):Function2<Scope, ParametersHolder, Retrofit> {
    /**
     * Each call builds a new Retrofit that shares the injected Gson. The OkHttpClient comes from
     * the scope, either unqualified or under the named qualifier shown in that branch.
     */
    override fun invoke(definition: Scope, parameter: ParametersHolder): Retrofit {
        // Any index outside 0 to 6 falls to the else branch, so a wrong index quietly gets the
        // webServerOkHttp client instead of failing.
        when(index){
            0-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://mediahub.example/api/"))
                    .client(definition.get())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            1-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://mediahub.example/api/user/v1/"))
                    .client(definition.get())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            // Retrofit rejects a base URL whose path does not end in a slash, so this must keep its
            // trailing slash. The upload host as Constant.baseUrl names it, read on each build (the
            // constant keeps the stand-in server of its first load).
            2-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://dl.mediahost.example/api/"))
                    .client(definition.get())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            // Same base URL as index 0, but it resolves the client registered as
            // clientRefreshToken. Koin fails at resolution if no definition carries that name.
            3-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://mediahub.example/api/"))
                    .client(definition.get(qualifier = StringQualifier("clientRefreshToken")))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            4-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://balancer.mediahub.example/"))
                    .client(definition.get())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            5-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://mediahub.example/"))
                    .client(definition.get(qualifier = StringQualifier("AdminOkHttp")))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            6-> {
                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://stats.mediahub.example/api/"))
                    .client(definition.get(qualifier = StringQualifier("logOkHttp")))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }else-> {

                return Retrofit.Builder()
                    .baseUrl(serverUrl("https://ha.mediahub.example/"))
                    .client(definition.get(qualifier = StringQualifier("webServerOkHttp")))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
        }

    }
}
