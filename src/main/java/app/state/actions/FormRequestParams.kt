/*
 * Holds request parameters that send a form-encoded body. It wraps the options in a SplashFactory,
 * passes app info, locale and version strings to FormRequestBase, and overrides headers.
 */
package app.state.actions

import app.splash.SplashFactory
import com.stripe.android.core.AppInfo
import com.stripe.android.core.networking.ApiRequest
import util.ParcelListReader
import versioning.ApiVersionInfo
import java.util.Locale

/**
 * 指定 x-www-form-urlencoded 内容类型的请求参数。
 */
class FormRequestParams(
    options: ApiRequest.Options,
    appInfo: AppInfo? = null,
    locale: Locale = Locale.getDefault(),
    apiVersion: String = ApiVersionInfo.instance.code(),
    sdkVersion: String = "AndroidBindings/20.27.2",
) : FormRequestBase(
    SplashFactory(options, 19),
    appInfo,
    locale,
    apiVersion,
    sdkVersion,
) {
    /**
     * This sets only one header. The charset suffix comes from RequestDefaults.CHARSET.
     */
    override val headers: Map<String, String> =
        ParcelListReader.singletonMap(
            "Content-Type",
            "application/x-www-form-urlencoded; charset=" + RequestDefaults.CHARSET,
        )
}
