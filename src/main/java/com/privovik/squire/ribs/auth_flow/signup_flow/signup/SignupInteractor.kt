/*
 * Connects the signup feature to its parent and its child screens. Relays carry inputs to the
 * children, while numbered SignupOutputConsumer instances receive outputs from the children, the
 * feature and activity results. On attach, feature news goes both to the parent (mapped) and to a
 * local consumer, and activity results go to their own consumer. Parent input is mapped into
 * feature wishes. The builder sets the router after construction.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.android.main.ActivityResultProvider
import com.privovik.squire.data.GoogleSignInService
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHome
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStep
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.github.terrakok.cicerone.Router
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.badoo.ribs.clienthelper.interactor.Interactor
import io.reactivex.ObservableSource as InputPasswordListener
import toothpick.Scope

class SignupInteractor(
    buildParams: RibNode,
    val input: InputPasswordListener<Signup.Input>,
    val output: ViewRenderer<in Signup.Output>,
    val feature: SignupFeature,
    val activityResult: ActivityResultProvider,
    val googleSignInService: GoogleSignInService,
    val scope: Scope,
    val ciceroneRouter: Router
) : Interactor<SignupView>(buildParams, feature) {

    /**
     * A BehaviorRelay replays its latest value to a subscriber that arrives later. The
     * PublishRelay fields below instead drop any value emitted while nobody is subscribed.
     */
    val verifyCodeInput = BehaviorRelay.create<VerifyCode.Input>()  // the phone comes before VerifyCode attaches
    val createAccountInput = PublishRelay.create<CreateAccount.Input>()
    val authHomeDependencyOutput = PublishRelay.create<AuthHome.Input>()
    val createAccountSecondStepInput = PublishRelay.create<CreateAccountSecondStep.Input>()

    /**
     * Each consumer gets this interactor and a distinct index from 0 to 7. SignupBuilder hands
     * them out to the children and to the AccountDisabled listener.
     */
    val activityResultConsumer = SignupOutputConsumer(this, 0)
    val signUpDependency = SignupOutputConsumer(this, 1)
    val signupFlow = SignupOutputConsumer(this, 2)
    val createAccountSecondStepOutput = SignupOutputConsumer(this, 3)
    val verifyCodeOutput = SignupOutputConsumer(this, 4)
    val signInFlowAnalytics = SignupOutputConsumer(this, 5)
    val featureOutput = SignupOutputConsumer(this, 6)
    val accountDisabledOutput = SignupOutputConsumer(this, 7)

    lateinit var router: SignupRouter

    override fun onAttach(lifecycle: Lifecycle) {
        // createDestroy keeps these bindings connected from the lifecycle's create event until its
        // destroy event.
        lifecycle.createDestroy {

            // NewsToOutput and InputToWish here are the signup package's mappers, not the
            // input_password mappers of the same name.
            bind(
                (feature.news to output)
                    .using(NewsToOutput)
            )

            // The same news is also passed unmapped to featureOutput, so each news item reaches
            // two consumers.
            bind(feature.news to featureOutput)

            bind(Pair(activityResult.resultFlow, activityResultConsumer))

            bind(
                (input to feature)
                    .using(InputToWish)
            )
        }
    }
}
