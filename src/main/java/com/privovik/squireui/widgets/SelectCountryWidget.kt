/*
 * Builds a vertical picker over a fixed country list, with a search field on top and a
 * height-limited list of CountryItem rows below it. Typing runs the list adapter's filter and
 * notifies searchChangeListener. A tapped row, or a call to selectDefaultCountry,
 * selectCountryByIsoCode or selectCountryByPhoneCode, reports the chosen CountryItem through
 * selectedListener. Those select calls only notify the listener and change neither the list nor
 * the search text. minimize shrinks the widget to zero height and then clears the search.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.setTextValue as setViewText
import timber.log.Timber

class SelectCountryWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    
    companion object {
        /**
         * The maxHeight getter returns this value whatever was last assigned.
         */
        const val DEFAULT_MAX_HEIGHT = 0
    }
    
    /**
     * Row order matters: phone-code lookup takes the first match, so a shared code such as "1"
     * resolves to USA rather than Canada.
     */
    private val countries: List<CountryItem> = listOf(
        CountryItem(R.drawable.flag_united_states_of_america, "1", "USA", "US"),
        CountryItem(R.drawable.flag_argentina,                "54", "Argentina", "AR"),
        CountryItem(R.drawable.flag_australia,                "61", "Australia", "AU"),
        CountryItem(R.drawable.flag_brazil,                   "55", "Brazil", "BR"),
        CountryItem(R.drawable.flag_canada,                   "1",  "Canada", "CA"),
        CountryItem(R.drawable.flag_china,                    "86", "China", "CN"),
        CountryItem(R.drawable.flag_denmark,                  "45", "Denmark", "DK"),
        CountryItem(R.drawable.flag_france,                   "33", "France", "FR"),
        CountryItem(R.drawable.flag_germany,                  "49", "Germany", "DE"),
        CountryItem(R.drawable.flag_ghana,                    "233","Ghana", "GH"),
        CountryItem(R.drawable.flag_gibraltar,                "350","Gibraltar", "GI"),
        CountryItem(R.drawable.flag_ireland,                  "353", "Ireland", "IE"),
        CountryItem(R.drawable.flag_italy,                    "39", "Italy", "IT"),
        CountryItem(R.drawable.flag_japan,                    "81", "Japan", "JP"),
        CountryItem(R.drawable.flag_lebanon,                  "961","Lebanon", "LB"),
        CountryItem(R.drawable.flag_malta,                    "356","Malta", "MT"),
        CountryItem(R.drawable.flag_mexico,                   "52", "Mexico", "MX"),
        CountryItem(R.drawable.flag_netherlands,              "31", "Netherlands", "NL"),
        CountryItem(R.drawable.flag_new_zealand,              "64", "New Zealand", "NZ"),
        CountryItem(R.drawable.flag_russian_federation,       "7",  "Russia", "RU"),
        CountryItem(R.drawable.flag_spain,                    "34", "Spain", "ES"),
        CountryItem(R.drawable.flag_sweden,                   "46", "Sweden", "SE"),
        CountryItem(R.drawable.flag_switzerland,              "41", "Switzerland", "CH"),
        CountryItem(R.drawable.flag_ukraine,                  "380","Ukraine", "UA"),
        CountryItem(R.drawable.flag_united_kingdom,           "44", "United Kingdom", "GB")
    )
    
    fun interface OnItemSelected {
        fun onItemSelected(item: CountryItem)
    }
    
    private val searchInput: AppCompatEditText
    val countriesList: ConstrainedHeightRecyclerView
    
    /**
     * Same object as searchInput, typed as TextView for callers; minimize clears its text through
     * this reference.
     */
    val search: TextView
        get() = searchInput
    
    /**
     * Read at every selection rather than captured, so it can be set or replaced after
     * construction; while null, selections go nowhere.
     */
    var selectedListener: OnItemSelected? = null
    
    init {
        orientation = VERTICAL
        
        
        // initialize search field
        searchInput = AppCompatEditText(context).apply {
            // Removes the default EditText underline so the field sits flat above the list.
            setBackground(null)
            setSingleLine()
            setHint(R.string.select_country_search_hint)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
            
            // 16dp is converted to pixels for the current density and used for the icon gap and
            // all four paddings.
            val defaultSpacing = this@SelectCountryWidget.resources.dpToPx(16)
            compoundDrawablePadding = defaultSpacing
            setPadding(defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing)
            
        }
        addView(searchInput)
    
        // initialize  select countries list
        countriesList = ConstrainedHeightRecyclerView(context, attrs, defStyleAttr)
        countriesList.layoutManager = LinearLayoutManager(context)
        val defaultOffset = resources.dpToPx(1)
        countriesList.addItemDecoration(GridSpaceItemDecoration(defaultOffset))
        // Row taps go through an inner listener that looks up selectedListener each time, so the
        // adapter never holds the outer listener directly.
        val adapter = CountryCodesAdapter(object : OnItemSelected {
            override fun onItemSelected(item: CountryItem) {
                selectedListener?.onItemSelected(item)
            }
        })
        countriesList.adapter = adapter
        // The full list is submitted once; searching narrows it through the adapter's filter, not
        // by submitting a new list.
        adapter.submitItems(countries)
        addView(countriesList)
        
        
        // connect filter input to list
        searchInput.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including text set by code, so clearing the field in minimize
            // also resets the filter and fires searchChangeListener.
            override fun afterTextChanged(s: Editable?) {
                adapter.filter.filter(s)
                searchChangeListener?.onSearchChanged()
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            
        })
    }
    
    interface OnSearchChanged {
        fun onSearchChanged()
    }
    
    var searchChangeListener: OnSearchChanged? = null
    
    /**
     * Reading always yields DEFAULT_MAX_HEIGHT; a written value is forwarded to
     * countriesList.maxHeight and not kept here.
     */
    var maxHeight: Int
        get() {
            return DEFAULT_MAX_HEIGHT
        }
        set(value) {
            countriesList.maxHeight = value
        }
    
    /**
     * Animates layoutParams.height over 300 ms from the current height to a target. The target is
     * zero when maximize is false, otherwise the height measured with no vertical limit. For
     * example, starting at 480 px with maximize false, each frame sets a smaller height until it
     * reaches 0, and then endAction runs.
     */
    fun animateHeight(maximize: Boolean, endAction: (() -> Unit)?) {
        var measuredHeight = 0
        var animatedHeight = 0
        if (maximize) {
            // Width is capped at the current measured width and height is left unspecified, so the
            // result is the full content height.
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measuredHeight = this.measuredHeight
        }
        animatedHeight = measuredHeight
        ValueAnimator.ofInt(height, animatedHeight).apply {
            duration = 300
            // Each frame writes the height into layoutParams and requests layout, so the layout
            // params must already exist.
            addUpdateListener {
                layoutParams.height = animatedValue as Int
                requestLayout()
            }
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction?.invoke()
                    // After growing, asks ancestors to scroll so that the expanded area, list plus
                    // search field height, becomes visible.
                    if (maximize) {
                        requestRectangleOnScreen(
                            Rect(0, 0, width, measuredHeight),
                            false
                        )
                    }
                }
            })
        }
    }
    
    /**
     * Chooses a country in three steps: the SIM country ISO, then the first configured locale's
     * country, then "US". A SIM value that is empty, or whose lookup throws, falls through to the
     * locale. A null result or a code not in countries falls back to "US". For example, SIM "gb"
     * matches United Kingdom ignoring case, and an empty SIM value with locale fr_FR gives France.
     */
    fun selectDefaultCountry() {
        val deviceCountry = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.simCountryIso
        }
        catch (e: Exception) {
            // The exception is logged and the SIM source is treated as absent.
            Timber.e(e)
            null
        }?.takeIf { it.isNotEmpty() }
                ?: try {
            val locales: LocaleList? = context.resources.configuration.getLocales()
            val defaultLocale = locales?.get(0)
            defaultLocale?.country
        }
        catch (e: Exception) {
            Timber.e(e)
            null
        }
    
        // Also reached when a code was found but isn't in countries; for example, "PL" ends up
        // selecting "US".
        if (deviceCountry == null || !selectCountryByIsoCode(deviceCountry)) {
            selectCountryByIsoCode("US")
        }
    }
    
    /**
     * Returns whether a country with this ISO code exists in the list; only a match notifies
     * selectedListener.
     */
    fun selectCountryByIsoCode(countryIsoCode: String): Boolean {
        
        // The comparison ignores case, so "us" and "US" both find USA.
        val item = countries.firstOrNull { it.countryIsoCode.equals(countryIsoCode, ignoreCase = true) }
        
        item?.let {
            selectedListener?.onItemSelected(item)
            
            return true
        }
    
        return false
    }
    
    /**
     * Strips every "+" and compares exactly with phoneCode, so "+44" selects United Kingdom; an
     * unknown code does nothing and the caller isn't told.
     */
    fun selectCountryByPhoneCode(phoneCode: String) {
        
        val code = phoneCode.replace("+","")
        
        countries.firstOrNull { it.phoneCode == code }?.let {
            selectedListener?.onItemSelected(it)
        }
    }
    
    /**
     * Every touch that reaches this widget asks the parent chain not to intercept the gesture, so
     * a scrolling ancestor doesn't take drags meant for the list.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev)
    }
    
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        
        // Keeps the list's visibility in step with the widget's own.
        countriesList.visibility = visibility
    }
    
    /**
     * Collapses to zero height, then clears the search text, which also resets the filter, and
     * only after that runs endAction.
     */
    fun minimize(endAction: (() -> Unit)?) {
        animateHeight(false) {
            search.setViewText("")
            endAction?.invoke()
        }
    }
}
