/*
 * Lists the ViewModel classes that the host delegate fetches and activates.
 */
package com.privovik.common.presentation.fragments

import com.privovik.common.presentation.viewmodel.EffektViewModel

interface HeadlessFeaturesHost {
  fun getHeadlessFeatures(): List<Class<out EffektViewModel<*, *, *>>>
}
