/*
 * Plain View placeholder that AsyncViewInflaterDelegate replaces with the inflated layout.
 */
package com.privovik.squireui.widgets.async

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AsyncViewStub @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
