/*
 * Turns the location search screen state into the UiModel the view draws. With an empty query it
 * lists recent searches; otherwise it maps each API result by its type into a list item, building
 * highlighted names and addresses through SpanHelper and the addressText and nameText extensions.
 * It then picks the error text, the section header and the visibility flags. The helper's link
 * color is set once, when the mapper is built, so every span made later uses that color.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import android.text.SpannableString
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearch
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem
import com.privovik.squireui.utils.resolveColor
import javax.inject.Inject

/**
 * Implementing the function type lets the mapper be passed wherever a (State) -> UiModel is
 * expected; invoke only forwards to toUiModel.
 */
class LocationSearchMapper @Inject constructor(
    val resourceProvider: ResourceProvider,
    val spanHelper: SpanHelper,
    val errorDelegate: ErrorDelegate
) : (LocationSearch.State) -> UiModel {

    /**
     * Sets the color on the injected helper before any toSpannable call, turning a color resource
     * into the int that SpanHelper expects.
     */
    init {
        spanHelper.textColor =
            resolveColor(R.color.linkColor, resourceProvider.application)
    }

    override fun invoke(state: LocationSearch.State): UiModel =
        toUiModel(state)

    fun toUiModel(state: LocationSearch.State): UiModel {
        val searchRequest = state.searchRequest
        val isRequestEmpty = searchRequest.isEmpty()
        // Recent searches are shown only while the query is empty, and stored results are then
        // ignored; for example, an empty query with three recents gives three RecentLocSearchItem
        // entries.
        val suggestions: List<LocSearchItem> =
            if (isRequestEmpty) state.recentSearches
                .map { recent ->
                    LocSearchItem.RecentLocSearchItem(
                        text = recent.searchText,
                        type = when (recent.type) {
                            // The when is used as an expression, so it must cover every
                            // SearchResult.Type, and a new type breaks compilation here until it
                            // is mapped.
                            SearchResult.Type.SHOP -> LocSearchItem.RecentLocSearchItem.Type.SHOP
                            SearchResult.Type.BARBER -> LocSearchItem.RecentLocSearchItem.Type.BARBER
                            SearchResult.Type.ADDRESS -> LocSearchItem.RecentLocSearchItem.Type.ADDRESS
                            SearchResult.Type.BRAND -> LocSearchItem.RecentLocSearchItem.Type.BRAND
                        },
                        searchInfo = LocSearchItem.SearchInfo.CacheSearchInfo(recent),
                    )
                }
            else state.results.map { result ->
                when (result.type) {
                    SearchResult.Type.SHOP -> {
                        require(result.type == SearchResult.Type.SHOP)
                        // sourceShop may be null; the name then comes from formattedResult or is
                        // empty, and the icon is null.
                        val shop = result.sourceShop
                        val name = result.nameText(spanHelper, shop?.name)
                        val address = result.addressText(spanHelper)
                        // Only the first photo is used, and an empty photo list gives no icon.
                        val imgUrl = shop?.photos?.firstOrNull()?.url
                        LocSearchItem.TextAndIconLocSearchItem(
                            primaryText = name,
                            secondaryText = address,
                            icon = imgUrl,
                            searchInfo = LocSearchItem.SearchInfo.ApiSearchResult(result),
                        )
                    }

                    SearchResult.Type.BARBER -> {
                        require(result.type == SearchResult.Type.BARBER)
                        val barber = result.sourceBarber
                        val name = result.nameText(spanHelper, barber?.name)
                        // For a barber the secondary line is the name of the barber's first shop,
                        // not an address, and it is plain text without highlighting.
                        val address =
                            barber?.shops?.firstOrNull()?.name?.let { SpannableString.valueOf(it) }
                        val imgUrl = barber?.photos?.firstOrNull()?.url
                        LocSearchItem.TextAndIconLocSearchItem(
                            primaryText = name,
                            secondaryText = address,
                            icon = imgUrl,
                            searchInfo = LocSearchItem.SearchInfo.ApiSearchResult(result),
                        )
                    }

                    SearchResult.Type.BRAND -> {
                        require(result.type == SearchResult.Type.BRAND)
                        val brand = result.sourceBrand
                        val name = result.nameText(spanHelper, brand?.name)
                        // A missing brand or shop list counts as one location, while an empty list
                        // gives zero; for example, four shops select the plural form with the
                        // number 4.
                        val numLoc = brand?.shops?.size ?: 1
                        val locText = resourceProvider.application
                            .resources
                            .getQuantityString(
                                R.plurals.location_search_results_brand_locations,
                                numLoc,
                                numLoc
                            )
                        LocSearchItem.TextAndIconLocSearchItem(
                            primaryText = name,
                            secondaryText = SpannableString.valueOf(locText),
                            icon = null,
                            searchInfo = LocSearchItem.SearchInfo.ApiSearchResult(result),
                        )
                    }

                    // Address items have no icon; addressText highlights formattedResult when it
                    // is non-empty and otherwise falls back to the raw address.
                    SearchResult.Type.ADDRESS -> {
                        require(result.type == SearchResult.Type.ADDRESS)
                        val address = result.addressText(spanHelper)
                        LocSearchItem.TextLocSearchItem(
                            text = address,
                            searchInfo = LocSearchItem.SearchInfo.ApiSearchResult(result),
                        )
                    }
                }
            }

        val error = state.errorThrowable
        // A thrown error wins over the "nothing found" text. That text appears only for a
        // non-empty query with no items and no search in flight, so it does not flash while
        // results are loading.
        val errorText: Text? = if (error != null) {
            errorDelegate.toText(error)
        } else if (suggestions.isEmpty() && searchRequest.isNotEmpty() && !state.loading) {
            Text.ResText(R.string.location_search_empty)
        } else null

        // An empty query produces only recent items, so this header shows whenever recents exist;
        // in every other case the results header is used.
        val section = if (isRequestEmpty && suggestions.any { it is LocSearchItem.RecentLocSearchItem }) {
            resourceProvider.application.getString(R.string.location_search_section_recent)
        } else {
            resourceProvider.application.getString(R.string.location_search_section_result)
        }

        // Items are hidden whenever there is error text, but showSection looks at the unfiltered
        // list and the error, so the header stays visible beside an error.
        return UiModel(
            suggestions = if (errorText == null) suggestions else emptyList(),
            errorMessage = errorText,
            sectionText = section,
            showSection = suggestions.isNotEmpty() || errorText != null,
            loading = state.loading,
        )
    }
}
