/*
 * Builds an OkHttp client with the app's header, environment, authorization and checksum
 * interceptors and its TokenAuthenticator, aimed at a MockWebServer. Retrofit wraps each body in
 * Try and parses it with Moshi. The tests check three cases. A 401 leads to a token refresh and a
 * retry with the new token. A rejected refresh fires the unauthorized listener once and ends in a
 * Try.Failure with code 401. A 400 error body's message becomes the failure's text.
 */
package com.privovik.common.network

import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.SubEnvironmentSwitchInterceptor
import com.privovik.common.network.authenticator.Auth401Listener
import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.common.network.authenticator.TokenAuthenticator
import com.privovik.common.network.authenticator.TokenRefreshApi
import com.privovik.common.network.authenticator.TokenRefreshResponse
import com.privovik.common.network.interceptors.AuthorizationInterceptor
import com.privovik.common.network.interceptors.SquireVersionHeaderInterceptor
import com.privovik.common.network.interceptors.UserAgentInterceptor
import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.adapter.TryAdapterFactory
import com.privovik.common.trymonad.toText
import com.privovik.resources.Text
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    /**
     * Reuses TokenRefreshResponse as the body type, so a {"token":...} body decodes here.
     */
    interface MeApi {
        @GET("customers/me")
        fun me(): Call<Try<TokenRefreshResponse>>
    }

    private val server = MockWebServer().apply { start() }
    /**
     * In-memory token storage starting with "old"; the authenticator changes it through setToken
     * or clearToken.
     */
    private val storage = object : SessionTokenStorage {
        var stored: String? = "old"
        override fun getToken() = stored
        override fun clearToken() { stored = null }
        override fun setToken(value: String) { stored = value }
    }
    private var unauthorized = 0
    /**
     * All requests, including the refresh, go to the mock server's root.
     */
    private val environment = Environment.Local(server.url("/").toString())

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(environment.baseUrl)
        .client(client)
        .addCallAdapterFactory(TryAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    /**
     * The refresh client is a plain OkHttpClient with no interceptors or authenticator, so a 401
     * on the refresh goes straight back to the caller instead of starting another refresh.
     */
    private val refreshApi = retrofit(OkHttpClient()).create(TokenRefreshApi::class.java)
    // Internal to the app: built the way the app builds it, through its Toothpick factory.
    private val checkSumInterceptor = Toothpick.openScope(this)
        .getInstance(Class.forName("com.privovik.common.network.interceptors.CheckSumInterceptor")) as Interceptor
    /**
     * The first three are application interceptors and run once per call. Authorization and
     * checksum are network interceptors, so they run again on the retry after a refresh, and the
     * retry carries the new token.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(SquireVersionHeaderInterceptor("2022-09-02"))
        .addInterceptor(UserAgentInterceptor("Squire", "3.8"))
        .addInterceptor(SubEnvironmentSwitchInterceptor(environment))
        .addNetworkInterceptor(AuthorizationInterceptor(storage))
        .addNetworkInterceptor(checkSumInterceptor)
        .authenticator(TokenAuthenticator(storage, object : Auth401Listener {
            override fun onUnauthorized() { unauthorized++ }
        }, refreshApi))
        .build()
    private val api = retrofit(client).create(MeApi::class.java)

    /**
     * Closes the Toothpick scope opened for the checksum interceptor and stops the mock server.
     */
    @After
    fun tearDown() {
        Toothpick.closeScope(this)
        server.shutdown()
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        // Responses are served in order: 401 for the first call, then the refresh result, then the
        // retried call's body.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"token":"new"}"""))
        server.enqueue(MockResponse().setBody("""{"token":"me"}"""))

        // execute blocks through the whole sequence of 401, refresh and retry.
        val result = api.me().execute().body()

        assertEquals(Try.Success(TokenRefreshResponse("me")), result)
        val first = server.takeRequest()
        assertEquals("JWT old", first.getHeader("Authorization"))
        // The header is built from the two UserAgentInterceptor arguments.
        assertEquals("Squire on Android phone v3.8", first.getHeader("User-Agent"))
        assertTrue(first.getHeader("Request-Checksum")!!.isNotEmpty())
        // The second request the server received is the refresh.
        assertEquals("/refresh-token", server.takeRequest().path)
        assertEquals("JWT new", server.takeRequest().getHeader("Authorization"))
        assertEquals("new", storage.stored)
    }

    @Test
    fun rejectedRefreshSignsOutAndFails() {
        // Both the call and its refresh get 401, so the refresh fails.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"expired"}"""))

        // The Try adapter hands back the failure as the body instead of throwing.
        val result = api.me().execute().body() as Try.Failure

        assertEquals(401, (result.error as SquireException.HttpException).httpCode)
        assertEquals(1, unauthorized)
    }

    @Test
    fun httpErrorCarriesTheBackendMessage() {
        // A 400 does not start the authenticator, so one queued response is enough.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":"E1","message":"Phone is taken"}"""))

        val result = api.me().execute().body() as Try.Failure

        // The message field of the error body becomes the plain text of the error.
        assertEquals(Text.PlainText("Phone is taken"), result.error.toText())
    }
}
