/*
 * Re-parents the alert fragment's view so it shows in whichever surface is on top. A
 * FragmentLifecycleCallbacks implementation tracks resumed bottom sheet dialogs and moves the
 * current alert view whenever that set or the view changes. With no resumed sheet, the view goes
 * into alertsContainer. Otherwise it goes into a full-size FragmentContainerView inside the
 * topmost sheet's container.
 */
package com.privovik.squire.android.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertShowerFragment
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetDialogFragment
import com.privovik.common.utils.removeFromParent

class AlertShowerHelper(
    private val mainActivity: MainActivity,
    private val alertsContainer: ViewGroup,
) {
    private var lifecycleCallback: AlertShowerFragmentLifecycleCallback? = null

    /**
     * Adds the alert fragment to the activity once (it has no container of its own) and follows
     * it with the callback below, which places its view.
     */
    fun activityResumed() {
        val fragmentManager = mainActivity.supportFragmentManager
        val alertShowerFragment = fragmentManager.findFragmentByTag(ALERT_SHOWER_TAG) as AlertShowerFragment?
            ?: AlertShowerFragment()
        if (lifecycleCallback == null) {
            val callback = AlertShowerFragmentLifecycleCallback(alertShowerFragment, alertsContainer)
            fragmentManager.registerFragmentLifecycleCallbacks(callback, true)
            lifecycleCallback = callback
        }
        if (!alertShowerFragment.isAdded) {
            fragmentManager.beginTransaction().add(alertShowerFragment, ALERT_SHOWER_TAG).commitNow()
        }
    }

    companion object {
        private const val ALERT_SHOWER_TAG = "AlertShowerFragment"
    }

    class AlertShowerFragmentLifecycleCallback(
        private val alertShowerFragment: AlertShowerFragment,
        private val alertsContainer: ViewGroup,
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Holds only BottomSheetDialogFragments, in resume order, so the last entry is the most
         * recently resumed sheet. The cast in attachView relies on this.
         */
        private val resumedFragments = mutableListOf<Fragment>()
        private var currentView: View? = null

        /**
         * Detaches the view first because a view can have only one parent, so repeated calls just
         * move it to the current target.
         */
        private fun attachView() {
            // only do anything if we have some content
            val view = currentView ?: return

            view.removeFromParent()

            (resumedFragments.lastOrNull() as BottomSheetDialogFragment<*, *, *>?)
                .let {
                    if (it == null) {
                        alertsContainer.addView(view)
                    } else {
                        val container = it.createFragmentContainer().onFindViewById(R.id.container) as FrameLayout

                        // An existing alertsDialogContainer is reused, so attaching to the same
                        // sheet again does not stack containers.
                        val alertsDialogContainer = container.findViewById<FragmentContainerView>(R.id.alertsDialogContainer) ?: FragmentContainerView(container.context).apply {
                            clipChildren = false
                            container.addView(
                                this,
                                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT),
                            )
                        }

                        alertsDialogContainer.addView(
                            view,
                            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
                        )
                    }
                }
        }

        /**
         * When the top sheet pauses, the view moves to the previous sheet, or to alertsContainer
         * once none are left.
         */
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            if (f is BottomSheetDialogFragment<*, *, *>) {
                resumedFragments.remove(f)
                attachView()
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f is BottomSheetDialogFragment<*, *, *>) {
                resumedFragments.add(f)
                attachView()
            }
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            if (f is AlertShowerFragment) {
                // The view is read from the held alertShowerFragment, not from the callback's
                // argument.
                currentView = alertShowerFragment.view
                attachView()
            }
        }

        /**
         * Clearing currentView makes later pause and resume events return early until a new alert
         * view is created.
         */
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            if (f is AlertShowerFragment) {
                currentView?.removeFromParent()
                currentView = null
            }
        }
    }
}
