/*
 * A verification-code entry widget: a ConstraintLayout that inflates its own layout around an
 * OtpView, a label, a status message and a loading image, then drives them all from one State
 * value. Styled attributes read in init set the item background, text colors, label appearance and
 * whether the spinner may show. Every assignment to state runs updateForState, which sets the line
 * color, message, spinner, opacity and enabled flag together for that state. A text watcher strips
 * non-alphanumeric characters as they are typed, and the remaining methods forward settings to the
 * OtpView.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.privovik.SquireGreatestBrothersBarbershop.R

import androidx.core.content.res.ResourcesCompat

import com.mukesh.OtpView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class VerificationCodeTextfield @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.verificationCodeTextfield,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily because they exist only after View.inflate in init; the
     * first access must come after that call, and the !! throws if the layout lacks the ID.
     */
    private val label: TextView by lazy { findViewById<TextView>(R.id.label_verification)!! }
    val input: OtpView by lazy { findViewById<OtpView>(R.id.input_verification)!! }
    private val messageLabel: TextView by lazy { findViewById<TextView>(R.id.text_status)!! }
    private val loading: ImageView by lazy { findViewById<ImageView>(R.id.loading)!! }
    /**
     * Created eagerly at construction and may be null, in which case Processing shows the loading
     * image without this animation and stopLoading does nothing.
     */
    private val loadingDrawable: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(
        context,
        R.drawable.loading_animation
    )

    /**
     * Resolves the theme attribute to its resource ID, following references, then loads that color
     * against the current theme; being lazy, the lookup happens on first use.
     */
    private val successColor: Int by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(
            R.attr.squireColorSuccess,
            value,
            true
        )
        ResourcesCompat.getColor(
            resources,
            value.resourceId,
            context.theme
        )
    }

    private val errorColor: Int by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(
            R.attr.colorError,
            value,
            true
        )
        ResourcesCompat.getColor(
            resources,
            value.resourceId,
            context.theme
        )
    }

    private val transparent: Int by lazy {
        ResourcesCompat.getColor(
            resources,
            android.R.color.transparent,
            context.theme
        )
    }

    /**
     * A ColorStateList rather than a single color, used for the line in Idle and Resent.
     */
    private val idleColor by lazy {
        ResourcesCompat.getColorStateList(
            resources,
            R.color.transparent_bg_selectable,
            context.theme
        )
    }

    // Default texts
    var successText: String = resources.getString(R.string.code_is_valid)
    var invalidText: String = resources.getString(R.string.code_is_invalid)
    var resentText: String = resources.getString(R.string.code_is_resent)

    /**
     * Matches any character outside ASCII letters and digits, so "ab-1 2" becomes "ab12".
     */
    private val sanitizer = Regex("[^a-zA-Z0-9]")

    /**
     * The setter re-applies all views on each assignment, including a repeat of the current value.
     */
    var state: State = State.Idle
        set(value) {
            field = value
            updateForState()
        }

    /**
     * Assigned once in init from the styled attributes, defaulting to true when the attribute is
     * absent.
     */
    private val loadingVisible: Boolean

    enum class State {
        Idle, Valid, Invalid, Processing, Resent
    }

    init {
        // The numeric indices read below are positions in this styleable array; a is recycled only
        // at the end of init, after every value has been read.
        val a = context.obtainStyledAttributes(
            attrs, com.privovik.squireui.R.styleable.E, defStyleAttr, 0
        )

        // Inflation has to precede the first use of input or label, since their lazy lookups
        // search this view's children.
        View.inflate(context, R.layout.textfield_verification_code, this)

        input.isFocusableInTouchMode = true

        // Set input background if provided
        val itemBackground = a.getDrawable(0)
        if (itemBackground != null) {
            input.setItemBackground(itemBackground)
        }

        loadingVisible = a.getBoolean(4, true)

        // Set label styles if provided
        if (a.hasValue(2)) {
            label.setTextAppearance(
                a.getResourceId(
                    2,
                    defaultIndex
                )
            )
        }

        if (a.hasValue(3)) {
            label.setTextColor(
                a.getColorStateList(
                    3
                )
            )
        }

        if (a.hasValue(1)) {
            input.setTextColor(
                a.getColorStateList(
                    1
                )
            )
        }

        // Add sanitizer for the input.
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // If replacing the text calls this listener again, the second pass finds nothing
                // to strip, so sanitized equals text and no further setText happens.
                s?.toString()?.let { text ->
                    val sanitized = text.replace(sanitizer, "")
                    if (sanitized != text) {
                        input.setText(sanitized)
                    }
                }
            }
        })
        // Applies the initial Idle state so the message and spinner start hidden and the input
        // enabled.
        updateForState()

        a.recycle()
    }

    /**
     * Each branch sets line color, message visibility, spinner visibility, alpha and enabled, so
     * none of these carries over from the previous state; only Valid and Processing disable the
     * input, and only Processing fades it to half opacity.
     */
    fun updateForState() {
        when (state) {
            State.Idle -> {
                input.setLineColor(idleColor)
                messageLabel.visibility = INVISIBLE
                loading.visibility = INVISIBLE
                stopLoading()
                input.alpha = 1f
                input.isEnabled = true
            }

            State.Valid -> {
                input.setLineColor(successColor)
                messageLabel.visibility = VISIBLE
                loading.visibility = INVISIBLE
                stopLoading()
                messageLabel.setTextColor(successColor)
                messageLabel.text = successText
                input.alpha = 1f
                input.isEnabled = false
            }

            State.Invalid -> {
                input.setLineColor(errorColor)
                messageLabel.visibility = VISIBLE
                loading.visibility = INVISIBLE
                stopLoading()
                messageLabel.setTextColor(errorColor)
                messageLabel.text = invalidText
                input.alpha = 1f
                input.isEnabled = true
            }

            State.Processing -> {
                input.setLineColor(transparent)
                messageLabel.visibility = INVISIBLE
                loading.visibility = if (loadingVisible) VISIBLE else INVISIBLE
                // The callback starts the drawable again each time it ends, making the animation
                // loop; posting to loading defers that start until the end notification has
                // returned.
                loadingDrawable?.apply {
                    // Restart the animation whenever it ends
                    registerAnimationCallback(
                        object : AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                loading.post { (drawable as? Animatable)?.start() }
                            }
                        })
                    loading.setImageDrawable(this)
                    this.start()
                }
                input.alpha = 0.5f
                input.isEnabled = false
            }

            State.Resent -> {
                input.setLineColor(idleColor)
                messageLabel.visibility = VISIBLE
                loading.visibility = INVISIBLE
                stopLoading()
                input.alpha = 1f
                messageLabel.setTextColor(successColor)
                messageLabel.text = resentText
                // Empties the previous entry so the new code is typed into a blank field.
                input.setText("")
                input.isEnabled = true
            }
        }
    }

    /**
     * The lambda is wrapped in CompletionListenerAdapter together with this view and handed to the
     * OtpView.
     */
    fun setCompletionListener(listener: (text: String) -> Unit) {
        input.setOtpCompletionListener(CompletionListenerAdapter(this, listener))
    }

    fun setInputType(type: Int) {
        input.inputType = type
        // Cap-characters input also shows the text in all caps
        if ((type and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0) {
            input.setAllCaps(true)
        }
    }

    fun stopLoading() {
        // The drawable either wraps a platform AnimatedVectorDrawable or runs its own animator;
        // clearAnimationCallbacks clears the callbacks of either.
        loadingDrawable?.let { drawable ->
            // Remove all registered animation callbacks
            drawable.clearAnimationCallbacks()
        }
        // Callbacks are cleared before stopping, so an end notification raised by stop finds no
        // callback left to restart the animation.
        loadingDrawable?.stop()
    }

    fun setInputTextSize(sizePx: Float) {
        // The size is taken as raw pixels, not scaled by density or font scale.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    companion object {
        /**
         * Passed as the fallback to getResourceId when the label appearance attribute holds no
         * resource.
         */
        const val defaultIndex = 0
    }
}
