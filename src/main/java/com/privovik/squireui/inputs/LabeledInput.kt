package com.privovik.squireui.inputs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlin.math.min

class LabeledInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: AppCompatEditText
    val label: MaterialTextView
    val errorView: MaterialTextView
    val acceptButton: AppCompatImageView

    val inputLayout: TextInputLayout

    /**
     * The last input type set on this input, restored whenever the input gets enabled
     */
    private var savedInputType: Int = InputType.TYPE_CLASS_TEXT

    /**
     * Determines whether the error is always visible
     *
     * By default errors are hidden until [setError] is called
     * if this value is set to [true] the hidden errors will not be [View.GONE],
     * they'll rather be hidden with [View.INVISIBLE] to maintain layouts
     */
    var alwaysDisplayError: Boolean = false

    init {
        View.inflate(context, R.layout.component_labeled_input, this)
        editText = findViewById(R.id.input)!!
        label = findViewById(R.id.label)!!
        errorView = findViewById(R.id.error)!!
        acceptButton = findViewById(R.id.acceptInput)!!
        inputLayout = findViewById(R.id.textInputLayout)!!
        // This is always false during init, so the error starts with the visibility the layout
        // declares; the property only takes effect in later setError calls.
        if (alwaysDisplayError) {
            errorView.visibility = View.INVISIBLE
        }

        orientation = VERTICAL

        context.theme.obtainStyledAttributes(attrs, com.privovik.squireui.R.styleable.LabeledInput, defStyleAttr, 0).apply {
            try {
                label.text = getString(4).orEmpty()
                editText.hint = getString(1).orEmpty()
                editText.imeOptions = getInt(3, 0)
                // Goes through the inputType setter so the attribute value is also saved for
                // re-enabling.
                inputType = getInt(2, InputType.TYPE_CLASS_TEXT)
                inputLayout.startIconDrawable = getDrawable(5)
            } finally {
                recycle()
            }
        }
    }

    var text: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    /**
     * Determines the input's activation status
     *
     * Setting this value to [true] will enable the input
     * Setting this value to [false] will disable the input
     *
     * By default this property is [true]
     */
    var inputEnabled: Boolean = true
        set(value) {
            field = value
            editText.isEnabled = value

            // Disabling sets TYPE_NULL on the edit text, which would lose the real input type;
            // savedInputType restores it here.
            if (value) {
                editText.inputType = savedInputType

                editText.also {
                    it.isClickable = true
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                // The container's focus and click state follows the edit text so the whole row is
                // enabled or disabled together.
                this.also {
                    it.isClickable = true
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
            } else {
                editText.inputType = InputType.TYPE_NULL

                editText.also {
                    it.isClickable = false
                    it.isFocusable = false
                    it.isFocusableInTouchMode = false
                }
                this.also {
                    it.isClickable = false
                    it.isFocusable = false
                    it.isFocusableInTouchMode = false
                }
            }
        }

    /**
     * Determines whether the accept button is visible in the editText
     */
    var showAcceptButton: Boolean
        get() {
            return acceptButton.isVisible
        }
        set(value) {
            acceptButton.visibility = if (value) View.VISIBLE else View.GONE

            val paddingLeft = editText.paddingLeft
            val paddingTop = editText.paddingTop
            // With the button shown, the right padding leaves 56dp for it; when hidden it mirrors
            // the left padding.
            val paddingRight = if (value) {
                dpToPx(resources, 56)
            } else {
                editText.paddingLeft
            }
            val paddingBottom = editText.paddingBottom
            editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

    /**
     * Determines the input type of this input, the set value is kept
     * to be restored whenever the input gets enabled
     *
     * @see InputType
     */
    var inputType: Int
        get() = editText.inputType
        set(value) {
            // Saved even while disabled, so the new type takes effect on the next enable.
            savedInputType = value
            editText.inputType = value
        }

    /**
     * Determines whether the password visibility toggle is shown
     */
    fun setPasswordField(value: Boolean) {
        inputLayout.endIconMode = if (value) {
            TextInputLayout.END_ICON_PASSWORD_TOGGLE
        } else {
            TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * Adds a [callback] method to this input's editText that will
     * be called whenever the inputs editable has changed
     */
    fun addOnTextChangedListener(callback: (String) -> Unit) {
        // Every call adds a further watcher; earlier callbacks are never removed.
        val listener = kotlin.run {
            object : AfterTextChangeListener {
                override fun afterTextChanged(editable: String) {
                    callback(editable)
                }
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Suppressed while setTextNoListener is writing the text.
                if (!ignoreTextChanges) {
                    listener.afterTextChanged(s.toString())
                }
            }
        })
    }

    /**
     * Determines whether to ignore changes to the text in the input
     * to avoid setting off callbacks
     *
     * Also see: [setTextNoListener]
     */
    private var ignoreTextChanges: Boolean = false

    /**
     * Sets the text to this input without triggering callbacks
     * See: [addOnTextChangedListener]
     */
    fun setTextNoListener(str: String?) {
        ignoreTextChanges = true
        // The cursor is moved one past its old position, clamped to the new length; with a cursor
        // at 4 and text "abc", it lands at 3.
        val previousSelection = editText.selectionStart
        text = str.orEmpty()
        val newIndex = min(previousSelection + 1, str?.length ?: 0)
        editText.setSelection(newIndex)
        ignoreTextChanges = false
    }

    /**
     * Shows an [error] under this input
     *
     * If the [error] is null this method will hide the error, otherwise
     * it will set the error text and make it visible unless it is empty
     */
    fun setError(error: CharSequence?) {
        if (error == null) {
            editText.setBackgroundResource(R.drawable.background_input_rounded)
            this.errorView.visibility = if (alwaysDisplayError) View.INVISIBLE else View.GONE
        } else {
            editText.setBackgroundResource(R.drawable.background_input_rounded_error)
            // A non-null but empty error still shows the error background while leaving the
            // message's visibility as it was.
            if (error.isNotEmpty()) {
                this.errorView.visibility = View.VISIBLE
            }
        }
        this.errorView.text = error
    }

    /** The error shown under the input; assigning it is [setError]. */
    var error: CharSequence?
        get() = errorView.text
        @JvmName("assignError")
        set(value) = setError(value)

    /** [inputEnabled] in the setter form its callers use. */
    @JvmName("applyInputEnabled")
    fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
    }

    /** [imeOptions] in the setter form its callers use. */
    @JvmName("applyImeOptions")
    fun setImeOptions(options: Int) {
        imeOptions = options
    }

    /** [showAcceptButton] in the setter form its callers use. */
    @JvmName("applyShowAcceptButton")
    fun setShowAcceptButton(show: Boolean) {
        showAcceptButton = show
    }

    /** The edit text's line limit. */
    fun setMaxLines(maxLines: Int) {
        editText.maxLines = maxLines
    }

    /**
     * Handles saving this components children state
     */
    public override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // A view without an id saves no state for its children, and child states are kept in a
        // private array, so equal child ids across several LabeledInputs do not collide in the
        // shared container.
        if (id != NO_ID) {
            SparseArray<Parcelable>().also { childrenStates ->
                children.forEach { child ->
                    child.saveHierarchyState(childrenStates)
                }
                container.put(
                    id, ChildrenStates(childrenStates)
                )
            }
        }
    }

    /**
     * Handles restoring this components children state
     */
    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        if (id != NO_ID) {
            // The state is read only when it is a ChildrenStates stored under this view's id;
            // anything else is ignored.
            container[id]?.let {
                (it as? ChildrenStates)?.let { state ->
                    children.forEach { child ->
                        child.restoreHierarchyState(state.childrenStates)
                    }
                }
            }
        }
    }

    class ChildrenStates(val childrenStates: SparseArray<Parcelable>) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as a count followed by key-value pairs; createFromParcel must read them back
            // in that same order.
            val size = childrenStates.size()
            dest.writeInt(size)
            for (i in 0 until size) {
                dest.writeInt(childrenStates.keyAt(i))
                dest.writeParcelable(childrenStates.valueAt(i), flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChildrenStates> {
                override fun createFromParcel(parcel: Parcel): ChildrenStates {
                    val size = parcel.readInt()
                    val childrenStates = SparseArray<Parcelable>(size)
                    for (i in 0 until size) {
                        childrenStates.put(
                            parcel.readInt(), parcel.readParcelable<Parcelable>(
                                ChildrenStates::class.java.classLoader
                            )
                        )
                    }
                    return ChildrenStates(childrenStates)
                }

                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                override fun newArray(size: Int) = arrayOfNulls<ChildrenStates?>(size)
            }
        }
    }
}
