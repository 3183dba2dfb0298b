/*
 * Sends BarberRepository's API calls through a real Retrofit stack (Gson converter, RxJava2
 * adapter) to a MockWebServer, checking the parsed answer, the exact request sent, and that an
 * HTTP 500 surfaces as an error.
 */
package com.privovik.squire.data.repositories

import com.privovik.squire.data.network.di.providers.BarbersApiProvider
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.network.responses.BarberAccessRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class BarberRepositoryTest {

    /**
     * Started while the test instance is built so its URL exists for the Retrofit base URL below;
     * JUnit builds one instance per test, so each test has its own server, shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    private val repository = BarberRepository(
        BarbersApiProvider(
            Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider().get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        ).get()
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun accessCodeIsCheckedByTheServer() {
        server.enqueue(MockResponse().setBody("""{"passcode":{"requirePasscode":true,"error":"wrong code","valid":false}}"""))

        val response = repository.api.checkBarberAccessCode("barber-1", BarberAccessRequest("1234")).blockingGet()

        assertFalse(response.passcode.valid)
        assertEquals("wrong code", response.passcode.error)
        // Takes the request the call above made, in arrival order.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/barber/barber-1/passcode", request.path)
        // Gson writes BarberAccessRequest("1234") as one field named passcode.
        assertEquals("""{"passcode":"1234"}""", request.body.readUtf8())
    }

    @Test(expected = HttpException::class)
    fun serverErrorFailsTheCheck() {
        server.enqueue(MockResponse().setResponseCode(500))

        // blockingGet rethrows the Single's failure, and Retrofit reports the non-2xx status as
        // HttpException.
        repository.api.checkBarberAccessCode("barber-1", BarberAccessRequest("1234")).blockingGet()
    }
}
