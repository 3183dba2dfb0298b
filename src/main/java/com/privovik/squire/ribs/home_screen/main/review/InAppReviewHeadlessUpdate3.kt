/*
 * Returns the popUpMessagesHeadlessInputs field of the supplied InAppReviewHeadless dependencies
 * object.
 */
package com.privovik.squire.ribs.home_screen.main.review

object InAppReviewHeadlessUpdate3 : (InAppReviewHeadless.Deps) -> Any {
  override fun invoke(deps: InAppReviewHeadless.Deps): Any {
    return deps.popUpMessagesHeadlessInputs
  }
}
