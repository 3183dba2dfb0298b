/*
 * Draws shop markers and cluster bubbles for the shop map on top of the clustering library's
 * default renderer. The constructor builds two tinted backgrounds, a text icon generator for
 * clusters and a logo factory for single shops. Single shops get a logo at once; if it is a
 * placeholder for a shop with a network logo, the real logo is fetched and swapped onto the marker
 * when it arrives. Cluster bubbles show a size bucket and are cached per bucket, and highlighting
 * a focused shop depends on isInteractive.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.getColorFromAttr
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView

class ShopsClusterRenderer(
    val context: Context,
    map: GoogleMap,
    manager: ClusterManager<ShopMapItem>
) : DefaultClusterRenderer<ShopMapItem>(
    context,
    map,
    manager
) {

    internal val bitmapFactory: ShopBitmapDescriptorFactory
    /**
     * Backs isInteractive; when false no shop is drawn as focused, even if its item is.
     */
    var highlightSelected: Boolean = false

    /**
     * The interactive (expanded) map highlights the focused shop; the preview does not.
     */
    var isInteractive: Boolean
        get() = highlightSelected
        set(value) {
            // Only stores the flag; markers pick it up when they are next rendered or updated.
            highlightSelected = value
        }

    private val iconGenerator: IconGenerator
    val clusterManager: ClusterManager<ShopMapItem>
    /**
     * Cluster icons keyed by size bucket, filled on first use in getClusterIcon and never cleared.
     */
    private val descriptorCache: SparseArray<BitmapDescriptor>

    init {
        this.clusterManager = manager

        val clusterBackground = getColorFromAttr(R.attr.squireColorSecondary, context)
        // mutate() gives each tinted drawable its own state, so the two tints below do not
        // overwrite each other.
        val background = ContextCompat.getDrawable(context, R.drawable.ic_map_item)!!.mutate().apply {
            setTint(clusterBackground)
        }

        val markerTextColor = getColorFromAttr(R.attr.squireColorPrimary, context)
        val markerBackground = ContextCompat.getDrawable(context, R.drawable.ic_map_item)!!.mutate().apply {
            setTint(markerTextColor)
        }

        descriptorCache = SparseArray()

        background.setBounds(0, 0, background.intrinsicWidth, background.intrinsicHeight)
        // Both drawables come from the same resource, so the background's intrinsic size is used
        // for both.
        markerBackground.setBounds(0, 0, background.intrinsicWidth, background.intrinsicHeight)

        iconGenerator = IconGenerator(context).apply {
            setContentView(SquareTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The icon generator writes cluster text into the view with this id.
                id = R.id.amu_text
                context.resources.dpToPx(12).let {
                    this.setPadding(it, it, it, it)
                }
            })
            setTextAppearance(R.style.TextAppearance_Squire_Cluster)
            setBackground(background)
        }

        bitmapFactory = ShopBitmapDescriptorFactory(
            context = context,
            shopLogoMargins = context.resources.dpToPx(12),
            background = background,
            selectedBackground = markerBackground,
            localDrawableRes = R.drawable.logoimage
        )
    }

    override fun onBeforeClusterItemRendered(item: ShopMapItem, markerOptions: MarkerOptions) {
        item as ShopMapItem

        // Focus is drawn only on the interactive map and only for the focused item.
        val shouldFocus = highlightSelected && (item.focused)

        val descriptor = bitmapFactory.createMapLogo(context, item.shop, shouldFocus)

        markerOptions
            .icon(descriptor.descriptor)
            .snippet(null)

        if ((descriptor is ShopMapLogo.PlaceholderMapLogo) && descriptor.shopHasNetworkLogo) {
            bitmapFactory.getAsyncNetworkBitmapDescriptorForShop(
                context,
                item.shop,
                selected = highlightSelected && item.focused
            ) {
                // The marker is looked up again when the logo arrives; if the item has no marker
                // by then, the update is skipped.
                getMarker(item)?.run {
                    setIcon(it.bitmap)
                    snippet = null
                    showInfoWindow()
                }
            }
        }

    }

    override fun onBeforeClusterRendered(cluster: Cluster<ShopMapItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(getClusterIcon(cluster))
    }

    override fun onClusterItemUpdated(item: ShopMapItem, marker: Marker) {

        item as ShopMapItem

        val shouldFocus = highlightSelected && (item.focused)

        val descriptor = bitmapFactory.createMapLogo(context, item.shop, shouldFocus)

        marker.setIcon(descriptor.descriptor)

        if ((descriptor is ShopMapLogo.PlaceholderMapLogo) && descriptor.shopHasNetworkLogo) {
            bitmapFactory.getAsyncNetworkBitmapDescriptorForShop(
                context,
                item.shop,
                selected = highlightSelected && item.focused
            ) {
                getMarker(item)?.run {
                    setIcon(it.bitmap)
                    showInfoWindow()
                }
            }
        }

    }

    override fun onClusterUpdated(cluster: Cluster<ShopMapItem>, marker: Marker) {
        marker.setIcon(getClusterIcon(cluster))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ShopMapItem>): Boolean {
        // Several items are grouped only if none has a null shop; for example two shops form a
        // cluster, while one shop stays a single marker.
        return cluster.size > 1 && !(cluster.items.map { (it as ShopMapItem).shop }.contains<Any?>(null))
    }

    // Cluster icons are cached per size bucket
    private fun getClusterIcon(cluster: Cluster<ShopMapItem>): BitmapDescriptor {
        // getBucket rounds the size down to a bucket, so clusters of 23 and 27 both use bucket 20
        // and share one cached icon.
        val buckets = getBucket(cluster)
        var descriptor = descriptorCache[buckets]
        if (descriptor == null) {
            val inner = getClusterText(buckets)
            val icon = iconGenerator.makeIcon(inner)
            descriptor = BitmapDescriptorFactory.fromBitmap(icon)
            descriptorCache.put(buckets, descriptor)
        }

        return descriptor
    }

}
