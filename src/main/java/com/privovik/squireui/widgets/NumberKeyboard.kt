/*
 * Builds a three-column numeric keypad by inflating its key layout into itself and wiring each
 * digit key and the delete key to the shared onClick callback. Digit keys report their digit
 * through onNumberInput, while the delete key calls onDelete. Disabling the
 * keyboard installs a touch listener that consumes touches on the keyboard view itself. Keys
 * pressed before onClick is assigned are ignored, since every call goes through a null-safe
 * access.
 */
package com.privovik.squireui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R

@SuppressLint("WrongViewCast")
class NumberKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Forwards a digit tap to the keyboard's current onClick at click time, so reassigning onClick
     * later takes effect for existing keys.
     */
    private class NumberKeyClickListener(
        private val keyboard: NumberKeyboard,
        private val textField: TextView,
        private val value: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            keyboard.onClick?.onNumberInput(value)
        }
    }

    /**
     * Returns true, consuming the touch, when the keyboard is disabled, and false when enabled so
     * normal touch handling continues.
     */
    private class InverseTouchListener(private val enabled: Boolean) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean = !this.enabled
    }

    interface OnNumberInput {
        fun onNumberInput(value: Int)

        fun onDelete()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A fresh listener replaces the previous one on every call, so the latest enabled state
        // decides.
        setOnTouchListener(InverseTouchListener(enabled))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isEnabled || super.onInterceptTouchEvent(ev)

    /**
     * Receives key events; null means taps are dropped.
     */
    var onClick: OnNumberInput? = null

    init {
        val numberKeyboard = this

        // Grid settings are applied before inflation so the inflated keys fill rows of three left
        // to right.
        numberKeyboard.columnCount = 3
        numberKeyboard.orientation = HORIZONTAL

        inflate(context, R.layout.widget_number_keyboard, numberKeyboard)

        val number0: TextView = findViewById<TextView>(R.id.number0)!!
        number0.setOnClickListener(NumberKeyClickListener(numberKeyboard, number0, 0))

        val number1: TextView = findViewById<TextView>(R.id.number1)!!
        number1.setOnClickListener(NumberKeyClickListener(numberKeyboard, number1, 1))

        val number2: TextView = findViewById<TextView>(R.id.number2)!!
        number2.setOnClickListener(NumberKeyClickListener(numberKeyboard, number2, 2))

        val number3: TextView = findViewById<TextView>(R.id.number3)!!
        number3.setOnClickListener(NumberKeyClickListener(numberKeyboard, number3, 3))

        val number4: TextView = findViewById<TextView>(R.id.number4)!!
        number4.setOnClickListener(NumberKeyClickListener(numberKeyboard, number4, 4))

        val number5: TextView = findViewById<TextView>(R.id.number5)!!
        number5.setOnClickListener(NumberKeyClickListener(numberKeyboard, number5, 5))

        val number6: TextView = findViewById<TextView>(R.id.number6)!!
        number6.setOnClickListener(NumberKeyClickListener(numberKeyboard, number6, 6))

        val number7: TextView = findViewById<TextView>(R.id.number7)!!
        number7.setOnClickListener(NumberKeyClickListener(numberKeyboard, number7, 7))

        val number8: TextView = findViewById<TextView>(R.id.number8)!!
        number8.setOnClickListener(NumberKeyClickListener(numberKeyboard, number8, 8))

        val number9: TextView = findViewById<TextView>(R.id.number9)!!
        number9.setOnClickListener(NumberKeyClickListener(numberKeyboard, number9, 9))

        val numberDelete: TextView = findViewById<TextView>(R.id.numberDelete)!!
        // Delete uses a lambda rather than NumberKeyClickListener because it calls onDelete
        // instead of onNumberInput.
        numberDelete.setOnClickListener {
            onClick?.onDelete()
        }
    }
}
