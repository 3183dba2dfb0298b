/*
 * Turns throwables into displayable Text. A RetrofitException becomes either a fixed no-network
 * message or the "message" field parsed from its HTTP error body, and any other throwable goes
 * through the toText extension. errorToText is the core path: toText fulfils
 * ThrowableToTextConverter by delegating to it, errorToTextMapped lets callers replace plain-text
 * messages, and messageToText does the field lookup. Parse or cast failures fall back to the
 * generic error string resource.
 */
package com.privovik.squire.data.network.error

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.ThrowableToTextConverter
import com.privovik.common.trymonad.toText
import com.privovik.resources.Text
import com.google.gson.Gson
import javax.inject.Inject
import timber.log.Timber

class ErrorDelegate @Inject constructor() : ThrowableToTextConverter {

    /**
     * Fallback for every case where no usable message can be extracted; it is created once, on
     * first use.
     */
    private val unexpectedErrorMessage by lazy { Text.ResText(R.string.error_generic) }

    override fun toText(error: Throwable): Text = errorToText(error)

    /** Reports an error the caller handles itself (e.g. a failed cancel shown by its own reducer). */
    fun propagateError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun errorToText(throwable: Throwable): Text {
        return if (throwable is RetrofitException) {
            if (throwable.kind == RetrofitException.Kind.NETWORK) {
                return Text.ResText(R.string.error_no_network)
            }
            // The Retrofit instance's own converter turns the error body into a HashMap. A missing
            // response, body or Retrofit yields null, and casting null to the non-null HashMap
            // throws into the catch, so the result is the generic message.
            return messageToText(
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (throwable.response?.errorBody()?.let { errorBody ->
                            // The body is copied before conversion so the original stays readable
                            val body = RetrofitException.readBody(errorBody)
                            throwable
                                    .retrofit
                                    ?.responseBodyConverter<Any>(HashMap::class.java, arrayOf<Annotation>())
                                    ?.convert(body)
                        }) as HashMap<String, Any>
                    } catch (ex: Exception) {
                        return unexpectedErrorMessage
                    }
            )
        } else {
            return throwable.toText()
        }
    }

    /**
     * Only plain-text (server-supplied) messages are offered to transform. Resource texts pass
     * through unchanged, and so does plain text for which transform returns null.
     */
    fun errorToTextMapped(throwable: Throwable, transform: (String) -> Text?): Text {
        val text = errorToText(throwable)
        return if (text is Text.PlainText) {
            transform(text.value) ?: text
        } else {
            text
        }
    }

    fun messageToText(body: HashMap<String, Any>): Text {
        return if (body.containsKey("message")) {
            try {
                // The "message" value may itself be a JSON list of objects carrying a "message"
                @Suppress("UNCHECKED_CAST")
                val message = (Gson().fromJson(
                        body["message"] as String, List::class.java) as List<Any>)[0] as Map<String, Any>
                (message["message"] as String).takeIf { it.isNotEmpty() }?.let { Text.PlainText(it) }
                        ?: unexpectedErrorMessage
            } catch (ex: Exception) {
                (body["message"] as? String)?.takeIf { it.isNotEmpty() }?.let { Text.PlainText(it) }
                        ?: unexpectedErrorMessage
            }
        } else {
            unexpectedErrorMessage
        }
    }
}
