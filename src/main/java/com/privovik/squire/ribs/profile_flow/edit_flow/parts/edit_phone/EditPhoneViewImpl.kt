/*
 * Android view for phone editing, built on a generated view binding. When the input reports a full
 * phone number, an UpdatePhone wish goes into a relay that subscribers read from. Each incoming
 * view model sets the input's content, visibility, enabled state and error mark. The field is
 * rewritten only when the model's phone differs from what it already shows, so a value echoed back
 * from state does not overwrite the user's typing.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.setVisible as applyVisibility
import com.privovik.squire.data.migration.Phone
import com.privovik.squire.databinding.RibEditPhoneBinding
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature

class EditPhoneViewImpl(
    private val binding: RibEditPhoneBinding,
) : EditPhoneView {

    /**
     * A publish relay, so wishes emitted before a subscriber attaches are not replayed to it.
     */
    private val dispatcher = ContainerFeature.create<EditPhoneFeature.Wish>()

    init {
        binding.editPhoneInput.apply {
            showAcceptButton = false
            // Sends the current country code and text, with a null text becoming an empty number.
            addFullPhoneListener {
                dispatcher.accept(
                    EditPhoneFeature.Wish.UpdatePhone(
                        Phone(
                            binding.editPhoneInput.countryCode,
                            binding.editPhoneInput.text.orEmpty(),
                        )
                    )
                )
            }
        }
    }

    override val androidView: ViewGroup = binding.root as ViewGroup

    private val root: ViewGroup get() = androidView

    override fun accept(viewModel: EditPhoneView.ViewModel) {
        // A null phone skips this block and keeps whatever is on screen.
        viewModel.phone?.let { phone ->

            if (phone.toString() != binding.editPhoneInput.fullPhoneCleaned) {
                // Reached only when phone.toString() differs from fullPhoneCleaned, so an
                // identical value never resets the text being edited.
                binding.editPhoneInput.apply {
                    countrySelector.selectCountryByPhoneCode(phone.code)
                    editText.setText(phone.number)
                }
            }
        }

        // The title and the input both follow isActive: when inactive, both are hidden and input
        // is disabled.
        binding.editPhoneTitle.applyVisibility(viewModel.isActive)

        binding.editPhoneInput.apply {
            applyVisibility(viewModel.isActive)

            setInputEnabled(viewModel.isActive)

            // The error mark is reapplied on every render from phoneError.
            if (viewModel.phoneError) {
                setError("")
            } else {
                setError(null)
            }
        }
    }


    override fun subscribe(wish: PasswordWish<in EditPhoneFeature.Wish>) {
        // Every subscriber attaches to the same relay and sees each wish emitted after it
        // subscribes.
        dispatcher.subscribe(wish)
    }

    class Factory : EditPhoneView.Factory {

        override fun invoke(deps: Nothing?): (ViewGroup) -> EditPhoneView {
            // Inflated with attachToParent false, so the root is not added to the container here.
            return { container ->
                RibEditPhoneBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).let(::EditPhoneViewImpl)
            }
        }
    }
}
