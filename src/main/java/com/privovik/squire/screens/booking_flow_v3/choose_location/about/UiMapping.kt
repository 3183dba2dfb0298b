package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.GapDecoration
import com.privovik.squireui.list.decoration.gap.LeftGap
import com.privovik.squireui.list.decoration.gap.RightGap
import com.privovik.squireui.list.decoration.gap.TopGap
import kotlin.math.max

fun buildListItems(
    showMap: Boolean,
    shopInfo: BookingAboutLocation.State.ShopInfo?
): ArrayList<Any> = ArrayList<Any>().apply {
    // With no shop info, the list stays empty.
    val shopInfo = shopInfo ?: return@apply

    if (showMap && shopInfo.latLon != null) {
        add(BookingAboutLocationMapListItem(
            shop = shopInfo.shop,
            decorations = listOf(BottomGap.Default)
        ))
    }

    val photos = shopInfo.photos
    val total = photos.size

    addAll(photos.mapIndexed { index, photo ->
        /*
         * ==== Calculate some values we'll need for decorating photos ====
         */

        // Full-width photo: every photo when there are at most two,
        // otherwise every third one (index % 3 == 2) of an odd total
        val isMediumOnRight = (total <= 2) || (total % 2 != 0 && index % 3 == 2)

        // Photo sizes are Big, Medium, Small (depending on total and iteration)
        val size = when {
            total == 1 -> BookingAboutLocationPhotoListItem.Size.Big
            isMediumOnRight -> BookingAboutLocationPhotoListItem.Size.Medium
            else -> BookingAboutLocationPhotoListItem.Size.Small
        }

        val onLeftSide = (index == 0)
        // The first item of a row is the only one flagged right side when it spans the full width;
        // index 1 closes the first row of pairs.
        val onRightSide = (index == 0 && isMediumOnRight) || (index == 1 && total > 2)
        // The second to last photo starts the last row when the last photo is not full-width
        val isLastRowFirstItem = (index == total - 1 && isMediumOnRight) ||
                (index == total - 2 && !((total <= 2) || (total % 2 != 0 && (total - 1) % 3 == 2)) && total > 2)
        val isLastItem = index == total - 1

        /*
         * ==== Calculate decorations depending on total + item index
         */

        val decorations: List<GapDecoration> = when {
            // A single photo fills the area alone, so it needs no gaps.
            total == 1 -> emptyList()
            total == 2 -> buildList {
                if (index == 1) {
                    add(TopGap.Default)
                }
            }
            total % 2 == 0 -> buildList {
                // Add gap for photos on a two column grid
                when {
                    index == 0 -> {
                        add(RightGap.Default)
                    }
                    index == 1 -> {
                        add(LeftGap.Default)
                    }
                    index % 2 == 0 -> {
                        add(RightGap.Default)
                        add(TopGap.Default)
                    }
                    else -> {
                        add(LeftGap.Default)
                        add(TopGap.Default)
                    }
                }
            }
            else -> buildList {
                when {
                    index == 0 -> {
                        add(RightGap.Default)
                    }
                    index == 1 -> {
                        add(LeftGap.Default)
                    }
                    // Odd totals repeat a pattern of three items: a full-width photo followed by a
                    // pair.
                    index % 3 == 2 -> {
                        // Full-width item gets a Top gap
                        add(TopGap.Default)
                    }
                    index % 3 == 0 -> {
                        // Left item of a pair gets a Right and Top gap
                        add(RightGap.Default)
                        add(TopGap.Default)
                    }
                    else -> {
                        // Right item of a pair gets a Left and Top gap
                        add(LeftGap.Default)
                        add(TopGap.Default)
                    }
                }
            }
        }

        BookingAboutLocationPhotoListItem(
            photo,
            size,
            onLeftSide,
            onRightSide,
            isLastRowFirstItem,
            isLastItem,
            decorations
        )
    })
}

fun getSpanSize(showMap: Boolean, shopInfo: BookingAboutLocation.State.ShopInfo?, photos: Int, adapterPosition: Int): Int {
    // Without shop info, every position spans both columns.
    shopInfo ?: return 2
    val hasMapAndShopHasLatLng = shopInfo.latLon != null && showMap
    return when {
        // Map
        hasMapAndShopHasLatLng && adapterPosition == 0 -> 2
        else -> {
            val total = if (hasMapAndShopHasLatLng) {
                // The photos parameter counts adapter items, including the map, so the map is
                // removed to get the photo count.
                max(0, photos - 1) // subtract map item
            } else {
                photos
            }

            // Shifts the position past the map row. For example, with 6 items and a map, total is
            // 5, and position 3 becomes index 2, which is full width (span 2).
            val index = adapterPosition - (photos - total)
            when {
                // Spans must mirror the sizes set in buildListItems, or the grid rows will not
                // line up.
                total <= 2 -> 2
                (total % 2 == 0) || (index % 3 != 2) -> 1
                else -> 2
            }
        }
    }
}
