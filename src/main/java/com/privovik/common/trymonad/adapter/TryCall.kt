/*
 * Turns every outcome of a Retrofit call into a successful Response holding a Try: a 2xx body
 * becomes Try.Success, while HTTP errors, I/O errors and other exceptions become Try.Failure
 * carrying a SquireException, after being logged or reported through Logger3. execute and enqueue
 * both go through the companion's toTry and toFailure, so the outer callback is only ever given
 * onResponse. HTTP error bodies are parsed into an ErrorMessage. Predicates registered in the
 * shared errorPredicates map decide whether a non-server HTTP error is reported as expected.
 */
package com.privovik.common.trymonad.adapter

import com.privovik.common.network.SquireException
import com.privovik.common.network.authenticator.TokenExpiredException
import com.privovik.common.trymonad.Try
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.privovik.common.logging.Logger as Logger3
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Predicate

/**
 * Retrofit call that wraps the proxied call's result in a [Try]: successful responses become
 * [Try.Success], HTTP errors and call failures become [Try.Failure].
 */
class TryCall<T>(proxy: Call<T>) : CallDelegate<T, Try<out T>>(proxy) {
    /**
     * Exceptions thrown by execute or while converting the response are turned into a Failure, so
     * this method does not throw them.
     */
    override fun executeDelegate(): Response<Try<out T>> =
        try {
            proxy.execute().toTry(proxy)
        } catch (e: Exception) {
            e.toFailure(proxy)
        }


    /**
     * Cloning clones the proxied call, giving a fresh TryCall that can run again.
     */
    override fun cloneDelegate(): TryCall<T> = TryCall(proxy.clone())

    override fun enqueueCallback(callback: Callback<Try<out T>>) {
        proxy.enqueue(TryCallback(this, callback))
    }

    /**
     * Adapts the proxy's callback to the outer one, passing this TryCall rather than the inner
     * call as the call.
     */
    class TryCallback<T>(
        private val proxy: TryCall<T>,
        private val callback: Callback<Try<out T>>
    ) :
        Callback<T> {
        /**
         * Transport failures are delivered through onResponse as a Failure, so the outer
         * callback's onFailure is never called from here.
         */
        override fun onFailure(call: Call<T>, error: Throwable) {
            callback.onResponse(
                proxy,
                error.toFailure(call)
            )
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            callback.onResponse(
                proxy,
                response.toTry(call)
            )
        }
    }

    class HttpErrorInfo(
        val code: Int,
        val message: SquireException.HttpException.ErrorMessage
    )

