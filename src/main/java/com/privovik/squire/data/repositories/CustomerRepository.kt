package com.privovik.squire.data.repositories

import android.app.Application
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.migration.Photo
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.SignupRequest
import com.privovik.squire.data.network.requests.SignupUser
import com.privovik.squire.data.network.requests.UpdateNameRequest
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The customer through the default API. What the server returns for the signed-in customer is
 * stored in the CurrentCustomerRepository, whose copy the getters read.
 */
class CustomerRepository(
    val api: CustomerApi,
    private val brandInfoProvider: BrandInfoProvider,
    private val context: Application,
    val currentCustomerRepository: CurrentCustomerRepository
) {

    /** The stored customer; null when nobody is signed in. */
    fun getCustomer(): Customer? = currentCustomerRepository.currentCustomer.value

    fun getCachedCustomer(): Customer? = getCustomer()

    fun currentCustomer(): Customer? = getCustomer()

    fun saveCustomer(customer: Customer) {
        currentCustomerRepository.updateCustomer(customer)
    }

    /**
     * Loads the customer and stores it. With a token (just signed in), it is sent as the
     * authorization of this call.
     */
    fun fetchCustomer(token: String?): Single<Customer> =
        api.getCustomer(token?.let { "JWT $it" })
            .doOnSuccess { saveCustomer(it) }

    fun invalidateCustomer(token: String?): Single<Customer> = fetchCustomer(token)

    /**
     * Refreshes the stored customer (after a booking). A guest has none stored and nothing to refresh: a guest's
     * call would go out without a session and its 401 would sign the customer known from the reservation out.
     */
    fun update(token: String?): Maybe<Customer> =
        if (getCustomer() == null) Maybe.empty() else fetchCustomer(token).toMaybe()

    fun updateName(firstName: String, lastName: String): Single<Customer> {
        val customerId = getCustomer()?.id ?: return Single.error(IllegalStateException("No customer"))
        return api.updateCustomerName(customerId, UpdateNameRequest(firstName, lastName))
            .doOnSuccess { saveCustomer(it) }
    }

    /** Creates an account; the e-mail is the user name. The caller stores the returned session. */
    fun signUp(firstName: String, lastName: String, email: String, phone: String, password: String): Single<AuthResponse> =
        api.signUp(SignupRequest(SignupUser(email, password), firstName, lastName, phone, email))

    /** Signs in (or up) with a Google identity token for this brand. */
    fun signInByGoogleToken(googleIdToken: String): Single<AuthResponse> =
        api.signInWithGoogle(brandInfoProvider.brandId, googleIdToken)

    /** Uploads the picked image as the customer's photo. */
    fun updateAvatar(image: GalleryRepository.Image): Single<Photo> {
        val customerId = getCustomer()?.id ?: return Single.error(IllegalStateException("No customer"))
        return Single.fromCallable {
            context.contentResolver.openInputStream(image.contentUri)!!.use { it.readBytes() }
        }.flatMap { bytes ->
            val part = MultipartBody.Part.createFormData(
                "avatarImage", image.name, bytes.toRequestBody(image.type.toMediaTypeOrNull())
            )
            api.updateCustomerAvatar(customerId, part)
        }
    }
}
