/*
 * Small helpers the screens share: a binding's context and strings, showing and hiding the soft
 * keyboard, visibility, detaching a view, e-mail checks.
 */
@file:JvmName("ExtensionsKt")

package com.privovik.common.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.Size
import android.view.WindowManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import java.util.Locale
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

/** The context of the binding's root view (getContext(binding) from Java). */
val ViewBinding.context: Context
    get() = root.context

fun ViewBinding.getString(@StringRes resId: Int): String = root.context.getString(resId)

fun ViewBinding.formatString(@StringRes resId: Int, vararg args: Any?): String = root.context.getString(resId, *args)

/** Hides the soft keyboard shown for view's window; true when it was shown. */
fun Context.hideKeyboard(view: View): Boolean {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses view and shows the soft keyboard for it. */
fun Context.showKeyboard(view: View) {
    view.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Miles and feet are kept only by the United States, Liberia and Myanmar; every other country uses
 * metric units.
 */
fun Locale.usesMetricSystem(): Boolean = country !in setOf("US", "LR", "MM")

/**
 * The display's full size in pixels, system bars included.
 */
fun Context.getNativeScreenSize(): Size {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
    return Size(metrics.widthPixels, metrics.heightPixels)
}

/**
 * Enables or disables the view.
 */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Enables or disables the view (the list headers' call name for [setEnabledState]).
 */
fun View.setViewEnabled(enabled: Boolean) = setEnabledState(enabled)

/**
 * Whether the text reads as a phone number (android.util.Patterns.PHONE); false for null or blank.
 */
fun String?.isPhoneNumber(): Boolean = !isNullOrBlank() && Patterns.PHONE.matcher(this).matches()
