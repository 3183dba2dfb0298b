/*
 * Click listener for a SquireSearchInput that either focuses the input's edit text and asks for
 * the soft keyboard, or empties its text. The constructor is private, so each instance gets its
 * action from one of the two companion factories and keeps it.
 */
package com.privovik.squireui.widgets.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchInputClickListener private constructor(
  private val searchInput: SquireSearchInput,
  private val action: Action,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      Action.FOCUS_ON_INPUT -> {
        searchInput.textInputEditText.apply {
          requestFocus()
          // Puts the cursor after the last character; null or empty text gives position 0.
          setSelection(text?.length ?: 0)

          val imm = searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
      }
      Action.CLEAR_INPUT -> {
        searchInput.textInputEditText.setText("")
      }
    }
  }

  private enum class Action {
    FOCUS_ON_INPUT,
    CLEAR_INPUT,
  }

  companion object {
    fun newFocusInputClickListener(searchInput: SquireSearchInput): SearchInputClickListener {
      return SearchInputClickListener(
        searchInput = searchInput,
        action = Action.FOCUS_ON_INPUT,
      )
    }

    fun newClearTextListener(searchInput: SquireSearchInput): SearchInputClickListener {
      return SearchInputClickListener(
        searchInput = searchInput,
        action = Action.CLEAR_INPUT,
      )
    }
  }
}
