/*
 * A function object that resolves the screen's view model. Each call builds a ViewModelFactory
 * from the EffektFragment's scope and the given fragment, then asks ViewModelProvider for
 * BookingAgreementPromptsViewModel.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory

private class ViewModelInitializer(
  private val fragment: Fragment,
  private val effektFragment: EffektFragment<*, *, *>
) : () -> BookingAgreementPromptsViewModel {
  override operator fun invoke(): BookingAgreementPromptsViewModel {
    val factory =
      ViewModelFactory(effektFragment.scope, fragment)
    // ViewModelProvider is scoped to the fragment and returns the stored instance on later calls,
    // so repeated invocations share one view model.
    return ViewModelProvider(fragment, factory).get(BookingAgreementPromptsViewModel::class.java)
  }
}
