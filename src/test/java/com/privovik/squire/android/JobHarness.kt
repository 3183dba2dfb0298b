package com.privovik.squire.android

import androidx.startup.AppInitializer
import toothpick.Toothpick

/**
 * For a job test's @BeforeClass, before Robolectric creates the application: starts the backend stand-in and
 * points the app at it (the app's scope takes its environment when it is opened), and drops androidx.startup's
 * static AppInitializer, which remembers the initializers an earlier test class ran and would skip them, so this
 * class's application opens its own scope; Toothpick's scopes of the earlier application (kept statically, some
 * opened by name) are closed.
 */
fun jobHarness(): AppHarness {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Toothpick.reset()
    return AppHarness()
}
