package datalayer

import analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.agent.FeatureFlagImpl
import app.agent.api.AgentApi
import app.agent2.BazaarAgent
import authenticator.AccessTokenAuthenticator
import com.tech.bazaar.agent.data.source.remote.login.LoginResponse
import com.tech.bazaar.agent.data.source.remote.login.SessionModel
import com.tech.bazaar.agent.data.source.remote.login.ValidateRequestModel
import featureflag.FeatureFlags
import login.SessionRepository
import net.quameren.AuthInterceptor
import net.quameren.ConnectivityInterceptor
import network.ApiClient
import network.ConverterFactories
import network.NoOpInterceptor
import network.TokenProvider
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import refresh.RefreshService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.server.StubServer
import useragent.UserAgentInterceptor
import java.net.ServerSocket
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * The app's network stack as AppComponent (cases 12, 13, 22, 23) assembles it, pointed at an in-process StubServer
 * through the agent.apiBaseUrl / agent.paymentBaseUrl settings. Stand-ins where the app's class is not built yet:
 * [MemorySession] for SessionImpl (UserSessionRepository needs the AndroidKeyStore), [Events] for
 * EventTrackerWrapper; ApiFailureInterceptor is left out (excluded, it needs missing httperrors/ProductModel classes).
 */
class AppNetwork(private val context: Context) : AutoCloseable {
    val server = StubServer(Path.of(System.getProperty("stubs.server.data")))
    val session = MemorySession()
    val events = Events()

    init {
        server.start(port)
        urls()
        // Robolectric's default network has no transport; the app's ConnectivityInterceptor wants a validated one.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private val baseUrls = object : api.BaseUrls {
        override fun apiBaseUrl(): String = System.getProperty("agent.apiBaseUrl")!!
        override fun paymentBaseUrl(): String = System.getProperty("agent.paymentBaseUrl")!!
    }

    private val refreshService: RefreshService = Retrofit.Builder()
        .baseUrl(baseUrls.mainUrl())
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(MoshiConverterFactory.create(ConverterFactories.json()))
        .build().create(RefreshService::class.java)

    val client: OkHttpClient = OkHttpClient.Builder().apply {
        readTimeout(70L, TimeUnit.SECONDS)
        connectTimeout(70L, TimeUnit.SECONDS)
        addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
        addInterceptor(ConnectivityInterceptor(context))
        addInterceptor(AuthInterceptor(TokenProvider(session)))
        addInterceptor(UserAgentInterceptor(context))
        authenticator(AccessTokenAuthenticator(refreshService, session, events))
        cache(Cache(context.cacheDir, 10L * 1024L * 1024L))
        check(!FeatureFlagImpl(FeatureFlags()).isEnabled()) // flag off: the NoOp slot, as in AppComponent
        addNetworkInterceptor(NoOpInterceptor())
    }.build()

    private val retrofitMain: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrls.mainUrl())
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(ConverterFactories.json()))
        .build()

    val api: AgentApi = ApiClient(retrofitMain).retrofit.create(AgentApi::class.java)

    fun <T> service(type: Class<T>): T = retrofitMain.create(type)

    /** The OTP in the last SMS the server "sent" to this phone. */
    fun otp(phone: String): String = server.lastSms(phone)!!.substringBefore(' ')

    /** Logs in through the app's calls (start, password, OTP when asked) and stores the agent as LoginViewModel does. */
    suspend fun login(phone: String, password: String): LoginResponse {
        val start = api.startSession(SessionModel(phone))
        var response = SessionRepository(api).validateLogin(ValidateRequestModel(start.token, password, null))
        if (!response.mfaToken.isNullOrEmpty()) {
            response = api.validateOtp(ValidateRequestModel(response.mfaToken!!, otp(phone), null))
        }
        session.agent = BazaarAgent(
            userId = response.userInfo.id, firstName = response.userInfo.fullName, phone = response.userInfo.phone,
            token = response.token, refreshToken = response.refreshToken, expiresAt = response.expiresAt,
            role = response.roles
        )
        return response
    }

    override fun close() = server.stop()

    companion object {
        /** One port for the stand-in: the app reads its base URL settings as its Application is made, before a test's server starts. */
        val port: Int = ServerSocket(0).use { it.localPort }

        /** Points the app's base URL settings at [port] (each Robolectric sandbox has its own). */
        fun urls() = listOf("agent.apiBaseUrl", "agent.paymentBaseUrl").forEach { System.setProperty(it, "http://127.0.0.1:$port/") }
    }

    /** SessionImpl's behaviour over an in-memory agent. */
    class MemorySession : api.SessionProvider {
        var agent: BazaarAgent? = null
        var loggedOut = false
        override fun getToken() = agent?.token ?: ""
        override fun getFirstName() = agent?.firstName ?: ""
        override fun getRefreshToken() = agent?.refreshToken ?: ""
        override fun updateSession(token: String, expiresAt: String, refreshToken: String) {
            agent = agent?.let { it.copy(token = token, refreshToken = refreshToken.ifEmpty { it.refreshToken }, expiresAt = expiresAt) }
        }
        override fun logout() {
            loggedOut = true
        }
    }

    class Events : AnalyticsTracker {
        val names = mutableListOf<String?>()
        override fun logEvent(eventName: String?, properties: HashMap<String, Any>) {
            names += eventName
        }
        override fun buildErrorMap(httpCode: Int, backendCode: Int, message: String) =
            hashMapOf<String, Any>("BCA_httpCode" to httpCode, "BCA_backendCode" to backendCode)
    }
}
