/*
 * Maps a BookingAboutLocation.Deps to its Router as a function object, for code that needs
 * navigation from those dependencies.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.github.terrakok.cicerone.Router

private class BookingAboutLocationHandleOnChooseLocationConfirmed1 : Function1<BookingAboutLocation.Deps, Router> {
  override fun invoke(deps: BookingAboutLocation.Deps): Router {
    return deps.router
  }
}
