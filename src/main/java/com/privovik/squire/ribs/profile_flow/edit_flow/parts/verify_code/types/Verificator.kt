/*
 * Contract shared by email and phone verification: check a code, change the contact, and supply
 * the screen's texts.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types

import io.reactivex.Single
import com.privovik.squire.data.migration.Customer

interface Verificator {
    fun verifyCode(code: String, receivedOn: String): Single<Customer>
    fun updateContact(value: String): Single<Customer>
    val title: String
    val instructions: String
    var sentTo: String
}
