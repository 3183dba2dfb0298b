package com.privovik.common.presentation.effects

import com.privovik.mvu.v2.Effekt
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Collection of navigation [Effekt]s which wraps the navigation flows of [Router].
 */
class NavigationEffects {

    /**
     * Navigates to a [screen] by replacing current screen (removing current and opening a new one)
     */
    class Replace<Deps, Msg>(
        screen: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        /**
         * The Router is resolved from Deps each time the effect runs, not when the effect is
         * constructed, so the same instance can be built before any dependencies exist.
         */
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                replaceScreen(screen)
            }
        }

        /**
         * This delegates to the wrapped builder effect; each class in this file follows the same
         * pattern.
         */
        override val block = effect.block
    }

    /**
     * Navigates to a [screen] as a new root for the navigation chain.
     */
    class NewRoot<Deps, Msg>(
        screen: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                newRootScreen(screen)
            }
        }

        override val block = effect.block
    }

    /**
     * Navigates to a [screen] with possibility to stack it or clear current.
     *
     * @param screen [Screen] to navigate to
     * @param clearContainer in case true clears current stack of screens, false - adds a new screen to current stack
     */
    class NavigateTo<Deps, Msg>(
        screen: Screen,
        clearContainer: Boolean = true,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                // With the default clearContainer = true, the current stack is cleared rather than
                // added to.
                navigateTo(
                    if (screen is FragmentScreen && screen.clearContainer != clearContainer) {
                        FragmentScreen(screen.screenKey, clearContainer) { screen.createFragment(it) }
                    } else screen
                )
            }
        }

        override val block = effect.block
    }

    /**
     * Exits via the router.
     */
    class Exit<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                exit()
            }
        }

        override val block = effect.block
    }

    /**
     * Goes back to the root of the current chain and then finishes it.
     */
    class FinishChain<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                // The order matters: the chain first unwinds to its root, and only then is that
                // chain closed.
                finishChain()
            }
        }

        override val block = effect.block
    }

    /**
     * Navigates back to the root and opens a new chain of screens.
     *
     * Each screen in chain will be displayed (transitioned to if [showOnlyTopScreenView] equals **false**)
     * Only a root screen of a chain will be created by Replace, others are Pushes.
     *
     * @param screens chain of screens
     * @param showOnlyTopScreenView a flag of showing the last screen only (Cicerone's newRootChain
     * forwards every screen, so the flag is not passed on)
     */
    class NewRootChain<Deps, Msg>(
        vararg screens: Screen,
        showOnlyTopScreenView: Boolean = true,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                // The stack is cleared down to the root, the first screen takes the root's place
                // and each later screen is pushed on top of it: for screens A, B, C this gives
                // BackTo(null), Replace(A), Forward(B), Forward(C), as one ordered sequence.
                newRootChain(*screens)
            }
        }

        override val block = effect.block
    }

    /**
     * Navigates to a chain of screens.
     *
     * Add a handful of screens in the current container stack
     *
     * @param screens list of screens to open in a row
     * @param routerProvider a callback to get [Router] from the specific container
     */
    class NewChain<Deps, Msg>(
        vararg screens: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                // Every screen is pushed (Forward) in order. An empty vararg sends no command.
                newChain(*screens)
            }
        }

        override val block = effect.block
    }

    /**
     * Navigates back to the specific [screen] (finds screen somewhere in stack and make it top)
     */
    class BackTo<Deps, Msg>(
        screen: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                backTo(screen)
            }
        }

        override val block = effect.block
    }

    /**
     * Navigates back to the root of a current container.
     */
    class BackToRoot<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().idle<Deps, Msg> {
            with(routerProvider(it)) {
                // Here a null screen stands for the root, whereas BackTo passes a concrete
                // screen.
                backTo(null)
            }
        }

        override val block = effect.block
    }
}
