/*
 * Supplies the salt string from the bundled native library through JNI.
 */
package com.privovik.generator

/**
 * Имплементация паттерна разработки на Native, а именно использование NDK по работе с JNI
 *
 */
internal class NativeLib : SaltProvider {

    companion object {
        // Loads the 'generator' native library.
        init {
            // Runs once, when the companion is first initialised, so the library is loaded before
            // any external call.
            System.loadLibrary("generator")
        }
    }

    /**
     * A native method that is implemented by the 'generator' native library,
     * which is packaged with this application.
     */
    private external fun stringFromJNI(): String

    override fun provideSalt(): String = stringFromJNI()

}
