/*
 * Wires the e-mail edit flow between the container and its two steps. Container actions enter
 * through wish into one shared relay: ActivateFirstStep switches the edit step, and PerformAction
 * drives the verify step. The edit step's output goes through a second relay to the verify step as
 * the address to verify, and any verify output is reported as Success. parentScope must be
 * assigned before the edit builder reads its scope, or the lateinit access throws.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import com.badoo.ribs.builder.Builder
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.EditEmail
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.EditEmailBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCodeBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.EmailVerificator
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.Verificator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope
import javax.inject.Inject

class EmailFlow @Inject constructor(val customerRepository: CustomerRepository) : FlowConnector {

    // Actions from the container, routed to the step they belong to.
    private val actions = PublishRelay.create<Any>()

    /**
     * Only Success is sent here; this flow never emits SaveButtonEnabled.
     */
    override val news = PublishRelay.create<FlowConnector.News>()

    // Carries the edit step's output over to the verify step.
    private val relay = PublishRelay.create<EditEmail.Output>()

    override val editBuilder = EditEmailBuilder(
        object : EditEmail.Dependency {

            // A getter rather than a stored value, so parentScope only has to be set by the time
            // the builder reads the scope, not when EmailFlow is constructed.
            override val scope: Scope
                get() = parentScope

            // The container's ActivateFirstStep news switches the edit step on or off.
            override val input: ObservableSource<EditEmail.Input>
                get() = actions
                    .filter { it is EditProfileContainerFeature.News.ActivateFirstStep }
                    .map { EditEmail.Input.Activate((it as EditProfileContainerFeature.News.ActivateFirstStep).activate) }

            // Edit output is not sent to the container directly; it reaches only the verify step
            // through relay.
            override val output: Consumer<EditEmail.Output>
                get() = Consumer { relay.accept(it) }
        }
    )

    /**
     * Each edit output gives the verify step the e-mail; the first step's action sends the code, the second's checks it.
     */
    override val verifyBuilder: Builder<*> = VerifyCodeBuilder(
        false,
        object : VerifyCode.Dependency {

            // A new EmailVerificator over the same repository is created on every read of this
            // property.
            override val verificator: Verificator
                get() = EmailVerificator(customerRepository)

            // relay is a PublishRelay and keeps no history, so an edit output sent before this
            // stream is subscribed never reaches the verify step.
            override val input: ObservableSource<VerifyCode.Input>
                get() = Observable.merge(
                    relay.map { VerifyCode.Input.PhoneUpdated((it as EditEmail.Output.EmailUpdated).email) },
                    actions
                        .filter { it is EditProfileContainerFeature.News.PerformAction }
                        .map {
                            // Only step 1 maps to SendCode; any other step number, not just 2,
                            // maps to PerformAction.
                            if ((it as EditProfileContainerFeature.News.PerformAction).step == 1) VerifyCode.Input.SendCode else VerifyCode.Input.PerformAction
                        }
                )

            // Any verify output, whatever its kind, counts as Success.
            override val output: Consumer<VerifyCode.Output>
                get() = Consumer { news.accept(FlowConnector.News.Success) }
        }
    )

    /**
     * Values of any type are accepted; the filters in both steps ignore anything other than
     * ActivateFirstStep or PerformAction.
     */
    override val wish: Consumer<Any>
        get() = Consumer { actions.accept(it) }

    override val primaryText: Text.ResText
        get() = Text.ResText(R.string.action_save)

    override val secondaryText: Text.ResText
        get() = Text.ResText(R.string.action_verify)

    /**
     * Must be set before the edit builder reads scope.
     */
    lateinit var parentScope: Scope
}
