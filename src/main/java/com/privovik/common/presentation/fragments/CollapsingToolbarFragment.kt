/*
 * Builds a screen with an app bar header above a content area by inflating the subclass's header
 * and content layouts into a shared frame. The header must contain a Toolbar with id toolbar.
 * Colors, animation and transition come from the FragmentAppearance passed in, and the class also
 * delegates that interface to it. Assigning menuItems rebuilds the toolbar menu. After each
 * rebuild, and once the view is created, the collapsed title width is recomputed on the next
 * layout. onDestroyView resets the menu state and translatedViews.
 */
package com.privovik.common.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.NulledOnDestroyViewProperty
import com.privovik.common.insets.doOnApplyWindowInsets
import com.privovik.common.lazySet
import com.privovik.common.presentation.databinding.FragmentCollapsingToolbarBinding
import com.privovik.common.presentation.fragments.appearance.FragmentAppearance
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.layouts.CollapsingToolbarLayout
import com.google.android.material.appbar.AppBarLayout

abstract class CollapsingToolbarFragment<State : Any, Msg : Any, Deps : Any>(
    @LayoutRes val contentRes: Int,
    @LayoutRes val headerRes: Int,
    val appearance: FragmentAppearance,
) : EffektCompositeFragment<State, Msg, Deps>(), FragmentAppearance by appearance {

    /**
     * A toolbar action shown as either a text label or an icon. Its listener returns true, so the
     * tap counts as handled.
     */
    sealed class MenuItem {
        abstract val action: () -> Unit

        data class Title(
            val title: Text,
            override val action: () -> Unit,
        ) : MenuItem()

        data class Icon(
            val icon: Image,
            override val action: () -> Unit,
        ) : MenuItem()
    }

    /**
     * Holds the frame's views after casting, so other code reaches header as an AppBarLayout
     * without casting again.
     */
    class CollapsingToolbarFragmentView(
        val root: ViewGroup,
        val header: AppBarLayout,
        val content: ViewGroup,
    )

    var fragmentViewBinding by NulledOnDestroyViewProperty<CollapsingToolbarFragmentView>()
    var toolbar by NulledOnDestroyViewProperty<Toolbar>()
    private var content by NulledOnDestroyViewProperty<View>()
    var header by NulledOnDestroyViewProperty<View>()

    /**
     * Seeds the initial value of menuItems and is only ever reset to empty here.
     */
    var menuItemsCache: List<MenuItem> = emptyList()

    /** Views moved along with the app bar's scroll offset (AppBarOffsetListener). */
    @JvmField
    val translatedViews: MutableList<View> = mutableListOf()

    /**
     * The block receives the newly assigned list. When toolbar is null, for example before
     * onCreateView sets it, the block returns without touching any menu.
     */
    var menuItems by lazySet(menuItemsCache) {
        val toolbar = this@CollapsingToolbarFragment.toolbar ?: return@lazySet

        /**
         * Clearing first makes each assignment replace the menu instead of appending to it, so
         * items don't pile up across assignments.
         */
        toolbar.menu.clear()

        it.forEach { menuItem ->
            val item = toolbar.menu.add(null)
            when (menuItem) {
                is MenuItem.Icon -> item.setIcon(menuItem.icon.toDrawable(requireContext()))
                is MenuItem.Title -> item.title = menuItem.title.render(requireContext())
            }

            // Every item is forced onto the bar rather than into an overflow menu, so the action
            // menu's width grows with the item count.
            item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setOnMenuItemClickListener {
                menuItem.action()
                true
            }
        }

        /**
         * The new items change the ActionMenuView width, so the space left for the title must be
         * measured again.
         */
        applyCollapsedTitleAvailableWidth()
    }

    /**
     * Taken from the constructor's appearance and final, so subclasses can't override the
     * delegated value.
     */
    final override val animation: FragmentAnimation = appearance.animation

    final override val transition: FragmentTransition = appearance.transition

    /**
     * Final and empty, so this fragment never hosts nested fragments.
     */
    final override fun getNestedFragments(): Map<Class<out androidx.fragment.app.Fragment>, ViewGroup> = emptyMap()

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The !! makes a null container throw.
        val binding =
            FragmentCollapsingToolbarBinding.inflate(
                inflater,
                container!!,
                false,
            )

        // The generated binding's header and content are cast, so fragment_collapsing_toolbar must
        // keep an AppBarLayout and a ViewGroup there.
        fragmentViewBinding =
            CollapsingToolbarFragmentView(
                root = binding.root,
                header = binding.header as AppBarLayout,
                content = binding.content as ViewGroup,
            )

        // Both layouts are inflated without attaching, so they take layout params from their
        // target parents, and are then added explicitly.
        content = inflater.inflate(contentRes, fragmentViewBinding!!.content, false)
        header = inflater.inflate(headerRes, fragmentViewBinding!!.header, false)
        fragmentViewBinding!!.header.addView(header)

        fragmentViewBinding!!.content.addView(content)

        // Fails fast here because later code dereferences toolbar with !!.
        toolbar = header?.findViewById<Toolbar>(R.id.toolbar) ?: throw IllegalArgumentException(
            "Header must has androidx.appcompat.widget.Toolbar child with id=R.id.toolbar",
        )

        // barColor and backgroundColor come from the delegated appearance.
        fragmentViewBinding!!.header.setBackgroundColor(barColor.toColorInt(requireContext()))
        fragmentViewBinding!!.content.setBackgroundColor(backgroundColor.toColorInt(requireContext()))

        // A clickable, focusable root consumes touches that would otherwise fall through to views
        // beneath this fragment.
        return fragmentViewBinding!!.root.apply {
            isClickable = true
            isFocusable = true
        }
    }

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        // Assigning menuItems runs the lazySet block, which leaves the menu alone when toolbar is
        // null.
        menuItemsCache = emptyList()
        menuItems = emptyList()
        // The held views belong to the hierarchy being destroyed.
        translatedViews.clear()
    }

    @SuppressLint("RestrictedApi")
    @CallSuper
    override fun applyInsetsToViews() {
        super.applyInsetsToViews()
        // Inset header
        header!!.doOnApplyWindowInsets { v, insets, viewPadding ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // If viewPadding.top is 8 and the status bar inset is 24, the top padding becomes 32.
            v.setPadding(
                v.paddingLeft,
                viewPadding.top + top,
                v.paddingRight,
                v.paddingBottom,
            )

            // So the header will not collapse till toolbarHeight collapse
            if (v is CollapsingToolbarLayout) toolbar!!.let { v.minimumHeight = it.height + top }
            insets
        }
    }

    @CallSuper
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar(this@CollapsingToolbarFragment)
        menuItemsCache = emptyList()

        // The lifted state follows the scroll: offset 0 clears it, and any other offset, such as
        // -40, sets it.
        fragmentViewBinding?.header?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                appBarLayout.setLifted(verticalOffset != 0)
            },
        )

        applyCollapsedTitleAvailableWidth()
    }

    // Limits the collapsed title to the space between the navigation button and the action menu
    private fun applyCollapsedTitleAvailableWidth() {
        // This runs after the next layout pass, when the toolbar's children have their final
        // positions. The first ImageButton child is treated as the navigation button and the first
        // ActionMenuView as the menu. If either is missing, the root's edge is used instead.
        fragmentViewBinding!!.root.doOnNextLayout { v ->
            val menuButtonOrParent = toolbar?.children?.firstOrNull { button -> button is ImageButton }
            val actionMenuViewOrParent = toolbar?.children?.firstOrNull { child -> child is ActionMenuView }
            val collapsingToolbar = header as? CollapsingToolbarLayout
            // For example, a menu left of 900 and a button right of 150 give 750. This only takes
            // effect when header itself is a CollapsingToolbarLayout.
            collapsingToolbar?.collapsedTitleMaxWidth =
                (actionMenuViewOrParent?.left ?: v.right) - (menuButtonOrParent?.right ?: v.left)
        }
    }
}
