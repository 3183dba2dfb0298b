package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import com.badoo.ribs.builder.Builder
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhone
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhoneBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCodeBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.PhoneVerificator
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.Verificator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope
import javax.inject.Inject

/**
 * Phone edit flow: after the number is edited, the save button is enabled and a verification code
 * is sent.
 */
class PhoneFlow @Inject constructor(val customerRepository: CustomerRepository) : FlowConnector {

    // Actions from the container, routed to the step they belong to.
    private val actions = PublishRelay.create<Any>()

    override val news = PublishRelay.create<FlowConnector.News>()

    // Carries the edit step's output over to the verify step.
    private val relay = PublishRelay.create<EditPhone.Output>()

    /**
     * scope reads parentScope lazily, so it must be set before the builder uses its dependency.
     */
    override val editBuilder = EditPhoneBuilder(
        object : EditPhone.Dependency {

            override val scope: Scope
                get() = parentScope

            override val input: ObservableSource<EditPhone.Input>
                get() = actions
                    .filter { it is EditProfileContainerFeature.News.ActivateFirstStep }
                    .map { EditPhone.Input.Activate((it as EditProfileContainerFeature.News.ActivateFirstStep).activate) }

            override val output: Consumer<EditPhone.Output>
                get() = Consumer {
                    // Relay first so the verify step already has the phone when the
                    // container sees the button enabled.
                    relay.accept(it)
                    // The phone and password flows emit SaveButtonEnabled; the (hidden) email flow never does.
                    news.accept(FlowConnector.News.SaveButtonEnabled(true))
                }
        }
    )

    /**
     * Each edit output gives the verify step the phone; the first step's action sends the code, the second's checks it.
     */
    override val verifyBuilder: Builder<*> = VerifyCodeBuilder(
        false,
        object : VerifyCode.Dependency {

            override val verificator: Verificator
                get() = PhoneVerificator(customerRepository, "Verify your phone number")

            override val input: ObservableSource<VerifyCode.Input>
                get() = Observable.merge(
                    relay.map { VerifyCode.Input.PhoneUpdated((it as EditPhone.Output.PhoneUpdated).phone.toString()) },
                    actions
                        .filter { it is EditProfileContainerFeature.News.PerformAction }
                        .map {
                            if ((it as EditProfileContainerFeature.News.PerformAction).step == 1) VerifyCode.Input.SendCode else VerifyCode.Input.PerformAction
                        }
                )

            // A verified code ends the flow with Success; a wrong code leaves the card open for another try.
            override val output: Consumer<VerifyCode.Output>
                get() = Consumer { if (it is VerifyCode.Output.Success) news.accept(FlowConnector.News.Success) }
        }
    )

    override val wish: Consumer<Any>
        get() = Consumer { actions.accept(it) }

    override val primaryText: Text.ResText
        get() = Text.ResText(R.string.action_save)

    override val secondaryText: Text.ResText
        get() = Text.ResText(R.string.action_verify)

    /**
     * Must be assigned before editBuilder's scope is read, or lateinit access throws.
     */
    lateinit var parentScope: Scope
}
