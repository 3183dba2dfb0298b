/*
 * Assembles the signup node. It opens a child DI scope from the parent's scope and resolves the
 * feature and services from it. The interactor is created next, because every child builder's
 * dependency is wired to the interactor's relays and consumers. An AccountDisabled listener is
 * then installed into the same scope, and the router is built with one builder per child screen.
 * The router is assigned back to the interactor before the node is returned.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import com.badoo.ribs.builder.Builder as RibBuilder
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.android.main.ActivityResultProvider
import com.privovik.squire.data.GoogleSignInService
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHome
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHomeBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStep
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhoto
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCodeBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.PhoneVerificator
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.Verificator
import com.privovik.squire.screens.account.disabled.AccountDisabled
import com.privovik.squire.utils.mvu.FlowNavigation
import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import com.badoo.ribs.core.Node
import toothpick.Scope
import toothpick.ktp.binding.module
import toothpick.ktp.binding.bind

class SignupBuilder : RibBuilder<Signup> {

    val dependency: Signup.Dependency

    /**
     * The base builder receives an anonymous Signup with no members of its own. The parent
     * dependency is kept for use in build.
     */
    constructor(dependency: Signup.Dependency) : super(object : Signup {}) {
        this.dependency = dependency
    }

    override fun build(buildParams: RibNode): Node {

        val customisation = Signup.Customisation()

        // Each call to build opens a sub-scope named "Signup" under the parent's scope. Every
        // child below receives this same sub-scope, so the module installed further down is
        // visible to them.
        val subScope = dependency.scope.openSubScope("Signup")

        val feature = subScope.getInstance(SignupFeature::class.java)
        val activityResult = subScope.getInstance(ActivityResultProvider::class.java)
        val googleSignInService = subScope.getInstance(GoogleSignInService::class.java)
        // The Router is looked up by its class together with a name qualifier, FlowNavigation's
        // canonical class name. It must therefore have been bound under that name.
        val ciceroneRouter = subScope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)

        val interactor = SignupInteractor(
            buildParams,
            dependency.input,
            dependency.output,
            feature,
            activityResult,
            googleSignInService,
            subScope,
            ciceroneRouter
        )

        subScope.installModules(
            module {

                // The listener forwards AccountDisabled's close output into the interactor's
                // accountDisabledOutput consumer. This is why the module can only be installed
                // after the interactor exists.
                bind<AccountDisabled.ParentListener>().toInstance(object : AccountDisabled.ParentListener {
                    override fun onOutput(output: AccountDisabled.Output.CloseRibsFlow) {
                        interactor.accountDisabledOutput.accept(output)
                    }
                })
            }
        )

        val router = SignupRouter(
            buildParams,
            authHomeBuilder = AuthHomeBuilder(object : AuthHome.Dependency {
                // Child dependencies expose the interactor's relays and consumers directly. Child
                // outputs therefore land in the interactor, and values pushed to its relays reach
                // the children.
                override val signUpDependency = interactor.signUpDependency
                override val scope: Scope = subScope
                override val dependencyOutput = interactor.authHomeDependencyOutput
            }),

            createAccountBuilder = CreateAccountBuilder(object : CreateAccount.Dependency {
                override fun getInput() = interactor.createAccountInput
                override fun getSignupFlow() = interactor.signupFlow
                override val scope: Scope = subScope
            }),

            signUpSecondBuilder = CreateAccountSecondStepBuilder(object : CreateAccountSecondStep.Dependency {
                override val output = interactor.createAccountSecondStepOutput
                override val input = interactor.createAccountSecondStepInput
                override val scope: Scope = subScope
            }),

            phoneVerificationBuilder = VerifyCodeBuilder(true, object : VerifyCode.Dependency {
                override val output = interactor.verifyCodeOutput
                override val input = interactor.verifyCodeInput

                // This is declared with a getter, so every read builds a new PhoneVerificator.
                // Each one does a fresh CustomerRepository lookup from the sub-scope.
                override val verificator: Verificator
                    get() = PhoneVerificator(
                        subScope.getInstance(CustomerRepository::class.java),
                        "Verify please"
                    )
            }),

            setPhotoBuilder = SignupSetPhotoBuilder(object : SignupSetPhoto.Dependency {
                override fun output() = AppEventSink(3)
                // With an empty input stream, the photo child never receives inputs from this
                // flow. The sign-in child below is set up the same way.
                override fun input(): Observable<SignupSetPhoto.Input> = Observable.empty()
            }),

            signInFlowBuilder = SignInFlowBuilder(object : SignInFlow.Dependency {
                override val input: Observable<SignInFlow.Input> = Observable.empty()
                override val output = interactor.signInFlowAnalytics
                override val scope: Scope = subScope
            }),
            transitionHandler = customisation.transitionHandler
        )

        // The interactor's router is lateinit, so any read of it before this assignment throws.
        // The assignment must happen before the node is returned.
        interactor.router = router

        // The view factory is invoked with null. Its result is passed to the node together with
        // the router and the interactor.
        return SignupNode(
            buildParams,
            customisation.viewFactory.invoke(null),
            router,
            interactor
        )
    }
}
