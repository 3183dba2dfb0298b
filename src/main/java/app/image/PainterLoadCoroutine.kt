package app.image

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

/**
 * Forwards taps on the laid-out text to [changePainter] as character offsets.
 */
suspend fun PointerInputScope.PainterLoadCoroutine(
    layoutResult: MutableState<TextLayoutResult?>,
    changePainter: (Int) -> Unit,
) {
    // Taps before any layout result exists are ignored.
    detectTapGestures(onTap = { position ->
        layoutResult.value?.let { changePainter(it.getOffsetForPosition(position)) }
    })
}
