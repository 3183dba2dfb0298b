/*
 * Runs a phone-code sign-in through Retrofit clients for the app's SignInApi and CustomerApi,
 * aimed at a BackendServer loaded from a seed file. The test requests a code and reads the code
 * the server stored. It checks that a wrong code gets 401, that the right code signs in and its
 * token can fetch the customer, and that reusing the same code gets 401 again.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.privovik.common.data.environment.Environment
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.apis.SignInApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.time.ZonedDateTime

/** Sign-in by phone code against the backend stand-in, through the app's SignInApi and CustomerApi. */
class SignInByPhoneCodeTest {
    private val server = BackendServer.start(0, File("stubs/backend/seed.json"))

    /**
     * The base URL is built from server.port, so the test does not rely on a fixed port.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(Environment.Local("http://127.0.0.1:${server.port}/").baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, JsonDeserializer { json, _, _ -> ZonedDateTime.parse(json.asString) })
            .create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val signIn = retrofit.create(SignInApi::class.java)
    private val customers = retrofit.create(CustomerApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Turns a call into its HTTP status: 200 when the block returns, or the code of a Retrofit
     * HttpException; any other exception still propagates.
     */
    private fun status(block: () -> Unit): Int = try {
        block()
        200
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun codeSentToThePhoneSignsInOnce() {
        val requested = signIn.requestAuthCodeByPhone(SignInApi.RequestCodeByPhoneRequest("cust-1", "+12125550123")).blockingGet()
        assertEquals("cust-1", requested.customerId)
        // Codes are kept under "customerId|channel", so this reads the phone code just issued to
        // cust-1.
        val code = server.store.codes.getValue("cust-1|phone")
        // Picks a code that surely differs from the real one: if the real code is 000000, 111111
        // is used instead.
        val wrong = if (code == "000000") "111111" else "000000"

        assertEquals(401, status { signIn.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest("cust-1", wrong)).blockingGet() })
        val auth = signIn.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest("cust-1", code)).blockingGet()
        assertEquals("Alex", auth.user.customer.firstName)
        // The token goes into the Authorization header with a "JWT " prefix.
        assertEquals("cust-1", customers.getCustomer("JWT ${auth.token}").blockingGet().id)
        // a code signs in once
        assertEquals(401, status { signIn.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest("cust-1", code)).blockingGet() })
        // The server's session map ties the issued token to cust-1.
        assertTrue(server.store.sessions[auth.token] == "cust-1")
    }
}
