/*
 * Builds the networking stack. An OkHttp client logs traffic through Timber, and a Retrofit
 * instance on the given base URL uses Moshi for JSON. The two API services are created from that
 * Retrofit. Callers build the client first, pass it to provideRetrofit, then pass the Retrofit to
 * each service provider.
 */
package ro.callevo.android.core.data

import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ro.callevo.android.day.data.datasource.DayWordApiService
import ro.callevo.android.definition.data.datasource.DefinitionApiService
import timber.log.Timber

private const val TAG_OK_HTTP = "OkHttp"

fun provideRetrofit(
    baseUrl: Uri,
    client: OkHttpClient,
): Retrofit {

    // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring nullability
    // and constructor defaults.
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    return Retrofit.Builder()
        .baseUrl(baseUrl.toString())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(client)
        .build()
}

fun provideOkHttpClient(): OkHttpClient {
    //debugging api

    // output format type of logger
    val logger: HttpLoggingInterceptor.Logger =
        HttpLoggingInterceptor.Logger { message -> Timber.tag(TAG_OK_HTTP).d(message) }

    // As a network interceptor, it logs requests as sent on the wire, including redirects and
    // retries.
    return OkHttpClient().newBuilder().addNetworkInterceptor(
        HttpLoggingInterceptor(logger).apply {
            // BODY logs headers and full bodies of every request and response.
            level = HttpLoggingInterceptor.Level.BODY
        }
    ).build()
}

fun provideDefinitionApiService(retrofit: Retrofit): DefinitionApiService =
    retrofit.create(DefinitionApiService::class.java)

fun provideDayWordApiService(retrofit: Retrofit): DayWordApiService =
    retrofit.create(DayWordApiService::class.java)
