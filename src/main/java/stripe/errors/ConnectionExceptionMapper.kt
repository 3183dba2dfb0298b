/*
 * Turns an IOException from a network request into an APIConnectionException whose message names
 * the request target and asks the user to check their connection, keeping the IOException as its
 * cause.
 */
package stripe.errors

import com.stripe.android.core.exception.APIConnectionException
import java.io.IOException

object ConnectionExceptionMapper {
    fun toConnectionException(e: IOException, apiBaseUrl: String?): APIConnectionException {
        // A null or blank base URL leaves only "Stripe"; a base URL u gives "Stripe (u)".
        val apiRequestMsg = listOfNotNull(
            "Stripe",
            if (apiBaseUrl == null || apiBaseUrl.isBlank()) null else "(" +
                apiBaseUrl +
                ")"
        ).joinToString(separator = " ")
        // The IOException's message is concatenated directly, so a null message appears as the
        // text null.
        return APIConnectionException(
            "IOException during API request to " + apiRequestMsg + ": " + e.message + ". " +
                "Please check your internet connection and try again." +
                " " +
                "If this problem persists, you should check Stripe's service status at https://twitter.com/stripestatus, or let us know at support@stripe.com.",
            e
        )
    }
    
}
