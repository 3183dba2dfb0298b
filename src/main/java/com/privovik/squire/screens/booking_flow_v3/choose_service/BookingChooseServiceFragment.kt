/*
 * Runs the service-picking step of a booking flow as a two-column list, driven by the
 * EffektFragment state/message loop. List delegates and touch listeners turn user actions into
 * messages sent to the view model. render maps each state to a UI model and updates the list,
 * overlay, category filter and error/empty views. Selecting or deselecting a service fades the
 * list out and back in around an item swap inside a coroutine, and selection raises a flag that
 * makes render skip plain list updates. One-shot events in the state are taken with
 * getContentIfNotHandled, so each plays only once.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Point
import com.privovik.common.insets.doOnApplyWindowInsets
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.presentation.fragments.delegates.FragmentRetryOnErrorDelegate
import com.privovik.common.presentation.fragments.delegates.retryOnErrorDelegate
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.bookingChooseServiceAddonsTitleDelegate as addonsTitleDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.bookingChooseServiceAvailableServiceDelegate as availableServiceDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.bookingChooseServiceCategoryFilterDelegate as categoryFilterDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.bookingChooseServiceLoadingDelegate as loadingDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.bookingChooseServiceMainServiceDelegate as mainServiceDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ViewDataWrapper
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.shouldShowServiceInfo
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceMapper.toUiModel
import com.privovik.squireui.utils.awaitEnd as awaitViewPropertyAnimatorEnd
import com.privovik.squireui.widgets.CardBorderLayout
import com.privovik.squireui.widgets.SquireCheckmarkView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.privovik.common.logging.Logger
import toothpick.config.Module

class BookingChooseServiceFragment :
    EffektFragment<BookingChooseService.State, BookingChooseService.Msg, BookingChooseService.Dependencies>(
        R.layout.fragment_booking_choose_service
    ) {

    private var chooseServiceArgs: BookingChooseServiceArgs by FragmentArgumentDelegate()
    internal val binding by viewBindingFragment(FragmentBookingChooseServiceBinding::bind)

    override val viewModel: BookingChooseServiceViewModel by viewModel()


    /**
     * Back presses become a message, so the message handler, not the fragment, decides what
     * happens.
     */
    override fun backPressAction(): (() -> Unit)? = { dispatch(BookingChooseService.Msg.OnBackClicked) }

    /**
     * The button on the error view sends OnWarningButtonClicked; render shows this view only when
     * the warning is Error.
     */
    private val errorDelegate by retryOnErrorDelegate(
        { binding.root },
        errorText = Text.ResText(R.string.error_generic),
        button = FragmentRetryOnErrorDelegate.Button.Action { dispatch(BookingChooseService.Msg.OnWarningButtonClicked) },
    )

    private val emptyDelegate by retryOnErrorDelegate(
        { binding.root },
        Image.TintedImage(
            Color.ThemeColor(R.attr.squireColorSystemGray2),
            Image.ResImage(R.drawable.ic_alert),
        ),
        Text.ResText(R.string.no_available_services),
    )

    /**
     * Read lazily on first use; showServiceInfo lifts the widget by this many pixels when the cart
     * is showing.
     */
    private val bottomMarginForInfoView by lazy {
        resources.getDimensionPixelSize(R.dimen.grid_3)
    }
    /**
     * Base bottom padding for the list; the system bottom inset is added to it in onViewCreated.
     */
    private val listPaddingBot by lazy {
        resources.getDimensionPixelSize(R.dimen.booking_choose_service_padding_bot)
    }

    private var savedIndex = 0

    /**
     * Set in the doOnPreDraw callback; showServiceWidgetAt reads it, so using it before the first
     * pre-draw throws UninitializedPropertyAccessException.
     */
    internal lateinit var rootTopLeftPointRelativeToWindow: Point

    /**
     * Returns true so the overlay consumes every touch, but only ACTION_DOWN sends a message, so
     * one gesture yields one dismiss.
     */
    private val overlayTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            dispatch(BookingChooseService.Msg.OnServiceInformationHidden)
        }
        true
    }

    /**
     * Same pattern as the overlay listener, sending OnCategoryFilterDismiss once per gesture.
     */
    internal val categoryFilterOutsideTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.animatableCategoriesFilterView.isVisible = false
        }
        true
    }

    /**
     * Keyed by view id and kept in insertion order; passed to shouldShowServiceInfo, and cleared
     * with the view because the ids belong to views that are gone.
     */
    internal val viewDataWrappers = linkedMapOf<Int, ViewDataWrapper<*>>()

    /**
     * Holds the running selection animation; render checks isActive on it to decide whether to
     * apply new items.
     */
    private var selectingServiceAnimJob: Job? by lifecycleVar<Job?>(onClear = { it.cancel() })
    /**
     * Starts null, is true only while animateSelectingService is between its start and end, and
     * false afterwards.
     */
    private var animBlockingListItemsUpdate: Boolean? by lifecycleVar(initializer = { false })

    override fun onDestroyView() {
        super.onDestroyView()
        viewDataWrappers.clear()
        // Once the view is destroyed, the view model is told the service widget needs measuring
        // again.
        dispatch(BookingChooseService.Msg.OnServiceWidgetNeedsMeasure)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.apply {
            addDelegates(
                categoryFilterDelegate(ExpandCategoriesReference(this@BookingChooseServiceFragment)),
                mainServiceDelegate {
                    dispatch(BookingChooseService.Msg.OnServiceResetClicked)
                },
                availableServiceDelegate(
                    {
                        dispatch(BookingChooseService.Msg.OnServiceInfoClicked(it))
                    },
                    {
                        dispatch(BookingChooseService.Msg.OnServiceClicked(it))
                    },
                ),
                loadingDelegate(),
                addonsTitleDelegate(),
            )

            // For example, items [filter, main, available, available, available] get spans 2, 2,
            // 1, 1, 1, so the three available services fill one and a half rows.
            layoutManager = GridLayoutManager(requireContext(), 2).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Available services share a row, every other item spans the full width
                    override fun getSpanSize(position: Int): Int =
                        if (binding.list.items.getOrNull(position) is BookingChooseServiceAvailableServiceItem) 1 else 2
                }
            }

            // With no item animator, setItems changes appear at once and do not overlap the alpha
            // fades run on the whole list.
            itemAnimator = null

            setOnTouchListener(ChooseServiceTouchListener(this@BookingChooseServiceFragment, 0))
        }

        binding.serviceWidget.apply {
            animationDuration = 100L
        }

        binding.overlay.setOnTouchListener(overlayTouchListener)

        // Registers the service widget with no data, so shouldShowServiceInfo can find it by id.
        viewDataWrappers[binding.serviceWidget.id] = ViewDataWrapper(null)

        // Runs once before the next draw, after layout, so getLocationInWindow returns the root's
        // laid-out position.
        binding.root.doOnPreDraw { root ->
            val location = IntArray(2)
            root.getLocationInWindow(location)
            rootTopLeftPointRelativeToWindow = Point(location[0], location[1])
        }

        // Hides the animated filter before reporting the choice, using the same message as the
        // in-list filter.
        binding.animatableCategoriesFilterView.setSelectedListener { item ->
            binding.animatableCategoriesFilterView.isVisible = false
            dispatch(BookingChooseService.Msg.OnCategorySelected(item.id))
        }

        // Bottom padding becomes listPaddingBot plus the current bottom inset, and is recomputed
        // whenever insets change.
        binding.list.doOnApplyWindowInsets { list, insets, _ ->
            systemBottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            list.updatePadding(bottom = computeBottomInset() + systemBottomInset)
            insets
        }
    }

    override fun modules(): Array<Module> = arrayOf(BookingChooseServiceModule(chooseServiceArgs))

    override fun render(state: BookingChooseService.State) {
        val uiModel = toUiModel(state)

        // Only one branch runs: each let ends in a Unit, which is non-null and stops the elvis
        // chain. Selection wins over deselection, and the plain list update runs only when neither
        // event is pending.
        state.animateSelection?.getContentIfNotHandled()?.let {
            // Requires the UI model to carry an animated item whenever a selection event is
            // pending; otherwise the !! throws.
            val item = uiModel.animatedItem!!
            val items = uiModel.services

            selectingServiceAnimJob = animateSelectingService(item, items)
        } ?: state.animateDeselection?.getContentIfNotHandled()?.let {
            val items = uiModel.services
            // A running selection fade is cancelled so the two animations do not fight over the
            // list's alpha.
            if (selectingServiceAnimJob?.isActive == true) {
                selectingServiceAnimJob?.cancel()
            }
            animateDeselectingService(items)
        } ?: run {
            val job = selectingServiceAnimJob
            if (job != null && job.isActive) {
                // the running selection animation owns the list until it finishes
                if (animBlockingListItemsUpdate == true) {
                    Logger.debug("got new items, but we were already animating a selection, so ignoring new items...")
                    // Leaves only the run block, so the overlay, filter and warning views below
                    // are still updated.
                    return@run
                }
            }

            binding.list.setItems(uiModel.services) {
                // Visibility is applied again once the items are in place.
                binding.list.isVisible = state.warning == null
            }
        }

        state.showServiceInfo?.getContentIfNotHandled()?.let {
            // Re-attaches the dismiss listener each time info is shown.
            binding.overlay.setOnTouchListener(overlayTouchListener)

            if (shouldShowServiceInfo(binding.serviceWidget.id, it.servicePoint, viewDataWrappers)) {
                showServiceInfo(it.servicePoint, it.isCartShowing)
            }
        }

        binding.animatableCategoriesFilterView.submitItems(uiModel.categories)
        // Set here as well so visibility follows the warning even when the list update was
        // skipped.
        binding.list.isVisible = state.warning == null

        errorDelegate.isVisible = state.warning == BookingChooseService.Warning.Error
        emptyDelegate.isVisible = state.warning == BookingChooseService.Warning.Empty
    }

    /**
     * Binds the widget first, fades the list to 0 over 100 ms, swaps the items, then fades back
     * over 150 ms. The returned job lets render and deselection test or cancel it.
     */
    private fun animateSelectingService(
        item: BookingChooseServiceAvailableServiceItem,
        items: List<Any>,
    ): Job = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            animBlockingListItemsUpdate = true
            bindServiceItem(item)
            animateGroupAlpha(list, 0f, 100)
            list.setItems(items) {}
            animateGroupAlpha(list, 1f, 150)
            animBlockingListItemsUpdate = false
        }
    }

    private fun animateDeselectingService(items: List<Any>) {
        with(binding) {
            // Each fade is launched and joined at once, so fade-out, item swap and fade-in run
            // strictly one after another.
            viewLifecycleOwner.lifecycleScope.launch {
                val listFadeOut = launch {
                    animateGroupAlpha(list, 0f, 100)
                }
                listFadeOut.join()

                list.setItems(items) {}

                val listFadeIn = launch {
                    animateGroupAlpha(list, 1f, 150)
                }
                listFadeIn.join()
            }
        }
    }

    /**
     * Suspends until the view property animator on the group ends, so callers can chain steps in
     * sequence.
     */
    private suspend fun animateGroupAlpha(
        group: ViewGroup,
        alpha: Float,
        duration: Long
    ) {
        val animator = group.animate().apply {
            alpha(alpha)
            setDuration(duration)
        }
        animator.start()

        animator.awaitViewPropertyAnimatorEnd()
    }

    private fun bindServiceItem(
        item: BookingChooseServiceAvailableServiceItem,
    ) {
        // The duration is turned into text with the fragment's context before it is bound.
        binding.serviceWidget.bind(
            item.name,
            item.description,
            item.cost,
            item.duration.render(requireContext()).toString(),
            item.isChecked,
        )
    }

    // Places the service widget at a window point, relative to this fragment's root
    private fun showServiceWidgetAt(point: Point) {
        // For example, with the root at window point (0, 80) and a target point of (40, 300), the
        // widget lands at x 40, y 220 inside the root.
        val serviceWidget: View = binding.serviceWidget
        serviceWidget.x = (point.x - rootTopLeftPointRelativeToWindow.x).toFloat()
        serviceWidget.y = (point.y - rootTopLeftPointRelativeToWindow.y).toFloat()
        serviceWidget.visibility = View.VISIBLE
        serviceWidget.alpha = 1.0f
    }

    private fun showServiceInfo(
        servicePoint: ServicePoint,
        isCartShowing: Boolean,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            bindServiceItem(servicePoint.item)
            showServiceWidgetAt(servicePoint.point)
            if (isCartShowing) {
                // A negative translation moves the widget up by grid_3 pixels from the y set
                // above, without changing its layout position.
                binding.serviceWidget.translationY = -bottomMarginForInfoView.toFloat()
            }
        }
    }

    /**
     * The system bottom inset, kept up to date by the list's insets listener.
     */
    internal var systemBottomInset = 0

    /**
     * The list's bottom padding without the system inset.
     */
    internal fun computeBottomInset(): Int = listPaddingBot

    /**
     * The root's top-left corner in the window, recorded after layout.
     */
    internal var listLocation: Point? = null

    /**
     * Set while the deselection animation swaps the list's items.
     */
    internal var isAnimating = false

    /**
     * Set while the selection animation moves the chosen service to the top.
     */
    internal var isSelectingService = false

    /**
     * Suspends until the view has faded to alpha.
     */
    internal suspend fun animateAlpha(view: View, alpha: Float, duration: Long) {
        val animator = view.animate().apply {
            alpha(alpha)
            setDuration(duration)
        }
        animator.start()
        animator.awaitViewPropertyAnimatorEnd()
    }

    internal fun updateSelectedService(item: BookingChooseServiceAvailableServiceItem) = bindServiceItem(item)

    internal fun updateSelectedPoint(point: Point) = showServiceWidgetAt(point)

    internal suspend fun fadeOutList(binding: FragmentBookingChooseServiceBinding) = listFadeOut(binding, this)

    internal suspend fun fadeInList(binding: FragmentBookingChooseServiceBinding) = listFadeIn(binding, this)

    internal suspend fun fadeOutAnimatableServiceView(binding: FragmentBookingChooseServiceBinding) =
        fadeOutAnimatableServiceView(binding, this)

    internal suspend fun fadeAndScaleInSelectedServiceView(layout: CardBorderLayout) = selectedServiceViewFadeAndScaleIn(this, layout)

    internal suspend fun scaleInCheckmark(view: SquireCheckmarkView) = checkmarkScaleIn(this, view)

    /**
     * Gives the floating service widget the width of one list column, then reports it measured.
     */
    internal fun updateAnimatableServiceWidgetSize() {
        binding.animatableServiceView.updateLayoutParams { width = binding.list.width / 2 }
        dispatch(BookingChooseService.Msg.OnServiceWidgetMeasured)
    }

    /**
     * Once the category filter has folded away, the outside-touch catcher goes too.
     */
    internal fun onCategoriesFilterHidden() {
        binding.touchableView.visibility = View.GONE
    }

    companion object {
        fun newInstance(args: BookingChooseServiceArgs) = BookingChooseServiceFragment().apply {
            chooseServiceArgs = args
        }
    }
}
