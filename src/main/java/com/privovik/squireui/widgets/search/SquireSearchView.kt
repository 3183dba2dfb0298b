/*
 * Search container that layers a dimming shadow overlay under a rounded panel, and the panel holds
 * a SquireSearchInput above a result list. The view is either Idle or Active. Active fades the
 * overlay in and shows the list. Idle fades the overlay out, takes focus from the input, hides the
 * keyboard and hides the list. The switch to Active comes from collecting the input's stateFlow in
 * a main-thread scope while the view is attached. Within this class only init assigns Idle, so
 * callers assign state to close the search. Each real change is mirrored into stateFlow.
 */
package com.privovik.squireui.widgets.search

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.SquireRecyclerView
import com.google.android.material.shape.RoundedCornerTreatment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel.Builder

class SquireSearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.squireSearchView,
  defStyleRes: Int = R.style.SquireSearchView,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * cancelChildren on detach leaves this job alive, so launchIn can start a new collector later.
   * SupervisorJob keeps one failing child from cancelling the scope.
   */
  private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  private val mutableStateFlow = MutableStateFlow<State>(State.Idle)
  val stateFlow: Flow<State> = mutableStateFlow

  var state: State = State.Idle
    set(value) {
      // Assigning the current state again does nothing, so animations and keyboard hiding run only
      // on a real change.
      if (value == field) {
        return
      }

      field = value

      if (field == State.Active) {
        // The fade is skipped when the overlay is already fully shown; otherwise the overlay is
        // made visible first so the alpha animation shows, starting from its current alpha.
        if (shadowOverlay.alpha != SHADOW_OVERLAY_TARGET_ALPHA || shadowOverlay.visibility != View.VISIBLE) {
          shadowOverlay.visibility = View.VISIBLE
          shadowOverlay.animate().alpha(SHADOW_OVERLAY_TARGET_ALPHA)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(SHADOW_OVERLAY_FADE_ANIMATION_DURATION_MS)
            .start()
        }
        searchRecyclerView.visibility = View.VISIBLE
      } else if (field == State.Idle) {
        // Only an overlay that is visible and not yet transparent is faded; the end action sets
        // GONE so it stops drawing and taking touches.
        if (shadowOverlay.alpha != 0f && shadowOverlay.visibility == View.VISIBLE) {
          shadowOverlay.visibility = View.VISIBLE
          shadowOverlay.animate().alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(SHADOW_OVERLAY_FADE_ANIMATION_DURATION_MS)
            .withEndAction { shadowOverlay.visibility = View.GONE }
            .start()
        }
        // This view takes focus before its descendants, so requesting focus here pulls it off the
        // edit text and the input turns unfocused; the keyboard is then hidden with the input's
        // window token.
        requestFocus()
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(squireSearchInput.windowToken, 0)
        searchRecyclerView.visibility = View.GONE
      }
      mutableStateFlow.value = field
    }

  val shadowOverlay: View
  val squireSearchInput: SquireSearchInput
  val searchRecyclerView: SquireRecyclerView
  val contentLayout: LinearLayout

  init {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      com.privovik.squireui.R.styleable.SquireSearchView,
      defStyleAttr,
      defStyleRes,
    )

    // Both sizes default to 0, and the input style falls back to the default SquireSearchInput
    // style.
    val padding = typedArray.getDimensionPixelSize(1, 0)
    val cornerRadius = typedArray.getDimensionPixelSize(0, 0)
    val searchInputStyle = typedArray.getResourceId(2, R.style.SquireSearchInput)

    typedArray.recycle()

    shadowOverlay = View(context).apply {
      setBackgroundColor(Color.parseColor(SHADOW_OVERLAY_COLOR))
      alpha = 0f
      visibility = View.GONE
    }

    // The same attrs are passed on, so attributes set on this view in XML also reach the inner
    // input.
    squireSearchInput = SquireSearchInput(
      context = context,
      attrs = attrs,
      defStyleAttr = R.attr.squireSearchInput,
      defStyleRes = searchInputStyle,
    )

    searchRecyclerView = SquireRecyclerView(context).apply {
      setHasFixedSize(false)
      isVerticalFadingEdgeEnabled = true
      setFadingEdgeLength(resources.getDimensionPixelSize(R.dimen.grid_3))
      clipToPadding = false

      visibility = View.GONE
    }

    contentLayout = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      // Same rounded corner treatment and corner radius on all four corners.
      val cornerTreatment = RoundedCornerTreatment()
      val shapeBuilder = Builder().apply {
        // The builder applies the treatment's own corner size, if it has one.
        setTopLeftCorner(cornerTreatment)
        setTopRightCorner(cornerTreatment)
        setBottomRightCorner(cornerTreatment)
        setBottomLeftCorner(cornerTreatment)
        setAllCornerSizes(cornerRadius.toFloat())
      }
      background = MaterialShapeDrawable(shapeBuilder.build()).apply {
        fillColor = androidx.core.content.ContextCompat.getColorStateList(this@SquireSearchView.context, R.color.systemGray5)
      }
      clipToOutline = true
      addView(squireSearchInput)
      addView(
        searchRecyclerView,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      )
      // The general duration matches the overlay fade; the second call overrides one transition
      // type with 200 ms.
      layoutTransition = LayoutTransition()
        .apply {
          setDuration(SHADOW_OVERLAY_FADE_ANIMATION_DURATION_MS)
          setDuration(4, 200)
          enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    // The overlay is added first so it draws beneath the panel, and it uses the frame's default
    // params. The panel is inset by padding on every side.
    this.addView(shadowOverlay)
    this.addView(
      contentLayout,
      FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply {
          topMargin = padding
          leftMargin = padding
          rightMargin = padding
          bottomMargin = padding
        },
    )

    // Lets the container itself hold focus, which the Idle branch needs in order to take focus
    // from the input.
    isFocusableInTouchMode = true
    isFocusable = true
    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    collectInputFocus()

    state = State.Idle
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A collector is launched only when no child is active. After a detach cancelled the
    // collector, a new one starts. On the first attach, the collector from init is still active,
    // so no second one is added.
    if (scope.coroutineContext[Job]?.children?.none { it.isActive } == true) {
      collectInputFocus()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The collectors are cancelled on detach and started again on the next attach.
    scope.coroutineContext.cancelChildren()
  }

  private fun collectInputFocus() {
    // drop(1) skips the value the StateFlow replays on subscription, so only later focus changes
    // count. Losing focus never leads to Idle here.
    squireSearchInput.stateFlow
      .drop(1)
      .onEach { squireSearchInputState ->
        if (squireSearchInputState.focused) {
          if (state != State.Active) {
            state = State.Active
          }
        }
      }
      .launchIn(scope)
  }

  /**
   * Active and Idle are singletons, so comparisons in the setter and the flow match on the single
   * instance.
   */
  sealed class State {
    object Active : State()
    object Idle : State()
  }

  companion object {
    private const val SHADOW_OVERLAY_COLOR = "#B4000000"
    private const val SHADOW_OVERLAY_TARGET_ALPHA = 1f
    private const val SHADOW_OVERLAY_FADE_ANIMATION_DURATION_MS = 300L
  }
}
