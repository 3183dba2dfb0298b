/*
 * Defines the contract a profile-edit container uses to drive one two-step edit flow: it pushes
 * actions in through wish, listens on news, and builds the edit and verify steps from the two
 * builders.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import com.badoo.ribs.builder.Builder
import com.privovik.resources.Text
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.functions.Consumer

interface FlowConnector {

    val wish: Consumer<Any>

    val primaryText: Text.ResText

    val secondaryText: Text.ResText

    val news: PublishRelay<News>

    val editBuilder: Builder<*>

    val verifyBuilder: Builder<*>

    sealed class News {

        object Success : News()

        // Tells the container whether its save button should be enabled.
        data class SaveButtonEnabled(val enabled: Boolean) : News()
    }
}
