/*
 * Displays the selected list items inside the shared container, with a hint shown only when
 * nothing is selected. Focus and clicks all go to one focusable child. Any child requesting focus
 * redirects to it, and gaining focus sets the state to Focused. applyFocusedState then clicks that
 * child, which runs the listener passed to setOnClickListener. The value is whatever the list's
 * adapter holds, and setInputValueInternal replaces it as a whole.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.InputSquireListBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireRecyclerView
import androidx.viewbinding.ViewBindings

/**
 * Lightweight select menu analogue.
 */
class SquireListInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireListInput
) : SquireInput<List<SquireListItem>?>(
    context,
    attrs,
    defStyleAttr
) {

    private val binding10: InputSquireListBinding

    init {
        // Inflated straight into inputContainer, which SquireInput's constructor has already set
        // up; the lookups throw if the layout lacks a child.
        LayoutInflater.from(context).inflate(R.layout.input_squire_list, inputContainer)
        val focusView = ViewBindings.findChildViewById<View>(inputContainer, R.id.focusableView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inputContainer.resources.getResourceName(R.id.focusableView)
            )
        val hintView = ViewBindings.findChildViewById(inputContainer, R.id.hint) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inputContainer.resources.getResourceName(R.id.hint)
            )
        val listView = ViewBindings.findChildViewById(inputContainer, R.id.list) as SquireRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inputContainer.resources.getResourceName(R.id.list)
            )
        binding10 = InputSquireListBinding(inputContainer, focusView, hintView, listView)
        // The hint uses the title color read from the base attributes.
        binding10.hint.setTextColor(textHintColor)

        binding10.hint.typeface = Typeface.DEFAULT
    }

    override val inputValue: List<SquireListItem>?
        get() = binding10.list.adapter.items?.filterIsInstance<SquireListItem>()

    override fun setInputValueInternal(value: List<SquireListItem>?) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout while items are shown.
        binding10.hint.visibility =
            if (!value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // A null value is shown as an empty list.
        binding10.list.setItems((value ?: listOf()), null)
    }

    override val focusableView: View
        get() = binding10.focusableView

    override fun setHint(value: String?) {
        binding10.hint.text = value
    }

    /**
     * Clicks the [focusableView] when the input becomes focused.
     */
    override fun applyFocusedState() {
        super.applyFocusedState()
        // Together with setOnClickListener below, this means focusing the input triggers the
        // caller's click listener.
        binding10.focusableView.performClick()
    }

    /**
     * Reroutes focus requested by any child to the [focusableView].
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        // Any child gaining focus, the list included, hands focus on to the focusable view so that
        // the focus listener sees it.
        super.requestChildFocus(child, focused)
        binding10.focusableView.requestFocus()
    }

    /**
     * Reroutes clicks to the [focusableView].
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Replaces the usual behavior: the listener is attached to the focusable child, never to
        // this view.
        binding10.focusableView.setOnClickListener(listener)
    }
}
