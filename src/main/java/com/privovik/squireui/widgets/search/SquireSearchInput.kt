/*
 * Compound search field that inflates a layout holding a start icon, an edit text and a label,
 * then styles them from theme attributes. Focus changes on the edit text assign state, and the
 * state setter swaps the hint and the icon. When focused, the icon becomes a clear button;
 * otherwise it shows the start drawable and focuses the input on click. Every state assignment is
 * also pushed to stateFlow, so collectors see each focus change. The typed text itself is observed
 * through getTextChangesAsFlow.
 */
package com.privovik.squireui.widgets.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.UiUtils
import com.privovik.squireui.utils.getColorRes
import com.privovik.squireui.utils.getThemeColor
import com.privovik.squireui.utils.textChangesAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.core.content.ContextCompat

class SquireSearchInput @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.squireSearchInput,
  defStyleRes: Int = R.style.SquireSearchInput,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val mutableStateFlow = MutableStateFlow(State())
  val stateFlow: Flow<State> = mutableStateFlow

  private val focusInputListener = SearchInputClickListener.newFocusInputClickListener(this@SquireSearchInput)
  private val clearTextListener = SearchInputClickListener.newClearTextListener(this@SquireSearchInput)

  val startIconView: ImageView
  val textInputEditText: EditText
  val startIconDrawable: Drawable
  private val focusedHint: String?
  private val idleHint: String?
  val clearIcon: Drawable

  /**
   * The setter reads the views, hints and icons, so it can only run after init has set them; init
   * assigns it last.
   */
  var state: State = State()
    set(value) {
      field = value
      if (field.focused) {
        textInputEditText.hint = focusedHint
        startIconView.setImageDrawable(clearIcon)
        startIconView.setOnClickListener(clearTextListener)
      } else {
        textInputEditText.hint = idleHint
        startIconView.setImageDrawable(startIconDrawable)
        startIconView.setOnClickListener(focusInputListener)
      }

      // State is not a data class, so two State(false) instances are unequal and every assignment
      // emits, even when focus did not change.
      mutableStateFlow.value = field
    }

  init {
    inflate(context, R.layout.component_search_input, this)

    startIconView = findViewById(R.id.startIcon)!!
    textInputEditText = findViewById(R.id.textInputEditText)!!
    val searchLabel = findViewById<TextView>(R.id.searchLabel)!!


    val typedArray = context.obtainStyledAttributes(
      attrs,
      com.privovik.squireui.R.styleable.SquireSearchInput,
      defStyleAttr,
      defStyleRes,
    )

    // If no drawable is found at this index, construction stops with IllegalStateException.
    startIconDrawable = typedArray.getDrawable(3)
      ?: throw IllegalStateException("Please specify startIconSrc")
    startIconView.setImageDrawable(startIconDrawable)

    // -1 marks an absent attribute; a size of 0 or more turns the icon into a square of that many
    // pixels.
    typedArray.getDimensionPixelSize(5, -1)
      .takeIf { it > -1 }
      ?.let { dimension ->
        startIconView.layoutParams = startIconView.layoutParams.apply {
          width = dimension
          height = dimension
        }
      }

    typedArray.getDimensionPixelSize(4, -1)
      .takeIf { it > -1 }
      ?.let { dimension ->
        startIconView.setPadding(
          dimension,
          dimension,
          dimension,
          dimension,
        )
      }

    // Only the start padding comes from the attribute, defaulting to 0; top, end and bottom keep
    // the edit text's current values.
    textInputEditText.setPaddingRelative(
      typedArray.getDimensionPixelSize(
        2,
        0,
      ),
      textInputEditText.paddingTop,
      textInputEditText.paddingEnd,
      textInputEditText.paddingBottom,
    )
    focusedHint = typedArray.getString(0)
    idleHint = typedArray.getString(6)
    searchLabel.visibility = if (typedArray.getBoolean(1, false)) {
      VISIBLE
    } else {
      GONE
    }
    // The typed array is recycled after its last read; nothing below reads it.
    typedArray.recycle()

    val textColor = getThemeColor(android.R.attr.textColorPrimary, context)
    val hintTextColorUnFocused = getColorRes(R.color.linkColor, context)
    val hintTextColorFocused = getColorRes(R.color.hintLabel, context)
    clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_search)!!
    // The first matching state set wins, so the focused color applies while focused, and the empty
    // array matches every other state.
    textInputEditText.setHintTextColor(
      UiUtils.toColorStateList(
        intArrayOf(android.R.attr.state_focused) to hintTextColorFocused,
        intArrayOf() to hintTextColorUnFocused,
      ),
    )
    textInputEditText.setTextColor(UiUtils.toColorStateList(
      intArrayOf(android.R.attr.state_focused) to textColor,
      intArrayOf() to hintTextColorUnFocused,
    ))

    // Each focus gain or loss builds a new State, which runs the setter's swap of hint, icon and
    // icon listener.
    textInputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      state = State(focused = hasFocus)
    }
    // A click anywhere on the container focuses the input and shows the keyboard.
    setOnClickListener(focusInputListener)

    state = State()
  }

  fun setText(text: CharSequence?) {
    textInputEditText.setText(text)
    // Moves the cursor to the end of the new text; null text gives position 0.
    textInputEditText.setSelection(text?.length ?: 0)
  }

  fun getText(): Editable = textInputEditText.text

  fun getTextChangesAsFlow(): Flow<CharSequence?> = textInputEditText.textChangesAsFlow()

  class State(
    val focused: Boolean = false,
  )
}
