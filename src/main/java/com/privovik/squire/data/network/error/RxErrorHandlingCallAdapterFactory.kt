/*
 * Retrofit call adapter factory that lets the RxJava2 factory build each adapter, with calls
 * subscribed on the io scheduler. It then wraps that adapter so that Completable, Single and
 * Observable errors are replaced by a RetrofitException classified as HTTP, NETWORK or UNEXPECTED.
 * Return types the RxJava2 factory declines are handed to the next adapter in Retrofit's chain.
 * For HTTP errors the exception keeps the response and this Retrofit instance, so ErrorDelegate
 * can later convert the error body.
 */
package com.privovik.squire.data.network.error

import com.privovik.common.trymonad.adapter.ApiCallHttp500Exception
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Built on first use; it creates the actual RxJava adapters that the wrapper delegates to.
     */
    private val original by lazy {
        RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io())
    }

    override fun get(returnType: Type,
                     annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<*, *> {
        // Null means the RxJava2 factory does not handle this return type. nextCallAdapter skips
        // this factory, searches the factories registered after it, and throws if none matches.
        val other = original.get(returnType, annotations, retrofit)
                ?: return retrofit.nextCallAdapter(this, returnType, annotations)
        @Suppress("UNCHECKED_CAST")
        return RxCallAdapterWrapper(retrofit, other as CallAdapter<Any, Any>)
    }

    class RxCallAdapterWrapper<R>(private val mRetrofit: Retrofit,
                                  private val mWrappedCallAdapter: CallAdapter<R, Any>
    ) : CallAdapter<R, Any> {

        /**
         * Delegated so that Retrofit converts the body to the same type the wrapped adapter
         * expects.
         */
        override fun responseType(): Type {
            return mWrappedCallAdapter
                    .responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any {
            // Only these three stream types get their errors mapped; any other adapted object,
            // such as a Flowable or Maybe, is returned unchanged. The URL is read from the call's
            // request at the time the error occurs.
            return when (val observable = mWrappedCallAdapter.adapt(call)) {
                is Completable -> observable.onErrorResumeNext(Function<Throwable, Completable> { throwable ->
                    Completable.error(toRetrofitException(
                            call.request().url.toString(),
                            throwable))
                })
                is Single<*> -> (observable as Single<Any>).onErrorResumeNext(Function<Throwable, Single<Any>> { throwable ->
                    Single.error(toRetrofitException(
                            call.request().url.toString(),
                            throwable))
                })
                is Observable<*> -> (observable as Observable<Any>).onErrorResumeNext(Function<Throwable, Observable<Any>> { throwable ->
                    Observable.error(toRetrofitException(
                            call.request().url.toString(),
                            throwable))
                })
                else -> observable
            }
        }

        /**
         *  Examine the exception and map it to a user facing exception.
         *  Returns a RetrofitException of kind:
         *      - HTTP if the server returned an error response.
         *      - NETWORK if the exception was an IOException.
         *      - UNEXPECTED for any other exception.
         */
        fun toRetrofitException(url: String,
                                        e: Throwable): RetrofitException {
            if (e is HttpException) {
                // Status 500 and above also passes an ApiCallHttp500Exception to Timber.e.
                // Mapping continues either way.
                if (e.code() >= 500) {
                    timber.log.Timber.e(
                            ApiCallHttp500Exception(e.code(),
                                    url,
                                    e))
                }
                // An HttpException without a response is reported as UNEXPECTED rather than HTTP.
                val response: Response<*> = e.response()
                        ?: return RetrofitException.wrapUnexpected(
                                url,
                                e)
                val statusCode = response.code()
                // For example, a 404 with reason "Not Found" and body {} gives "404-Not Found-{}".
                // The body is read through a copy, so the original stays readable for
                // ErrorDelegate's later conversion.
                val message = "$statusCode-${response.message()}-${response.errorBody()?.let(
                        RetrofitException.Companion::readBody)?.string().orEmpty()}"
                return RetrofitException(
                        message,
                        url,
                        response,
                        RetrofitException.Kind.HTTP,
                        null,
                        mRetrofit)
            } else if (e is IOException) {
                // Any IOException becomes NETWORK, which ErrorDelegate shows as the no-network
                // text; the cause is kept, but no response or Retrofit instance is stored.
                return RetrofitException(
                        "$url; ${e.message
                                ?: "no message"}",
                        url,
                        null,
                        RetrofitException.Kind.NETWORK,
                        e,
                        null)
            } else {
                return RetrofitException.wrapUnexpected(url, e)
            }
        }

    }

    companion object

}
