/*
 * Supplies fallback values through an enum whose entries each implement Action's invoke: some
 * return a fixed constant or null, some build a new object or Handler on each call, some read the
 * clock, and the MISSING_ entries throw. Every time-returning entry goes through
 * currentTimeMillis, which uses Calendar for the three CALENDAR_ entries and
 * System.currentTimeMillis for CURRENT_TIME. No state is kept between calls, so entries can be
 * invoked in any order.
 */
package app.provider

import android.os.Handler
import android.os.Looper
import app.input.NoValue
import app.input.ValueWrapper
import bo.Fallback
import d4.EmptyCreationExtras
import qc.BrandingBuilder
import u1.TimeDefaults
import ws.Action
import z0.Config
import zb.ReducedBranding
import java.security.SecureRandom
import java.util.Calendar

/**
 * Default value providers, one per entry.
 */
enum class DefaultValueProvider : Action {
    FALSE_VALUE       { override fun invoke() = false },
    NULL_VALUE        { override fun invoke(): Any? = null },
    WRAPPED_DEFAULT   {
        override fun invoke(): Any {
            val value = TimeDefaults.defaultValue
            // The value read from TimeDefaults is compared with Config.unspecified; a match yields
            // NoValue, and anything else is boxed in ValueWrapper.
            return if (value != Config.unspecified) ValueWrapper(value) else NoValue
        }
    },
    NO_OP             { override fun invoke() = Unit },
    EMPTY_ACTION      { override fun invoke() = Unit },
    IGNORE_ACTION     { override fun invoke() = Unit },
    TEST_TAG          { override fun invoke() = DEFAULT_TEST_TAG },
    EMPTY_EXTRAS      { override fun invoke() = EmptyCreationExtras },
    ABSENT_VALUE      { override fun invoke(): Any? = null },
    /**
     * myLooper returns null on a thread without a Looper, so such threads get false rather than an
     * exception.
     */
    IS_MAIN_THREAD    { override fun invoke() = Looper.myLooper() == Looper.getMainLooper() },
    /**
     * Each branding entry uses a new BrandingBuilder on every call, so no builder state carries
     * over between calls.
     */
    DEFAULT_BRANDING  { override fun invoke() = BrandingBuilder().build() },
    INITIAL_BRANDING  { override fun invoke() = BrandingBuilder().build() },
    SECURE_RANDOM     { override fun invoke() = SecureRandom() },
    REDUCED_BRANDING_ENABLED { override fun invoke() = ReducedBranding.instance.isEnabled() },
    BASE_BRANDING     { override fun invoke() = BrandingBuilder().build() },
    STANDARD_BRANDING { override fun invoke() = BrandingBuilder().build() },
    MAIN_HANDLER      { override fun invoke() = Handler(Looper.getMainLooper()) },
    CALENDAR_NOW      { override fun invoke() = currentTimeMillis() },
    CALENDAR_TODAY    { override fun invoke() = currentTimeMillis() },
    CALENDAR_TIME     { override fun invoke() = currentTimeMillis() },
    /**
     * error throws IllegalStateException with this message, so these entries fail at the point
     * where a required dependency was never supplied.
     */
    MISSING_IMAGE_LOADER        { override fun invoke() = error("No ImageLoader provided") },
    MISSING_NAV_HOST_CONTROLLER { override fun invoke() = error("No NavHostController provided") },
    MISSING_REDUCED_BRANDING    { override fun invoke() = error("No ReducedBranding provided") },
    MISSING_COLORS              { override fun invoke() = error("No DordeVikColors provided") },
    MISSING_TYPOGRAPHY          { override fun invoke() = error("no DordeVikTypography provided") },
    FALLBACK          { override fun invoke() = Fallback },
    CURRENT_TIME      { override fun invoke() = currentTimeMillis() },
    DO_NOTHING        { override fun invoke() = Unit },
    SKIP_ACTION       { override fun invoke() = Unit },
    NOTHING_TO_DO     { override fun invoke() = Unit };

    /* Calendar clock for the calendar entries, system clock otherwise */
    open fun currentTimeMillis(): Long =
        when(this) {
            // Calendar.getInstance starts at the current moment and timeInMillis is epoch
            // milliseconds, so this matches the system clock's scale.
            CALENDAR_NOW -> Calendar.getInstance().timeInMillis
            CALENDAR_TODAY -> Calendar.getInstance().timeInMillis
            CALENDAR_TIME -> Calendar.getInstance().timeInMillis
            else -> System.currentTimeMillis()
        }

    companion object {
        const val DEFAULT_TEST_TAG = "DEFAULT_TEST_TAG"
    }
}
