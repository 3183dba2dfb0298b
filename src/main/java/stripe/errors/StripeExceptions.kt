/*
 * Turns any Throwable into a StripeException, returning existing ones unchanged and wrapping the
 * rest according to their type.
 */
package stripe.errors

import com.stripe.android.core.exception.APIException
import com.stripe.android.core.exception.InvalidRequestException
import com.stripe.android.core.exception.StripeException
import java.io.IOException
import org.json.JSONException

object StripeExceptions {
    /**
     * The first matching branch wins, so a StripeException is returned as is; an IOException is
     * mapped without a base URL, so its message names only Stripe.
     */
    fun toStripeException(throwable: Throwable): StripeException = when (throwable) {
        is StripeException -> throwable
        is JSONException -> APIException(throwable)
        is IOException -> ConnectionExceptionMapper.toConnectionException(throwable, null)
        is IllegalArgumentException -> InvalidRequestException(message = throwable.message, cause = throwable)
        else -> APIException(throwable)
    }
    
}
