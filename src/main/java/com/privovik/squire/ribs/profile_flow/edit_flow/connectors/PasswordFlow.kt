package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import com.badoo.ribs.builder.Builder
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.EditPassword
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.EditPasswordBuilder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * Password edit flow: the second step reuses the signup password input instead of a code
 * verification.
 */
class PasswordFlow(val scope: Scope) : FlowConnector {

    // Actions from the container, routed to the step they belong to.
    private val actions = PublishRelay.create<Any>()

    override val news = PublishRelay.create<FlowConnector.News>()

    // Carries the edit step's output over to the password input step.
    private val relay = PublishRelay.create<EditPassword.Output>()

    /**
     * This dependency has no scope, unlike the email and phone edit steps.
     */
    override val editBuilder: Builder<*> = EditPasswordBuilder(
        object : EditPassword.Dependency {

            override val output: Consumer<EditPassword.Output>
                get() = Consumer { relay.accept(it); news.accept(FlowConnector.News.SaveButtonEnabled((it as EditPassword.Output.PasswordUpdated).password.isNotEmpty())) }

            override val input: ObservableSource<EditPassword.Input>
                get() = actions
                    .filter { it is EditProfileContainerFeature.News.ActivateFirstStep }
                    .map { EditPassword.Input.Activate((it as EditProfileContainerFeature.News.ActivateFirstStep).activate) }
        }
    )

    /**
     * The edit step's output gives the password input the current password, and the second step's action triggers it to
     * act.
     */
    private val inputBuilder: Builder<*> = InputPasswordBuilder(
        object : InputPassword.Dependency {

            override val input: ObservableSource<InputPassword.Input>
                get() = Observable.merge(
                    relay.map { InputPassword.Input.SetCurrentPassword((it as EditPassword.Output.PasswordUpdated).password) },
                    actions
                        .filter { (it as? EditProfileContainerFeature.News.PerformAction)?.step == 2 }
                        .map { InputPassword.Input.PerformAction }
                )

            // A typed password enables saving when strong; the server's answer counts as Success for the container.
            override val output: Consumer<InputPassword.Output>
                get() = Consumer { if (it is InputPassword.Output.PasswordUpdated) news.accept(FlowConnector.News.SaveButtonEnabled(it.isStrong)) else if (it is InputPassword.Output.Success) news.accept(FlowConnector.News.Success) }

            override val scope: Scope
                get() = this@PasswordFlow.scope
        },
        true
    )

    // The container's save button is one for both steps, so a step change sets it for the step shown: back on the first,
    // the current password is still typed (continue needed it); on the second, save waits for a strong new password typed.
    override val wish: Consumer<Any>
        get() = Consumer { actions.accept(it); if (it is EditProfileContainerFeature.News.ActivateFirstStep) news.accept(FlowConnector.News.SaveButtonEnabled(it.activate)) }

    override val primaryText: Text.ResText
        get() = Text.ResText(R.string.button_continue)

    override val secondaryText: Text.ResText
        get() = Text.ResText(R.string.action_save)

    /**
     * Exposes the password input as the second step so the container can treat this flow like the
     * verify-based ones.
     */
    override val verifyBuilder: Builder<*>
        get() = inputBuilder
}
