/*
 * Provides the weak-reference cache helpers and the recursive scrolling-view check used by the
 * wrap-content calculator.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Prunes stale entries, then scans the entries in order for the one whose referent equals this
 * view.
 */
internal fun <T> View.findCachedValue(map: LinkedHashMap<WeakReference<View>, T>): T? {
	map.optimizeCacheMap()
	return map.entries.find { it.key.get() == this }?.value
}

/**
 * Any existing entry for this view is removed first, so each view has at most one entry, and the
 * new one is appended.
 */
internal fun <T> View.saveData(map: LinkedHashMap<WeakReference<View>, T>, value: T) {
	map.removeOldCacheValues { it == this }
	map[WeakReference(this)] = value
}

/**
 * Depth-first search for a ScrollView, NestedScrollView or RecyclerView at or below this view.
 */
internal fun View.hasScrollingContent(): Boolean {
	return when (this) {
		is ScrollView, is NestedScrollView, is RecyclerView -> true
		is ViewGroup -> children.any { it.hasScrollingContent() }
		else -> false
	}
}

/**
 * Drops entries whose view was collected or is not attached to a window.
 */
private fun <T> LinkedHashMap<WeakReference<View>, T>.optimizeCacheMap() {
	removeOldCacheValues {
		it == null || !it.isAttachedToWindow
	}
}

private fun <T> LinkedHashMap<WeakReference<View>, T>.removeOldCacheValues(
	predicate: (View?) -> Boolean,
) {
	entries.removeAll { predicate(it.key.get()) }
}
