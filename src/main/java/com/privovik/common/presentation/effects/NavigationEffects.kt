package com.privovik.common.presentation.effects

import com.privovik.mvu.v2.Effekt
import navigation.BackToCommand
import navigation.Command
import navigation.FinishCommand
import navigation.Push
import navigation.ReplaceCommand
import navigation.Router
import navigation.Screen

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
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                executeCommands(ReplaceCommand(screen))
            }
        }

        /**
         * This delegates to the wrapped builder effect; each class in this file follows the same
         * pattern.
         */
        override fun block() = effect.block()
    }

    /**
     * Navigates to a [screen] as a new root for the navigation chain.
     */
    class NewRoot<Deps, Msg>(
        screen: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                newRootScreen(screen)
            }
        }

        override fun block() = effect.block()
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
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                // With the default clearContainer = true, the current stack is cleared rather than
                // added to.
                navigateTo(screen, clearContainer)
            }
        }

        override fun block() = effect.block()
    }

    /**
     * Exits via the router.
     */
    class Exit<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                exit()
            }
        }

        override fun block() = effect.block()
    }

    /**
     * Goes back to the root of the current chain and then finishes it.
     */
    class FinishChain<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                // The order matters: BackToCommand(null) first unwinds to the chain's root, and
                // only then does FinishCommand close that chain.
                executeCommands(BackToCommand(null), FinishCommand())
            }
        }

        override fun block() = effect.block()
    }

    /**
     * Navigates back to the root and opens a new chain of screens.
     *
     * Each screen in chain will be displayed (transitioned to if [showOnlyTopScreenView] equals **false**)
     * Only a root screen of a chain will be created by Replace, others are Pushes.
     *
     * @param screens chain of screens
     * @param showOnlyTopScreenView a flag of showing the last screen only
     */
    class NewRootChain<Deps, Msg>(
        vararg screens: Screen,
        showOnlyTopScreenView: Boolean = true,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                // The leading BackToCommand(null) clears the stack down to the root before the
                // chain is built. With no screens, this effect only returns to the root.
                val commands = mutableListOf<Command>(BackToCommand(null))
                // Only index 0 becomes a ReplaceCommand, so the first screen takes the root's
                // place and each later screen is pushed on top of it. For screens A, B, C this
                // gives BackTo(null), Replace(A), Push(B), Push(C).
                screens.forEachIndexed { index, screen ->
                    commands.add(if (index == 0) ReplaceCommand(screen) else Push(screen, showOnlyTopScreenView))
                }
                // All commands go out in a single executeCommands call, so the unwind, replace and
                // pushes run as one ordered sequence.
                executeCommands(*commands.toTypedArray())
            }
        }

        override fun block() = effect.block()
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
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                // Every screen is pushed with the flag set to true, so NewChain has no
                // showOnlyTopScreenView option of its own. An empty vararg sends an empty command
                // list.
                val commands = screens.map { screen ->
                    Push(screen, true)
                }
                executeCommands(*commands.toTypedArray())
            }
        }

        override fun block() = effect.block()
    }

    /**
     * Navigates back to the specific [screen] (finds screen somewhere in stack and make it top)
     */
    class BackTo<Deps, Msg>(
        screen: Screen,
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                executeCommands(BackToCommand(screen))
            }
        }

        override fun block() = effect.block()
    }

    /**
     * Navigates back to the root of a current container.
     */
    class BackToRoot<Deps, Msg>(
        routerProvider: (Deps) -> Router
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.builder().create<Deps, Msg> {
            with(routerProvider(it)) {
                // Here BackToCommand(null) stands for the root, whereas BackTo passes a concrete
                // screen.
                executeCommands(BackToCommand(null))
            }
        }

        override fun block() = effect.block()
    }
}
