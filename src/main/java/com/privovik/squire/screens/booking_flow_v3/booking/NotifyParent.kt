package com.privovik.squire.screens.booking_flow_v3.booking

// region Notify parent

private fun notifyParent(deps: BookingFlow.Deps, output: BookingFlow.Output) {
  // Output goes straight to the parent listener, with nothing filtered or buffered.
  deps.parentListener.onOutput(output)
}

// endregion
