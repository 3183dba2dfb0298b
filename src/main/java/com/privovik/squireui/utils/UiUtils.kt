/*
 * Small view helpers: one builds a ColorStateList from state-to-colour pairs, and one is a link
 * span drawn without an underline.
 */
package com.privovik.squireui.utils

import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.URLSpan

public object UiUtils {
    public fun toColorStateList(vararg bindings: Pair<IntArray, Int>): ColorStateList {
        // The pairs are split into two parallel lists in their given order. For example, (pressed
        // to red, empty to gray) gives states [[pressed], []] and colours [red, gray].
        // ColorStateList uses the first state set that matches, so the more specific states must
        // come first.
        val bindingsPair = bindings
            .fold(ArrayList<IntArray>(bindings.size) to ArrayList<Int>(bindings.size)) { pair, binding ->
                pair.first += binding.first
                pair.second += binding.second
                pair
            }
        return ColorStateList(bindingsPair.first.toTypedArray(), bindingsPair.second.toIntArray())
    }

    public class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The parent call sets the link colour and the underline; only the underline is turned
            // off afterwards, so the colour stays.
            ds.isUnderlineText = false
        }
    }
}
