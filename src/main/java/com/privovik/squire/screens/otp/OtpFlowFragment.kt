/*
 * Hosts the OTP flow's code screens and passes their results to its view model, which becomes
 * their parent listener through modules(). Back and a finished state both send OnScreenDismissed
 * to leave the flow. The dismissed flag makes sure a finished state sends it just once.
 */
package com.privovik.squire.screens.otp

import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Holds the code screens of the OTP flow; its view model hears each screen's result. The flow is
 * left by back or once every change was answered.
 */
class OtpFlowFragment : FlowContainerFragment<OtpFlow.State, OtpFlow.Msg, OtpFlow.Deps>() {

    var args: OtpFlowArgs by FragmentArgumentDelegate()

    override val viewModel: OtpFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[OtpFlowViewModel::class.java]
    }

    /**
     * The provider lambda reads viewModel only when a child asks for its parent listener.
     */
    override fun modules(): Array<Module> =
        super.modules() + module {
            bind<OtpFlowArgs>().toInstance(args)
            bind<OtpCommon.ParentListener>().toProviderInstance { viewModel }
        }

    /**
     * Back leaves the whole flow, not just the current code screen.
     */
    override fun backPressAction(): (() -> Unit) = { dispatch(OtpFlow.Msg.OnScreenDismissed) }

    /**
     * render can see isFinished many times; this flag limits the dismissal to one message per
     * fragment instance.
     */
    private var dismissed = false

    override fun render(state: OtpFlow.State) {
        if (state.isFinished && !dismissed) {
            dismissed = true
            dispatch(OtpFlow.Msg.OnScreenDismissed)
        }
    }

    companion object {
        fun newInstance(args: OtpFlowArgs) = OtpFlowFragment().apply { this.args = args }
    }
}