    companion object {
        /**
         * Shared by all TryCall instances and threads; every registered predicate is consulted for
         * each HTTP error, whichever call produced it.
         */
        @JvmStatic
        val errorPredicates: MutableMap<String, Predicate<HttpErrorInfo>> = ConcurrentHashMap()

        /**
         * Runs [call] with [predicate] registered under [tag], so the HTTP errors it matches are
         * reported as expected ones; the predicate is removed again when [call] ends.
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <R> withErrorPredicate(tag: String, predicate: Predicate<*>, call: () -> R): R {
            // Registering the same tag twice replaces the first predicate, and the first removal
            // clears it. Only errors converted before call returns are matched, so an enqueued
            // call that finishes later is not.
            errorPredicates[tag] = predicate as Predicate<HttpErrorInfo>
            try {
                return call()
            } finally {
                errorPredicates.remove(tag)
            }
        }

        internal fun <T> Throwable.toFailure(call: Call<T>): Response<Try<out T>> {
            val ex = if (this is IOException) {
                val request = call.request()
                val method = request.method
                val url = request.url.toString()

                val ex = when {
                    // Order matters here: SocketTimeoutException is a subclass of
                    // InterruptedIOException, so it is excluded to reach the timeout branch. A
                    // cancelled GET is logged as a warning, and other methods as errors.
                    call.isCanceled || (this is InterruptedIOException && this !is SocketTimeoutException) -> {
                        ApiCallWasCancelledException(method, url, this).also {
                            if (method.equals("get", ignoreCase = true)) Logger3.warn("Network call error", it)
                            else Logger3.error("Network call error", it)
                        }
                    }
                    this is UnknownHostException -> {
                        ApiCallDnsUnresolvedException(method, url, this).also { Logger3.warn("Network call error", it) }
                    }
                    this is SocketTimeoutException -> {
                        ApiCallTimeoutException(method, url, this).also { Logger3.error("Network call error", it) }
                    }
                    else -> {
                        ApiCallIOException(method, url, this).also { Logger3.error("Network call error", it) }
                    }
                }
                SquireException.NetworkException(ex, "$method to $url")
            } else {
                // Non-I/O throwables are not tied to the request and become UnexpectedException.
                SquireException.UnexpectedException(this).also { Logger3.error("Unexpected network call error", it) }
            }

            // Failures are still wrapped in a successful Response so Retrofit passes them on as
            // data.
            return Response.success(Try.Failure(ex))
        }

        @JvmStatic
        private fun <T> Response<T>.toTry(call: Call<T>): Response<Try<out T>> =
            if (raw().isSuccessful) Response.success(Try.Success(body() as T))
            else {
                // The error body can be read only once, so its text is kept and used both for
                // parsing and for the exception.
                val errorBodyString = errorBody()!!.string()
                val errorMessage = parseErrorMessage(errorBodyString)

                val httpException = SquireException.HttpException(
                        call.request().url.toString(),
                        code(),
                        errorMessage,
                        errorBodyString
                )

                val (url, code) = httpException.url to httpException.httpCode
                // Codes of 500 and above are reported as server errors through a wrapper, but the
                // Failure still carries the HttpException.
                if (code >= 500) {
                    val ex = ApiCallHttp500Exception(code, url, httpException)
                    Logger3.reportServerError(ex)
                }
                else {
                    if (code == 401 && url.contains("refresh-token")) {
                        // A 401 on the refresh-token call is reported as TokenExpiredException.
                        val ex = TokenExpiredException(httpException.message, httpException)
                        Logger3.reportError(ex)
                    } else {
                        // Example: with a predicate testing code == 404 registered, a 404 is
                        // reported as expected and a 400 as an error.
                        val pred = errorPredicates.values
                                .any { it.test(HttpErrorInfo(code, httpException.errorMessage)) }
                        val ex = httpException

                        if (pred) Logger3.reportExpectedError(ex)
                        else Logger3.reportError(ex)
                    }
                }
                Response.success(Try.Failure(httpException))
            }

        @JvmStatic
        private fun parseErrorMessage(errorBodyString: String): SquireException.HttpException.ErrorMessage {
            return try {
                val json = JSONObject(errorBodyString)

                // A missing or empty "code" becomes null; a body that is not JSON or lacks
                // "message" ends in Unexpected.
                val code = json.optString("code").takeIf { it.isNotEmpty() }
                val errorMessagesString = json.getString("message")
                // Example: "message" text [{"key":"email","message":"bad"}] yields Multiple(code,
                // {email=bad}), while plain text such as "Invalid input" fails the list parse and
                // yields Single.
                try {
                    SquireException.HttpException.ErrorMessage.Multiple(code, parseKeyedErrors(errorMessagesString))
                }
                catch (e: Throwable) {
                    // "message" is not a list of keyed errors, treat it as a single message.
                    SquireException.HttpException.ErrorMessage.Single(code, errorMessagesString)
                }
            }
            catch (e: Throwable) {
                SquireException.HttpException.ErrorMessage.Unexpected
            }
        }

        /**
         * Null keys become "unknown_key_<index>", so
         * [{key:null,message:"a"},{key:"x",message:"b"}] gives {unknown_key_0=a, x=b}. A repeated
         * key keeps its last message, and a JSON null list throws on the cast, which leads to
         * Single.
         */
        @JvmStatic
        private fun parseKeyedErrors(errorMessagesString: String): Map<String, String> =
                (listErrorsAdapter.value.fromJson(errorMessagesString) as List<KeyedErrorMessage>)
                        .mapIndexed { idx, msg -> (msg.key ?: "unknown_key_$idx") to msg.message }
                        .toMap()
    }
}
