/*
 * Builds Retrofit services for the referral, OAuth, main, promotions and event-source APIs, each
 * on a copy of one OkHttp client made by HttpClientFactory. getSessionIdProvider makes the
 * unauthenticated OAuthApi, with cookies, version check, logging, fixed headers and certificate
 * pinning. The authenticated getters take an OAuthApi, as made by getSessionIdProvider, and pass
 * it through createRequest so TokenRefreshAuthenticator can use it. Every service goes through
 * createHttpCall, which puts the plain-string converter ahead of JSON.
 */
package api.client

import com.soldevex.jp.R

import advertising.ConfigHolder
import app.account.SessionManager
import app.di2.InjectingApplication
import app.network.AuthInterceptor
import app.network.NoContentInterceptor
import app.network.PseudoIdInterceptor
import app.network.SessionCookieJar
import app.network.TokenRefreshAuthenticator
import app.network.UserAgentFactory
import app.network.VersionCheckInterceptor
import app.ui4.EnvConfig
import api.consumer.ConsumerApi
import api.consumer.HttpClientFactory
import api.consumer.JpApi
import api.consumer.OAuthApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.soldevex.networkutil.utils.VersionCheck
import converter.StringRequestBodyConverter
import converter.StringResponseBodyConverter
import kotlinx.serialization.json.Json
import networkutil.callbacks.PreferenceStore
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import promotions.PromotionsApi
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Locale

/**
 * json and coreHttpClientCreator are only used while the fields are initialised, so they are not
 * kept as properties.
 */
