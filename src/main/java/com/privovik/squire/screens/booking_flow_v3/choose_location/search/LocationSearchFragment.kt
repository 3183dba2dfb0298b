/*
 * Search screen over shops. Every edit of the query field sends the full current text to the view
 * model. render passes each state through the injected mapper and shows the result: a section
 * header, an optional error and the suggestion list. Three adapter delegates draw recent rows,
 * text rows and text-with-icon rows. All three share one click handler, which sends the clicked
 * row's searchInfo as the selected result.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingLocationSearchBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.locationSearchRecentSearchDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.locationSearchTextAndIconSearchDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.locationSearchTextSearchDelegate
import javax.inject.Inject

/**
 * Search over the list of shops: recent searches first, then results as the query is typed.
 */
class LocationSearchFragment : EffektFragment<LocationSearch.State, LocationSearch.Msg, LocationSearch.Deps>(R.layout.fragment_booking_location_search) {

    companion object {
        fun newInstance() = LocationSearchFragment()
    }

    /**
     * Must be injected before the first render, because reading a lateinit property before it is
     * set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationSearchMapper: LocationSearchMapper

    override val viewModel: LocationSearchViewModel by viewModel()

    private val binding by viewBindingFragment(FragmentBookingLocationSearchBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dispatch(LocationSearch.Msg.Close) }
        // Fires on every change, including clearing the field, and a null Editable is sent as an
        // empty string.
        binding.searchInput.doAfterTextChanged { dispatch(LocationSearch.Msg.UpdateSearchRequest(it?.toString().orEmpty())) }
        // One handler serves all three row types, so every row kind reports a selection the same
        // way.
        val onItemClick = { item: com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem ->
            dispatch(LocationSearch.Msg.SearchResultSelected(item.searchInfo))
        }
        binding.list.addDelegates(
            locationSearchRecentSearchDelegate(onItemClick),
            locationSearchTextSearchDelegate(onItemClick),
            locationSearchTextAndIconSearchDelegate(onItemClick),
        )
    }

    override fun render(state: LocationSearch.State) {
        // The mapper decides what is shown, so this method only copies the UI model into the
        // views.
        val uiModel = locationSearchMapper.toUiModel(state)
        binding.section.isVisible = uiModel.showSection
        binding.section.text = uiModel.sectionText
        binding.error.isVisible = uiModel.errorMessage != null
        // The error text is rendered with the context, so this needs the fragment to be attached.
        binding.error.text = uiModel.errorMessage?.render(requireContext())
        binding.list.setItems(uiModel.suggestions, null)
    }
}
