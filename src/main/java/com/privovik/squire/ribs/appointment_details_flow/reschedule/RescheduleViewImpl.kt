/*
 * Turns an inflated reschedule layout into the screen view. A bottom sheet holds the ChooseTime
 * child, and sheet callbacks, clicks and render side effects all push events into one publish
 * relay that subscribers read through subscribe. Each accept call redraws the progress, button
 * state, status text and sheet state from the whole ViewModel. It also fires the one-shot expand
 * and confirm events.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.formatString
import com.privovik.squire.databinding.RibRescheduleBinding
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Node as RibNode
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback as SheetCallback

class RescheduleViewImpl constructor(
  private val binding: RibRescheduleBinding
) :
  RescheduleView {

  private val coordinatorLayout: CoordinatorLayout = binding.root

  /**
   * The init block reads value, so this is resolved at construction, and BottomSheetBehavior.from
   * throws if containerTime has no bottom sheet behavior inside a CoordinatorLayout.
   */
  private val sheetBehavior = lazy { BottomSheetBehavior.from(binding.containerTime) }

  /**
   * A publish relay keeps no events, so anything emitted before subscribe is called is lost.
   */
  @JvmField val presenter = ContainerFeature.create<RescheduleView.Event>()

  init {
    sheetBehavior.value.addBottomSheetCallback(object : SheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // hide the buttons while the sheet is dragged below its collapsed height
        binding.buttonContainer.visibility = if (slideOffset < 0f) View.INVISIBLE else View.VISIBLE
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
          // Dragging the sheet all the way down closes the screen.
          BottomSheetBehavior.STATE_HIDDEN -> presenter.accept(RescheduleView.Event.Close)
          BottomSheetBehavior.STATE_HALF_EXPANDED -> {
            // Shows the buttons again, since onSlide may have hidden them.
            binding.buttonContainer.visibility = View.VISIBLE
          }
        }
      }
    })

    binding.coordinator.setOnClickListener(RescheduleClickListener(this, 1))
    binding.buttonReschedule.setOnClickListener(RescheduleClickListener(this, 0))
  }

  /**
   * Only a ChooseTime child goes inside the sheet container. Every other child is attached to the
   * root coordinator.
   */
  override fun getParentViewForChild(node: RibNode): ViewGroup {
    return when (node.rib) {
      is ChooseTime -> binding.containerTime
      else -> coordinatorLayout
    }
  }

  override val androidView: ViewGroup get() = coordinatorLayout

  override fun accept(model: RescheduleView.ViewModel) {
    model as RescheduleView.ViewModel

    // loading
    binding.progress.setLoading(model.processing)

    // reschedule button should be enabled if there is a time selected
    binding.buttonReschedule.isEnabled = !model.processing && model.dateTime != null

    // establish status text
    val failMessage = model.failMessage
    // If a failure or success is set while processing is still true, the status stays invisible
    // until a model arrives with processing false.
    val finished = failMessage != null || model.success
    binding.statusReschedule.run {
      visibility = if (finished && !model.processing) View.VISIBLE else View.INVISIBLE

      // A failure message wins over success when both are set, and the text is blank when neither
      // is set.
      text = when {
        failMessage != null -> failMessage
        model.success -> binding.formatString(R.string.appointment_rescheduled)
        else -> {
          ""
        }
      }
    }

    // Sending HandleExpand lets the next model carry expandHandled = true. Without it, every
    // render would force the sheet expanded again.
    if (model.shouldExpand && !model.expandHandled) {
      sheetBehavior.value.setState(BottomSheetBehavior.STATE_EXPANDED)
      presenter.accept(RescheduleView.Event.HandleExpand)
    }
    // Each model with success true posts its own ConfirmReschedule 500 ms later, so repeated
    // success renders emit it more than once.
    if (model.success) {
      coordinatorLayout.postDelayed({
        presenter.accept(RescheduleView.Event.ConfirmReschedule)
      }, 500)
    }
  }

  override fun subscribe(wish: PasswordWish<in RescheduleView.Event>) {
    presenter.subscribe(wish)
  }

  class Factory : RescheduleView.Factory {
    /**
     * The Void? argument is ignored. The layout is inflated with attachToRoot false, which leaves
     * attaching it to the caller.
     */
    override fun invoke(p1: Void?) = { parent: ViewGroup ->
      val layoutInflater =
        LayoutInflater.from(parent.context).inflate(R.layout.rib_reschedule, parent, false)

      RescheduleViewImpl(RibRescheduleBinding.bind(layoutInflater))
    }
  }
}
