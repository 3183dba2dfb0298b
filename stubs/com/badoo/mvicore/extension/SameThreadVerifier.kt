// Stand-in for MVICore (com.badoo.mvicore:mvicore), not served: checks that a feature is used on the thread that made it.
package com.badoo.mvicore.extension

/** Remembers the thread it was made on; [verify] fails on any other. */
class SameThreadVerifier(private val clazz: Class<*>) {

    private val originalThread = Thread.currentThread()

    fun verify() {
        val current = Thread.currentThread()
        check(current === originalThread) {
            "${clazz.simpleName} was created on ${originalThread.name} but is used on ${current.name}"
        }
    }
}
