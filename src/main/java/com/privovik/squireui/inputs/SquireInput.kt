/*
 * Builds the shared frame for an input: a title header, an appearance container around the
 * subclass's input area, a loader and an error line, all styled from the SquireInput attributes.
 * Subclasses add their own views to inputContainer and supply the focusable view, the hint and the
 * value handling. The state drives what is shown. Focus on the focusable view moves it to Focused,
 * and setError moves it to Error or back. The state setter then updates the selection, the error
 * text and the Appearance. Programmatic values go through setInputValue, which drops duplicates
 * and any value that arrives within InputLag of user typing.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.InputSquireBinding
import com.privovik.squireui.indicators.ProcessingIndicator
import com.privovik.squireui.inputs.appearance.OutlineInputAppearance
import com.privovik.squireui.inputs.appearance.UnderlineInputAppearance
import com.privovik.squireui.utils.setTextOrGone
import androidx.viewbinding.ViewBindings

/**
 * Base class for an input view. Decorates the input with an [Appearance] and manages
 * its focus and error state.
 */
abstract class SquireInput<T>(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.squireInput
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * All possible view states.
     */
    sealed class State {
        /**
         * Equal messages make equal states, so setting the same error twice is ignored by the
         * state setter.
         */
        data class Error(val message: String): State()
        object Focused: State()
        object Idle: State()
    }

    /**
     * Decoration interface that knows how to style a view's container.
     */
    interface Appearance {
        /** Applies the initial appearance */
        fun reset()

        /** Applies Idle state appearance */
        fun showIdle()

        /** Applies Focused state appearance */
        fun showFocused(@ColorInt color: Int)

        /** Applies Error state appearance */
        fun showError(@ColorInt color: Int)
    }

    /**
     * Starts as Idle without going through the setter, so no appearance is applied until
     * onFinishInflate calls reset.
     */
    var state: State = State.Idle
        set(value) {
            // Skips transitions to the current state, so re-entering it does not re-run
            // applyFocusedState, whose subclass overrides perform clicks.
            if (field == value) return
            field = value

            when(value) {
                is State.Error -> {
                    // Error and Focused both mark the container selected; only the error text and
                    // the Appearance call tell them apart.
                    binding.container.isSelected = true
                    binding.error.setTextOrGone(value.message)
                    appearance.showError(errorColor)
                }
                is State.Focused -> applyFocusedState()
                else -> {
                    // Idle is the fallback branch: it clears the error text and the selection.
                    binding.error.setTextOrGone(null)
                    binding.container.isSelected = false
                    appearance.showIdle()
                }
            }
        }

    private val binding: InputSquireBinding
    val inputContainer: FrameLayout
    val loader: ProcessingIndicator
    /**
     * Read from attributes here but applied only in onFinishInflate, because setHint is abstract
     * and subclass views do not exist yet while this constructor runs.
     */
    private val hint: String?
    @ColorInt val errorColor: Int
    @ColorInt val focusedColor: Int
    @ColorInt val textHintColor: Int
    private val appearance: Appearance

    init {
        // Attaches the shared layout to this view; each lookup below throws if its required child
        // is missing.
        inflate(context, R.layout.input_squire, this)
        val appearanceContainer = ViewBindings.findChildViewById(this, R.id.appearanceContainer) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.appearanceContainer)
            )
        val container = ViewBindings.findChildViewById(this, R.id.container) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.container)
            )
        val errorView = ViewBindings.findChildViewById(this, R.id.error) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.error)
            )
        val inputHeader = ViewBindings.findChildViewById(this, R.id.inputHeader) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.inputHeader)
            )
        val loaderView = ViewBindings.findChildViewById(this, R.id.loader) as ProcessingIndicator?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.loader)
            )
        val titleView = ViewBindings.findChildViewById(this, R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.title)
            )
        binding = InputSquireBinding(
            this,
            appearanceContainer,
            container,
            errorView,
            inputHeader,
            loaderView,
            titleView
        )
        inputContainer = container
        loader = loaderView
        // Stacks the header, container and error line from top to bottom.
        orientation = VERTICAL

        // parses incoming attrs and initiates corresponding values
        val array = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireInput,
            defStyleAttr,
            DEFAULT_VALUE
        )
        // Attribute indices follow the SquireInput styleable order. Errors default to red, and
        // focus and title text default to black.
        hint = array.getString(1)
        errorColor = array.getColor(2, Color.RED)
        focusedColor = array.getColor(3, Color.BLACK)
        textHintColor = array.getColor(0, Color.BLACK)

        // Mode 0, which is also the default, picks the underline look; any other value picks the
        // outline look.
        appearance =
            if (array.getInt(4, 0) == 0) {
                UnderlineInputAppearance(appearanceContainer)
            } else {
                OutlineInputAppearance(appearanceContainer)
            }

        titleView.setTextOrGone(array.getString(7))
        titleView.setTextColor(textHintColor)

        // The header shows unless the attribute is explicitly false.
        inputHeader.visibility = if (!array.getBoolean(6, true)) View.GONE else View.VISIBLE

        errorView.setTextColor(errorColor)

        // Enable background clipping to ensure the background does not bleed outside
        // the rounded corners of the container.
        appearanceContainer.clipToOutline = true

        // enable custom background with default from xml
        setInputBackground(array.getDrawable(5))

        // Recycled only after every attribute has been read, since the array can't be used
        // afterwards.
        array.recycle()
    }

    /**
     * Focuses the view and enables the input.
     */
    open fun focusInput() {
        // Does nothing when the subclass has no focusable view.
        focusableView?.requestFocus()
    }

    /**
     * Final so that the hint, the appearance reset and the focus listener are always installed;
     * subclasses hook in through applyFocusedState instead.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        isSetUp = true
        setHint(hint)

        // call this to ensure that default values for [appearance] has been actually set.
        appearance.reset()

        // Sync the state with the focus of the focusable view.
        focusableView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Losing focus returns to Idle only from Focused, so an error raised while typing
                // stays visible after focus leaves.
                state = State.Focused
            } else if (state == State.Focused) {
                // if we lost focus - restore view state
                state = State.Idle
            }
        }
    }

    /** Whether onFinishInflate has already run for this view. */
    private var isSetUp = false

    /**
     * Runs the onFinishInflate setup for an input that was built in code rather than inflated.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isSetUp) onFinishInflate()
    }

    /**
     * A hook that is called when the view transition to [State.Focused] state
     */
    open fun applyFocusedState() {
        // Entering focus clears any error text, so an error is hidden as soon as the input is
        // focused again.
        binding.container.isSelected = true
        binding.error.setTextOrGone(null)
        appearance.showFocused(focusedColor)
    }

    /**
     *  Sets an error message
     *
     * @param txt displayed error message. If null is passed into this args then
     * error will be cleaned.
     */
    open fun setError(txt: String?) {
        // Clearing an error while the input has focus goes to Focused, which keeps the focused
        // look. If the state is already Focused, the setter ignores the equal state and nothing
        // happens.
        state = if (txt != null) State.Error(txt) else {
            // Cannot transfer to [Idle] if we have text focus
            if (isInputFocused()) State.Focused else State.Idle
        }
    }

    /** The error message shown (null when none); assigning it is [setError]. */
    var error: String?
        get() = (state as? State.Error)?.message
        @JvmName("assignError")
        set(value) = setError(value)

    /**
     * Sets the background of the input's container.
     */
    fun setInputBackground(background: Drawable?) {
        binding.container.background = background
    }

    /**
     * Sets the hint shown by the input.
     */
    abstract fun setHint(hint: String?)

    /**
     * The view that receives focus for this input, if any.
     */
    abstract val focusableView: View?

    /**
     * Whether the [focusableView] has focus.
     */
    open fun isInputFocused(): Boolean = focusableView?.hasFocus() ?: false

    /**
     * Stores a last time of user input
     */
    var lastInputTime = 0L

    /**
     * Sets a title above the input.
     */
    fun setTitle(txt: String?) {
        binding.title.setTextOrGone(txt)
    }

    /**
     * The current value of the input.
     */
    abstract val inputValue: T

    /**
     * A wrapper around [setInputValueInternal] that skips values that are the same as the
     * current one and values set within [InputLag] milliseconds of the last user input.
     */
    fun setInputValue(value: T) {
        // Uses T's equals, so a value that is equal to the current one but a distinct object is
        // skipped too.
        if (inputValue == value) return
        // Example: with lastInputTime at 10000 and the clock at 10200, 200 < 300, so the value is
        // dropped; at 10300 it is applied. With the default of 0 this check never blocks.
        if ((System.currentTimeMillis() - lastInputTime) < InputLag) return
        setInputValueInternal(value)
    }

    /**
     * A setter for current input's value.
     */
    open fun setInputValueInternal(value: T) {}

    companion object {
        /**
         * Passed as defStyleRes to obtainStyledAttributes, where 0 means no fallback style
         * resource.
         */
        const val DEFAULT_VALUE = 0
    }
}
