package com.privovik.squireui.utils

import android.view.View

/** A view shown over the screen: its content slides in over a dimmed background. */
public interface ModalView {
    public fun show()

    public fun hide()

    public fun onAttach()

    public fun onDetach()
}

/**
 * Shows [contentContainer] sliding up over [transparentView], which fades in; a tap on the background
 * calls [onClose]. Attaching shows the modal, detaching stops its animations.
 */
public class ModalViewPresenter(
    private val contentContainer: View,
    private val transparentView: View,
    private val onClose: () -> Unit,
) : ModalView {

    public var isHidden: Boolean = true
        private set

    init {
        transparentView.setOnClickListener { onClose() }
        // Taps on the content must not reach the background behind it.
        contentContainer.isClickable = true
    }

    override fun show() {
        isHidden = false
        transparentView.visibility = View.VISIBLE
        contentContainer.visibility = View.VISIBLE
        transparentView.animate().cancel()
        contentContainer.animate().cancel()
        transparentView.alpha = 0f
        transparentView.animate().alpha(1f).setDuration(DURATION_MS).start()
        contentContainer.post {
            if (isHidden) return@post
            contentContainer.translationY = contentContainer.height.toFloat()
            contentContainer.animate().translationY(0f).setDuration(DURATION_MS).start()
        }
    }

    override fun hide() {
        isHidden = true
        transparentView.animate().cancel()
        contentContainer.animate().cancel()
        transparentView.animate().alpha(0f).setDuration(DURATION_MS)
            .withEndAction { transparentView.visibility = View.GONE }.start()
        contentContainer.animate().translationY(contentContainer.height.toFloat()).setDuration(DURATION_MS)
            .withEndAction { contentContainer.visibility = View.INVISIBLE }.start()
    }

    override fun onAttach() {
        show()
    }

    override fun onDetach() {
        transparentView.animate().cancel()
        contentContainer.animate().cancel()
    }

    private companion object {
        const val DURATION_MS = 250L
    }
}
