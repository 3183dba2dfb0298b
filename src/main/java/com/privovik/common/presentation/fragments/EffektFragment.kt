/*
 * Base screen fragment that links a state-driven view model to its view. On view creation it opens
 * a Toothpick scope under the parent fragment's or activity's scope and injects itself. It then
 * registers an optional back handler and sends view model runtime errors to the global error
 * manager. Finally it renders each state, starts the view model and applies window insets.
 * Subclasses supply the view model, render, and optionally modules, inset views and a back action.
 */
package com.privovik.common.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import com.privovik.common.analytics.AnalyticsScreenName
import com.privovik.common.globalerror.GlobalErrorManager
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.TopInsetConfig
import com.privovik.common.insets.applyInsetsWithConfig
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.resources.Text
import javax.inject.Inject
import toothpick.Scope
import toothpick.config.Module
import com.github.terrakok.cicerone.Router
import timber.log.Timber

abstract class EffektFragment<State, Msg, D> : Fragment, ScopeProvider, FragmentWithTransition {

    lateinit var scope: Scope
    /**
     * Resolved from the scope on first read, so reading it before onViewCreated assigns the
     * lateinit scope throws.
     */
    open val router: Router by lazy { scope.getInstance(Router::class.java) }

    @Inject
    lateinit var globalErrorManager: GlobalErrorManager

    private val scopeHolder by viewModels<ScopeHolderViewModel>()
    /**
     * The scope name comes from the fragment-scoped holder view model, so it stays tied to that
     * holder, which outlives view recreation.
     */
    final override fun getScopeName(): String = scopeHolder.toString()

    abstract val viewModel: EffektViewModel<State, Msg, D>
    open val analyticsName: AnalyticsScreenName = AnalyticsScreenName.ClassName(this::class.java)
    open val topInsetViews: List<View> get() = emptyList()
    open val bottomInsetViews: List<View> get() = emptyList()
    open fun backPressAction(): (() -> Unit)? = null

    // Only created when the subclass supplies a back press action
    val onBackPressedCallback: OnBackPressedCallback? by lazy {
        // Evaluated once on first access, so backPressAction is consulted a single time and later
        // changes to its result are ignored.
        backPressAction()?.let { action ->
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    action()
                }
            }
        }
    }

    protected val inputMethodManager by lazy {
        requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    constructor() : super()
    @ContentView
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Merges both lists into one config per view. A view in both lists gets top padding and
     * animated bottom padding and is configured once, not twice.
     */
    open fun applyInsetsToViews() {
        val viewToInsetConfig = mutableMapOf<View, InsetsConfig>()

        topInsetViews.forEach { view ->
            viewToInsetConfig[view] = viewToInsetConfig
                .getOrDefault(
                    view,
                    InsetsConfig()
                ).let { insetsConfig ->
                    insetsConfig.copy(topConfig = TopInsetConfig.paddingConfig)
                }
        }
        bottomInsetViews.forEach { view ->
            viewToInsetConfig[view] = viewToInsetConfig
                .getOrDefault(
                    view,
                    InsetsConfig()
                ).let { insetsConfig ->
                    insetsConfig.copy(bottomConfig = BottomInsetConfig.paddingWithAnimation)
                }
        }
        viewToInsetConfig.forEach { (view, insetsConfig) ->
            view.applyInsetsWithConfig(insetsConfig)
        }
    }

    abstract fun render(state: State)

    fun dispatch(msg: Msg) {
        viewModel.dispatch(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the lambda set in onViewCreated, so the view model stops referencing this
        // fragment's error handling while no view exists.
        viewModel.onRuntimeError = null
    }

    final override fun onPause() {
        // The tag applies only to the next log call, so the tag and the log line must stay
        // adjacent.
        Timber.tag("ScreenView")
        Timber.i("${this::class.java.simpleName} is paused")
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        Timber.tag("ScreenView")
        Timber.i("${this::class.java.simpleName} is resumed")
    }

    final override fun onStop() {
        super.onStop()
        val view = view
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    open fun modules(): Array<Module> = emptyArray()

    /**
     * Prefers a parent fragment that provides scopes, otherwise casts the activity, which throws
     * if the activity is not a ScopeProvider.
     */
    open fun parentScopeName(): String =
        ((parentFragment as? ScopeProvider) ?: (requireActivity() as ScopeProvider)).getScopeName()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before inject and before anything reads router, because both depend on this
        // scope; modules are passed as a lambda.
        scope = scopeHolder.openScopeFor(parentScopeName(), getScopeName()) { modules() }
        scope.inject(this)

        val backButtonCallback = onBackPressedCallback
        if (backButtonCallback != null) {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonCallback)
        }

        // Runtime errors go to the global error handler, which then leaves the screen while a scope is held
        viewModel.onRuntimeError = { message: Text ->
            globalErrorManager.show(message) {
                // Exits only while the holder still has a scope, because router is resolved from
                // that scope.
                if (scopeHolder.hasScope) router.exit()
            }
        }

        // States are rendered only while the view lifecycle is active, and start is called after
        // the observer is attached.
        viewModel.state.observe(viewLifecycleOwner, ::renderAndLog)
        viewModel.start()
        applyInsetsToViews()
    }

    /**
     * Default animation and transition; subclasses may still override them because overriding
     * members stay open.
     */
    override val animation: FragmentAnimation? = FragmentAnimation.HorizontalSlide
    override val transition: FragmentTransition = FragmentTransition.createHoldOnly()

    private fun renderAndLog(state: State) {
        render(state)
    }
}
