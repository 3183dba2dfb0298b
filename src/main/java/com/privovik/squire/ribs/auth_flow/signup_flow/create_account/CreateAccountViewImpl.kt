/*
 * Renders the create-account screen from a view model and turns email edits and button taps into
 * Wish values published on a relay that subscribers receive. Children of the password-input node
 * type are placed inside the password container, and any other child goes into the scroll view
 * root. While processing is set, the continue button, email field and password container are all
 * disabled.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import com.privovik.squire.databinding.RibCreateAccountBinding
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature.Wish
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordNode
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

internal class CreateAccountViewImpl(
  private val binding: RibCreateAccountBinding,
) : CreateAccountView, InputPasswordListener<Wish>, ViewRenderer<CreateAccountView.ViewModel> {

  /**
   * Being a publish relay, it hands each wish only to subscribers present at that moment, so
   * wishes emitted before subscribe are lost.
   */
  val feature = ContainerFeature.create<Wish>()

  override fun getParentViewForChild(node: RibNode): ViewGroup {
    return when (node) {
      is InputPasswordNode -> binding.passwordContainer
      else -> root
    }
  }

  override val androidView: ScrollView = binding.root

  private val root: ScrollView get() = androidView

  init {
    binding.emailInput.addOnTextChangedListener {
      feature.accept(Wish.SetEmail(it))
    }

    binding.close.setOnClickListener { feature.accept(Wish.Close) }
    binding.continueButton.setOnClickListener { feature.accept(Wish.Proceed) }
  }

  override fun accept(vm: CreateAccountView.ViewModel) = with(binding) {
    emailInput.setError(if (vm.emailError) "" else null)

    val locked = vm.processing

    processingIndicator.setLoading(vm.processing)

    // Continue is enabled only when the form is ready and no request is running, which blocks a
    // second submit while one is in flight.
    continueButton.isEnabled = vm.readyToProceed && !locked

    arrayOf(
      emailInput.editText,
      passwordContainer
    ).forEach {
      // Locking inputs during processing keeps the submitted email and password from being edited
      // mid-request.
      it.isEnabled = !locked
    }
  }

  /**
   * Every subscriber is attached straight to the relay and receives the Wish values produced by
   * the listeners set up in init.
   */
  override fun subscribe(wish: PasswordWish<in Wish>) {
    feature.subscribe(wish)
  }

  class Factory : CreateAccountView.Factory {
    /**
     * The parent is used only for layout parameters; passing false leaves the inflated root
     * unattached.
     */
    override fun invoke(deps: Nothing?): (ViewGroup) -> CreateAccountView = {
      CreateAccountViewImpl(
        RibCreateAccountBinding.inflate(LayoutInflater.from(it.context), it, false),
      )
    }
  }
}
