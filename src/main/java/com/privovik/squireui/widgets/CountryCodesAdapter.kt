/*
 * Shows countries as rows with a flag, a name and a dialing code, and lets the user narrow the
 * rows by name. Callers pass the full list to submitItems, which keeps the first non-empty list as
 * the search base and shows it. The Filter searches that base and sends the matches back through
 * submitItems, which shows them without touching the base. Tapping a row hands its CountryItem to
 * the listener given to the constructor.
 */
package com.privovik.squireui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.applyText
import java.util.Locale

internal class CountryCodesAdapter(private val selectedListener: SelectCountryWidget.OnItemSelected) :
    ListAdapter<CountryItem, CountryCodeViewHolder>(DIFF_CALLBACK), Filterable {

    /**
     * Unfiltered base list for searching; submitItems sets it only while it is still empty, so
     * later lists, filtered or not, never replace it.
     */
    private var items: List<CountryItem> = emptyList()

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener { holder.selectedListener.onItemSelected(item) }
        // The plus sign is added here, so a phoneCode of "49" renders as "Germany (+49)".
        holder.textView.applyText("${item.countryName} (+${item.phoneCode})")
        holder.textView.setTextColor(holder.primaryLabelColor)
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(holder.itemView.context, item.flag)!!, null, null, null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
        return CountryCodeViewHolder(view, selectedListener)
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                val ret = FilterResults()
                val copy = mutableListOf<CountryItem>()
                items.forEach {
                    // Case-insensitive substring match in the default locale: "ger" keeps Germany
                    // and Algeria, and an empty query keeps every item.
                    if (it.countryName.lowercase(Locale.getDefault())
                            .contains(query.toString().lowercase(Locale.getDefault()))
                    ) {
                        copy.add(it)
                    }
                }
                ret.values = copy
                ret.count = copy.size
                return ret
            }

            override fun publishResults(query: CharSequence?, results: FilterResults?) {
                // Filtered matches reach the screen through submitItems, which leaves the base
                // list alone because it is already filled.
                @Suppress("UNCHECKED_CAST")
                submitItems(results?.values as List<CountryItem>?)
            }
        }
    }

    fun submitItems(list: List<CountryItem>?) {
        if (items.isEmpty() && list != null) {
            items = list.map {
                it.copy()
            }
        }
        submitList(list)
    }

    companion object {
        /**
         * Both checks compare whole objects, so a change to any field is diffed as a removal plus
         * an insertion, not an in-place update.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountryItem>() {
            override fun areItemsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean = oldItem == newItem
        }
    }
}
