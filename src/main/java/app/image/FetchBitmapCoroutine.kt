/*
 * Loads the image named by a range's item and pairs that item with the bitmap, or with null when
 * the load gives no bitmap.
 */
package app.image

import android.graphics.Bitmap
import androidx.compose.ui.text.AnnotatedString
import com.stripe.android.uicore.image.StripeImageLoader as ImageFetcher

suspend fun FetchBitmapCoroutine(
    range: AnnotatedString.Range<String>,
    fetcher: ImageFetcher,
): Pair<String, Bitmap?> = Pair(range.item, fetcher.load(range.item).getOrNull())
