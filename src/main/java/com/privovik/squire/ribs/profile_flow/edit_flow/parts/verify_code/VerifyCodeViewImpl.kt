/*
 * Renders the verification screen and turns user actions into feature wishes. User input is pushed
 * into a publish relay that observers reach through subscribe. Incoming ViewModels update the
 * texts, the code field state and the loading look. The layout, and whether a close control is
 * wired, depend on fullScreen.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.hideKeyboard
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observer as InputObserver
import io.reactivex.ObservableSource as InputPasswordListener
import com.jakewharton.rxrelay2.PublishRelay as EventRelay
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Node as RibNode

class VerifyCodeViewImpl(
    override val androidView: ViewGroup,
    fullScreen: Boolean
) : VerifyCodeView {
    // Wishes emitted by this view to its subscribers
    @JvmField val wishes = EventRelay.create<VerifyCodeFeature.Wish>()
    /**
     * Every lookup uses !!, so construction throws if the inflated layout lacks any of these ids.
     */
    private val resendButton: OutlineButton = androidView.findViewById(R.id.resend_code)!!
    private val title: TextView = androidView.findViewById(R.id.verifyTitle)!!
    private val description: TextView = androidView.findViewById(R.id.textVerificationConfirm)!!
    private val codeField: VerificationCodeTextfield = androidView.findViewById(R.id.fieldVerificationCode)!!

    init {
        resendButton.setOnClickListener(VerifyCodeClickListener(this, 0))
        // Once the field reports a complete code, an UpdateCode wish is emitted and the keyboard
        // is hidden.
        codeField.setCompletionListener {
            wishes.accept(
                VerifyCodeFeature.Wish.UpdateCode(it)
            )
            androidView.context.hideKeyboard(androidView)
        }
        // Focus is requested now and again through post in the init block's last line. The posted
        // request runs from the message queue after the current work, once the view has been laid
        // out.
        codeField.requestFocus()
        if (fullScreen) {
            // Only the full-screen layout is expected to contain the close control, so the lookup
            // is guarded by fullScreen.
            androidView.findViewById<View>(R.id.close)!!.setOnClickListener(VerifyCodeClickListener(this, 1))
        }

        codeField.setInputType(InputType.TYPE_CLASS_NUMBER)
        codeField.post { codeField.requestFocus() }
    }

    /**
     * Every ViewModel resets both texts. Example: with requestingCode true, the field is disabled
     * at alpha 0.5 and the resend button shows Processing. With requestingCode false, the field
     * returns to enabled at alpha 1 and the button to Idle.
     */
    override fun accept(vm: VerifyCodeView.ViewModel) {
        this.title.text = vm.title
        this.description.text = vm.description

        val codeState = vm.codeState

        // The state is assigned only when it differs, so re-rendering an unchanged ViewModel
        // leaves the field untouched.
        if (this.codeField.state != codeState) {
            this.codeField.state = codeState
        }

        val sending = vm.requestingCode
        codeField.isEnabled = !sending
        codeField.alpha = if (sending) 0.5f else 1f

        resendButton.state = if (!vm.requestingCode) OutlineButton.State.Idle else OutlineButton.State.Processing

        // A Valid code hides the keyboard on each render that carries that state.
        if (codeState == VerificationCodeTextfield.State.Valid)
            androidView.context.hideKeyboard(androidView)
    }

    override fun getParentViewForChild(ribNode: RibNode): ViewGroup? {
        return androidView
    }

    fun rootView(): ViewGroup {
        return androidView
    }

    override fun subscribe(observer: InputObserver<in VerifyCodeFeature.Wish>) {
        wishes.subscribe(observer)
    }

    class Factory : VerifyCodeView.Factory {
        /**
         * The layout is inflated against the parent for its layout params but not attached, with
         * attachToRoot false, leaving attachment to the node.
         */
        override fun invoke(fullScreen: Boolean) = { v: ViewGroup ->
            VerifyCodeViewImpl(
                androidView = LayoutInflater.from(v.context).inflate(
                    if (fullScreen) R.layout.rib_verify_code_fullscreen else R.layout.rib_verify_code,
                    v,
                    false
                ) as ViewGroup,
                fullScreen = fullScreen
            )
        }
    }
}
