/*
 * Toothpick module that binds the given FirebaseServicesHolder instance, so every injection of
 * that type receives this same object.
 */
package com.privovik.common.firebase

import toothpick.config.Module

class FirebaseServicesModule(firebaseServicesHolder: FirebaseServicesHolder) : Module() {

    init {
        bind(FirebaseServicesHolder::class.java).toInstance(firebaseServicesHolder)
    }
}
