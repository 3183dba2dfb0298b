/*
 * Fetches the image for every range at the same time and keeps only the bitmaps that loaded, keyed
 * by their source. Each bitmap becomes inline text content whose placeholder is its pixel size
 * divided by the screen density, given in sp. The finished map replaces the state flow's value in
 * a single write, and then onComplete runs.
 */
package app.image

import android.graphics.Bitmap
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import com.stripe.android.uicore.image.StripeImageLoader as ImageFetcher

/**
 * Loads a bitmap for each given range and updates a [MutableStateFlow] holding inline text content for the obtained [Bitmap] collection (mapped with the original source), then calls [onComplete].
 */
suspend fun CoroutineScope.LoadBitmapsCoroutine(
    provision: List<AnnotatedString.Range<String>>,
    state: MutableStateFlow<Map<String, InlineTextContent>>,
    fetcher: ImageFetcher,
    density: Density,
    iconSize: PlaceholderVerticalAlign,
    onComplete: () -> Unit,
) {
    // Starts every fetch before awaiting any of them, so the loads run in parallel inside the
    // receiver scope.
    val deferred = provision.map { async { FetchBitmapCoroutine(it, fetcher) } }
    state.value = deferred
        .awaitAll()
        .mapNotNull { (key: String, value: Bitmap?) ->
            value?.let { key to it }
        }
        .toMap()
        .mapValues { entry ->
            val originalSize = Size(entry.value.width.toFloat(), entry.value.height.toFloat())
            // Example: a 90×60 bitmap at density 3 gives a 30×20 target size.
            val targetSize = originalSize * (1 / density.density)
            val width = targetSize.width.sp
            val height = targetSize.height.sp
            // The composable draws the image in dp using the same numbers the placeholder reserves
            // in sp.
            InlineTextContent(Placeholder(width, height, iconSize)) {
                EntryTileComposable(entry, fetcher, targetSize)
            }
        }
    // Runs only after state holds the new map.
    onComplete()
}
