package app.image

import android.graphics.Bitmap
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.stripe.android.uicore.image.StripeImage
import com.stripe.android.uicore.image.StripeImageLoader as ImageFetcher

/**
 * Shows the image loaded for the key of [entry], sized to [size].
 *
 * @param entry The loaded image, keyed by its source
 * @param fetcher The fetcher used to obtain the image
 * @param size The size of the shown image
 */
@Composable
fun EntryTileComposable(
    entry: Map.Entry<String, Bitmap>,
    fetcher: ImageFetcher,
    size: Size,
) = StripeImage(
    entry.key,
    fetcher,
    null,
    Modifier
        .width(size.width.dp)
        .height(size.height.dp),
)