internal class ApiServiceFactory(
    private val context: InjectingApplication,
    json: Json,
    coreHttpClientCreator: HttpClientFactory,
    private val environmentConfig: ConfigHolder,
    private val versionCheck: VersionCheck,
    private val session: SessionManager,
    private val cookieJar: SessionCookieJar,
    private val preferenceStorage: PreferenceStore,
    envConfig: EnvConfig
) : SessionComponent {
    private val auth: String =
        "Basic " + ByteString.of(*"YOUR_USERNAME:YOUR_PASSWORD".toByteArray())
            .base64()
    /**
     * This is fixed at true, so both client setups always install the pinner from
     * buildCertificatePinner.
     */
    private val pinCertificates = true
    /**
     * This is built once. Every service client is a newBuilder copy of it, so the copies share its
     * connection pool and dispatcher while their interceptors stay separate.
     */
    private val httpClient = coreHttpClientCreator.createClient()
    /**
     * createHttpCall registers this after StringConverterFactory, and Retrofit asks converter
     * factories in the order added, so String bodies stay plain text.
     */
    val jsonConverter: Converter.Factory = json.asConverterFactory("application/json; charset=UTF8".toMediaType())
    /**
     * Every HeaderInterceptor made here sends this as the JP-API-KEY header.
     */
    val apiKey = "YOUR_API_KEY"

    /** The referral partner's host; the setting app.referral.baseUrl points it at another, e.g. a local server. */
    val telvaToBaseUrl get() = System.getProperty("app.referral.baseUrl") ?: "https://mention-me.com"

    /**
     * This uses the base client as it is, with none of the cookie, auth or header interceptors,
     * and sends requests to the referral host.
     */
    override fun getSettings(): ConsumerApi {
        return createHttpCall(
            httpClient = httpClient, url = telvaToBaseUrl
        ).create(ConsumerApi::class.java)
    }

    override fun getSessionIdProvider(): OAuthApi {
        // Working on a copy leaves the shared httpClient unchanged for the other services.
        val client = httpClient.newBuilder().apply {
            cookieJar(this@ApiServiceFactory.cookieJar)
            addInterceptor(VersionCheckInterceptor(versionCheck, context))
            addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            // The header values are read once, when the client is built. A default locale of en_GB
            // sends "en_GB" until the client is rebuilt, even if the locale changes later.
            addInterceptor(HeaderInterceptor(
                "JP-API-KEY" to apiKey,
                "Accept-Language" to Locale.getDefault().toString(),
                "Accept" to "application/json",
                UserAgentFactory.createUserAgentHeader(context),
                "Version" to "5.1"
            ))

            if (pinCertificates) {
                certificatePinner(buildCertificatePinner())
            }
        }.build()

        // The OAuth service uses the environment's base URL, like the authenticated services.
        return createHttpCall(
            httpClient = client,
            url = environmentConfig.envConfig.baseUrl
        ).create(OAuthApi::class.java)
    }

    override fun mapResponse(
        oAuthApi: OAuthApi
    ): JpApi {
        // This client gets the full authenticated chain from createRequest, with oAuthApi used for
        // token refresh.
        val response = httpClient.newBuilder().apply {
            createRequest(this, oAuthApi)
        }.build()

        return createHttpCall(response, url = environmentConfig.envConfig.baseUrl).create(JpApi::class.java)
    }

    override fun getSessionStore(oAuthApi: OAuthApi): PromotionsApi {
        val response = httpClient.newBuilder().apply {
            createRequest(this, oAuthApi)
        }.build()

        return createHttpCall(
            response, url = environmentConfig.envConfig.baseUrl
        ).create(PromotionsApi::class.java)
    }

    /** The event sources search, on an authenticated client like the promotions API's. */
    fun createEventSourceApi(oAuthApi: OAuthApi): app.api.eventsources.EventSourceApi {
        val response = httpClient.newBuilder().apply {
            createRequest(this, oAuthApi)
        }.build()

        return createHttpCall(
            response, url = environmentConfig.envConfig.baseUrl
        ).create(app.api.eventsources.EventSourceApi::class.java)
    }

    /**
     * This adds to the builder it is given and returns that same builder. Application interceptors
     * run in the order they are added: version check, pseudo id, auth, logging, empty-response
     * handling, then the fixed headers.
     */
    override fun createRequest(
        builder: OkHttpClient.Builder, oauthApi: OAuthApi?
    ): OkHttpClient.Builder {
        return builder.apply {
            cookieJar(this@ApiServiceFactory.cookieJar)
            addInterceptor(VersionCheckInterceptor(versionCheck, context))
            addInterceptor(PseudoIdInterceptor(preferenceStorage))
            addInterceptor(AuthInterceptor(session))
            // OkHttp calls the authenticator when it gets a 401. oauthApi may be null here, and it
            // is passed on as it is.
            authenticator(TokenRefreshAuthenticator(context, oauthApi, session))

            addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BASIC })
            addInterceptor(NoContentInterceptor())
            addInterceptor(
                HeaderInterceptor(
                    "JP-API-KEY" to apiKey,
                    "Accept-Language" to Locale.getDefault().toString(),
                    "Accept" to "application/json",
                    UserAgentFactory.createUserAgentHeader(context),
                    "Version" to "5.1"
                )
            )

            if (pinCertificates) {
                certificatePinner(buildCertificatePinner())
            }
        }
    }

    /**
     * Order matters here: Retrofit uses the first factory that returns a converter. String
     * parameters and results therefore go to StringConverterFactory, and every other type goes on
     * to the JSON converter.
     */
    override fun createHttpCall(
        httpClient: OkHttpClient, url: String
    ): Retrofit {
        return Retrofit.Builder().apply {
            client(httpClient)
            baseUrl(url)
            addConverterFactory(StringConverterFactory())
            addConverterFactory(jsonConverter)
        }.build()
    }

    // Pins the API host to the two certificate hashes kept in the string resources
    private fun buildCertificatePinner(): CertificatePinner {
        val primaryPin = context.getString(R.string.certPinPrimary)
        val backupPin = context.getString(R.string.certPinBackup)
        return CertificatePinner.Builder()
            .add("apps.example", primaryPin)
            .add("apps.example", backupPin)
            .build()
    }

    /**
     * Each method returns null for any type other than String, which tells Retrofit to try the
     * next factory.
     */
    internal class StringConverterFactory : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            return if (String::class.java == type) StringRequestBodyConverter() else null
        }

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            return if (String::class.java == type) StringResponseBodyConverter() else null
        }

        companion object {
            /**
             * toMediaTypeOrNull gives null rather than throwing if the text cannot be parsed.
             */
            val mediaType = "text/plain".toMediaTypeOrNull()
        }
    }
}
