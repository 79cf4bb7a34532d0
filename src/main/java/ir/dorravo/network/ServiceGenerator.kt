/*
 * Builds Retrofit services that share one lazily made HTTP client and convert bodies through a
 * converter factory holding the MetrixMoshi. The factory asks for an adapter inside each
 * conversion, so adapters added later through enhance also serve services created earlier.
 */
package ir.dorravo.network

import ir.dorravo.api.HttpClientFactory
import ir.dorravo.internal.MetrixMoshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Makes the Retrofit services of the SDK. They share one HTTP client and read and write JSON with
 * the SDK's Moshi, taking its adapters at each call.
 */
object ServiceGenerator {
    /**
     * Made on the first createService call; every later service reuses the same client.
     */
    private val httpClient by lazy { HttpClientFactory.createClient() }

    fun <T> createService(baseUrl: String, service: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory(moshi))
            .build()
            .create(service)

    private class MoshiConverterFactory(private val moshi: MetrixMoshi) : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
            val buffer = Buffer()
            // The value is serialized into an okio Buffer, and those exact bytes become the body,
            // sent with a UTF-8 JSON content type.
            moshi.adapter<Any>(type).toJson(buffer, value)
            buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
        }

        // use closes the body even when fromJson throws. A JSON null literal gives a null result.
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use { moshi.adapter<Any>(type).fromJson(it.source()) }
        }
    }
}
