/*
 * Turns the choose-service screen State into a UiModel for the list. toUiModel decides whether the
 * first selected service is pinned on top under an add-ons heading, builds the category chips and
 * the in-list category filter, and filters the other services by the current category. It shows
 * either eight loading placeholders or the service rows. Grid rows pass through addGapDecorations,
 * which changes each item's decorations in place so that neighbouring items get mirrored gaps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.resources.plainText
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Loading
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.ServiceCategory
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.State
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.AddonsTitleItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceCategoryFilterItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceLoadingItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceMainServiceItem
import com.privovik.squire.utils.getCostText
import com.privovik.squire.utils.getDurationText
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.LeftGap
import com.privovik.squireui.list.decoration.gap.RightGap
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.widgets.SimpleTextItem

object BookingChooseServiceMapper {
    fun toUiModel(state: State): UiModel {
        // A null categories list hides the filter. An empty list still counts as present here, but
        // it fails the size check applied when the UiModel is built.
        val showCategoryFilter = state.categories != null
        val categoryItems = state.categories?.map { createCategoryItem(it, state.categoryFilter == it) } ?: emptyList()

        val currentFilter = state.categoryFilter

        val selectedCategoryFilterUiModel = createCategoryItem(currentFilter, true)

        // Pinning needs multiple choice, at least one selection and more than one service. For
        // example, multiple choice with one selected service out of five gives true, while the
        // same with only one service gives false.
        val canAddServices = state.allowMultipleChoice && state.selectedServices.isNotEmpty() && state.services.size > 1
        // Only the first selected service is pinned. It is built unchecked, its id later keeps it
        // out of the grid, and it becomes the UiModel's mainService.
        val mainService = if (canAddServices) state.selectedServices.getOrNull(0)?.let { createAvailableServiceItem(it, false, false) } else null
        val result: Pair<BookingChooseServiceAvailableServiceItem?, List<Any>> = when {
            state.loading == Loading.BLOCKING -> {
                // A blocking load shows eight placeholder rows with the same grid gaps, and still
                // reports mainService.
                val loaderItems = List(8) { BookingChooseServiceLoadingItem() }
                Pair(mainService, addGapDecorations(loaderItems))
            }
            else -> {
                Pair(mainService, buildList<Any> {
                    if (mainService != null) {
                        // selectedServices is non-empty whenever mainService is non-null, so index
                        // 0 exists. A missing duration or cost falls back to empty plain text.
                        add(
                            BookingChooseServiceMainServiceItem(
                                id = state.selectedServices[0].id,
                                name = state.selectedServices[0].name,
                                description = state.selectedServices[0].description,
                                duration = state.selectedServices[0].getDurationText() ?: Text.PlainText(""),
                                cost = state.selectedServices[0].getCostText() ?: Text.PlainText(""),
                                decorations = listOf(TopGap.HEADER, LeftGap.EDGE, RightGap(R.dimen.grid_0_25)),
                            )
                        )
                    }
                    if (canAddServices) {
                        add(AddonsTitleItem(id = "ADDONS_TITLE", decorations = emptyList()))
                    }
                    // The in-list filter row needs at least one real Category, whereas the UiModel
                    // flag below needs more than one category of any kind.
                    if (showCategoryFilter && state.categories?.any { it is ServiceCategory.Category } == true) {
                        val categoryFilterItem = createCategoryItem(currentFilter, true)
                        add(
                            BookingChooseServiceCategoryFilterItem(
                                id = "CATEGORY_FILTER",
                                selectedCategory = categoryFilterItem,
                                decorations = listOf(TopGap.SECTION, BottomGap.SECTION),
                            )
                        )
                    }

                    // Row widgets are told to update their state when only one service can be
                    // chosen or only one service exists.
                    val shouldUpdateServiceWidgetsStates = !state.allowMultipleChoice || state.services.size == 1

                    // The pinned service is dropped so it is not listed twice. The filter groups
                    // as A || (B && C) || D: AllCategories keeps every service, Uncategorized
                    // keeps services without a category, and otherwise the service's category id
                    // must equal the filter's id.
                    val servicesItems = state.services
                        .filterNot { it.id == mainService?.id }
                        .filter { service ->
                            currentFilter is ServiceCategory.AllCategories || service.category == null && currentFilter is ServiceCategory.Uncategorized || service.category?.id == currentFilter.id
                        }
                        .map { service ->
                            createAvailableServiceItem(
                                service = service,
                                isChecked = state.selectedServices.any { it.id == service.id },
                                shouldUpdateServiceWidgetsStates = shouldUpdateServiceWidgetsStates,
                            )
                        }
                    addAll(addGapDecorations(servicesItems))
                })
            }
        }
        return with(result) {
            UiModel(
                categoryItems = categoryItems,
                showCategoryFilter = showCategoryFilter && (state.categories?.size ?: 0) > 1,
                selectedCategoryFilterUiModel = selectedCategoryFilterUiModel,
                mainService = first,
                serviceItems = second,
            )
        }
    }

    /**
     * Only real categories show their own name, as plain text; AllCategories and Uncategorized use
     * string resources.
     */
    fun createCategoryItem(category: ServiceCategory, isChecked: Boolean) = SimpleTextItem(
        id = category.id,
        text = when (category) {
            is ServiceCategory.AllCategories -> Text.ResText(R.string.all_categories)
            is ServiceCategory.Category -> category.category.name.plainText()
            is ServiceCategory.Uncategorized -> Text.ResText(R.string.choose_service_uncategorized)
        },
        selected = isChecked,
    )

    /**
     * The grid row starts with no decorations, and addGapDecorations adds them later.
     */
    fun createAvailableServiceItem(
        service: Service,
        isChecked: Boolean,
        shouldUpdateServiceWidgetsStates: Boolean,
    ) = BookingChooseServiceAvailableServiceItem(
        id = service.id,
        name = service.name,
        description = service.description,
        duration = service.getDurationText() ?: Text.PlainText(""),
        cost = service.getCostText() ?: Text.PlainText(""),
        isChecked = isChecked,
        shouldUpdateServiceWidgetsStates = shouldUpdateServiceWidgetsStates,
        decorations = emptyList(),
    )

    /**
     * Changes the passed items' decorations in place and returns the same objects in a new
     * ArrayList. For example, index 0 ends as LeftGap.MID, RightGap.DEFAULT, its existing
     * decorations, then TopGap.DEFAULT. Index 1 ends as RightGap.MID, LeftGap.DEFAULT, its
     * existing decorations, then TopGap.DEFAULT.
     */
    fun addGapDecorations(items: List<HasDecorations>): ArrayList<HasDecorations> {
        val leftGap = LeftGap.DEFAULT
        val rightGap = RightGap.DEFAULT

        // Even and odd items get mirrored horizontal gaps
        val horizontalPaddings = items.mapIndexed { index, item ->
            item.apply {
                decorations = when (index % 2) {
                    0 -> listOf(rightGap)
                    1 -> listOf(leftGap)
                    else -> listOf(leftGap, rightGap)
                } + decorations
            }
        }

        val midItems = horizontalPaddings.mapIndexed { index, item ->
            item.apply {
                decorations = when (index % 2) {
                    0 -> listOf(LeftGap.MID)
                    1 -> listOf(RightGap.MID)
                    else -> emptyList()
                } + decorations
            }
         }

        val finalItems = midItems.map {
            it.apply {
                // The top gap is appended rather than prepended, so it comes after all the
                // horizontal gaps.
                decorations = decorations + TopGap.DEFAULT
            }
        }

        return ArrayList(finalItems)
    }
}
